/*
 * Reads a server status response and applies each entry's status to the VideoItem at the same
 * index in a list the caller supplies. Items change in place, and VideoListManager is notified
 * when an item's check state changes.
 */
package com.rd.media.modal;

import android.content.Context;

import com.rd.kx.videolist.VideoListManager;
import com.rd.kx.resources.ResourceIds;
import com.rd.model.IVideoItemInfo;
import com.rd.upload.TolerantJsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListParser {
   /**
    * A status of -1 resets the item through VideoListManager. Any other status pins the item and,
    * for a valid vid, sets its note: 0 stores the share URL, sets check to 2 and clears the note;
    * 8 sets the audit-failed text and check 1, calling markUploaded only if check was not already
    * 1; 5 sets the transcoding text; any other value, 7 included, uses the server message.
    */
   private static void applyVideoStatus(Context context, JSONObject entry, VideoItem item) throws JSONException {
      int vip = entry.getInt("status");
      if (-1 != vip) {
         // Captured before any change, so markCheckedByVid fires only when check moves to 2. For
         // example, check 0 with status 0 notifies once, and a later status 0 at check 2 does not
         // notify again.
         boolean firstCheck = item.getCheck() != 2;
         item.pinned = true;
         if (item.isValidVid()) {
            item.note = Integer.toString(vip);
            if ("0".equals(item.note)) {
               item.setVideoShareUrl(entry.getString("shareurl"));
               item.setCheck(2);
               item.note = "";
            } else if ("7".equals(item.note)) {
               item.note = entry.getString("message");
            } else if ("8".equals(item.note)) {
               item.note = context.getString(ResourceIds.StringIds.share_info_audit_failed);
               if (1 != item.getCheck()) {
                  VideoListManager.getInstance().markUploaded("" + item.getId(), item.getUploadStatus());
               }
               item.setCheck(1);
            } else if ("5".equals(item.note)) {
               item.note = context.getString(ResourceIds.StringIds.share_info_transcoding);
            } else {
               item.note = entry.getString("message");
            }
         }
         if (firstCheck && item.getCheck() == 2) {
            VideoListManager.getInstance().markCheckedByVid(item.getPlatform(), item.getVid());
         }
      } else {
         VideoListManager.getInstance().resetVideoInfo((IVideoItemInfo) item);
      }
   }

   /**
    * Entry i is applied to result.get(i), so result must hold at least as many items as "data", in
    * the same order. A nonzero code returns result unchanged. A JSONException returns a new empty
    * list, even though items handled before the failure have already been changed.
    */
   public static ArrayList<VideoItem> parseVideoList(Context context, JSONObject response,
                                                     ArrayList<VideoItem> result) {
      TolerantJsonObject info;
      try {
         info = new TolerantJsonObject(response.toString());
         int code = info.getInt("code");

         if (code == 0) {
            JSONArray list = info.getJSONArray("data");
            for (int i = 0; i < list.length(); i++) {
               JSONObject entry = list.getJSONObject(i);
               applyVideoStatus(context, entry, result.get(i));
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
         result = new ArrayList<VideoItem>();
      }
      return result;
   }

}
