/*
 * Process-wide singleton, created on the first getInstance call, that holds one EventListener and
 * a Handler bound to the main looper. Its callback returns false for every message, so messages
 * fall through to the Handler's own handling.
 */
package com.rd.media.modal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class EventDispatcher {

   private static EventDispatcher instance;
   private EventListener listener;
   private final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

      @Override
      public boolean handleMessage(Message msg) {
         return false;
      }
   });
   /**
    * Starts as null and nothing here changes it.
    */
   String uploadKey = null;

   public static EventDispatcher getInstance() {
      if (null == instance) {
         instance = new EventDispatcher();
      }
      return instance;
   }

   /**
    * Replaces any earlier listener; only one is held at a time.
    */
   public void setListener(EventListener l) {
      listener = l;
   }

   public static interface EventListener {
   }
}
