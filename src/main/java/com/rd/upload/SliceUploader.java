/*
 * Writes the slice to a temporary file and posts it. The finally block deletes that file whether
 * the post returns a reply or an IOException occurs. The constructor keeps nothing from its
 * context.
 */
package com.rd.upload;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends one slice of a file: the first length bytes of buffer, through a temporary file, as the
 * part "upfile" with the form fields (HttpUploader.postMultipart). Returns the reply, or "" on
 * failure.
 */
public class SliceUploader {
	public SliceUploader(Context context) {
	}

	public String uploadSlice(String url, HashMap<String, String> form, byte[] buffer, int length, String fileName) {
		File slice = null;
		try {
			// Only the last name part of fileName is used, so the slice always lands in the temp
			// folder, even when a full path is given.
			slice = File.createTempFile("slice", "_" + new File(fileName).getName());
			FileOutputStream out = new FileOutputStream(slice);
			out.write(buffer, 0, length);
			// The stream is closed before the post, so the whole slice is on disk when
			// HttpUploader reads the file by its path.
			out.close();
			List<NameValuePair> files = new ArrayList<NameValuePair>();
			files.add(new BasicNameValuePair("upfile", slice.getAbsolutePath()));
			List<NameValuePair> fields = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> e : form.entrySet()) {
				fields.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			}
			return HttpUploader.postMultipart(url, files, fields.toArray(new NameValuePair[0]));
		} catch (IOException e) {
			// Any IOException, from writing or from posting, gives an empty reply, and callers
			// must tell that apart from a real one.
			return "";
		} finally {
			if (slice != null) {
				slice.delete();
			}
		}
	}
}
