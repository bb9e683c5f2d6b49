/*
 * Asks the update server for the newest version and keeps two pieces of shared state in static
 * fields: the update download's state and whether an update screen is in front. checkUpdate runs a
 * blocking POST and returns a string map. getDownloadTempFile loads the saved state from a
 * serialized file the first time it is needed, falling back to a fresh object, and later calls
 * reuse that same instance.
 */
package com.rd.kx.update;

import android.content.Context;

import com.rd.http.HttpUtil;
import com.rd.lib.storage.AppContext;
import com.rd.lib.storage.StorageUtils;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Asks the server for the newest version, and keeps the state of the update download that
 * UpdateService saves as tempFile.txt in the storage folder.
 */
public class TempFileManager {
	public interface UpdateListener {
	}

	/**
	 * Static, so every TempFileManager and the static helpers share one download state.
	 */
	private static DownloadTempFile tempFile;
	private static boolean foreground;
	private final Context context;
	private UpdateListener listener;

	public TempFileManager(Context context) {
		this.context = context;
	}

	public void registerListener(UpdateListener listener) {
		this.listener = listener;
	}

	/** While a screen that checks for updates is in front, a finished download installs at once. */
	public void setForeground(boolean foreground) {
		TempFileManager.foreground = foreground;
	}

	/**
	 * Blocks on the network. requestState is "ok" when the server answered code 0, then
	 * serverVersion and downUrl are the server's; localVersion is this app's version name.
	 */
	public Map<String, String> checkUpdate() {
		Map<String, String> info = new HashMap<String, String>();
		String local = AppContext.getVersionName(context);
		info.put("localVersion", local);
		// Set first, so a failed request, a parse error or a non-zero code leaves "failed" in the
		// map.
		info.put("requestState", "failed");
		String reply = HttpUtil.post("http://api.example/kuaixiu/openapi/app/checkversion",
				new BasicNameValuePair("versions", local), new BasicNameValuePair("os", "2"),
				new BasicNameValuePair("product", Integer.toString(UserSession.getInstance().getProduct())));
		try {
			TolerantJsonObject json = new TolerantJsonObject(reply);
			if (json.getInt("code") == 0) {
				JSONObject data = json.getJSONObject("data");
				info.put("serverVersion", data.optString("version"));
				info.put("downUrl", data.optString("downurl"));
				info.put("requestState", "ok");
			}
		} catch (Exception e) {
			// Swallowed: the caller learns of the failure only through requestState.
			e.printStackTrace();
		}
		return info;
	}

	/** The download's state: the one in memory, else the one UpdateService saved, else a new one. */
	public static synchronized DownloadTempFile getDownloadTempFile() {
		// synchronized together with the null check, so the saved file is read at most once while
		// tempFile stays set.
		if (tempFile == null) {
			File saved = new File(StorageUtils.getStorageDir(), "tempFile.txt");
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(saved));
				try {
					tempFile = (DownloadTempFile) in.readObject();
				} finally {
					in.close();
				}
			} catch (Exception e) {
				// Any failure (no file, unreadable data, a class mismatch) yields a new
				// DownloadTempFile held in memory.
				tempFile = new DownloadTempFile();
			}
		}
		return tempFile;
	}

	/** The finished download has been offered for install: it is no longer pending. */
	public static void resetPendingState() {
		// Goes through getDownloadTempFile, so the saved state is loaded first if nothing is in
		// memory yet.
		getDownloadTempFile().setUpdateStatus(0);
	}

	public static boolean canInstallDirectly() {
		// Reads the static flag last set through setForeground on any instance.
		return foreground;
	}
}
