/*
 * Static helpers shared by the uploader: one HttpClient2 that sends every request, debug logging,
 * MD5 of a file or a string as hex, and posting result messages to a Handler. Because the client
 * is static, a timeout set on it applies to every uploader instance.
 */
package com.rd.upload;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rd.http.RequestParams;
import com.rd.net.HttpClient2;
import com.rd.net.HttpCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UploadUtil {
    /**
     * Shared by all requests; startUpload sets its timeout to ten seconds, and that timeout then
     * holds for every later request too.
     */
    private static HttpClient2 httpClient = new HttpClient2();
    //16进制key值
    private static char[] HEX_DIGITS = new char[] {
        '0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e',
        'f'
    };

    public static void request(String url, RequestParams params, HttpCallback callback){
        httpClient.send(url, params, callback);
    }

    /**
     * 返回用于发送请求的共享http客户端
     * @return HttpClient2
     */
    protected static HttpClient2 getHttpClient(){
        return httpClient;
    }

    /**
     * 用于判断debug是否开启，并输出log
     */
    protected static void logIfDebug(String tag, String message){
        // Logs at error level only while the static Defaults.enabled flag is on; startUpload sets
        // it when the options contain a debug entry.
        if(Defaults.enabled){
            Log.e(tag, message);
        }
    }


    /**
     * 获取文件的MD5
     * @param path
     * @return
     */
    protected static String fileMd5(String path){
        // Streams the file in 1024-byte blocks, so a large video is never held in memory whole.
        // Any failure returns null, and prepareFile then stores that null as file_md5.
        try{//建立一个可用的文件读取器
            InputStream input = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("MD5");

            for(int read = 0; (read = input.read(buffer)) > 0; digest.update(buffer, 0, read));

            input.close();
            return toHex(digest.digest());
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将给定的字节数组转换为16进制字符串，返回
     * @param bytes
     * @return
     */
    private static String toHex(byte[] bytes){
        return toHex(bytes, 0, bytes.length);
    }

    /**
     * 将字节数组从offset开始，到offset + length的字节数转换成16进制字符串
     * 返回缓冲区中的字符
     * @param bytes
     * @param offset
     * @param length
     * @return
     */
    private static String toHex(byte[] bytes, int offset, int length){
        StringBuffer buffer = new StringBuffer(length * 2);
        int end = offset + length;

        for(int i = offset;i < end;i++){
            appendHexByte(bytes[i], buffer);
        }

        return buffer.toString();
    }

    /**
     * 将一个字节的值，转化为16进制的位数（两位数），将结果添加到给定的字符串中
     * 添加的为：ac、4f等两位数
     * @param value
     * @param buffer
     */
    private static void appendHexByte(byte value, StringBuffer buffer){
        // The byte is widened to int before masking, so each index stays in 0..15: for 0xAC, 0xA0
        // >> 4 is 10 ('a') and 0x0C is 12 ('c').
        char high = HEX_DIGITS[((value & 0xF0) >> 4)];
        char low = HEX_DIGITS[(value &0x0F)];

        buffer.append(high);
        buffer.append(low);
    }

    /**
     * 计算字符串的MD5，返回大写的16进制字符串
     * @param text
     * @return
     */
    public static String md5Hex(String text){
        String result = null;
        char[] digits = { '0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e',
                'f' };
        try{
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            byte[] hash = digest.digest();// return 16 bytes byte的数组

            char[] chars = new char[32];

            int byteIndex = 0, charIndex = 0;

            while(byteIndex < 16){
                byte b = hash[(byteIndex++)];
                // b >>> 4 on a negative byte sign-extends, but & 0xF keeps only the high nibble,
                // so the index stays in 0..15.
                chars[(charIndex++)] = digits[(b >>> 4 & 0xF)];
                chars[(charIndex++)] = digits[(b & 0xF)];

            }

            // The digits are lowercase, but the result is returned in uppercase; the VideoUploader
            // constructor lowercases it again. Any exception leaves result null.
            result = new String(chars).toUpperCase();// 将所有的小写转换成大写
        }catch (Exception e){
        }
        return result;
    }

    public static void sendMessage(int what, Bundle data, Handler handler){
			// Takes a Message from the handler's pool with the given what code and delivers the
			// bundle on the handler's thread. VideoUploader uses 1 for success, 2 for failure and
			// 3 for progress.
			Message msg = handler.obtainMessage(what);
      msg.setData(data);
      handler.sendMessage(msg);
    }
}
