/*
 * Polls the server for the signed-in user's comment count and publishes it. refreshCount fetches
 * once after an auto-login check, then starts a background HandlerThread whose checkTask repeats
 * that fetch every intervalMillis while the session stays logged in. Every response goes through
 * the shared responseListener, which stores the count in CommentCounter. When the count is
 * positive, the listener also broadcasts commentCountAction through the Context captured by the
 * first getInstance call. stopPolling cancels the pending task and drops the handler, so the next
 * refreshCount starts a fresh thread.
 */
package com.rd.discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.rd.user.MessageCountApi;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论数目定时检查
 *
 */
public class CommentCountChecker{
    private final long  intervalMillis = 60000;//评论检查间隔，单位为毫秒
    private Handler     handler        = null;
    private HandlerThread  handlerThread  = null;

    private HttpCallback   responseListener;

    /** CommentCount */
    private static CommentCountChecker instance = null;
    private static Context appContext = null;
    /**
     * Built once when the class loads, so the action carries the product the session reported at
     * that moment; receivers must register with this same constant.
     */
    public  final static String commentCountAction = "刷新评论数目_"+UserSession.getInstance().getProduct();
    private  CommentCountChecker() {
        responseListener = new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                if (!TextUtils.isEmpty(t)) {
                    try {
                        int count = 0;
                        TolerantJsonObject jsonRes = new TolerantJsonObject(t);
                        // Only result 1 with a still-logged-in session takes data.counts; any
                        // other result, or a logout while the request was in flight, resets the
                        // count to 0.
                        if (1 == jsonRes.getInt("result") && UserSession.getInstance().isLoggedIn()) {
                            JSONObject jsonData = jsonRes.getJSONObject("data");
                            count = jsonData.getInt("counts");
                            // Negative counts are clamped, e.g. -3 is stored as 0 and sends no
                            // broadcast.
                            if (count < 0)
                                count = 0;
                            CommentCounter.setCount(count);
                            if( count > 0 && appContext != null) {//收到新消息通知
                               sendRefreshBroadcast();
                            }
                        } else {
                            CommentCounter.setCount(0);
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }


    /**
     * return instance，单例模式
     *
     * @return instance
     */
    public static CommentCountChecker getInstance(Context c) {
        // Only the first caller's Context is kept; later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            instance = new CommentCountChecker();
            appContext = c;
        }
        return instance;
    }
    public void sendRefreshBroadcast() {
        Intent intent = new Intent(CommentCountChecker.commentCountAction);
        intent.putExtra("refleshdiscuss", true);
        appContext.sendBroadcast(intent);
    }
    /**
     * 刷新评论数目
     *
     *
     */
    public void refreshCount(){
        if (UserSession.getInstance().isLoggedIn()){
            UserUtils.autoLoginWithCallback(this.appContext, new UserUtils.TokenCheckListener() {
                @Override
                public void onSuccess2() {
                    MessageCountApi.fetchMessageCount(responseListener, appContext);
                }

                @Override
                public void onFailure2() {

                }
            });
            // Runs whether or not the auto-login succeeds; repeated refreshes do not stack timers
            // because startPolling does nothing once a thread exists.
            startPolling();//开始定时轮询
        }

    }
    /**
     * 开始轮训
     *
     *
     */
    private void startPolling() {
        // One thread means one checkTask chain; the first run waits a full interval because
        // refreshCount has just fetched.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("ChecknewDiscussThread");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
            if (UserSession.getInstance().isLoggedIn()) {
                this.handler.postDelayed(checkTask, intervalMillis);
            }
        }
    }

    /**
     * 停止轮训
     *
     *
     */
    public void stopPolling() {
        if (this.handler != null && this.handlerThread != null){
            this.handler.removeCallbacks(this.checkTask);
        }
        // With handler null, a queued checkTask stops instead of rescheduling, and the next
        // startPolling builds a new thread.
        this.handler = null;
        this.handlerThread = null;
    }

    private Runnable	checkTask		= new Runnable() {
        @Override
        public void run() {
            if (handler != null && UserSession.getInstance().isLoggedIn()) {
                UserUtils.autoLoginWithCallback(appContext, new UserUtils.TokenCheckListener() {
                    @Override
                    public void onSuccess2() {
                        MessageCountApi.fetchMessageCount(responseListener, appContext);
                    }

                    @Override
                    public void onFailure2() {

                    }
                });
                if (handler != null) {
                    // Removing before reposting keeps at most one pending copy; a logout ends the
                    // chain because nothing is reposted.
                    handler.removeCallbacks(this);
                    if (UserSession.getInstance().isLoggedIn()) {
                        handler.postDelayed(this, intervalMillis);
                    }
                }
            }
        }
    };
}
