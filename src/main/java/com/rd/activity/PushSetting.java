/*
 * Lets the user pick a daily push-notification window as a start time and a duration, both held in
 * minutes on two seek bars. loadSettings parses the saved "start,length" pair of HH:MM strings
 * into seek bar positions, and each seek bar listener turns its position back into an HH:MM string
 * and refreshes the labels and the summary. On back, the pair is written to the user config only
 * if the user moved a seek bar.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.model.ConfigType;
import com.rd.user.PushSettings;
import com.rd.user.UserUtils;
import com.landerix.lib.R;

public class PushSetting extends Activity {

	private SeekBar startSeekBar;
	private SeekBar lenSeekBar;
	private TextView timeStart,timeLen,timeInfo;
	private String startTime,lenTime;
	
	/**
	 * Only drags with fromUser true set this, so the setProgress calls made in loadSettings do not
	 * count as a change.
	 */
	boolean userChanged = false;// 用户是否修改，如果用户没有修改就退出， 则不更新
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_push_time);

		initViews();
		loadSettings();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (userChanged) {
			UserUtils.setUserConfig(ConfigType.PUSHTIME, startTime + ","
					+ lenTime);
		}
		finish();
	}

	private void loadSettings() {
		// Both ranges are 0 to 1440 minutes, one full day.
		lenSeekBar.setMax(24 * 60);
		startSeekBar.setMax(24 * 60);
		String pushtimes = PushSettings.getInstance().getPushTime();
		// ts[0] is the start time and ts[1] the duration, each as H:MM or HH:MM.
		String[] ts = pushtimes.split(",");
		// 8:00,10:00

		String[] time = ts[0].split(":");
		// For "08:30,10:00" the start is 8*60+30 = 510 and the length below is 10*60 = 600.
		int hour = Integer.parseInt(time[0]) * 60;
		int start = hour + Integer.parseInt(time[1]);
		startSeekBar.setProgress(start);

		String[] len = ts[1].split(":");
		hour = Integer.parseInt(len[0]) * 60;
		int length = hour + Integer.parseInt(len[1]);
		lenSeekBar.setProgress(length);
		timeLen.setText(getString(R.Strings.push_len, ts[1]));
		startTime = ts[0];
		timeStart.setText(getString(R.Strings.push_start, startTime));
		lenTime = ts[1];
		timeLen.setText(getString(R.Strings.push_len, lenTime));
		// Called after startTime is set, because updateSummary reads that field for the start of
		// the range.
		updateSummary(start, length);
	}

	/**
	 * Builds the summary text from the start time and the end time (start plus length in minutes);
	 * an end past midnight is shown as the next day. For example, start 1320 (22:00) and length
	 * 180 give 1500 > 1440, so m = 60 and the end reads 01:00 on the next day. A sum of exactly
	 * 1440 takes the same-day branch and reads 24:00.
	 */
	private void updateSummary(int start, int len) {
		String summary = "当日:";
		if ((start + len) > 24 * 60) {
			int m = start + len - 24 * 60;
			summary += startTime + " - "+  "次日："+ twoDigits(m / 60)  + ":"
					+ twoDigits(m % 60);
		}else{
			int m = start +len;
			summary += startTime + " - "+  "当日："+ twoDigits(m / 60)  + ":"
					+ twoDigits(m % 60);
		}		
		timeInfo.setText(summary);
	}

	private void initViews() {
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});
		((TextView) findViewById(R.Id.title))
				.setText(R.Strings.pushxgtime_setting);

		timeInfo = (TextView)findViewById(R.Id.time_info);
		timeStart = (TextView) findViewById(R.Id.time_start);
		timeLen = (TextView) findViewById(R.Id.time_len);
		startSeekBar = (SeekBar) findViewById(R.Id.push_start);
		lenSeekBar = (SeekBar) findViewById(R.Id.push_len);
		lenSeekBar.setMax(24 * 60);
		startSeekBar.setMax(24 * 60);

		startSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Marks the setting as changed on the first user drag; programmatic
						// progress changes are ignored.
						if (!userChanged && fromUser) {
							userChanged = true;
						}
						// Progress 510 becomes "08:30".
						startTime = twoDigits(progress / 60) + ":"
								+ twoDigits(progress % 60);
						timeStart.setText(getString(R.Strings.push_start,
								startTime));
						// Uses the other seek bar's current value, so the summary always reflects
						// both bars.
						updateSummary(progress,lenSeekBar.getProgress());
					}
				});

		lenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (!userChanged && fromUser) {
					userChanged = true;
				}
				lenTime = twoDigits(progress / 60) + ":" + twoDigits(progress % 60);
				timeLen.setText(getString(R.Strings.push_len, lenTime));
				updateSummary(startSeekBar.getProgress(),progress);
			}
		});
	}

	/**
	 * Pads to at least two digits, so 5 becomes "05" and 12 stays "12".
	 */
	private String twoDigits(int n) {
		return String.format("%02d", n);
	}
}
