/*
 * Starts the system's pick, camera and crop screens and reads their answers. The flow is openAlbum
 * or openCamera, then getImagePath for an album pick, then saveIcon to crop, then
 * getBitmapFromIntent on the crop's answer. Every answer arrives in the activity's
 * onActivityResult under the requestCode given.
 */
package com.rd.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/** The avatar picture: picked from the album or taken with the camera, then cut square by the system's crop screen. */
public class IconSaver {
	public static void openAlbum(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// setType clears the data URI set by the constructor, so the pick is asked by MIME type
		// alone.
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	public static void openCamera(Activity activity, Uri output, int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the photo to output, so the photo is read from that
		// URI rather than from the answer.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		activity.startActivityForResult(intent, requestCode);
	}

	/** The file path of the picture an album pick returned; null when there is none. */
	public static String getImagePath(Context context, Intent data) {
		Uri uri = data == null ? null : data.getData();
		if (uri == null) {
			return null;
		}
		// A file: URI already holds the path; any other scheme is looked up through the DATA
		// column.
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Only the first row is read; an empty cursor gives null.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** Opens the crop screen on the picture, for a width x height result returned with the answer. */
	public static void saveIcon(Activity activity, String path, int width, int height, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		// return-data asks the crop screen to send the bitmap back in the "data" extra, which
		// getBitmapFromIntent reads.
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, requestCode);
	}

	/** The cropped picture in the crop screen's answer; null when it carries none. */
	public static Bitmap getBitmapFromIntent(Intent data) {
		Bundle extras = data == null ? null : data.getExtras();
		return extras == null ? null : (Bitmap) extras.getParcelable("data");
	}
}
