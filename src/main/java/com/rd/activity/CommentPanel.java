/*
 * Builds and removes a full-screen comment overlay on top of the activity's content view.
 * toggleCommentPanel opens the overlay when the content view is visible: it wires the list, input,
 * buttons and adapter callbacks, then hides the content view. Otherwise it removes the overlay and
 * shows the content view again. The adapter's status and data listeners switch visibility among
 * the loading, no-comment and list areas. setIds must come before opening, because videoId and
 * channelId are read when the adapter is built and when CommentClickListener posts, and that
 * listener also reads and writes replyTo and adapter.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.listener.DiscussAuthListener;
import com.rd.friend.CommentListAdapter;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.model.Comment;
import com.rd.ui.CmtListViewScroll;
import com.rd.user.UserUtils;
import com.rd.util.FileUtils;
import com.rd.util.ShareHelper;
import com.landerix.lib.R;

public class CommentPanel {
	Activity activity;
	/**
	 * Half the screen width and height. Offset by +30 and -20, these give the absolute pivot of
	 * the open and close scale animations.
	 */
	private int[] screenCenter = new int[2];
	private boolean animated = true;
	/**
	 * Set when the overlay is built and cleared when it is closed; hideCommentPanel reads it.
	 */
	private boolean panelShown = false;
	private View.OnClickListener clickListener = new CommentClickListener(this);
	String videoId;
	String channelId;
	CommentListAdapter adapter;
	/**
	 * Blocks a second refresh or load-more while one is running. It is reset in onCommentsChanged,
	 * and at scroll end when there are no more pages.
	 */
	private boolean loadingMore;
	/**
	 * Bound to the main looper so the delayed visibility changes run on the UI thread.
	 */
	private Handler handler;
	/**
	 * The comment being answered; null means a top-level comment.
	 */
	Comment replyTo;
	public CommentPanel(Activity activity) {
		super();
		this.screenCenter[0] = AppContext.getDisplayMetrics().widthPixels / 2;
		this.screenCenter[1] = AppContext.getDisplayMetrics().heightPixels / 2;
		this.activity = activity;
		handler = new Handler(this.activity.getMainLooper());
	}

	/**
	 * Returns true only when an open panel was closed by this call, so the caller can tell whether
	 * the close was handled.
	 */
	public boolean hideCommentPanel() {
		boolean ret = false;
		if (panelShown) {
			toggleCommentPanel();
			ret = true;
		}
		return ret;
	}

	public void setIds(String videoId, String courseId) {
		this.videoId = videoId;
		this.channelId = courseId;
	}

	/**
	 * 切换评论面板
	 */

	public void toggleCommentPanel() {
		final View contentView = ShareHelper.getContentView(activity);

		// The direction is chosen from the content view's visibility, not from panelShown.
		if (contentView.getVisibility() == View.VISIBLE) {
			panelShown = true;
			final RelativeLayout commentView = (RelativeLayout) activity
					.getLayoutInflater().inflate(R.Layout2.comment_video, null);
			RelativeLayout.LayoutParams layoutPrams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			((ViewGroup) contentView.getParent()).addView(commentView,
					layoutPrams);
			if (animated) {
				ScaleAnimation animation = new ScaleAnimation(0.05f, 1.0f,
						0.05f, 1.0f, Animation.ABSOLUTE,
						screenCenter[0] + 30, Animation.ABSOLUTE,
						screenCenter[1] - 20);
				animation.setDuration(300);
				commentView.startAnimation(animation);
				// The content view is hidden only after the 300 ms zoom-in, so it stays behind the
				// overlay while it grows.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						contentView.setVisibility(View.GONE);
					}
				}, 300);
			} else {
				contentView.setVisibility(View.GONE);
			}

			// 评论loading
			final LinearLayout loadingView = (LinearLayout) commentView
					.findViewById(R.Id.llLoadingWaiting);
			loadingView.setVisibility(View.VISIBLE);

			// 获取显示无评论内容部分
			final LinearLayout noCommentView = (LinearLayout) commentView
					.findViewById(R.Id.llVideoNoCmt);
			noCommentView.setVisibility(View.GONE);
			final TextView noCommentHint = (TextView) commentView
					.findViewById(R.Id.tvNoCmtHint);

			// 获取评论显示View
			final CmtListViewScroll listView = (CmtListViewScroll) commentView
					.findViewById(R.Id.lvCmtsList);
			listView.addHeaderFooter(true, true);
			listView.setPullDownEnable(true);
			listView.setPullUpEnable(true);
			listView.setVisibility(View.GONE);

			TextView title = (TextView) commentView.findViewById(R.Id.title);
			title.setText("评论");
			ExtButton btnBack = (ExtButton) commentView.findViewById(R.Id.left);
			btnBack.setOnClickListener(clickListener);

			final Button sendButton = (Button) commentView
					.findViewById(R.Id.btnCmt);
			sendButton.setOnClickListener(clickListener);
			// Sending stays disabled until authorizeDiscuss reports success, and is disabled again
			// on failure.
			sendButton.setEnabled(false);

			UserUtils.authorizeDiscuss(new DiscussAuthListener() {
				
				@Override
				public void onSuccess() {
					sendButton.setEnabled(true);
				}

				@Override
				public void onFailure(String errorMessage) {
					ShareHelper.showToast(activity, errorMessage);
					sendButton.setEnabled(false);
				}
			}, videoId);
			final ExtButton clearBtn = (ExtButton) commentView
					.findViewById(R.Id.btnRemove);
			// The counter starts at the full 95 remaining characters.
			clearBtn.setText(95 + " ");
			clearBtn.setOnClickListener(clickListener);
			final EditText contentEdit = (EditText) commentView
					.findViewById(R.Id.etCmtContent);
			contentEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Each edit recomputes the remaining count.
					updateCountHint(contentEdit, clearBtn);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			commentView.findViewById(R.Id.btnRefreash).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							listView.setVisibility(View.GONE);
							noCommentView.setVisibility(View.GONE);
							loadingView.setVisibility(View.VISIBLE);
							if (adapter != null) {
								adapter.refreshComments();
							}
						}
					});
			// 评论列表
			adapter = new CommentListAdapter(activity, videoId, channelId,
					new CommentListAdapter.ReplyListener() {
						@Override
						public void onReplyComment(Comment c) {
							// The hint and the soft keyboard appear only for a comment with a
							// non-empty guid. replyTo is assigned in every case.
							if (c.getGuid() != null
									&& !"".equals(c.getGuid())) {
								contentEdit.setHint("回复 @" + c.getNickname());
								// After 500 ms, toggleSoftInput brings up the keyboard and the
								// input takes focus.
								contentEdit.postDelayed(new Runnable() {

									@Override
									public void run() {
										InputMethodManager inputMethodManager = (InputMethodManager) contentEdit
												.getContext().getSystemService(
														Context.INPUT_METHOD_SERVICE);
										inputMethodManager.toggleSoftInput(0,
												InputMethodManager.HIDE_NOT_ALWAYS);
										contentEdit.requestFocus();
									}
								}, 500);
							}
							replyTo = c;
						}

						@Override
						public void cancel() {
							replyTo = null;
							contentEdit.setHint("请勿发布色情、淫秽、政治等违反国家法律规定的内容。");
						}

						@Override
						public void onAvatarClick(int position) {
							Comment comment = adapter.getComment(position);
							if (comment != null && comment.getGuid() != null) {
								ShareHelper.openAuthorPage(activity,
										comment.getGuid());
							}
						}
					});
			adapter.setStatusListener(new CommentListAdapter.StatusListener() {

				@Override
				public void showMessage(String message) {
					loadingView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					// The literal "无" is treated as the no-comments case: the refresh button is
					// hidden and the prompt string is shown. Any other message is shown as text
					// with refresh visible.
					if ("无".equals(message)) {
						commentView.findViewById(R.Id.btnRefreash)
								.setVisibility(View.GONE);
						noCommentHint
								.setText(R.Strings.video_play_hint_immediately_comment);

						loadingView.setVisibility(View.GONE);
					} else {
						noCommentHint.setText(message);
						commentView.findViewById(R.Id.btnRefreash)
								.setVisibility(View.VISIBLE);
					}
					noCommentView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onContentReady() {
					loadingView.setVisibility(View.GONE);
					noCommentView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
			});
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					adapter.showReplyDialog(position);
				}
			});
			listView.setAdapter(adapter);
			listView.setCmtListViewListener(new CmtListViewScroll.RefreshListener() {

				@Override
				public void onRefresh() {
					if (!loadingMore) {
						loadingMore = true;
						adapter.refreshComments();
					}
				}

				@Override
				public void onLoadMore() {
					if (!loadingMore) {
						loadingMore = true;
						adapter.loadNextPage();
					}
				}
			});
			adapter.setDataListener(new CommentListAdapter.CommentsChangeListener() {

				@Override
				public void onCommentsChanged(CommentListAdapter adapter) {
					// An empty adapter shows the loading view, not the no-comment view. Pull-up is
					// enabled only with at least 9 items; with 5 comments, for example, only
					// pull-down stays on.
					if (adapter.getCount() <= 0) {
						loadingView.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					} else {
						loadingView.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}
					// 有更多数据时，时刻都可以上拉刷新
					if (adapter.getCount() >= 9) {
						listView.setPullDownEnable(true);
						listView.setPullUpEnable(true);
					} else {
						listView.setPullDownEnable(true);
						listView.setPullUpEnable(false);
					}
					// Both the refresh and load-more indicators are finished here, whichever one
					// started the load.
					loadingMore = false;
					listView.refreshComplete();
					listView.loadMoreComplete();
				}

			});
			adapter.setListView(listView);
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view,
						int scrollState) {
					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 滑动停止
						// 滑动停止后当前屏显示最后一条且没有更多数据时，重置加载状态
						if ((view.getLastVisiblePosition() == view.getCount() - 1)) {
							// When scrolling stops on the last row and the adapter has no more
							// pages, loadingMore is cleared and the no-more footer is hidden.
							if (!adapter.hasMore) {
								loadingMore = false;
								listView.setBottomIsNoMoreShow(false);
							}
						}
						break;
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
				}
			});
		} else {
			// 关闭评论面板，恢复原界面
			panelShown = false;
			// The overlay is found by its root id rlCmtLayout, which the inflated comment_video
			// layout must carry.
			ViewGroup parent = ((ViewGroup) contentView.getParent());
			final RelativeLayout commentView = (RelativeLayout) parent
					.findViewById(R.Id.rlCmtLayout);
			if (animated) {
				ScaleAnimation animation = new ScaleAnimation(1f, 0.05f, 1f,
						0.05f, Animation.ABSOLUTE, screenCenter[0] + 30,
						Animation.ABSOLUTE, screenCenter[1] - 20);
				animation.setDuration(300);
				commentView.startAnimation(animation);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						commentView.setVisibility(View.GONE);
					}
				}, 300);
			} else {
				commentView.setVisibility(View.GONE);
			}
			parent.removeView(commentView);
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(commentView.getWindowToken(), 0);
			contentView.setVisibility(View.VISIBLE);
			// Dropping the adapter means the next open builds a fresh one with the current ids.
			adapter = null;
			System.gc();
		}
	}

	/**
	 * 清除输入框内容
	 * 
	 * @param v
	 */
	protected void clearComment(View v) {
		final RelativeLayout parent = (RelativeLayout) (v.getParent());
		EditText et = (EditText) parent.findViewById(R.Id.etCmtContent);
		// The counter is reset only when there is text to clear.
		if (et.length() > 0) {
			((ExtButton) v).setText(Integer
					.toString(95) + " ");
			et.setText("");
		}
	}

	/**
	 * 更新字数提示
	 * 
	 * @param contentEdit
	 * @param clearBtn
	 */
	protected void updateCountHint(EditText contentEdit, ExtButton clearBtn) {
		// The remaining count is 95 minus the measured length. A length of 20 shows "75 ", and 100
		// shows "-5 ", which the send button then rejects.
		long len = FileUtils.getTextLength(contentEdit.getText().toString());
		clearBtn.setText(95 - len + " ");
	}
}
