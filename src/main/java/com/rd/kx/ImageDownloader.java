/*
 * Downloads an image over HTTP into a local cache folder and returns a file Uri for it. A file
 * already cached under the derived name is returned without any network call, and a response other
 * than 200 returns null.
 */
package com.rd.kx;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    public Uri loadImageUri(String path, File fileDir) throws Exception {
        // The cache name is the path with every slash and colon replaced by fixed text, which
        // turns a URL into one flat file name.
        String fileName = path.replace("/", "rd").replace(":", "17");
        // An empty path falls back to a fixed default image under a fixed name, and a path
        // containing qlogo is named by everything after its first 30 characters.
        if (path.length() == 0) {
            fileName = "17rd";
            path = "http://app.qlogo.cn/mbloghead/cca40d759c944a07e22";
        } else if (path.contains("qlogo")) {
            fileName = path.substring(30);
        }
        File file = new File(fileDir, fileName);
        if (file.exists()) {
            return Uri.fromFile(file);
        }
        URL url = null;
        // qlogo addresses are fetched with /50 appended, while the cache name stays the one
        // without it.
        if (path.contains("qlogo")) {
            url = new URL(path + "/50");
        } else {
            url = new URL(path);
        }
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        if (conn.getResponseCode() == 200) {
            InputStream inStream = conn.getInputStream();
            FileOutputStream outStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            try {
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
            } catch (Exception e) {
                outStream.close();
                file.delete();
                throw e;
            }
            inStream.close();
            outStream.close();
            return Uri.fromFile(file);
        }
        return null;
    }
}
