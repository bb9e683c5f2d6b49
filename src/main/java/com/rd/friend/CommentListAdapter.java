/*
 * Shows the comments of one video as a paged list. Each page is fetched over HTTP on a thread-pool
 * thread, and the answer is applied on the main thread. reloadComments, refreshComments and
 * loadNextPage set the shared page, hasMore and refreshing state and then start loadTask, which
 * reads videoId and page when it runs. parseComments then either replaces the list (refresh) or
 * appends to it (next page), and reports to the optional change, status and paging listeners.
 * Avatar taps and chosen reply targets go back to the caller through ReplyListener.
 */
package com.rd.friend;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.discuss.CommentCountChecker;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ThreadPoolHelper;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.model.Comment;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.CircleImageView;
import com.rd.ui.CmtListViewScroll;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListAdapter extends BaseAdapter {
	private List<Comment> comments;
	private Activity activity;
	private CmtListViewScroll listView;
	private ImageLoader imageLoader;
	private String videoId;
	private String ownerGuid;
	private Handler handler;
	/**
	 * One-based page number. loadNextPage raises it before the request, and a failed next-page
	 * request lowers it again.
	 */
	private int page = 1;
	public boolean hasMore = false;
	/**
	 * True for reloads and refreshes and false for next-page loads; parseComments uses it to
	 * choose between replacing and appending.
	 */
	private boolean refreshing;
	private CommentsChangeListener commentsChangeListener;
	private StatusListener statusListener;
	private ReplyListener replyListener;
	private PagingListener pagingListener;

	/**
	 * The context is cast to Activity, so it must be one. The first page request is already
	 * started here, before replyListener and the other listeners are set.
	 */
	public CommentListAdapter(Context context, String videoId,String ownerGuid, ReplyListener replyListener) {
		comments = new ArrayList<Comment>();
		ImageOptions.Builder builder = new ImageOptions.Builder(context,
				"local_video_thumbnails");
		builder.setMemCacheSizePercent(0.1f);
		// Avatars load at up to 512 by 288, and the cache builder is given 0.1 as its memory
		// share.
		imageLoader = new ImageLoader(context, 512, 288);
		imageLoader.setLoadingImage(R.drawable.video_cmt_def_head);
		imageLoader.addImageCache((Activity) context, builder);
		activity = (Activity) context;
		// Posting through this main-looper handler lets loadTask, which runs on a pool thread,
		// change the list and views on the UI thread.
		handler = new Handler(activity.getMainLooper());
		reloadComments(videoId,ownerGuid);
		this.replyListener = replyListener;
	}

	public void setDataListener(CommentsChangeListener dataListener) {
		this.commentsChangeListener = dataListener;
	}

	/**
	 * Clears the list at once, so the old video's comments disappear while the new video's first
	 * page loads.
	 */
	public void reloadComments(String videoId,String ownerGuid) {
		comments.clear();
		notifyDataSetChanged();
		refreshing = true;
		this.videoId = videoId;
		this.ownerGuid = ownerGuid;
		page = 1;
		hasMore = true;
		ThreadPoolHelper.execute(loadTask);
	}

	public void setListView(CmtListViewScroll listView) {
		this.listView = listView;
		// Decided once, from the count at call time. With 9 or more comments pull-up paging is
		// enabled; with fewer, only pull-down works.
		if (getCount() >= 9) {
			this.listView.setPullDownEnable(true);
			this.listView.setPullUpEnable(true);
		} else {
			this.listView.setPullDownEnable(true);
			this.listView.setPullUpEnable(false);
		}
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return getComment(position);
	}

	public Comment getComment(int position) {
		return comments == null ? null : comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class CommentViewHolder {
		private CircleImageView avatar;
		private TextView nickname;
		private TextView content;
		private TextView date;
		private Button replyButton;// 回复
		private RelativeLayout replyContainer;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (null == convertView) {
			convertView = activity.getLayoutInflater().inflate(
					R.Layout2.video_comment_item, null);
			holder = new CommentViewHolder();
			holder.avatar = (CircleImageView) convertView  //头像
					.findViewById(R.Id.ivCmterHead);
			holder.nickname = (TextView) convertView //昵称
					.findViewById(R.Id.tvCmter);
			holder.content = (TextView) convertView
					.findViewById(R.Id.tvCmtContent);
			holder.date = (TextView) convertView.findViewById(R.Id.tvCmtDate);
			holder.replyButton = (Button) convertView
					.findViewById(R.Id.tvCmtReply);
			holder.replyContainer = (RelativeLayout) convertView
					.findViewById(R.Id.rlCmterReply);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		final Comment comment = getComment(position);
		// A comment without a guid counts as unregistered. Its reply taps are ignored, and its
		// avatar tap only shows a toast.
		final boolean unregistered =(comment.getGuid() == null || comment.getGuid().equals("")) ;
		// Listeners are created on every bind, so they capture this row's position and
		// registration state. A reply also needs a logged-in user.
		holder.replyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(unregistered){
					return;
				}
				if (UserSession.getInstance().isLoggedIn()) {
					showReplyDialog(position);
				}
			}
		});
		holder.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!unregistered){
					replyListener.onAvatarClick(position);
				}else {
					DialogHelper.showToast(activity, "", "该用户未注册", 1000);
					return;
				}
			}
		});
		holder.replyContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(unregistered){
					return;
				}
				if (UserSession.getInstance().isLoggedIn()) {
					showReplyDialog(position);
				}
			}
		});
		String avatarUrl = comment.getAvatar();
		if (!TextUtils.isEmpty(avatarUrl)) {
			imageLoader.loadImage(avatarUrl, holder.avatar);
		} else {
			holder.avatar.setImageResource(R.drawable.video_cmt_def_head);
		}
		holder.nickname.setText(comment.getNickname());
		holder.date.setText(comment.getFormattime());
		holder.replyButton.setTag(position);
		holder.avatar.setTag(position);
		// The reply button shows only for a registered commenter while the user is logged in.
		if (!TextUtils.isEmpty(comment.getGuid())&&UserSession.getInstance().isLoggedIn()) {
			holder.replyButton.setVisibility(View.VISIBLE);
		} else {
			holder.replyButton.setVisibility(View.GONE);
		}
		String tonickname = comment.getTonickname();
		// Newlines become spaces so the comment stays on one line.
		String cmt = comment.getContent().replace("\n", " ");
		if (!TextUtils.isEmpty(tonickname)) {
			// Both the nickname and the comment text pass through htmlEncode, so Html.fromHtml
			// shows them as text. The font colour is the resource colour's int value written in
			// decimal.
			String cont = "回复  "+ "<font color='"+activity.getResources().getColor(ResourceIds.Color.author_text_color)+"'>" + "@"+ TextUtils.htmlEncode(tonickname) + "</font>"+"  "+TextUtils.htmlEncode(cmt);
			holder.content.setText(Html.fromHtml(cont));
		} else {
			holder.content.setText(cmt);
		}
		return convertView;
	}

	private Runnable loadTask = new Runnable() {
		public void run() {
			String url = "http://video.example/openapi/upfile/discusslist";
			// fid records which video this request was for. The handler compares it with videoId
			// when the answer arrives and drops an answer for a video that reloadComments has
			// since replaced.
			final String fid = videoId;
			BasicNameValuePair idPair = new BasicNameValuePair("fid", fid);
			BasicNameValuePair pageinUrl = new BasicNameValuePair("page",Integer.toString(page));
			final String response = HttpClient2.request(url,idPair,pageinUrl);
			handler.post(new Runnable() {
				public void run() {
					if (!TextUtils.equals(fid, videoId)) {
						return;
					}
					if (TextUtils.isEmpty(response)) {
						// On an empty response a next-page load gives back its page number. If
						// page 3 failed, page returns to 2, and the next loadNextPage asks for 3
						// again.
						if (!refreshing) {
							page--;
						}
						if (pagingListener != null) {
							pagingListener.onFetchFailed();
						}
						if(statusListener != null){
							statusListener.showMessage("获取数据失败");
						}
					} else {
						parseComments(response);
					}
				}
			});
		}
	};

	/**
	 * Unlike reloadComments, this keeps the shown comments until the first page arrives and
	 * replaces them.
	 */
	public void refreshComments() {
		refreshing = true;
		page = 1;
		hasMore = true;
		ThreadPoolHelper.execute(loadTask);
		if (pagingListener != null) {
			pagingListener.onRefreshRequested();
		}
	}

	/**
	 * Sends nothing and returns false once hasMore is false; the result tells the caller whether a
	 * request went out.
	 */
	public boolean loadNextPage() {
		refreshing = false;
		boolean willLoad = hasMore;
		if (willLoad) {
			page++;
			ThreadPoolHelper.execute(loadTask);
		}
		return willLoad;
	}

	HttpCallback postCallback = new HttpCallback() {
		@Override
		public void onSuccess(String t) {
			if (!TextUtils.isEmpty(t)) {
				try {
					TolerantJsonObject json = new TolerantJsonObject(t);
					// On a result of 1 the session is renewed by auto-login, and after a
					// successful login the shared comment count is refreshed.
					if (1 == json.getInt("result")) {
						performLogin();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	private void performLogin() {
		UserUtils.autoLoginWithCallback(activity, new UserUtils.TokenCheckListener() {
				@Override
				public void onSuccess2() {
					CommentCountChecker.getInstance(activity).refreshCount();
				}

				@Override
				public void onFailure2() {
				
				}
			});
	}

	protected void parseComments(String response) {
		TolerantJsonObject json;
		try {
			json = new TolerantJsonObject(response);
			// Code 0 is success. Any other code reports an empty state and calls onLoadFailed.
			if (json.getInt("code") == 0) {
				JSONObject data = json.getJSONObject("data");
				JSONArray array = data.getJSONArray("discusslist");
				int size = array.length();
				// The empty-page message branch is taken only when statusListener is set. Without
				// one, an empty page runs the loop zero times and leaves the list as it was.
				if (size == 0 && statusListener != null) {
					statusListener.showMessage("无");
				} else {
					ArrayList<Comment> cmts = new ArrayList<Comment>();
					for (int i = 0; i < size; i++) {
						JSONObject discuss = array.getJSONObject(i);
						Comment comment = new Comment();
						comment.setId(discuss.getString("id"));
						comment.setGuid(discuss.getString("guid"));
						comment.setNickname(discuss.getString("nickname"));
						comment.setContent(discuss.getString("content"));
						comment.setFormattime(discuss.getString("formattime"));
						comment.setTonickname(discuss.optString("tonickname"));
						comment.setAvatar(discuss.optString("avatar", ""));
						// Refresh results are collected separately and swapped in only if at least
						// one came back, so an empty refresh keeps the old list. Next-page results
						// are appended straight away.
						if (refreshing) {
							cmts.add(comment);
						} else {
							comments.add(comment);
						}
					}
					if (cmts.size() > 0 && refreshing) {
						comments.clear();
						comments.addAll(cmts);
					}
					if (pagingListener != null) {
						pagingListener.onDataUpdated();
					}
					// hasMore turns false when the page just loaded equals pagecount, for example
					// page 3 of 3. Only reload or refresh turns it back on.
					int pagecount = data.getInt("pagecount");
					if (page == pagecount) {
						hasMore = false;
					}
					if (!hasMore) {
						if(comments.size()<size){
							if(statusListener != null){
								statusListener.showMessage("加载数据失败");
							}
						}
					}
				}
			} else {
				if (statusListener != null) {
					statusListener.showMessage("无");
				}
				if(pagingListener  != null){
					pagingListener.onLoadFailed();
				}
			}
		} catch (JSONException e) {
			
			// With a status listener set, a parse error ends here, before the change listener and
			// notifyDataSetChanged run. Without one, control falls through to them.
			Logger.debug("CommentListAdapter", "getCommentsInfo Exception:"+ e.getMessage());
			if (statusListener != null) {
				if (comments == null || comments.size() == 0) {
					statusListener.showMessage("无");
				} else {
					statusListener.showMessage("加载数据失败");
				}
				return;
			}
		}
		// Reached after every parse without a JSON error, including responses with a non-zero
		// code.
		if (commentsChangeListener != null) {
			commentsChangeListener.onCommentsChanged(this);
		}
		if (statusListener != null) {
			if (getCount() > 0) {
				statusListener.onContentReady();
			} else {
				statusListener.showMessage("无");
			}
		}
		notifyDataSetChanged();
	}

	public void showReplyDialog(final int position) {
		// A one-option sheet. Choosing the option dismisses the dialog and hands the comment at
		// this position to replyListener; cancelling calls replyListener.cancel.
		DialogHelper.showSheetDialog(activity, "",new String[] { "回复" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						replyListener.onReplyComment(getComment(position));
					}
				}, new DialogHelper.CancelCallback() {
					@Override
					public void cancel() {
						replyListener.cancel();
					}
				});
	}

	public static interface CommentsChangeListener {
		public void onCommentsChanged(CommentListAdapter adapter);
	}
	public static interface StatusListener {
		public void showMessage(String message);
		public void onContentReady();
	}
	
	/**
	 * onFetchFailed follows an empty HTTP response, and onLoadFailed follows a response whose code
	 * is not 0. onDataUpdated follows a page with items, or any page when no status listener is
	 * set. onRefreshRequested follows each refreshComments call.
	 */
	public static interface PagingListener {
		public void onRefreshRequested();
		public void onDataUpdated();
		
		/**
		 * 加载数据失败
		 * **/
		public void onFetchFailed();
		/**
		 * 加载数据失败
		 * **/
		public void onLoadFailed();
	}

	public void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
	}
	
	public void setPagingListener(PagingListener pagingListener) {
		this.pagingListener = pagingListener;
	}
/**
 * Receives taps on a registered commenter's avatar, the comment picked for a reply, and a
 * cancelled reply sheet.
 */
public static interface ReplyListener {
		public void onAvatarClick(int position);
		public void onReplyComment(Comment cmt);
		public void cancel();
	}
}
