/*
 * Shows a scan's progress in a dialog the back key can't close, fed through
 * OnShowScanFileInterface: each path replaces the last one shown, and the final count swaps the
 * cancel button for the finish button. Either button dismisses the dialog before it tells the
 * ScanCallback.
 */
package com.rd.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.landerix.lib.R;
import com.rd.model.OnShowScanFileInterface;

/**
 * The quick scan's dialog: shows each file looked at, then how many tracks were found. Cancel stops
 * the scan; finish closes the dialog and reports completion.
 */
public class ScanProgressDialog extends Dialog implements OnShowScanFileInterface {

	public interface ScanCallback {
		void cancel();

		void onComplete();
	}

	/**
	 * Set by setScanCallback; both buttons call it without a null check, so it must be set before
	 * the dialog is shown.
	 */
	private ScanCallback callback;

	public ScanProgressDialog(Context context) {
		super(context);
		setContentView(R.Layout2.scan_media_dialog);
		// The back key can't close the dialog, so only the two buttons end it.
		setCancelable(false);
		findViewById(R.Id.tv_cancelScan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				callback.cancel();
			}
		});
		findViewById(R.Id.iv_finishScan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				callback.onComplete();
			}
		});
	}

	public void setScanCallback(ScanCallback callback) {
		this.callback = callback;
	}

	@Override
	public void scanFilePath(String path) {
		((TextView) findViewById(R.Id.tv_mediaPathName)).setText(path);
	}

	@Override
	public void scanNewFileNum(int count) {
		((TextView) findViewById(R.Id.tv_scan_media)).setText("扫描完成，找到" + count + "首音乐");
		findViewById(R.Id.tv_cancelScan).setVisibility(View.GONE);
		findViewById(R.Id.iv_finishScan).setVisibility(View.VISIBLE);
	}
}
