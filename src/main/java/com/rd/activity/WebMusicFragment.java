/*
 * Hosts two web views in one fragment: a list page, and a detail page that the list opens through
 * the PersonalMusic bridge call, with one shown at a time. The detail page's script starts
 * downloads through its bridge. Each download is kept in a map keyed by id, and its progress,
 * completion and failure come back as handler messages that call script functions on the detail
 * page. Finished tracks are saved in WebMusicStore and announced by broadcast, as are the title,
 * the visibility of the control buttons and the download button label. canExit lets the host step
 * back from the detail page to the list before leaving, first offering to stop running downloads.
 */
package com.rd.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;

import com.rd.database.WebMusicStore;
import com.rd.xpkuisdk.model.WebMusicInfo2;
import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.ui.RdWebView;
import com.rd.user.UserSession;
import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.rd.web.IJSSinger;
import com.rd.web.IJSWebMusic;
import com.rd.web.WebUtils;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebMusicFragment extends Fragment {
	private RdWebView musicWebView;
	private RdWebView singerWebView;
	/**
	 * Keyed by the WebMusicInfo2 id. Only an empty map lets pull-to-refresh reload the page and
	 * lets updateDownloadState report done.
	 */
	private HashMap<Long, DownloadTask> downloadTasks;// 正在下载任务列表

	private String singerUrl;
	/**
	 * Loaded with Class.forName in openFansList, so it must be set through setActivityClassName
	 * before the page asks for a fans list; an unknown name is only logged.
	 */
	private String activityClassName;// 粉丝Activity类，反射得到
	private Handler handler;

	/**
	 * Updated with each url the list page reports, and put back in the title when showMusicList
	 * returns from the detail page.
	 */
	private String titleText = "音乐人";
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		downloadTasks = new HashMap<Long, DownloadTask>();
		// Bound to the main looper, so web view calls made from download callbacks run on the UI
		// thread. Codes: 2 is progress (arg1 is the id, arg2 the progress), 3 is done (obj is the
		// WebMusicInfo2), 4 is failed (obj is the id string), 6 is recover.
		handler = new Handler(getActivity().getMainLooper()) {
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					singerWebView.loadUrl("javascript:progress('" + String.valueOf(msg.arg1) + "'," + msg.arg2 + " )");
					break;
				case 3:
					WebMusicInfo2 mp = (WebMusicInfo2) msg.obj;
					// The finished task is dropped before updateDownloadState runs, so that call
					// can find an empty map and report completion.
					downloadTasks.remove(mp.getId());
					Activity ac = getActivity();
					if (ac != null) {
						singerWebView.loadUrl("javascript:downend('" + String.valueOf(mp.getId()) + "' )");
						try {
							ac.sendBroadcast(new Intent("下载音乐完成通知ui"));
						} catch (Exception e) {
							e.printStackTrace();
						}

						updateDownloadState();
						sendMusicInfoBroadcast(mp);
					}
					break;
				case 4:
					singerWebView.loadUrl("javascript:downfailed('" + msg.obj.toString() + "' )");
					break;
				case 6:
					singerWebView.loadUrl("javascript:recover()");
					break;
				}
			}
		};

		// The inflated view is kept across onCreateView calls, so both web views and their loaded
		// pages outlive view recreation; only the handler is built again.
		if (rootView == null) {
			rootView = inflater.inflate(R.Layout2.webmusic_layout, container, false);
			musicWebView = (RdWebView) rootView.findViewById(R.Id.mwebmusic_view);

			musicWebView.setCallBack(new RdWebView.UrlCallback() {
				@Override
				public void onUrlChanged(String url) {
					titleText = url;
					setTitleBar(url);
				}
			});

			singerWebView = (RdWebView) rootView.findViewById(R.Id.mwebview_singer);
			singerWebView.setCallBack(new RdWebView.UrlCallback() {

				@Override
				public void onUrlChanged(String url) {
					setTitleBar(url);
				}
			});

			// Registers the detail-page bridge; the list page's bridge is registered in onStart,
			// just before its url loads.
			singerWebView.loadData((singerBridge));
		}
		return rootView;
	}

	// 音乐人页面
	private IJSWebMusic webMusicBridge = new IJSWebMusic() {
		@Override
		@JavascriptInterface
		public void PersonalMusic(final String pc) {
			// Bridge methods are called off the UI thread, so the view changes are moved onto it.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showSingerPage(pc);
				}
			});
		}
	};
	private IJSSinger singerBridge = new IJSSinger() {
		@Override
		@JavascriptInterface
		public void SelectedMusic(String mid, String pc) {
			// Looks up a stored track by the page's id and broadcasts it. If the store has no such
			// track, the broadcast is skipped but the button state is still refreshed.
			WebMusicInfo2 mp = WebMusicStore.getInstance().getMusic(mid);
			sendMusicInfoBroadcast(mp);
			updateDownloadState();
		}

		@Override
		@JavascriptInterface
		public void DowningMusic(final String mpurl, String mduration, long masize, final String mname, final String mdesc) {
			// Parsed on the bridge thread before posting, so a non-numeric value throws here and
			// no download starts. The parsed value becomes the track's id and map key.
			final long duration = Long.parseLong(mduration);
			// Going through the main-looper handler keeps every change to downloadTasks on the UI
			// thread, as do the done and failed paths.
			handler.post(new Runnable() {
				@Override
				public void run() {
					startMusicDownload(mpurl, duration, mname, mdesc);
					// 更新下载状态
					updateDownloadState();
				}
			});
		}

		@Override
		@JavascriptInterface
		public void DetailsInfo(final String guid) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					openUserCenter(guid);
				}
			});
		}

		@Override
		@JavascriptInterface
		public void FansListJump(final String fguid) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					openFansList(fguid);
				}
			});

		}
	};

	@Override
	public void onStart() {
		super.onStart();
		musicWebView.loadData(webMusicBridge);
		musicWebView.loadUrl(WebUtils.singerlist());

	}

	@Override
	public void onResume() {
		singerWebView.reload();
		musicWebView.reload();
		super.onResume();
	}

	@Override
	public void onPause() {
		if (singerWebView != null) {
			singerWebView.stopLoading();
		}
		if (musicWebView != null) {
			musicWebView.stopLoading();
		}
		closeMusic();
		super.onPause();
	};

	/**
	 * Tells the detail page to stop playback, but only while it is visible.
	 */
	public void closeMusic() {
		if (singerWebView != null && singerWebView.getVisibility() == View.VISIBLE) {
			singerWebView.loadUrl("javascript:closemusic()");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void setActivityClassName(String name) {
		this.activityClassName = name;
	}

	/**
	 * 隶属页面、跳转粉丝页面
	 */
	public void openFansList(String fguid) {
		try {
			// Class.forName throws when the name is unknown; that case is only logged and nothing
			// opens.
			Intent intent = new Intent(getActivity(), Class.forName(activityClassName));
			intent.putExtra("fans_url_fguid", fguid);
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点击头像。获取作者的相关视频,传递用户的guid
	 * 
	 * @param guid
	 */
	private void openUserCenter(String guid) {
		if (UserSession.getInstance().isLoggedIn()) {
			Intent intent = new Intent(getActivity(), com.rd.kx.KxspPersonalActivity.class);
			intent.putExtra("点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用", guid);
			startActivity(intent);
		} else {
			ShareHelper.showToast(getActivity(), R.Strings.please_sign_in);
		}
	}

	// 打开主页音乐爱好者列表
	private void showSingerPage(String surl) {
		this.singerUrl = surl;

		musicWebView.setVisibility(View.GONE);
		singerWebView.startAnimation(AnimationUtils.loadAnimation(getActivity(), ResourceIds.Anim.push_bottom_in));
		singerWebView.setVisibility(View.VISIBLE);
		setControlVisible(false);
		// The store's id list is appended with a leading "&", so the url passed in by the page
		// must already carry a query string.
		singerWebView.loadUrl(singerUrl + "&midstr=" + WebMusicStore.getInstance().getAllIds());
		singerWebView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// While any download is in the map, a pull-to-refresh does not reload the page.
				if (downloadTasks.size() <= 0) {
					singerWebView.loadUrl(singerUrl + "&midstr=" + WebMusicStore.getInstance().getAllIds());
				}
			}
		});
	}

	// 开始下载音乐
	private void startMusicDownload(final String murl, final long mlength, String musicName, String artName) {
		final WebMusicInfo2 info = new WebMusicInfo2();
		info.setArtName(artName);
		info.setMusicName(musicName);
		// The id keys the map, the download task and every handler message. It is the duration
		// parsed in DowningMusic, so "215000" gives 215000L.
		info.setId(mlength);
		info.setMusicUrl(murl);
		DownloadTask dtask = new DownloadTask(info.getId(), info.getMusicUrl(), ".mp3");
		downloadTasks.put(info.getId(), dtask);
		dtask.start2(new DownloadListener() {
			@Override
			public void onProgress(long id, int progress) {
				handler.sendMessage(handler.obtainMessage(2, (int) id, progress));
			}

			@SuppressLint("NewApi")
			@Override
			public void onFinished(long id, String path) {
				info.setLocalPath(path);
				try {
					// Reads the real length from the saved file. If the retriever fails or returns
					// no value, the duration keeps whatever it held before, and the track is still
					// saved.
					MediaMetadataRetriever retr = new MediaMetadataRetriever();
					retr.setDataSource(info.getLocalPath());
					info.setDuration(Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				WebMusicStore.getInstance().saveMusic(info.getId(), info.getMusicUrl(), info.getLocalPath(), info.getArtName(), info.getMusicName());
				// The whole info object goes out as msg.obj so that case 3 can remove its task and
				// broadcast it on the UI thread.
				handler.sendMessage(handler.obtainMessage(3, info));

			}

			@Override
			public void onFailed(final long id) {
				// The removal runs on the handler like every other map change. Message 4 is only
				// queued, so updateDownloadState broadcasts first, then downfailed runs, then the
				// recover message it queued.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (downloadTasks != null) {
							downloadTasks.remove(id);
						}
						handler.sendMessage(handler.obtainMessage(4, String.valueOf(id)));
						updateDownloadState();
					}
				});

			}
		});

	}

	@Override
	public void onDestroy() {
		musicWebView.goBack();
		singerWebView.goBack();
		super.onDestroy();
	}

	/**
	 * Stops playback on the detail page, slides it out and shows the list again, restoring the
	 * list's last title and the control buttons.
	 */
	private void showMusicList() {
		singerWebView.loadUrl("javascript:closemusic()");

		singerWebView.startAnimation(AnimationUtils.loadAnimation(getActivity(), ResourceIds.Anim.push_bottom_out));

		singerWebView.setVisibility(View.GONE);
		singerWebView.goForward();
		musicWebView.setVisibility(View.VISIBLE);

		setTitleBar(titleText);
		setControlVisible(true);
	}

	// 广播音乐信息
	private void sendMusicInfoBroadcast(WebMusicInfo2 mp) {
		if (mp != null) {
			Intent intent = new Intent("webmusicinfo");
			// For example, path /sdcard/a.mp3, name Song and duration 215000 give
			// "/sdcard/a.mp3,Song,215000".
			intent.putExtra("内容", mp.getLocalPath() + "," + mp.getMusicName() + "," + mp.getDuration());
			getActivity().sendBroadcast(intent);
		}

	}

	// 广播控制按钮

	private void setControlVisible(Boolean vis) {
		Intent visintent = new Intent("隐藏控制按钮");
		visintent.putExtra("是否显示", vis);
		getActivity().sendBroadcast(visintent);
	}

	/**
	 * Returns true only when the detail page is hidden, meaning the host may leave. With downloads
	 * running it shows a dialog and returns false. Confirming stops and clears every task, then
	 * calls canExit again, which finds the map empty and switches to the list. With no downloads
	 * it switches to the list at once.
	 */
	public boolean canExit() {
		// 退出页面进行提示
		if (singerWebView.getVisibility() == View.VISIBLE) {
			if (downloadTasks.size() > 0) {
				DialogHelper.buildTwoButtonDialog(WebMusicFragment.this.getActivity(), "温馨提示", "有音乐正在下载,是否取消", "确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Iterator<Map.Entry<Long, DownloadTask>> it = downloadTasks.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry<Long, DownloadTask> entry = it.next();
							DownloadTask dt = entry.getValue();
							dt.stop();
						}
						downloadTasks.clear();
						canExit();
					}
				}, "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, false, null).show();
				return false;
			}

			showMusicList();
			return false;
		}
		return true;
	}

	// 更新下载按钮状态
	private void updateDownloadState() {
		Intent intent = new Intent("完成按钮");
		// While any task is in the map, the label reads downloading and refreshing is set off. An
		// empty map queues message 6 (recover), sets the label to done and sets refreshing on.
		if (downloadTasks.size() > 0) {
			intent.putExtra("内容", "下载中");
			singerWebView.setRefreshing(false);
		} else {
			handler.sendEmptyMessage(6);
			intent.putExtra("内容", "完成");
			singerWebView.setRefreshing(true);
		}
		if (getActivity() != null)
			getActivity().sendBroadcast(intent);
	}

	private void setTitleBar(String url) {
		Intent titleintent = new Intent("标题栏");
		titleintent.putExtra("内容", url);
		getActivity().sendBroadcast(titleintent);
	}

}
