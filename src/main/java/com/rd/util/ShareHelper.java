/*
 * Collects app-level helpers for start-up, logout, opening profile screens and sharing. Start-up
 * state is set in loginAndLoad, and several methods branch on UserSession's product id and login
 * state. The action strings and extra keys built here must match the ones used by the receiving
 * broadcast receivers and activities. Sharing goes three ways: explicit ACTION_SEND intents to
 * filtered installed apps, the ShareSDK one-key panel, and publishing through the Tencent SDK.
 */
package com.rd.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.rd.activity.AddFriendActivity;
import com.rd.lib.storage.AppContext;
import com.rd.lib.storage.StorageUtils;
import com.rd.user.UserSession;
import com.landerix.lib.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Initializes AppContext first, then initializes storage only while its database directory is
     * still unset, so later calls keep the first product's storage. Logging is always pointed at
     * the current storage directory.
     */
    public static void loginAndLoad(Context appContext,int product) {
        AppContext.init(appContext);
        if (StorageUtils.getDatabaseDir() == null) {
            StorageUtils.init(appContext, product);
        }
        LogUtils.init(StorageUtils.getStorageDir());
    }

    public static void sendLogoutBroadcast(Context appContext) {
        // The action is a fixed prefix followed by the product id, so only receivers registered
        // for the same product receive it.
        Intent intent = new Intent("登录。注销action" + UserSession.getInstance().getProduct());
        appContext.sendBroadcast(intent);
    }

    /**
     * Removes the saved Sina Weibo account from ShareSDK for this device.
     */
    public static void removeSinaAccount(Context activityContext) {
        ShareSDK.getPlatform(activityContext, SinaWeibo.NAME).removeAccount();
    }
    
    /**
     * Sends exactly the same broadcast as sendLogoutBroadcast.
     */
    public static void sendLogoutBroadcastAlt(Context appContext) {
        Intent intent = new Intent("登录。注销action" + UserSession.getInstance().getProduct());
        appContext.sendBroadcast(intent);
    }

    /**
     * Returns the first child of the activity's content frame, which is the root of the view given
     * to setContentView; it is null when no content is set.
     */
    public static View getContentView(Activity activity) {
        ViewGroup vg = (ViewGroup) activity.findViewById(android.R.id.content);
        return vg.getChildAt(0);
    }

    public static List<ResolveInfo> queryShareTargets(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> mApps = pm.queryIntentActivities(shareIntent, 0);
        List<ResolveInfo> shareT = new ArrayList<ResolveInfo>();
        for (int i = 0; i < mApps.size(); i++) {
            ResolveInfo mInfo = mApps.get(i);
            final String packName = mInfo.activityInfo.packageName;
            if (packName.equals("com.tencent.mm") || packName.equals("com.tencent.mobileqq")) {
                if (mInfo.activityInfo.name.equals("com.tencent.mobileqq.activity.JumpActivity")) {
                    shareT.add(mInfo);
                } else if (mInfo.activityInfo.name.equals("com.tencent.mobileqq.activity.qfileJumpActivity")) {
                    shareT.add(mInfo);
                } else if (mInfo.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                    shareT.add(mInfo);
                }
            }
            // Every resolved activity is logged, including those that were not kept.
            Log.d("inx..." + i, mInfo.activityInfo.name + "..........." + mInfo.activityInfo.packageName);
        }
        return shareT;
    }

    /**
     * Sends the file at path to one chosen activity through an explicit component, such as one
     * taken from queryShareTargets. text goes into both EXTRA_TEXT and EXTRA_SUBJECT, and the
     * result returns to activity with request code 30.
     */
    public static void shareVideo(Activity activity, String text, String path, String activityName, String packageName) {
        Log.d("path", "path:" + path);
        Uri uri = Uri.fromFile(new File(path));
        Log.d("uri.shareVideoItem2..", uri.toString());

        Intent intent = new Intent();
        ComponentName cp = new ComponentName(packageName, activityName);
        intent.setComponent(cp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivityForResult(intent, 30);
    }

    /**
     * Goes through DialogHelper.showToast, so it uses the custom layout with no title and may be
     * called from any thread.
     */
    public static void showToast(Context context, String message) {
        DialogHelper.showToast(context, "", message, Toast.LENGTH_SHORT);
    }
    
    public static void showToast(Context context, int stringResId) {
        showToast(context, context.getString(stringResId));
    }

    /**
     * Plain platform toast, created and shown immediately on the calling thread.
     */
    public static void showSystemToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSystemToast(Context context, int stringResId) {
        showSystemToast(context, context.getString(stringResId));
    }

    /**
     * Works only for logged-in users; otherwise it shows a login toast. Product 1 tries one
     * personal activity class and falls back to a second one when the first is absent; any other
     * product uses a third class. If no tried class exists, the exception is printed and nothing
     * opens.
     */
    public static void openAuthorPage(Context context, String guid) {
        if (UserSession.getInstance().isLoggedIn()) {
            Intent it = new Intent();
            try {
                if (UserSession.getInstance().getProduct() == 1) {
                    try {
                        it.setClass(context, Class.forName("com.landerix.kx.KxPersonalActivity"));
                    } catch (ClassNotFoundException e) {
                        it.setClass(context, Class.forName("com.rd.sc.PersonalActivity"));
                    }
                } else {
                    it.setClass(context, Class.forName("com.rd.kx.KxspPersonalActivity"));
                }
                // The receiving activity must read the guid under this exact key string, so change
                // the key on both sides or not at all.
                it.putExtra("点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用", guid);
                context.startActivity(it);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            ShareHelper.showToast(context, "请登录");
        }
    }

    /**
     * Chooses the class the same way as openAuthorPage, adds the pager index as an extra, and
     * starts the activity for a result with request code 15.
     */
    public static void openPersonalForResult(Activity activity, String guid, int pager) {
        if (UserSession.getInstance().isLoggedIn()) {
            Intent it = new Intent();
            try {
                if (UserSession.getInstance().getProduct() == 1) {
                    try {
                        it.setClass(activity, Class.forName("com.landerix.kx.KxPersonalActivity"));
                    } catch (ClassNotFoundException e) {
                        it.setClass(activity, Class.forName("com.rd.sc.PersonalActivity"));
                    }
                } else {
                    it.setClass(activity, Class.forName("com.rd.kx.KxspPersonalActivity"));
                }
                it.putExtra("修改粉丝，关注，好友的下表", pager);
                it.putExtra("点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用", guid);
                activity.startActivityForResult(it, 15);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            ShareHelper.showToast(activity, "请登录");
        }
    }

    public static void openAddFriend(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, AddFriendActivity.class);
        // Sets a boolean extra under this key; requestCode comes from the caller.
        intent.putExtra("从设置邀请好友", true);
        activity.startActivityForResult(intent, requestCode);
    }
    
    public static void shareToSocial(Context context, String url, String title) {
        OnekeyShare oks = new OnekeyShare();
        oks.setNotification(R.drawable.logo, context.getResources().getString(R.Strings.app_name));
        oks.setIsSecret(false);
        oks.setTitleUrl(url);
        oks.setTitle(title);
        int nproductId = UserSession.getInstance().getProduct();
        // The share text wraps the title in hashes and appends the url. For example, title "Trip"
        // and url "u" give "#Trip#  >>>u".
        oks.setText("#" + title + "#  >>>" + url);

        // The site name is set only for products 1 and 2; any other id leaves it unset.
        if (nproductId == 1) {
            oks.setSite("乐拍");
        } else if (nproductId == 2) {
            oks.setSite("乐拍视频");
        }

        oks.setUrl(url);
        oks.setSiteUrl(url);
        oks.setSilent(false);
        oks.show(context);
    }
    
    /**
     * Creates the Tencent instance on the calling thread with appId, or with a fixed fallback id
     * when appId is empty. The publishToQzone call is posted to the SDK's main handler with
     * req_type 4 and the local video path, and listener receives the outcome.
     */
    public static void shareToQzone(final Activity activity, String appId, String videoLocalPath, String title, final IUiListener listener){
        final Bundle params = new Bundle();
        params.putInt("req_type", 4);
        params.putString("videoPath", videoLocalPath);
        final Tencent tencent = Tencent.createInstance(TextUtils.isEmpty(appId) ? "YOUR_QQ_APP_ID" : appId, activity);
        com.tencent.open.utils.ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if(tencent != null){
                    tencent.publishToQzone(activity, params, listener);
                }
                
            }
        });
    }
}
