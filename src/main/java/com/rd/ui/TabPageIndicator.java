/*
 * Shows a horizontally scrolling row of tabs bound to a ViewPager. setViewPager takes the pager's
 * page-change listener slot and calls rebuildTabs, which makes one equal-weight TabView per
 * adapter page, titled from getPageTitle. Tab clicks and page selections both end in
 * setCurrentItem. That method marks the selected tab, swaps the corner icon on tabs flagged in
 * updatedTabs, and posts a scroll that centers the tab. Page 0 is not a category, and tab i maps
 * to classifyList entry i-1. Flags apply only when classifyList has exactly one entry fewer than
 * the adapter has pages, so setClassifyList must come before the rebuild.
 */
package com.rd.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.model.VideoTypeItem;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This widget implements the dynamic action bar tab behavior that can change
 * across different configurations or circumstances.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator 
{
	
	/**
	 * Used in place of a null page title.
	 */
	private static final CharSequence emptyTitle = "";
	/**
	 * Holds at most one queued centering scroll. It is replaced on each request, re-posted on
	 * attach and removed on detach.
	 */
	private Runnable pendingScroll;
	//标签
	private final TabStrip tabStrip;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;
	
	/**
	 * A value of 2 inverts which assortment drawable counts as selected.
	 */
	private int fromApp=0;
	
	public int getFromApp()
	{
		return fromApp;
	}
	public void setFromApp(int fromApp)
	{
		this.fromApp=fromApp;
	}
	
	/**
	 * The width cap in pixels for each tab. A value of -1 means no cap, and TabView.onMeasure
	 * reads it.
	 */
	private int maxTabWidth;
	/**
	 * The last position given to setCurrentItem. It survives rebuildTabs.
	 */
	private int selectedIndex;
	
	public TabPageIndicator(Context context) 
	{
		this(context, null);
	}
	public TabPageIndicator(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		if (isInEditMode()) 
		{
			// In the layout editor no strip is made, so methods that touch tabStrip are not usable
			// there.
			tabStrip = null;
		} 
		else 
		{
			tabStrip = new TabStrip(context, com.rd.kxlp.R.attr.vpiTabPageIndicatorStyle);
			addView(tabStrip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	public void setOnTabReselectedListener(TabReselectedListener listener) 
	{
		tabReselectedListener = listener;
	}

	private TabReselectedListener tabReselectedListener;
	private final View.OnClickListener tabClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View view) 
		{
			TabView tabView = (TabView)view;
			// The pager moves first. The reselect callback fires only when the tapped tab was
			// already the current item.
			final int oldSelected = viewPager.getCurrentItem();
			final int newSelected = tabView.getTabIndex();
			viewPager.setCurrentItem(newSelected);
			if (oldSelected == newSelected && tabReselectedListener != null) 
			{
				tabReselectedListener.onTabReselected(newSelected);
			}
		}
	};
	
	//更新类型数据
	private ArrayList<VideoTypeItem> classifyList;
	public ArrayList<VideoTypeItem> getClassifyList()
	{
		return classifyList;
	}
	public void setClassifyList(ArrayList<VideoTypeItem> classifyList)
	{
		this.classifyList = classifyList;
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		// With an exact width the viewport fills, so the weighted tabs stretch across it.
		setFillViewport(lockedExpanded);
		final int childCount = tabStrip.getChildCount();
		//如果childCount>1，并且，widthMode为EXACTLY|AT_MOST，最大宽度才有意义
		if (childCount>1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST))
		{
			if (childCount>2)
			{
				// For a 1000-px width, three or more tabs are capped at 400 and two tabs at 500.
				// One tab, or an unspecified width, leaves them uncapped.
				maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} 
			else 
			{
				maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		}
		else 
		{
			maxTabWidth = -1;
		}
		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();
	}
	private void scrollToTab(final int tabIndex) 
	{
		final View tab = tabStrip.getChildAt(tabIndex);
		if (pendingScroll != null) 
		{
			removeCallbacks(pendingScroll);
		}
		pendingScroll = new Runnable() 
		{
			@Override
			public void run() 
			{
				// Centers the tab. A tab at left 600 and 200 wide in a 1000-wide view gives
				// 600-(1000-200)/2 = 200. Posting lets this run after layout has set the tab's
				// position.
				final int scrollPos = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
				smoothScrollTo(scrollPos, 0);
				pendingScroll = null;
			}
		};
		post(pendingScroll);
	}
	
	@Override
	public void onAttachedToWindow() 
	{
		super.onAttachedToWindow();
		if (pendingScroll != null) 
		{
			post(pendingScroll);
		}
	}
	
	@Override
	public void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		if (pendingScroll != null) 
		{
			removeCallbacks(pendingScroll);
		}
	}
	
	private void addTab(int tabIndex, CharSequence text, int iconResId)
	{
		// Expects tabViews to hold a view at this index already, which rebuildTabs ensures by
		// adding before calling.
		TabView tabView = this.tabViews.get(tabIndex);
		tabView.tabIndex = tabIndex;
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);
		tabView.setTitle(text);
		if (iconResId != 0) 
		{
			tabView.setCompoundDrawables(iconResId, 0, 0, 0);
		}
		// Update flags are applied only when classifyList has exactly one entry fewer than the
		// adapter has pages. In any other case every tab after the first is flagged false.
		if (this.getClassifyList()!=null && this.getClassifyList().size()+1==viewPager.getAdapter().getCount())
		{
			applyTabStyle(tabIndex, tabView);
		}
		else 
		{
			if (tabIndex>0)
			{
				updatedTabs.put(tabIndex, false);
			}
		}
		// A width of 0 with weight 1 gives every tab an equal share of the strip.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
		tabStrip.addView(tabView, layoutParams);
	}
	
	//是否有更新类型，以及是否选择之前(ViewPager)
	//classifyList不含viewPager第0页，viewPager的页数比classifyList多一
	//viewPager第0个不是分类项
	private void applyTabStyle(int tabIndex,TabView tabView)
	{
		// Tab 0 has no category and gets no styling and no flag.
		if (tabIndex>0)
		{
			if (this.getClassifyList().get(tabIndex-1).hasUpdated())
			{
				// An updated category gets the wider selected right padding, leaving room for the
				// corner icon.
				tabView.setPadding(getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingLeft),
										 getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingTop), 
										 getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingRight_selected), 
										 getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingBottom));
				tabView.setIconResource(getFromApp()==2?R.drawable.main_assortment_selected:R.drawable.main_assortment_unselected);
				// The selected tab gets the opposite drawable from the unselected ones. Which one
				// that is depends on fromApp.
				if (selectedIndex>0 && selectedIndex==tabIndex)
				{
					tabView.setIconResource(getFromApp()==2?R.drawable.main_assortment_unselected:R.drawable.main_assortment_selected);
				}
				updatedTabs.put(tabIndex, true);
			}
			else
			{
				// A category without updates gets normal padding and no icon.
				tabView.setPadding(getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingLeft),
						 getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingTop), 
						 getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingRight), 
						 getContext().getResources().getDimensionPixelSize(ResourceIds.Dimen.tabview_paddingBottom));
				tabView.setIconResource(0);
				updatedTabs.put(tabIndex, false);
			}
		}
	}
	
	//各标签是否有更新
	private HashMap<Integer, Boolean> updatedTabs;
	
	@Override
	public void onPageScrollStateChanged(int state) 
	{
		if (pageChangeListener != null) 
		{
			// The indicator holds the pager's only listener slot, so these callbacks pass events
			// on to the caller's listener.
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) 
	{
		if (pageChangeListener != null) 
		{
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}
	
	@Override
	public void onPageSelected(int position) 
	{
		// Tabs are synced before the caller's listener hears the selection.
		setCurrentItem(position);
		if (pageChangeListener != null) 
		{
			pageChangeListener.onPageSelected(position);
		}
	}
	
	public void setViewPager(ViewPager view)
	{
		// Binding the same pager again does nothing. A different pager releases the old one's
		// listener.
		if (viewPager == view) 
		{
			return;
		}
		if (viewPager != null)
		{
			viewPager.setOnPageChangeListener(null);
		}
		
		final PagerAdapter adapter = view.getAdapter();
		// Throws before any field changes, so a failed bind leaves the old pager bound.
		if (adapter == null) 
		{
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		updatedTabs=new HashMap<Integer, Boolean>();
		rebuildTabs();
	}
	
	ArrayList<TabView> tabViews=new ArrayList<TabView>();
	//标题和内容都是viewPager和classifyList确定的
	public void rebuildTabs()
	{
		// Both the list and the strip are cleared, so indexes in tabViews match child indexes in
		// the strip.
		this.tabViews.clear();
		tabStrip.removeAllViews();
		
		final PagerAdapter adapter = viewPager.getAdapter();
		// An adapter that implements ValueMapper supplies a left drawable per page. An icon value
		// of 0 adds none.
		final ValueMapper mapper = adapter instanceof ValueMapper ? (ValueMapper) adapter : null;
		final int count = adapter.getCount();
		for (int i = 0; i < count; ++i) 
		{
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) 
			{
				title = emptyTitle;
			}
			final int iconResId = mapper != null ? mapper.map(i) : 0;
			TabView tabView = new TabView(getContext());
			tabViews.add(tabView);
			addTab(i, title, iconResId);
		}
		if (selectedIndex>count) 
		{
			// Pulls back a stale selection after the page count shrinks, for example index 5 with
			// 3 pages becomes 2.
			selectedIndex = count - 1;
		}
		
		setCurrentItem(selectedIndex);
		
		// Re-measures, since the tab cap in onMeasure depends on the new tab count.
		requestLayout();
	}
	
	public void setCurrentItem(int position) 
	{
		if (viewPager == null) 
		{
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		// Sets both this index and the pager's item, then walks every tab.
		selectedIndex = position;
		viewPager.setCurrentItem(position);
		final int tabCount = tabStrip.getChildCount();
		for (int i = 0; i < tabCount; ++i) 
		{
			final View child = tabStrip.getChildAt(i);
			final boolean isSelected = (i == position);
			child.setSelected(isSelected);
			// Only tabs flagged true swap icons. With fromApp 0, the selected tab shows
			// main_assortment_selected and the others show main_assortment_unselected.
			if (Boolean.TRUE.equals(updatedTabs.get(i)))
			{
				((TabView) child).setIconResource(isSelected
						? (getFromApp()==2?R.drawable.main_assortment_unselected:R.drawable.main_assortment_selected)
						: (getFromApp()==2?R.drawable.main_assortment_selected:R.drawable.main_assortment_unselected));
			}
			if (isSelected) 
			{
				scrollToTab(position);
			}
		}
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
	{
		pageChangeListener = listener;
	}
	
	public interface TabReselectedListener 
	{
		void onTabReselected(int position);
	}
	
	private class TabView extends FrameLayout
	{
		private int tabIndex;
		private TextView titleView;
		private ImageView iconView;
		public TabView(Context context) 
		{
			// Puts the title and icon side by side in a horizontal row inside the frame.
			super(context, null, com.rd.kxlp.R.attr.vpiTabPageIndicatorStyle);
			LinearLayout linearLayout2=new LinearLayout(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
			
			titleView = new TextView(context, null, com.rd.kxlp.R.attr.vpiTabPageIndicatorStyle);
			titleView.setBackgroundDrawable(null);
			titleView.setPadding(0, 0, 0, 0);
			titleView.setLayoutParams(params);
			
			iconView= new ImageView(getContext());
			// One LayoutParams instance is shared by the title, the icon and the row, so the later
			// CENTER gravity applies to all three.
			params.topMargin = 0;
			params.gravity=Gravity.TOP|Gravity.RIGHT;
			iconView.setLayoutParams(params);
			
			linearLayout2.addView(titleView);
			linearLayout2.addView(iconView);
			params.gravity=Gravity.CENTER;
			linearLayout2.setLayoutParams(params);
			
			addView(linearLayout2);
		}
		public void setCompoundDrawables(int left, int top, int right,int bottom) 
		{
			titleView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
		}
		public void setTitle(CharSequence text) 
		{
			titleView.setText(text);
		}
		public void setIconResource(int resId)
		{
			iconView.setImageResource(resId);
		}
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			// A tab wider than the cap is measured again at exactly the cap. With a cap of 400, a
			// natural width of 520 becomes 400.
			if (TabPageIndicator.this.maxTabWidth > 0 && getMeasuredWidth() > TabPageIndicator.this.maxTabWidth) 
			{
				super.onMeasure(
						MeasureSpec.makeMeasureSpec(TabPageIndicator.this.maxTabWidth,
								MeasureSpec.EXACTLY), heightMeasureSpec);
			}
		}
		public int getTabIndex() 
		{
			return this.tabIndex;
		}
	}
}
