/*
 * Decides how to deliver an advertised app: it launches the app if it is installed, installs a
 * cached APK that passes the size and MD5 checks, or otherwise downloads the APK on a pool thread.
 * The worker thread never calls the listener directly; it posts what codes to the main-looper
 * handler, which forwards them to the listener and clears the downloading flag. A successful
 * download also starts the install. The listener is called without a null check, so set it before
 * any download begins. The confirmation dialogs read url, size and MD5 from the advertItem stored
 * by onOpenOrDownloadApp.
 */
package com.rd.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.rd.upload.UploadUtil;
import com.rd.lib.storage.AppContext;
import com.rd.util.DialogHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.security.MessageDigest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApkDownloadConfiguration {
	/**
	 * Because every callback is routed through the main-looper handler, listeners run on the UI
	 * thread.
	 */
	public interface OnApkDownloadListener {

		/** 
		 * @param totalBytes
		 *            已下载的百分比
		 * @param apkSize
		 *            总进度（100）
		 */
		void downloadApkProgress(int totalBytes, int apkSize);

		/**
		 * @param path 下载apk文件路径
		 */
		void downloadApkSuccess(String path);

		void downloadApkFailed(String info);

	}
	
	/**
	 * Created lazily by getInstance and keeps the Context from the first call for good.
	 */
	private static ApkDownloadConfiguration instance;
	private OnApkDownloadListener listener;
	private Context context;
	/**
	 * Set to true just before the worker is submitted and cleared only in the success and failure
	 * notifications, so a second startDownload only shows a toast until one of them runs.
	 */
	private boolean downloading;
	/**
	 * Dialog buttons restart the download from this item, not from the arguments of the
	 * startDownload call that showed the dialog.
	 */
	private VideoTypeAdvertisItem advertItem;
	// 消息：1 进度，2 下载成功，3 下载失败
	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				updateProgress(msg.arg1, msg.arg2);
				break;
			case 3:
				notifyDownloadFailed(String.valueOf(msg.obj));
				break;
			case 2:
				notifyDownloadSuccess(String.valueOf(msg.obj));
				break;
			}
		}
	};

	/**
	 * Not synchronized; later calls get the existing instance and their context argument is
	 * ignored.
	 */
	public static ApkDownloadConfiguration getInstance(Context context) {
		if (instance == null) {
			instance = new ApkDownloadConfiguration(context);
		}
		return instance;
	}

	public ApkDownloadConfiguration(Context context) {
		this.context = context;
	}
	
	public void setOnApkDownloadListener(OnApkDownloadListener l) {
		listener = l;
	}
	
	/**
	 * The order is launch, then install the cached file, then download. A cached file is reused
	 * only when its length equals getFilesize and its MD5 matches.
	 */
	public void onOpenOrDownloadApp(VideoTypeAdvertisItem item) {
		advertItem = item;
		if(advertItem != null) {
			if(AppContext.isAppInstalled(context, advertItem.getApk_package())) {
				AppContext.launchApp(context, advertItem.getApk_package());
			} else {
				File apk = getApkFile(advertItem.getFileurl());
				if(apk.exists() && apk.length() == advertItem.getFilesize()
						&& isApkIntact(apk, advertItem.getFilemd5())) {
					AppContext.installApk(context, apk.getAbsolutePath());
				} else {
					startDownload(advertItem.getFileurl(), advertItem.getFilesize(), advertItem.getFilemd5(), true);
				}
			}
		} else {
			DialogHelper.showToast(context, "", "该应用下载失败！", Toast.LENGTH_SHORT);
		}
	}

	protected void updateProgress(int total, int size) {
		listener.downloadApkProgress(total, size);
	}

	/**
	 * Informs the listener before the installer is started, then releases the downloading guard.
	 */
	protected void notifyDownloadSuccess(String path) {
		listener.downloadApkSuccess(path);
		AppContext.installApk(context, path);
		downloading = false;
	}

	protected void notifyDownloadFailed(String info) {
		Log.e("AdvertConfiguration",
				"download apk file failed," + info);
		listener.downloadApkFailed(info);
		downloading = false;
	}
	
	/**
	 * The name is the MD5 hex of the URL plus ".0", so the same URL always maps to the same file
	 * in the download directory.
	 */
	private File getApkFile(String url) {
		return new File(StorageUtils.getDownloadDir(), UploadUtil.md5Hex(url) + ".0");
	}

	/**
	 * Returns true without reading the file when no MD5 is given. Any read or digest error gives
	 * false, so a file that cannot be read counts as corrupt.
	 */
	private static boolean isApkIntact(File apk, String md5) {
		if (TextUtils.isEmpty(md5)) {
			return true;
		}
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(apk);
			byte[] buffer = new byte[1024 * 8];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest()) {
				// Each byte becomes two lowercase hex digits. The & 0xf removes sign extension:
				// byte 0xF3 is -13, and -13 >> 4 is -1, which & 0xf gives 15, so the digits are
				// 'f' then '3'.
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString().equalsIgnoreCase(md5.trim());
		} catch (Exception e) {
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	protected void startDownload(final String url, final long apksize, final String apkmd5, boolean showDialog) {
		if(downloading) {
			DialogHelper.showToast(context, "", "正在下载中请稍后...", Toast.LENGTH_SHORT);
			return;
		}
		final File apkFile = getApkFile(url);
		// Reusing a valid cached file posts success without network use, and that notification
		// also starts the install.
		if(apkFile.exists() && apkFile.length() == apksize && isApkIntact(apkFile, apkmd5)) {
			Message msg = handler.obtainMessage(2, apkFile.toString());
			handler.sendMessage(msg);
			return;
		}
		// A partial or mismatched file is removed so the new download always writes from an empty
		// file.
		if (apkFile.exists()) {
			apkFile.delete();
		}
		// When showDialog is true and the network type is 1 or 2, the method shows a dialog and
		// returns. Its positive button calls startDownload again with showDialog false, which
		// skips this block. Other types start downloading at once.
		int net = AppContext.getNetworkType(context);
		if(net == 1 && showDialog) {
			DialogHelper.showTwoButtonDialog(context, "应用推荐", "您现在使用的是移动数据网络，下载应用需要花费流量，是否继续下载？", "是", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startDownload(advertItem.getFileurl(), advertItem.getFilesize(),
							advertItem.getFilemd5(), false);
					DialogHelper.showToast(context, "", "开始下载应用推荐...", Toast.LENGTH_SHORT);
				}
			}, "否", null);
			return;
		} else if(net == 2 && showDialog) {
			DialogHelper.showTwoButtonDialog(context, "应用推荐", advertItem.getBigTitle()
					+ "\n 是否下载应用程序？", "是", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							startDownload(advertItem.getFileurl(),
									advertItem.getFilesize(),
									advertItem.getFilemd5(), false);
							DialogHelper.showToast(context, "", "开始下载应用推荐...", Toast.LENGTH_SHORT);
						}
					}, "否", null);
			return;
		}
		// The flag is set before the task is queued, so a second call made before the worker
		// starts is still refused.
		downloading = true;
		ThreadPoolHelper.execute(new Runnable() {
			private RandomAccessFile file;
			private HttpGet request;
			private long downloadedBytes;
			private int lastProgress;

			@Override
			public void run() {
				BufferedInputStream getit = null;
				InputStream inputStream = null;
				DefaultHttpClient client = new DefaultHttpClient();
				request = new HttpGet();
				try {
					request.setURI(new URI(url));
					HttpResponse res = client.execute(request);
					long fileLength = 0;
					if (res.getStatusLine().getStatusCode() >= 200
							&& res.getStatusLine().getStatusCode() < 300) {
						HttpEntity entity = res.getEntity();
						// This is the Content-Length header value, used only as the divisor for
						// the progress percentage.
						fileLength = entity.getContentLength();
						inputStream = entity.getContent();
						if (null != inputStream) {
							apkFile.createNewFile();
							long breakPoint = 0;
							downloadedBytes = 0;
							// Writing starts at offset 0 because breakPoint is fixed at zero.
							file = new RandomAccessFile(apkFile, "rw");
							file.seek(breakPoint);
							getit = new BufferedInputStream(inputStream);
							byte[] buffer = new byte[1024 * 8];
							int len = 0;
							while ((len = getit.read(buffer)) != -1) {
								downloadedBytes += len;
								file.write(buffer, 0, len);
								// For example, 4,500,000 of 9,000,000 bytes gives 50. A message is
								// sent only when the percentage rises by at least one point, so
								// there are at most about 100 progress messages.
								int progress = (int) ((double) downloadedBytes
										/ fileLength * 100);
								if (progress - lastProgress >= 1) {
									lastProgress = progress;
									Message msg = handler.obtainMessage(
											1,
											progress, 100);
									handler.sendMessage(msg);
								}
							}
							Log.d(
									"AdvertConfiguration",
									"download byte:" + downloadedBytes);
							entity.consumeContent();
							// Closing before the MD5 check makes the check read the complete file.
							// Nulling the field keeps the finally block from closing it a second
							// time.
							file.close();
							file = null;
							// Only the MD5 is checked here, not the length. A mismatch deletes the
							// file so it is never reused from the cache.
							if (isApkIntact(apkFile, apkmd5)) {
								Message msg = handler.obtainMessage(
										2,
										apkFile.toString());
								handler.sendMessage(msg);
							} else {
								apkFile.delete();
								Message msg = handler.obtainMessage(
										3, "下载失败");
								handler.sendMessage(msg);
							}
						} else {
							Message msg = handler.obtainMessage(
									3, "下载失败");
							handler.sendMessage(msg);
						}
					} else {
						Message msg = handler.obtainMessage(
								3, "下载失败");
						handler.sendMessage(msg);
					}

				} catch (ClientProtocolException e) {
					Message msg = handler.obtainMessage(
							3, "下载失败");
					handler.sendMessage(msg);
					Log.d(
							"AdvertConfiguration",
							"ClientProtocolException");
				} catch (IOException e) {
					Log.d("AdvertConfiguration",
							"breakPoint：" + downloadedBytes);// 断点
					Message msg = handler.obtainMessage(
							3, "下载失败");
					handler.sendMessage(msg);
				} catch (Exception e) {
					Message msg = handler.obtainMessage(
							3, "下载失败");
					handler.sendMessage(msg);
					Log.d(
							"AdvertConfiguration",
							"Exception");
				} finally {
					// Runs on every path, so the streams are released even after an exception.
					try {
						if (null != inputStream) {
							inputStream.close();
						}
						if (null != getit) {
							getit.close();
						}
						if (null != file) {
							file.close();
						}

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		});
	}
}
