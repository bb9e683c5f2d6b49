/*
 * Lets the user record a short voice clip by holding a button, play the new clip or the one on the
 * server, delete the server copy, or upload a replacement. On open, the session's audio URL is
 * downloaded on a pool thread into remotePath. Holding the button starts a MediaRecorder and a
 * countdown on a background HandlerThread that stops recording after about ten seconds; releasing
 * the button stops it sooner. Confirm uploads in two requests: one gets an upload URL, the next
 * posts the file. Success stores the returned URL in the session and goes back. changed decides
 * whether back reports RESULT_OK.
 */
package com.rd.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rd.lib.ui.ExtButton;
import com.rd.http.HttpUtil;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.util.AudioUtils;
import com.rd.util.ZipUtils;
import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.landerix.lib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 编辑语音页面
 */
public class EditAudioActivity extends Activity implements View.OnClickListener {
	private Button confirmButton;
	private View reRecordView;
	private ExtButton startButton, deleteButton;
	private Button playButton;
	private Handler handler;
	private HandlerThread handlerThread;
	/**
	 * Local recording file. It is null until the first press and again after a re-record.
	 */
	private String audioPath = null;
	/**
	 * Downloaded copy of the server audio, cleared once the server copy is deleted.
	 */
	private String remotePath = null;
	AudioRecorder recorder = null;
	private boolean recording = false;
	/**
	 * True once the server audio has been replaced or deleted.
	 */
	private boolean changed= false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_edit_audio);
		changed= false;
		initViews();
		remotePath = null;
		// The download runs off the UI thread. Play and delete are shown on the UI thread only
		// when a local path comes back.
		final String audioUrl= UserSession.getInstance().getAudioUrl();
		if(!TextUtils.isEmpty(audioUrl)){
			ThreadPoolHelper.execute(new Runnable(){
				@Override
				public void run() {
					remotePath= ZipUtils.download(audioUrl);
					if(!TextUtils.isEmpty(remotePath)){
						runOnUiThread(new Runnable(){
							@Override
							public void run() {
								playButton.setVisibility(View.VISIBLE);
								deleteButton.setVisibility(View.VISIBLE);
							}
						});
					}
				}
			});
		}else{
			remotePath = null;
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause(); 
		// Stops playback when the screen loses focus.
		AudioUtils.stop();
	}



	private void initViews(){
		findViewById(R.Id.left).setOnClickListener(this);
		((TextView) findViewById(R.Id.title)).setText(R.Strings.audio_info); 
		confirmButton = (Button)findViewById(R.Id.right);
		if(UserSession.getInstance().getProduct() == 1){
			confirmButton.setBackgroundResource(R.drawable.public_title_sure);
		}
		confirmButton.setOnClickListener(this);
		// Stays hidden until a recording is finished.
		confirmButton.setVisibility(View.INVISIBLE);

		reRecordView = findViewById(R.Id.rerecoder); 
		reRecordView.setOnClickListener(this);
	    deleteButton = (ExtButton) findViewById(R.Id.delrecoder); 
		deleteButton.setOnClickListener(this);
		
		playButton = (Button)findViewById(R.Id.playrecoder); 
		playButton.setOnClickListener(this);
		
		startButton = (ExtButton) findViewById(R.Id.startrecoder);
		startButton.setOnTouchListener(touchListener);
		findViewById(R.Id.rerecoder).setOnClickListener(this);
	}
	
	/**
	 * Returns false so the button's own touch handling still runs.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stops any playback before the microphone is opened.
				AudioUtils.stop();
				countdown = 10;
				startButton.setText(R.Strings.audio_start_p);
				recording= true;
				audioPath = StorageUtils.getTempFilePath("temp_audio_recoder_raw_to_mp3", "mp3");
				recorder = new AudioRecorder();
				recorder.startRecording(audioPath);
				startCountdown();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startButton.setText(R.Strings.audio_start_n);
				// Cancels the pending tick so the timer does not fire after release. A countdown
				// of -1 marks it as stopped.
				handler.removeCallbacks(countdownTask);
				countdown = -1;
				confirmButton.setVisibility(View.VISIBLE);
				playButton.setVisibility(View.VISIBLE);
				reRecordView.setVisibility(View.VISIBLE);
				// recording is still true here, so finishRecording only stops the recorder; the
				// lines above already showed the buttons.
				finishRecording();
				recording= false;
				break;
			default:
				startButton.setText(R.Strings.audio_start_n);
				break;
			}
			return false;
		}
	};

	/**
	 * Ticks left before recording is stopped automatically.
	 */
	private int countdown = 10;
	/**
	 * Trace: starting at 10, each run with countdown above 0 reposts itself in one second and
	 * decrements. The run that sees 0 stops recording and leaves -1 without reposting. That gives
	 * ten one-second delays, about ten seconds.
	 */
	private Runnable countdownTask = new Runnable() { 
		public void run() {
			if(handler != null && handler != null){
				Log.d("倒计时。。。。", countdown+",,,,");
				// Drops any queued copy so at most one tick is pending.
				handler.removeCallbacks(this);
				if(countdown > 0 ){
					handler.postDelayed(this, 1000);
				}else{
					finishRecording();
				}
				countdown--;
			}
		}
	};

	/**
	 * Can run twice, once from the timer and once on release. The second call finds no recorder
	 * and returns -1.
	 */
	private void finishRecording(){ 
		if(!recording){
			confirmButton.setVisibility(View.VISIBLE);
			reRecordView.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.VISIBLE);
		}
		recorder.stopRecording();
	} 

	/**
	 * 启动倒计时
	 */
	private void startCountdown() {
		// A new thread and handler are created for each press.
		handlerThread = new HandlerThread("recoderThread");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
		handler.post(countdownTask);
	}
	
	
	/**
	 * 释放资源
	 */
	private void releaseHandler() {
		// Nulls countdownTask as well, so it is called only on the way out.
		if(handler != null && handlerThread != null){
			handler.removeCallbacks(countdownTask);
		}
		countdownTask = null;
		handler = null;
		handlerThread = null;
	} 
	
	@Override
	public void onBackPressed() {
		// Dismisses any loading dialog without an error toast.
		notifyUploadResult(false);
		ShareHelper.sendLogoutBroadcast(this);
		releaseHandler();
		AudioUtils.stop();
		// RESULT_OK only when the server audio changed.
		if(changed) setResult(-1);
		super.onBackPressed();
		finish();
	}

	/**
	 * On result 1, clears the server path and session URL, marks the change and hides delete. Play
	 * is hidden only when a local path exists but its file is missing or empty. Any other result
	 * shows the server's "data" text.
	 */
	private void deleteRemoteAudio(){
		UserUtils.deleteMedia(new HttpCallback(){
			@Override
			public  void onStart() {
				DialogHelper.showLoading(EditAudioActivity.this,"删除声音中");
			}
			@Override
			public void onFailure(Throwable error) { 
				DialogHelper.dismissLoading();
				ShareHelper.showToast(EditAudioActivity.this, "删除声音失败");
			}

			@Override
			public void onSuccess(String json) { 
				DialogHelper.dismissLoading();
				TolerantJsonObject response;
				if(!TextUtils.isEmpty(json)){
					try { 
						response = new TolerantJsonObject(json);
						if (response.getInt("result") == 1) {
							remotePath= null;
							changed= true;
							deleteButton.setVisibility(View.GONE);
							UserSession.getInstance().setAudioUrl("");
							if(!TextUtils.isEmpty(audioPath)){
								File file= new File(audioPath);
								if(!file.exists() || file.length() == 0){
									playButton.setVisibility(View.INVISIBLE); 
								}
							} 
						} else {
							ShareHelper.showToast(EditAudioActivity.this, response.optString("data", ""));
						}
					} catch (JSONException e) { 
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		int id= v.getId();
		if(id == R.Id.left){
			onBackPressed();
		}else if(id == R.Id.right){
			// Confirm becomes visible only after a press has set audioPath. If that file is gone,
			// the screen closes without uploading.
			File file= new File(this.audioPath);
			if(file.exists()){//上传最新录制的声音
				uploadAudio();
			}else{
				onBackPressed();
			}
		}else if(id == R.Id.delrecoder){//删除网络音频
			DialogHelper.buildTwoButtonDialog(this, "", "删除网络语音吗?", "确 定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					deleteRemoteAudio();
				}
			}, " 取 消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			},true, null).show();
		}else if(id == R.Id.playrecoder){//播放音频
			// A local recording takes precedence; the downloaded copy plays only when there is no
			// local path.
			if(TextUtils.isEmpty(audioPath)){
				if(!TextUtils.isEmpty(remotePath)){
					File file= new File(remotePath);
					if(file.exists() && file.length() != 0) {
						AudioUtils.play(this, remotePath);
					}else{
						ShareHelper.showToast(this, "没有语音");
					} 
				}
			}else{
				File file= new File(audioPath);
				if(file.exists() && file.length() != 0){
					AudioUtils.play(this, audioPath); 
				}else{
					ShareHelper.showToast(this, "没有语音,请录制");
				}  
			}
		}else if(id == R.Id.rerecoder){//重新录制 
			// Deletes the file and clears the path, so play falls back to the downloaded copy.
			if(!TextUtils.isEmpty(audioPath)){
				File file= new File(audioPath);
				if(file.exists())file.delete();
			}
			confirmButton.setVisibility(View.INVISIBLE);
			playButton.setVisibility(View.INVISIBLE);
			reRecordView.setVisibility(View.INVISIBLE);
			audioPath= null; 
		} 
	}

	/**
	 * Runs both requests on a pool thread. Every failure path calls notifyUploadResult(true),
	 * which dismisses the dialog and shows a toast on the UI thread. Success goes back through
	 * onBackPressed, which dismisses the dialog.
	 */
	private void uploadAudio() {
		DialogHelper.showLoading(this, "上传中");
		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				TolerantJsonObject jsonResponse;
				String json = HttpUtil.post("http://api.clipapp.example/kuaixiu/openapi/mutual/getuploadpath", new NameValuePair[] { new BasicNameValuePair("guid", UserSession.getInstance().getGuid()) });
				if (!TextUtils.isEmpty(json)) {
					try {
						jsonResponse = new TolerantJsonObject(json);
						if (jsonResponse != null) {
							if (1 == jsonResponse.getInt("result")) {
								// A missing "audiourl" gives an empty upload URL.
								String uploadUrl = jsonResponse.getJSONObject("data").optString("audiourl", "");
								List<NameValuePair> params = new ArrayList<NameValuePair>();
								params.add(new BasicNameValuePair("upfile", audioPath));
								String responseJson = HttpUtil.upload(uploadUrl, params, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()));
								if (!TextUtils.isEmpty(responseJson)) {
									jsonResponse = new TolerantJsonObject(responseJson);
									if (jsonResponse != null) {
										if (1 == jsonResponse.getInt("result")) { 
											// The new audio URL is read from the "useravatar"
											// field.
											String audioUrl= jsonResponse.getString("useravatar"); 
											UserSession.getInstance().setAudioUrl(audioUrl);
											changed= true;
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													onBackPressed();
												}
											});
										} else {
											notifyUploadResult(true);
										}
									}
								} else {
									notifyUploadResult(true);
								}
							} else {
								notifyUploadResult(true);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						notifyUploadResult(true);
					}
				} else {
					notifyUploadResult(true);
				}
			}
		});
	}

	private void notifyUploadResult(final boolean error) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogHelper.dismissLoading();
				if (error) {
					ShareHelper.showToast(EditAudioActivity.this, R.Strings.upload_audio_failed);
				}
			}
		});
	} 
	
	/**
	 * Wraps one MediaRecorder. startRecording does nothing while one exists, and it releases the
	 * recorder and returns false if setup or start fails.
	 */
	private class AudioRecorder implements MediaRecorder.OnErrorListener {  
		private MediaRecorder mediaRecorder = null;   
		public AudioRecorder(){ 
		}
		
		@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
		public boolean startRecording(String filePath) {
			boolean flag = false;
			if (mediaRecorder == null) {
				mediaRecorder = new MediaRecorder();
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				try {
					int version = android.os.Build.VERSION.SDK_INT;
					// Below API 10 it records 8 kHz AMR-NB; otherwise 44.1 kHz AAC at 160*1024 =
					// 163840 bits per second. Both go in an MPEG-4 container, and the format must
					// be set before the encoder.
					if (version < android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
						mediaRecorder.setAudioSamplingRate(8000);
					} else {
						mediaRecorder.setAudioSamplingRate(44100);
						mediaRecorder.setAudioEncodingBitRate(160 * 1024);
					}
					mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					if (version < android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
						mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					} else {
						mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					}
					mediaRecorder.setOnErrorListener(this);
					mediaRecorder.setOutputFile(filePath);
					mediaRecorder.prepare();
				} catch (Exception e) {
					e.printStackTrace();
					mediaRecorder.reset();
					mediaRecorder.release();
					mediaRecorder = null;
					return flag;
				}
				try {
					mediaRecorder.start();
					flag = true;
				} catch (RuntimeException e) {
					mediaRecorder.reset();
					mediaRecorder.release();
					mediaRecorder = null;
					e.printStackTrace();
				}
			}
			return flag;
		}

		public int stopRecording() {
			int flag = -1;
			if (mediaRecorder != null) {
				try {
					// stop throws when no audio was captured, for example after a very short
					// press. It is caught so that release still runs.
					mediaRecorder.stop();
				} catch (RuntimeException e) {
				}
				mediaRecorder.release();
				flag = 0;
				mediaRecorder = null;
			}
			return flag;
		}

		@Override
		public void onError(MediaRecorder mediaRecorder, int errorType, int extraType) {
			// Only logs; recording state is left unchanged.
			Log.e("SoundRecorder", String.format("MediaRecorder Error:%d", errorType));
		}
	}
}
