/*
 * Copies the API-level-specific "VideoCap" asset into the app's files directory and provides the
 * MD5 helpers that decide whether that copy is current. installVideoCapture returns 0 when an
 * existing file matches the asset by length and MD5. Otherwise it rewrites the file and returns 1.
 * Hashes come out as lowercase hex from BigInteger, so leading zero digits are dropped; both sides
 * are formatted the same way, so comparisons stay consistent.
 */
package com.rd.sc.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileUtil {

    // 安装VideoCap文件到应用内部目录下
    public static int installVideoCapture(Context context) throws IOException {
        File screenCapFile = new File(context.getFilesDir().getAbsolutePath(), "VideoCap");
        // The suffix comes from resolveLevel(true). For example, API 22 or newer opens
        // "VideoCap21" and API 20 opens "VideoCap19".
        InputStream inputStream = context.getAssets().open("VideoCap" + SystemUtil.resolveLevel(true));
        if (screenCapFile.exists()) {
            // The length check comes first, so a size mismatch replaces the file without hashing.
            if (screenCapFile.length() != inputStream.available()
                    || !computeFileMd5(screenCapFile).equals(computeStreamMd5(inputStream))) {
                LogUtil.debug("FileUtil", "screenCap file will update");
                screenCapFile.delete();
                screenCapFile = new File(context.getFilesDir().getAbsolutePath(), "VideoCap");
                // computeStreamMd5 read the asset stream to its end, so the stream is reopened
                // before copying.
                inputStream.close();
                inputStream = context.getAssets().open("VideoCap" + SystemUtil.resolveLevel(true));
            } else {
                LogUtil.debug("FileUtil", "screenCap file exists");
                inputStream.close();
                return 0;
            }
        }
        try {
            LogUtil.debug("FileUtil", "screenCap file updated");
            OutputStream outputStream = new FileOutputStream(screenCapFile);
            byte[] bs = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 or 0.
            int read = inputStream.read(bs);
            while (read > 0) {
                outputStream.write(bs, 0, read);
                read = inputStream.read(bs);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 1 whenever the copy branch is reached; only a matching existing file returns 0.
        return 1;
    }

    // 计算文件md5值
    public static String computeFileMd5(File file) throws FileNotFoundException {
        // The whole file is memory-mapped read-only and fed to MD5 in a single update. Any failure
        // returns null after the stream is closed.
        FileInputStream fis = new FileInputStream(file);
        try {
            MappedByteBuffer byteBuffer = fis.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 keeps the value non-negative, so toString(16) gives hex with no minus sign.
            BigInteger bi = new BigInteger(1, md5.digest());
            return bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    // 计算输入流md5值
    public static String computeStreamMd5(InputStream inputStream) {
        // The whole stream is buffered in memory before hashing. The stream is left at its end and
        // is not closed here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] bs = new byte[4096];
            while (true) {
                int len = inputStream.read(bs);
                if (len == -1)
                    break;
                baos.write(bs, 0, len);
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(baos.toByteArray());
            BigInteger bi = new BigInteger(1, md5.digest());
            return bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
