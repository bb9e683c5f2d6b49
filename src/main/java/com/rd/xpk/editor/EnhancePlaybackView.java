/*
 * A playback view that gathers video clips and audio tracks, then builds an EnhanceVideoEditor
 * that draws to this view's GL surface through a SurfaceRenderer. Clips and audio are collected
 * first; prepareEditor creates a fresh editor only when the surface exists and at least one clip
 * was added, and its listeners feed back into the view. play and seekTo called before preparation
 * finishes are held in playRequested and pendingSeek and replayed in onEditorPrepared. While
 * playing, a posted runnable reports the position to the PlaybackListener every 40 ms. Destroying
 * the surface or calling reset tears the editor down, so the next prepare rebuilds it from the
 * stored lists.
 */
package com.rd.xpk.editor;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.view.GL2ViewBase;

import java.util.ArrayList;

public class EnhancePlaybackView extends GL2ViewBase {

	public interface PlaybackListener {
		public void onPlaybackPrepared(EnhancePlaybackView view);

		public void onPlaybackProgress(EnhancePlaybackView view, int msec);

		public boolean onPlaybackError(EnhancePlaybackView view, int what, int extra);

		public void onPlaybackCompleted(EnhancePlaybackView view);
	}

	private EnhanceVideoEditor editor;
	private boolean prepared;
	private boolean playRequested;
	/**
	 * True from prepareAsync until the prepared or error callback, or a release; it blocks a
	 * second prepare from starting meanwhile.
	 */
	private boolean preparing;
	private boolean surfaceReady;
	private boolean autoRepeat;
	private boolean releasing;
	private SurfaceRenderer renderer;
	/**
	 * -1 means no seek is waiting; onEditorPrepared applies any value of zero or more.
	 */
	private int pendingSeek = -1;
	protected boolean stopped;
	protected PlaybackListener listener;
	/**
	 * Re-posts itself before calling the listener, so reports continue every 40 ms until
	 * removeCallbacks; with no listener the chain ends.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				postDelayed(this, 40L);
				listener.onPlaybackProgress(EnhancePlaybackView.this, getCurrentPosition());
			}
		}
	};

	public EnhancePlaybackView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Filled in by the editor's progress callback; both stay zero until it first fires.
	 */
	protected int videoWidth, videoHeight;

	/**
	 * Before preparation the value is only stored and later passed to prepareAsync.
	 */
	public void setAutoRepeat(boolean autoRepeat) {
		this.autoRepeat = autoRepeat;
		if (prepared && editor != null) {
			editor.setAutoRepeat(autoRepeat);
		}
	}

	public boolean getAutoRepeat() {
		return this.autoRepeat;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	private float fixedAspectRatio;

	public void setFixedAspectRatio(float fixedAspectRatio) {
		this.fixedAspectRatio = fixedAspectRatio;
	}

	/** Drops the clip with this key from the lists the next prepare plays. */
	public boolean removeMedia(int key) {
		MediaObject media = mediaObjects.get(key);
		mediaObjects.remove(key);
		return mediaList.remove(media);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	private SparseArray<MediaObject> mediaObjects = new SparseArray<MediaObject>();
	private ArrayList<MediaObject> mediaList = new ArrayList<MediaObject>();
	private ArrayList<AudioObject> audioList = new ArrayList<AudioObject>();

	/**
	 * Rejected once prepared, for null, or when the key is already present. An untagged clip (tag
	 * Integer.MIN_VALUE) gets its list index, so a third untagged clip gets tag 2.
	 */
	public boolean addMedia(MediaObject mediaObject) {
		if (!prepared && mediaObject != null && mediaObjects.get(mediaObject.getKey()) == null) {
			mediaObjects.append(mediaObject.getKey(), mediaObject);
			if (mediaObject.getTag() == Integer.MIN_VALUE) {
				mediaObject.setTag(mediaList.size());
			}
			mediaList.add(mediaObject);
			return true;
		}
		return false;
	}

	/**
	 * clear empties the stored list even when audioObject is null. With no editor the track is
	 * only kept for the next prepare and false is returned.
	 */
	public boolean addAudio(AudioObject audioObject, boolean clear) {
		if (clear) {
			audioList.clear();
		}
		if (audioObject != null) {
			audioList.add(audioObject);
		}
		if (editor != null) {
			return editor.addAudioSource(audioObject, clear);
		}
		return false;
	}

	/**
	 * When not yet prepared, the request is remembered and onEditorPrepared calls play again. The
	 * runnable is removed before posting so only one progress chain runs.
	 */
	public void play() {
		try {
			if (prepared && editor != null) {
				if (!isPlaying()) {
					editor.start();
				}
				setKeepScreenOn(true);
				removeCallbacks(progressRunnable);
				post(progressRunnable);
				setVolumeStream(AudioManager.STREAM_MUSIC);
			} else {
				playRequested = true;
				prepareEditor();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		return editor != null ? editor.isPlaying() : false;
	}

	public void pause() {
		if (prepared && editor != null) {
			editor.pause();
			removeCallbacks(progressRunnable);
			setKeepScreenOn(false);
		}
	}

	public void stop() {
		if (prepared && editor != null && editor.isPlaying()) {
			editor.stop();
		}
		removeCallbacks(progressRunnable);
		setKeepScreenOn(false);
		setVolumeStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
	}

	public void reset() {
		mediaObjects.clear();
		mediaList.clear();
		audioList.clear();
		fixedAspectRatio = 0;
		removeCallbacks(progressRunnable);
		releaseEditor(false);
	}

	/**
	 * Before preparation the seek is stored only if this call started a new prepare; while a
	 * prepare is already running, prepareEditor returns false and the value is not stored.
	 */
	public void seekTo(int msec) {
		if (!prepared) {
			if (prepareEditor()) {
				pendingSeek = msec;
			}
		} else if (prepared && editor != null) {
			editor.seekTo(msec);
		}
	}

	public int getCurrentPosition() {
		return prepared && editor != null ? editor.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return editor != null ? editor.getDuration() : 0;
	}

	private EnhanceVideoEditor.OnInfoListener infoListener;

	public EnhanceVideoEditor getVideoEditor() {
		return editor;
	}

	public void setOnPlaybackListener(PlaybackListener listener) {
		this.listener = listener;
	}

	/** Handed to each editor the view makes. */
	public void setOnInfoListener(EnhanceVideoEditor.OnInfoListener listener) {
		infoListener = listener;
	}

	/**
	 * Returns true only when a new editor was created and prepareAsync was started; the old editor
	 * is released first.
	 */
	private boolean prepareEditor() {
		boolean prepared = false;
		if (surfaceReady && mediaObjects.size() > 0 && !preparing && !releasing) {
			releaseEditor(false);
			editor = new EnhanceVideoEditor(getContext());
			editor.setOnInfoListener(infoListener);
			editor.setOnPreparedListener(new EnhanceVideoEditor.OnPreparedListener() {
				@Override
				public void onPrepared(EnhanceVideoEditor editor) {
					onEditorPrepared(editor);
				}
			});
			editor.setOnProgressListener(new EnhanceVideoEditor.OnProgressListener() {
				@Override
				public void onProgress(EnhanceVideoEditor editor, int videoW, int videoH) {
					EnhancePlaybackView.this.videoWidth = videoW;
					EnhancePlaybackView.this.videoHeight = videoH;
				}
			});
			editor.setOnCompletionListener(new EnhanceVideoEditor.OnCompletionListener() {
				@Override
				public void onCompletion(EnhanceVideoEditor editor) {
					onEditorCompleted(editor);
				}
			});
			editor.setOnErrorListener(new EnhanceVideoEditor.OnErrorListener() {
				@Override
				public boolean onError(EnhanceVideoEditor editor, int what, int extra) {
					preparing = false;
					// stopped keeps onEditorCompleted from sending a final progress at the full
					// duration.
					stopped = true;
					removeCallbacks(progressRunnable);
					return listener != null ? listener.onPlaybackError(EnhancePlaybackView.this, what, extra) : false;
				}
			});
			// 多个视频文件排序
			EnhanceVideoEditor.sortMediaObjects(mediaList);
			for (int i = 0; i < mediaList.size(); i++) {
				editor.addMediaObject(mediaList.get(i));
			}
			for (AudioObject audio : audioList) {
				editor.addAudioSource(audio, false);
			}
			editor.setRenderer(renderer);
			editor.prepareAsync(autoRepeat, fixedAspectRatio);
			preparing = true;
			// The field is cleared while the local flag, which is the return value, is set to
			// true.
			this.prepared = false;
			prepared = true;
		}
		return prepared;
	}

	protected void onEditorCompleted(EnhanceVideoEditor editor) {
		if (listener != null) {
			if (!stopped) {
				listener.onPlaybackProgress(this, getDuration());
			}
			listener.onPlaybackCompleted(this);
		}
		removeCallbacks(progressRunnable);
		setVolumeStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
	}

	private void setVolumeStream(int stream) {
		if (getContext() instanceof Activity) {
			((Activity) getContext()).setVolumeControlStream(stream);
		}
	}

	/**
	 * prepared is set before the replays so seekTo and play take their prepared branches. With
	 * play requested, the seek runs before starting; otherwise play then pause shows a frame
	 * before the seek.
	 */
	protected void onEditorPrepared(EnhanceVideoEditor editor) {
		synchronized (this) {
			prepared = true;
			preparing = false;
			if (playRequested) {
				playRequested = false;
				if (pendingSeek >= 0) {
					seekTo(pendingSeek);
					pendingSeek = -1;
				}
				play();
			} else {
				// 未请求播放: 启动后立即暂停, 再执行挂起的跳转
				play();
				pause();
				if (pendingSeek >= 0) {
					seekTo(pendingSeek);
					pendingSeek = -1;
				}
			}
			if (listener != null) {
				listener.onPlaybackPrepared(this);
			}
		}
	}

	/**
	 * Needs createRenderer to have run, since the renderer is released without a check; the
	 * playback listener is also dropped.
	 */
	public void release() {
		stop();
		releaseEditor(true);
		renderer.release();
		System.gc();
	}

	/**
	 * releasing makes prepareEditor refuse to start while teardown runs; prepared and preparing
	 * are cleared only when an editor existed.
	 */
	private void releaseEditor(boolean releaseListener) {
		synchronized (this) {
			releasing = true;
			stopped = false;
			if (editor != null) {
				if (editor.isPlaying()) {
					editor.stop();
				}
				editor.reset();
				editor.release();
				editor = null;
				removeCallbacks(progressRunnable);
				prepared = false;
				preparing = false;
			}
			if (releaseListener) {
				listener = null;
			}
			setKeepScreenOn(false);
			releasing = false;
		}
	}

	@Override
	protected void createRenderer() {
		this.renderer = new SurfaceRenderer(
				this);
		setRenderer(renderer);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
		// Set before prepareEditor, which requires it; clips added before the surface existed
		// start preparing here.
		surfaceReady = true;
		synchronized (this) {
			prepareEditor();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		surfaceReady = false;
		// Clears prepared, so play or seekTo after the surface returns prepares again.
		releaseEditor(false);
	}
}
