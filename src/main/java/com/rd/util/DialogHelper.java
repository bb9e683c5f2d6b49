/*
 * Static helpers that build and show the app's dialogs and its centered custom toasts. Most show
 * methods create a dialog class, set it up and call show() at once. The two-button and list
 * variants go through buildTwoButtonDialog or buildListDialog, which set up a CustomAlertDialog
 * without showing it. A single loading dialog lives in a static field, so showLoading reuses it
 * until dismissLoading clears it. Two toast channels, a plain one and a score one, each keep their
 * Toast behind a SoftReference guarded by its own lock. Every toast display is posted to the main
 * looper, where the cached Toast is reused with new content or rebuilt.
 */
package com.rd.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.model.IVideoItemInfo;
import com.rd.ui.CircleProgressDialog;
import com.rd.xpkuisdk.XpkResources;
import com.landerix.lib.R;

import java.lang.ref.SoftReference;

public class DialogHelper {

    /**
     * Carries the text entered in a text-input dialog, or a cancel notice. showNicknameDialog
     * passes one to NicknameDialog.
     */
    public interface TextCallback {
        void onText(String text);
        void onCancel();
    }

    /**
     * Single yes/no result that showGenderDialog hands to GenderDialog.
     */
    public interface BooleanCallback {
        void onResult(boolean ok);
    }
    
    /**
     * The one shared loading dialog. It is non-null from the first showLoading call until
     * dismissLoading sets it back to null, so this class holds at most one at a time.
     */
    private static CircleProgressDialog loadingDialog = null;
    /**
     * Handler bound to the main looper. Toast creation, setView and show are posted here, so they
     * run on the UI thread whatever thread called showToast.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The garbage collector may clear this reference under memory pressure; the next showToast
     * then builds a new Toast.
     */
    private static SoftReference<Toast> hideToastRef = null;    // 虚化Toast的引用
    private static Object hideToastLock = new Object(); // 用于同步toast的显示
    
    /**
     * Same scheme as hideToastRef, but kept separate for showScoreToast so a score toast and a
     * plain toast never overwrite each other's content.
     */
    private static SoftReference<Toast> scoreToastRef = null;    // 虚化Toast的引用
    private static Object scoreToastLock = new Object(); // 用于同步toast的显示
    
    /**
     * Shows a LoginPromptDialog at once and returns it so the caller can dismiss it later.
     */
    public static LoginPromptDialog showSimpleDialog(Context context, OnClickListener cancelListener) {
        LoginPromptDialog dialog = new LoginPromptDialog(context,cancelListener);
        dialog.show();
        return dialog;
    }
    
    // 显示特定视频的分享对话框
    public static void showVideoDialog(Context context, View.OnClickListener onClickListener, IVideoItemInfo videoItemInfo, OnClickListener expand) {
        // A video counts as missing when its title is null or empty, its vid is null, or
        // getdeleted() returns 1. In that case only a titleless toast appears, not the share
        // dialog. Null is tested before equals, so the || chain stops before dereferencing a null
        // title.
        if (videoItemInfo.getTitle() == null || videoItemInfo.getTitle().equals("") || videoItemInfo.getVid() == null || videoItemInfo.getdeleted() == 1) {
            DialogHelper.showToast(context, "", "视频不存在", 1000);
        } else {
            new VideoShareDialog(context, onClickListener, videoItemInfo, expand).show();
        }
    }

    public static void showNicknameDialog(Context context, String currNickname, TextCallback textCallback) {
        NicknameDialog dialog = new NicknameDialog(context, currNickname, textCallback);
        dialog.show();
    }

    public static void showSearchTypeDialog(Context context, ConfirmCallback confirmCallback) {
        new SearchTypeDialog(context, confirmCallback).show();
    }
    
    public static void showGenderDialog(Context context, BooleanCallback booleanCallback) {
    	new GenderDialog(context, booleanCallback).show();
    }

    /**
     * Short form of showLoading. The dialog is cancelable, and cancelling calls dismissLoading,
     * which clears the static field so the next call builds a fresh dialog.
     */
    public static CircleProgressDialog showLoading(Context context, String message) {
        return showLoading(context, message, true, new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                dismissLoading();
            }
        });
    }

    /**
     * The shared dialog is built only when none is held. If one already exists, message,
     * cancelable and onCancelListener are ignored, and the existing dialog is shown again with its
     * old settings. Touches outside never cancel it. Exceptions from show() are printed and
     * swallowed, and the field is returned either way.
     */
    public static CircleProgressDialog showLoading(Context context, String message, boolean cancelable, OnCancelListener onCancelListener) {
        if (loadingDialog == null) {
            loadingDialog = new CircleProgressDialog(context);
            loadingDialog.setMessage(message);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setOnCancelListener(onCancelListener);
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadingDialog;
    }

    /**
     * Synchronized on the class. It uses cancel() rather than dismiss(), so the OnCancelListener
     * set in showLoading is notified. Exceptions from cancel() are ignored so the field is still
     * reset. With no dialog held, the call does nothing.
     */
    public static synchronized void dismissLoading() {
        if (loadingDialog != null) {
            try
            {
                loadingDialog.cancel();
            }
            catch(Exception e)
            {
            }
            loadingDialog = null;
        }
    }

	/**
	 * Unlike showLoading, this builds a new dialog on every call and does not store it. The caller
	 * owns it and must dismiss it, and dismissLoading has no effect on it.
	 */
	public static CircleProgressDialog showLoadingDialog(Context context, String message,
                                                         boolean indeterminate, boolean cancelable, OnCancelListener onCancelListener) {
        CircleProgressDialog dialog = new CircleProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Resolves the four string ids, then delegates to the titled showTwoButtonDialog. An id that
     * cannot be found becomes null instead of throwing.
     */
    public static Dialog showResourceDialog(Context context, int titleId, int messageId, int ok,
            DialogInterface.OnClickListener positive, int cancel, DialogInterface.OnClickListener negative) {
        Resources r = context.getResources();
        return showTwoButtonDialog(context, getResourceString(r, titleId), getResourceString(
                r, messageId), getResourceString(r, ok), positive, getResourceString(r, cancel),
                negative);
    }
    
    public static Dialog showTwoButtonDialog(Context context, String message, String positiveText,
            DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative) {
        // Passes a null title and makes the dialog cancelable with no cancel listener. Unlike the
        // titled overload, an exception from show() propagates to the caller.
        Dialog dialog = buildTwoButtonDialog(context, null, message, positiveText, positive, negativeText, negative, true, null);
        dialog.show();
        return dialog;
    }

    public static Dialog showTwoButtonDialog(Context context, String title, String message, String positiveText,
            DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative) {
        // A null title is turned into an empty string, so the builder never receives null here.
        // The dialog is returned even if show() threw.
        Dialog dialog = buildTwoButtonDialog(context, title == null || title.equals("") ? "" : title, message, positiveText, positive, negativeText, negative, true, null);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /** The split tip with one button; the button runs the listener. */
    public static Dialog showTipDialog(Context context, boolean cancelable, final View.OnClickListener listener) {
        // The message comes from XpkResources and the positive label is the platform OK string.
        // Null text and a null listener are passed for the second button. The listener always
        // receives a null View, so it must not use its argument.
        Dialog dialog = buildTwoButtonDialog(context, null, context.getString(XpkResources.XpkString.dialog_for_split), context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(null);
                    }
                }, null, null, cancelable, null);
        dialog.show();
        return dialog;
    }

    // 显示列表选择对话框
    public static Dialog showListDialog(Context context, String title, String message,CharSequence[] items, OnClickListener listener) {
        // title must be non-null, since equals is called on it. items and listener reach
        // CustomAlertDialog.setItems through buildListDialog.
        Dialog dialog = buildListDialog(context, title.equals("") ? "" : title, message, items, listener, true, null);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 显示虚化Toast对话框(资源文件中定义)
     * @param messageStr Toast详细信息
     * @param duration Toast显示时长
     */
    public static void showToast(final Context context, final String title, final String messageStr, final int duration) {
    	// This takes two hops. The task handed to ThreadPoolHelper only posts the real work to
    	// mainHandler, so the Toast is touched on the main thread.
    	ThreadPoolHelper.execute(new Runnable(){
			@Override
			public void run() {
				mainHandler.post(new Runnable(){

					@Override
					public void run() {
					    // The lock makes checking, replacing and showing hideToastRef one step.
					    synchronized (hideToastLock) 
						{
						    if(hideToastRef != null)
						    {
						        // Below API level 14, the cached toast is cancelled before its
						        // content changes. From 14 on, it is updated in place.
						        if (Build.VERSION.SDK_INT < 14 && hideToastRef.get() != null)
						        {
						            hideToastRef.get().cancel();
						        }
						        
						        // The cached Toast is reused while the soft reference still holds
						        // it. If it was never created or has been collected, a new one is
						        // built.
						        if(hideToastRef.get() != null)
						        {
                                    updateHideToast(context,title,messageStr,duration);
						        }
						        else
						        {
                                    makeHideToast(context,title,messageStr,duration);
						        }
						    }
						    else
						    {
                                makeHideToast(context,title,messageStr,duration);
						    }
						    
						    // Shown only after setup. If the reference came back empty, nothing is
						    // displayed.
						    if(hideToastRef.get() != null)
						    {
						        hideToastRef.get().show();
						    }
						}
					}
					
				});
			}});
    }
    
    /**
     * 通知积分获取
     */
    public static void showScoreToast(final Context context, final String title, final String messageStr, final int duration)
    {
        // Same flow as showToast, but through scoreToastRef, scoreToastLock and the score layout.
        ThreadPoolHelper.execute(new Runnable(){
            @Override
            public void run() {
                mainHandler.post(new Runnable(){

                    @Override
                    public void run() {
                        synchronized (scoreToastLock) 
                        {
                            if(scoreToastRef != null)
                            {
                                if (Build.VERSION.SDK_INT < 14 && scoreToastRef.get() != null)
                                {
                                    scoreToastRef.get().cancel();
                                }
                                
                                if(scoreToastRef.get() != null)
                                {
                                    updateScoreToast(context,title,messageStr,duration);
                                }
                                else
                                {
                                    makeScoreToast(context,title,messageStr,duration);
                                }
                            }
                            else
                            {
                                makeScoreToast(context,title,messageStr,duration);
                            }
                            
                            if(scoreToastRef.get() != null)
                            {
                                scoreToastRef.get().show();
                            }
                        }
                    }
                    
                });
            }});  
    }
    
    /**
     *  初始化虚化Toast
     */
    @SuppressLint("ShowToast")
    private static void makeHideToast(Context context, String title, String messageStr, int duration)
    {
        try {
            // The makeText text is replaced by the custom view that updateHideToast sets. The
            // reference must be stored first because updateHideToast reads the Toast through
            // hideToastRef. Exceptions are printed, not rethrown.
            Toast hideToast = Toast.makeText(context, messageStr, duration);
            hideToastRef =  new SoftReference<Toast>(hideToast);
            updateHideToast(context,title,messageStr,duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 初始化积分Toast
     */
    private static void makeScoreToast(Context context, String title, String messageStr, int duration)
    {
        try {
            // Stored before updateScoreToast for the same reason as in makeHideToast.
            Toast scoreToast = Toast.makeText(context, messageStr, duration);
            scoreToastRef =  new SoftReference<Toast>(scoreToast);
            updateScoreToast(context,title,messageStr,duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 更新虚化Toast的值
     */
    private static void updateHideToast(Context context, String title, String messageStr, int duration) {
        // A fresh view is inflated on every update, so no title or visibility state carries over
        // from the last toast. A null or empty title sets tvTitle to GONE, leaving only the
        // message.
        View v = ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.Layout2.auto_hide_dialog, null);
        TextView msgTxtView = (TextView)v.findViewById(R.Id.tvMessage);
        msgTxtView.setText(messageStr);
        
        TextView titleTxtView = (TextView)v.findViewById(R.Id.tvTitle);
        if(!TextUtils.isEmpty(title)){
        	titleTxtView.setText(title);
        }else{
        	titleTxtView.setVisibility(View.GONE);
        }
        
        hideToastRef.get().setView(v);
        //toast设置到中央显示
        hideToastRef.get().setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        // The caller's duration value is applied unchanged to the reused or new Toast.
        hideToastRef.get().setDuration(duration);
    }
    
    /**
     * 更新积分Toast的值
     */
    private static void updateScoreToast(Context context, String title, String messageStr, int duration)
    {
        // Inflates the score layout instead of the plain one; otherwise the title and message
        // handling matches updateHideToast.
        View v = ((LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.Layout2.auto_add_score_dialog, null);
        // Alpha 180 of 255 leaves the background about 70 percent opaque. getBackground() must
        // return non-null, so the layout's root view needs a background.
        v.getBackground().setAlpha(180);
        TextView msgTxtView = (TextView)v.findViewById(R.Id.tvMessage);
        msgTxtView.setText(messageStr);
        
        TextView titleTxtView = (TextView)v.findViewById(R.Id.tvTitle);
        if(!TextUtils.isEmpty(title)){
            titleTxtView.setText(title);
        }else{
            titleTxtView.setVisibility(View.GONE);
        }
        
        scoreToastRef.get().setView(v);
        //toast设置到中央显示
        scoreToastRef.get().setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        scoreToastRef.get().setDuration(duration);
    }
   
    
    /**
     * Builds the dialog but does not show it; callers decide when to call show(). Title, texts and
     * listeners go to CustomAlertDialog as given, nulls included.
     */
    public static Dialog buildTwoButtonDialog(Context context, String title, String message, String positiveText,
                                              DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative,
                                              boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        CustomAlertDialog dialog   = new CustomAlertDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveText,	positive);
        dialog.setNegativeButton(negativeText,	negative);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        return dialog;
    }

    /**
     * Same as buildTwoButtonDialog, but with a list of items whose clicks go to positive instead
     * of two buttons.
     */
    public static Dialog buildListDialog(Context context, String title, String message, CharSequence[] items,
                                              DialogInterface.OnClickListener positive, boolean cancelable,
                                              DialogInterface.OnCancelListener onCancelListener) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setItems(items, positive);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        return dialog;
    }
    
    /**
     * List dialog that the back key or a touch outside can cancel; it is shown immediately.
     */
    public static Dialog showSheetDialog(Context context, String title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        ListDialog dialog = new ListDialog(context, title, items, listener);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    
    /**
     * Same as the overload above, but also sets a CancelCallback on the ListDialog through
     * setCancelListener before showing it.
     */
    public static Dialog showSheetDialog(Context context, String title, CharSequence[] items, DialogInterface.OnClickListener listener, CancelCallback cancel) {
        ListDialog dialog = new ListDialog(context, title, items, listener);
        dialog.setCancelListener(cancel);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    
    /**
     * No-argument cancel hook that showSheetDialog hands to ListDialog.
     */
    public interface CancelCallback{
        public void cancel();
    }

    /**
     * Returns null instead of throwing when the id is not found. That null then reaches the dialog
     * as a title, message or button label.
     */
    private static String getResourceString(Resources r, int id) {
        String res = null;
        try {
            res = r.getString(id);
        } catch (NotFoundException e) {
        }
        return res;
    }
    
    /**
     * Two-way result that showSearchTypeDialog passes to SearchTypeDialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
}
