package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.landerix.lib.R;

/**
 * 列表控件刷新有touch方式触发
 */
public class CmtListViewScroll extends ListView implements
		AbsListView.OnScrollListener {

	/**
	 * -1 means no baseline yet. It is set again on the first event of each gesture and cleared on
	 * release or cancel.
	 */
	private float lastY = -1; // save event y
	private Scroller scroller; // used for scroll back
	private OnScrollListener scrollListener; // user's scroll listener
	// the interface to trigger refresh and load more.
	private RefreshListener refreshListener;
	// -- header view
	private ListViewHeaderScroll headerView;
	// header view content, use it to calculate the Header's height. And hide it
	// when disable pull refresh.
	private RelativeLayout headerContent;
	private int headerHeight;
	private ListViewBottomScroll footerView; // footer view
	private RelativeLayout footerContent; // footer view content
	private boolean pullDownEnabled = true;
	private boolean pullUpEnabled = true;// 是否可以加载更多
	private boolean refreshing = false;
	private boolean loadingMore; // is loading more?
	private int footerHeight;

	/**
	 * This is the count onScroll reports, which includes any added header and footer views.
	 * Compare it with getLastVisiblePosition(), not with the adapter's own item count.
	 */
	private int totalItemCount; // total list items, used to detect is at the
								// bottom of listview.

	// the scroll back for finish refreshing / loading more.
	private int scrollTarget;

	public CmtListViewScroll(Context context) {
		super(context);
		initViews(context);
	}

	public CmtListViewScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CmtListViewScroll(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * 初始化ListView
	 * 
	 * @param context
	 */
	private void initViews(Context context) {
		// this list needs the scroll event, and it will dispatch the event to
		// user's listener (as a proxy).
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The scroll listener is used for user and get current position.
		super.setOnScrollListener(this);

		// init header view
		headerView = new ListViewHeaderScroll(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(R.Id.xlistview_header_content);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Until this first layout runs, headerHeight is 0, so any visible header
						// height counts as past the refresh threshold.
						headerHeight = headerContent.getHeight();
						getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});

		// init footer view
		footerView = new ListViewBottomScroll(context);
		footerContent =
				(RelativeLayout) footerView
						.findViewById(R.Id.lv_footer_content);
		footerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						footerHeight = footerContent.getHeight();
						getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
	}

	/**
	 * Header and footer are attached only here. Older ListView versions require addHeaderView
	 * before setAdapter.
	 */
	public void addHeaderFooter(boolean isAddHeader, boolean isAddFooter) {
		if (isAddHeader) {
			addHeaderView(headerView);
		}

		if (isAddFooter) {
			addFooterView(footerView);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * show or hide the "no more" state of the footer.
	 * 
	 * @param noMore
	 */
	public void setBottomIsNoMoreShow(boolean noMore) {
		if (noMore) {
			footerView.showNoMore();
		} else {
			footerView.showFooter();
		}
	}

	/**
	 * enable or disable pull down refresh feature.下拉刷新
	 * 
	 * @param enable
	 */
	public void setPullDownEnable(boolean enable) {
		pullDownEnabled = enable;
		if (!pullDownEnabled) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * enable or disable pull up load more feature.上拉加载更多
	 * 
	 * @param enable
	 */
	public void setPullUpEnable(boolean enable) {
		pullUpEnabled = enable;
		if (!pullUpEnabled) {
			footerView.collapseFooter();
			footerView.showNoMore();
			footerView.setOnClickListener(null);
			// 禁用底部更多
		} else {
			// Re-enabling pull-up clears loadingMore directly, so a later loadMoreComplete() does
			// nothing.
			loadingMore = false;
			footerView.expandFooter();
			footerView.setState(0);
			footerView.setOnClickListener(null);
			// 激活显示底部更多
		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public void refreshComplete() {
		// Does nothing unless a refresh is running. Otherwise it animates the header back to
		// height 0.
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	/**
	 * stop load more, reset footer view.
	 */
	public void loadMoreComplete() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(0);
			footerView.collapseFooter();
		}
	}

	/**
	 * Only listeners that implement ListViewScrollListener get this. It fires on every header drag
	 * step and every scroll-back frame.
	 */
	private void notifyScrollListener() {
		if (scrollListener instanceof ListViewScrollListener) {
			ListViewScrollListener l = (ListViewScrollListener) scrollListener;
			l.onListViewAttached(this);
		}
	}

	/**
	 * 下拉header
	 */
	private void moveHeader(float deltaY) {
		headerView.setVisiableHeight((int) deltaY
				+ headerView.getVisiableHeight());
		if (pullDownEnabled && !refreshing) {
			if (headerView.getVisiableHeight() > headerHeight) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}
	}

	/**
	 * reset header view's height.
	 */
	private void resetHeader() {
		// A header at height 0 has nothing to animate. While refreshing, a header pulled no
		// further than its content height is left where it is.
		int height = headerView.getVisiableHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (refreshing && height <= headerHeight) {
			return;
		}

		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (refreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		// The scroller is shared by header and footer. If resetFooter runs after this on the same
		// release, its animation replaces this one.
		scrollTarget = SCROLLBACK_HEADER;
		// Example: height 250, headerHeight 100 and refreshing animates by -150 to 100 over 400
		// ms. When not refreshing it animates to 0.
		scroller.startScroll(0, height, 0, finalHeight - height,
				SCROLL_DURATION);
		// trigger computeScroll
		invalidate();
	}

	private void moveFooter(float deltaY) {
		int footerMargin = footerView.getBottomMargin() + (int) deltaY;
		footerView.setBottomMargin(footerMargin);
		if (pullUpEnabled && !loadingMore) {
			// A bottom margin beyond the footer content height marks the footer ready, so
			// releasing there starts a load.
			if (footerMargin > footerHeight) {
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
	}

	/**
	 * reset footer view.
	 */
	private void resetFooter() {
		int bottomMargin = footerView.getBottomMargin();
		// A margin of 0 or less needs no scroll back.
		if (bottomMargin > 0) {
			// 向上收缩
			scrollTarget = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					SCROLL_DURATION);
			invalidate();
		}
	}

	private void startLoadMore() {
		loadingMore = true;
		footerView.setState(2);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If ACTION_DOWN never reached this view, the first event seeds lastY so the first deltaY
		// is 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen Y does not change when the list itself scrolls. Updating lastY every move
			// makes deltaY the step since the previous event.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header branch wins when the first and last items are both visible. Pulling down
			// grows the header, and once it is visible, moving up shrinks it again.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				moveHeader(deltaY / OFFSET_RADIO);
				notifyScrollListener();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// last item, already pulled up or want to pull up.
				if (pullUpEnabled) {
					// Pulling up (negative deltaY) grows the bottom margin.
					moveFooter(-deltaY / OFFSET_RADIO);
				} else {
					// With pull-up disabled, the margin is left unchanged and the footer state is
					// not touched.
					moveFooter(0);
				}
			}
			break;
		// Handles UP, CANCEL and every other action. Refresh and load start only if the drag
		// passed the content height on release.
		default:
			lastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (pullDownEnabled && !refreshing
						&& headerView.getVisiableHeight() > headerHeight) {
					refreshing = true;
					headerView.setState(2);
					if (refreshListener != null) {
						// Only when a listener will get onRefresh is the footer collapsed and
						// shown as "no more" during the refresh.
						footerView.collapseFooter();
						footerView.showNoMore();

						refreshListener.onRefresh();
					}
				}
				resetHeader();
			}
			// For a list that fits on screen, this can run on the same release as the header
			// check.
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// invoke loadingMore.
				if (pullUpEnabled && !loadingMore
						&& footerView.getBottomMargin() > footerHeight) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current Y as header height or footer margin, and keeps
		// redrawing until the scroller finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == SCROLLBACK_HEADER) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollListener();
		}
		super.computeScroll();
	}

	/**
	 * The listener is stored, not registered, because this list stays the registered listener and
	 * forwards every event.
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// send to user's listener
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void setCmtListViewListener(RefreshListener l) {
		refreshListener = l;
	}

	/**
	 * you can listen ListView.OnScrollListener or this one. it will invoke
	 * onListViewAttached when header/footer scroll back.
	 */
	public interface ListViewScrollListener extends OnScrollListener {
		public void onListViewAttached(View view);
	}

	/**
	 * implements this interface to get refresh/load more event.
	 */
	public interface RefreshListener {
		public void onRefresh();// 下拉刷新

		public void onLoadMore();
	}

	private static final int SCROLLBACK_HEADER = 0;
	private static final int SCROLLBACK_FOOTER = 1;

	/**
	 * Scroll-back duration in milliseconds.
	 */
	private static final int SCROLL_DURATION = 400; // scroll back duration
	/**
	 * Drag distance is divided by this. A 90 px finger move changes the header or footer by 30 px.
	 */
	private static final float OFFSET_RADIO = 3.0f; // support iOS like pull
													// feature.
}
