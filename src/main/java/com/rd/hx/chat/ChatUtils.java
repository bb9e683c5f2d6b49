/*
 * Static helpers for the chat layer: a check that the SD card is mounted, a check for an active
 * network, and a one-line preview text for an EMMessage. getMessageText chooses the preview by
 * message type, and for locations also by direction, resolving each label through field from
 * string resources.
 */
package com.rd.hx.chat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.landerix.lib.R;

public class ChatUtils {

    /**
     * check the sd card
     * 
     * @return boolean
     */
    public static boolean isSdCardMounted() {
        // Compares only against MEDIA_MOUNTED, so a card mounted read-only reports false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * check the network
     * 
     * @param context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context yields false instead of failing inside getSystemService.
        if (null == context) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case falls through
        // to false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * get message text
     * 
     * @param message
     * @param context
     */
    public static String getMessageText(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION:
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    // direct: receive
                    digest = field(context, R.Strings.location_recv);
                    // The location_recv resource serves as a format pattern, and the sender id
                    // returned by getFrom fills its placeholder.
                    digest = String.format(digest, message.getFrom());
                } else {
                    // direct: send
                    digest = field(context, R.Strings.location_prefix);
                }
                break;
            case IMAGE:
                digest = field(context, R.Strings.picture);
                break;
            case VOICE:
                digest = field(context, R.Strings.voice);
                break;
            case VIDEO:
                digest = field(context, R.Strings.video);
                break;
            case TXT:
                // Text messages with the is_voice_call attribute set get the voice_call label put
                // in front of their body text. The attribute counts as false when it is absent.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = field(context, R.Strings.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE:
                digest = field(context, R.Strings.file);
                break;
            // Any other message type is logged to stderr and yields an empty string.
            default:
                System.err.println("error, unknow type");
                return "";
        }

        return digest;
    }

    /**
     * Package-private shortcut that resolves a string resource id through the context's resources.
     */
    static String field(Context context, int id) {
        return context.getResources().getString(id);
    }
}
