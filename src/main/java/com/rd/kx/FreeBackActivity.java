/*
 * Shows a feedback conversation and sends new feedback messages. FeedbackAdapter reads its entries
 * from feedbackApi every time getCount runs. loadReplies passes a callback to feedbackApi and
 * refreshes the adapter when that callback's a method fires. send hands the trimmed text to
 * feedbackApi, starts another load, and then uploads any log file named after today's date on a
 * pool thread. Scrolling until the last row is visible and the list is idle also triggers a load.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.kx.resources.ResourceIds;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;
import com.rd.xpk.editor.util.Logger;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.umeng.fb.AUx.com6;
import com.umeng.fb.AUx.com8;
import com.umeng.fb.AUx.com9;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class FreeBackActivity extends Activity {

	private com6 feedbackApi;
	/**
	 * Non-null only while a load is pending, so it marks a request in flight. Both callback
	 * methods reset it to null, which lets the next loadReplies call issue a new request.
	 */
	com6.nul loadCallback;
	private com.umeng.fb.aux_2 feedbackAgent;
	private EditText inputEdit;
	private ListView listView;
	private TextView titleView;
	private ExtButton rightButton;
	private ExtButton backButton;
	private FeedbackAdapter adapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_free_back2);
		titleView=(TextView) findViewById(ResourceIds.Id.title);
		titleView.setText("设置");
		inputEdit = (EditText) findViewById(ResourceIds.Id.edit);
		rightButton = (ExtButton) findViewById(ResourceIds.Id.right);
		rightButton.setVisibility(View.GONE);

		backButton = (ExtButton) findViewById(ResourceIds.Id.left);
		backButton.setImageResource(0);
		backButton.setBackgroundResource(ResourceIds.Drawable2.normal_back_button_selector);
		backButton.setText("");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		// Replaces the title set just after setContentView, so this is the text the user sees.
		titleView.setText("意见反馈");
		listView = (ListView) findViewById(ResourceIds.Id.listview);
		feedbackAgent = new com.umeng.fb.aux_2(this);
		feedbackApi = feedbackAgent.b();
		// If building the adapter or the first load throws, the activity closes instead of showing
		// an empty list.
		try {
			feedbackAgent = new com.umeng.fb.aux_2(this);
			feedbackApi = feedbackAgent.b();
			adapter = new FeedbackAdapter(this);
			listView.setAdapter(adapter);
			loadReplies();
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads only when scrolling stops with the final row on screen. For example, with
				// 10 rows the last visible position must be 9.
				if (scrollState == SCROLL_STATE_IDLE && (listView.getLastVisiblePosition() == view.getCount() - 1)) {
					loadReplies();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		feedbackAgent.c();
		inputEdit.requestFocus();
		
	}

	public void send(View v) {
		// The emptiness check uses the untrimmed text. Input of only spaces passes it and reaches
		// feedbackApi as an empty string after trim.
		if (!TextUtils.isEmpty(inputEdit.getText())) {
			String content = inputEdit.getEditableText().toString().trim();
			// The field is cleared right after it is read. A second tap then finds it empty and
			// sends nothing.
			inputEdit.getEditableText().clear();
			feedbackApi.a(content);
			loadReplies();
			inputEdit.requestFocus();
			// The log upload runs on a pool thread, so send returns without waiting on the
			// network.
			uploadTodayLogs();
		}
	}

	void loadReplies() {
		// Skips issuing a request while an earlier callback is still pending.
		if (null == loadCallback) {
			loadCallback = new com6.nul() {

				@Override
				public void a(List<com9> replies) {
					// Only this branch redraws the list; the b branch only clears the pending
					// marker.
					adapter.refresh();
					loadCallback = null;
				}

				@Override
				public void b(List<com8> devReplies) {
					loadCallback = null;
				}
			};
			feedbackApi.a(loadCallback);
		}
	}

	/**
	 * Keeps no data of its own apart from replies, which getCount reassigns from feedbackApi.a()
	 * on every call. getView indexes that field, so it relies on getCount having run first, as
	 * ListView does before it asks for rows.
	 */
	class FeedbackAdapter extends BaseAdapter {

		LayoutInflater inflater;
		Context context;
		List<com9> replies;

		public FeedbackAdapter(Context c) {
			context = c;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			replies = feedbackApi.a();

			return replies == null ? 0 : replies.size();
		}

		public void refresh() {
			notifyDataSetChanged();
		}

		@Override
		public View getView(int id, View view, ViewGroup arg2) {
			// The first use of a row inflates it and caches both text views in its tag. Recycled
			// rows reuse the cached holder.
			ReplyViewHolder holder = null;
			if (null == view) {
				view = inflater.inflate(ResourceIds.Layout2.umeng_fb_list_item, null);
				holder = new ReplyViewHolder();
				holder.dateView = (TextView) view.findViewById(ResourceIds.Id.umeng_fb_reply_date);
				holder.contentView = (TextView) view.findViewById(ResourceIds.Id.umeng_fb_reply_content);
				view.setTag(holder);
			} else {
				holder = (ReplyViewHolder) view.getTag();
			}

			com9 reply = replies.get(id);
			if (null != reply) {
				// New params are built on every call, because a recycled row may still carry the
				// opposite alignment rule. com8 entries sit on the left with one balloon; all
				// other entries sit on the right with the other.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				if (reply instanceof com8) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					holder.contentView.setLayoutParams(lp);
					holder.contentView.setBackgroundResource(ResourceIds.Drawable2.ballon_22x);
				} else {
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					holder.contentView.setLayoutParams(lp);
					holder.contentView.setBackgroundResource(ResourceIds.Drawable2.ballon_12x);
				}

				// Uses the device locale's default date-time style.
				holder.dateView.setText(SimpleDateFormat.getDateTimeInstance().format(reply.c()));
				holder.contentView.setText(reply.b());
			}

			return view;

		}

		@Override
		public Object getItem(int position) {
			// Reads feedbackApi.a() fresh rather than using the replies field cached by getCount.
			return feedbackApi.a().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ReplyViewHolder {
			TextView dateView;
			TextView contentView;
		}
	}

	/**
	 * Uploads each .log file in the log directory whose name, without its extension, equals
	 * today's date in yyyy-MM-dd form. So a file named yyyy-MM-dd.log for today matches, and files
	 * from other days are skipped.
	 */
	private void uploadTodayLogs() {
		ThreadPoolHelper.execute(new Runnable() {
			public void run() {
				File picFile = new File(StorageUtils.getLogDirectory());
				// listFiles returns null when the directory is missing or unreadable, and that
				// ends the scan.
				File logFiles[] = picFile.listFiles(logFileFilter);
				if (logFiles != null) {
					Date currentDate = new Date();
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
					String dateStr = dateFormat.format(currentDate);
					
					for (int i =0;i < logFiles.length;i++) {
						String fileName = logFiles[i].getName();
						// Strips only the last extension, so a.b.log becomes a.b and cannot match
						// a date.
						if (fileName.lastIndexOf(".") != -1) {
							fileName = fileName.substring(0, fileName.lastIndexOf("."));
						}
						if (logFiles[i].exists()) {
							if (fileName.equals(dateStr)) {
								uploadLogFile(logFiles[i].getAbsolutePath());
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Accepts only visible regular files whose path ends in .log, which excludes directories and
	 * hidden files.
	 */
	private FileFilter logFileFilter = new FileFilter() {
		@Override
		public boolean accept(File pathname) {
			return !pathname.isHidden() && pathname.isFile() && pathname.getAbsolutePath().endsWith(".log");
		}
	};

	/**
	 * Posts the file path under the photo field, along with the user guid, device brand and model,
	 * a fixed product value of 2, and the app version. It then reads the integer result field from
	 * the JSON reply. It returns true only when result is 1; any other number, an empty reply or
	 * unparseable JSON returns false.
	 */
	private boolean uploadLogFile(String logfilePath) {
		final String brand = Build.BRAND;
		final String mobilenmuber = Build.MODEL;
		List<NameValuePair> formFiles = new ArrayList<NameValuePair>();
		formFiles.add(new BasicNameValuePair("photo", logfilePath));
		String content = HttpUtil.upload("http://api.example/kuaixiu/openapi/user/feedback", formFiles, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()), new BasicNameValuePair("mobilebrand", brand),
				new BasicNameValuePair("mobilenumber", mobilenmuber), new BasicNameValuePair("product", String.valueOf(2)), new BasicNameValuePair("version", AppContext.getVersionName(FreeBackActivity.this)));
		boolean isUploadFail = false;
		if (!TextUtils.isEmpty(content)) {
			try {
				TolerantJsonObject response = new TolerantJsonObject(content);
				int result = response.getInt("result");
				switch (result) {
				case 1:
					Logger.info("FreeBackActivity","uploadLogFile failure！");
					isUploadFail = true;
					break;
				default:
					Logger.info("FreeBackActivity","uploadLogFile success！");
					break;
				}
				return isUploadFail;
			} catch (JSONException e) {
				Logger.error("FreeBackActivity","uploadLogFile exception:" + e.getMessage());
			}
		}
		return isUploadFail;
	}
	
}
