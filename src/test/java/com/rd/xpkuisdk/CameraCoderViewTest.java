/*
 * Drives CameraCoderView against Robolectric's shadow camera and media recorder. Setup registers a
 * back and a front camera. It gives the back one torch flash, zoom up to 30 and three colour
 * effects, then starts the preview. Tests act through the view and check its private camera and
 * recorder fields by reflection. Listener calls are appended to events so each test can assert
 * exactly which fired.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.rd.kx.ui.HorizontalListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraCoderViewTest {
	private final StringBuilder events = new StringBuilder();
	private CameraCoderView view;

	@Before
	public void openBackCamera() {
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		// The back camera's parameters are set before the view opens it; the torch, zoom and
		// effect assertions depend on them.
		Camera back = Camera.open(0);
		Camera.Parameters p = back.getParameters();
		shadowOf(p).setSupportedFlashModes("off", "torch");
		p.set("zoom-supported", "true");
		p.set("max-zoom", "30");
		// Zoom starts at 0 of a maximum of 30.
		p.set("zoom", "0");
		p.set("effect-values", "none,mono,sepia");
		back.release();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new CameraCoderView(activity, null);
		view.init(new SurfaceView(activity), activity, new CameraCoderView.CameraEventListener() {
			public void onSwipeLeft() { events.append("left "); }
			public void onSwipeRight() { events.append("right "); }
			public void onMaxDurationReached() { events.append("duration "); }
			public void onMaxFileSizeReached() { events.append("size "); }
		});
		view.configure(true, false);
		view.reapplyParameters();
		view.resumePreview();
	}

	@After
	public void clearCameras() {
		// ShadowCamera keeps camera info in static state, so it is cleared after every test before
		// the next one adds cameras again.
		ShadowCamera.clearCameraInfo();
	}

	private static void addCamera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		info.orientation = 90;
		ShadowCamera.addCameraInfo(id, info);
	}

	private Camera camera() {
		// The view's current camera; after switchCamera this is the new instance.
		return ReflectionHelpers.getField(view, "camera");
	}

	@Test
	public void recordsPreviewToFileUntilStopped() {
		assertTrue(shadowOf(camera()).isPreviewing());
		String path = new File(System.getProperty("java.io.tmpdir"), "camera.mp4").getPath();
		// The second argument is 90, the same value setup gives each camera's orientation.
		assertTrue(view.recordAsFile(path, 90));
		MediaRecorder recorder = ReflectionHelpers.getField(view, "recorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(path, shadow.getOutputPath());
		assertEquals(640, shadow.getVideoWidth());
		assertEquals(480, shadow.getVideoHeight());
		// The camera must be unlocked for the recorder to use it while recording, and it must be
		// locked again once recording stops.
		assertFalse(shadowOf(camera()).isLocked());
		// A max-file-size info is sent through the recorder's own listener and must reach only
		// onMaxFileSizeReached.
		shadow.getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED, 0);
		assertEquals("size ", events.toString());

		assertTrue(view.stopRecording());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		assertTrue(shadowOf(camera()).isLocked());
		// A second stop finds nothing recording and returns false.
		assertFalse(view.stopRecording());
	}

	@Test
	public void torchFollowsTheCameraSwitchedTo() {
		assertTrue(view.getCanSwitchCamera());
		assertTrue(view.setTorch(true));
		assertTrue(view.getFlashMode());
		assertEquals("torch", camera().getParameters().getFlashMode());
		Camera back = camera();

		// Switching releases the back camera and opens camera 1. The front camera is mirrored and
		// offers no flash modes, so the torch request fails and the flash reads off.
		view.switchCamera();
		assertTrue(shadowOf(back).isReleased());
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(camera()).isPreviewing());
		assertTrue(view.getVideoConfig().isMirrored());
		assertFalse(view.getSupportEnabledFlashMode());
		assertFalse(view.setTorch(true));
		assertFalse(view.getFlashMode());

		// Switching back opens camera 0 and drops the mirroring.
		view.switchCamera();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());
		assertFalse(view.getVideoConfig().isMirrored());
	}

	@Test
	public void pinchZoomsAndSwipeSwitchesFilter() {
		long t = 1000;
		touch(t, MotionEvent.ACTION_DOWN, 300);
		// The action carries pointer index 1 in its index bits, so the second finger comes down at
		// 700 while the first stays at 300.
		touch(t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 700);
		touch(t + 20, MotionEvent.ACTION_MOVE, 250, 750);
		// The finger gap grows from 400 to 500 to 800, which must leave the zoom at 4.
		touch(t + 30, MotionEvent.ACTION_MOVE, 100, 900);
		touch(t + 40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 900);
		touch(t + 50, MotionEvent.ACTION_UP, 100);
		assertEquals(4, camera().getParameters().getZoom());
		// The pinch must not also count as a swipe.
		assertEquals("", events.toString());

		// A single finger moves 600 px leftward, from 800 to 200, and must fire exactly one left
		// swipe.
		touch(t + 100, MotionEvent.ACTION_DOWN, 800);
		touch(t + 110, MotionEvent.ACTION_MOVE, 500);
		touch(t + 120, MotionEvent.ACTION_UP, 200);
		assertEquals("left ", events.toString());
	}

	@Test
	public void filterRowSetsTheCamerasColourEffect() {
		HorizontalListView list = new HorizontalListView(view.getContext(), null);
		FilterAdapter adapter = new FilterAdapter(view.getContext());
		// Binding twice must not duplicate rows: the list holds the three effects, not six.
		adapter.bind(list, view.getSupportedColorEffects());
		adapter.bind(list, view.getSupportedColorEffects());
		assertEquals(3, list.getItemsCount());
		list.setListItemSelectListener(new HorizontalListView.ItemSelectListener() {
			public boolean onItemClick(View item, int index) { return false; }
			public void onItemSelected(View item, int index, boolean selected) { view.setColorEffect(adapter.getEffect(index)); }
		});
		// Index 2 is the third of none, mono and sepia. The select listener passes it to
		// setColorEffect.
		list.setCurrentItem(2);
		assertEquals("sepia", camera().getParameters().getColorEffect());
	}

	private void touch(long time, int action, float... xs) {
		// Each pointer gets id i and x from xs[i], all at y 500, so the varargs give both the
		// pointer count and the positions.
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 500;
		}
		// Down time is fixed at 1000, the base time the tests count from. The remaining zeros and
		// ones are meta state, button state, precision, device, edge flags, source and flags.
		view.dispatchTouchEvent(MotionEvent.obtain(1000, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
