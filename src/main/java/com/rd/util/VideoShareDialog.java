/*
 * Previews a video before sharing it: rotating thumbnails from the video's shots, its formatted
 * duration, its title and a play icon wired to an outside click listener. Two buttons report
 * through a DialogInterface.OnClickListener, with 0 for positive and 1 for negative. Neither
 * button dismisses the dialog, so the action listener must do it. The back key can't close the
 * dialog either.
 */
package com.rd.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.image.AvatarLoader;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.model.IVideoItemInfo;
import com.rd.ui.ByTurnsImageView;
import com.landerix.lib.R;

class VideoShareDialog extends Dialog {
    /**
     * Attached to the play icon as given; this class never calls it directly.
     */
    private View.OnClickListener clickListener;
    /**
     * Receives 0 from the positive button and 1 from the negative one, and must close the dialog
     * itself.
     */
    private DialogInterface.OnClickListener actionListener;
    private View view;
    /**
     * Supplies the duration, the shot URLs and the title; it must be non-null when onCreate runs.
     */
    private IVideoItemInfo videoInfo;
    private TextView titleView;
    private String title;
    private Context context;

    public VideoShareDialog(Context context, View.OnClickListener clickListener, IVideoItemInfo myVideoItemInfo,
            final DialogInterface.OnClickListener listener) {
        super(context, R.Styles.dialog);
        this.context=context;
        this.clickListener = clickListener;
        this.videoInfo = myVideoItemInfo;
        this.actionListener = listener;
        setCanceledOnTouchOutside(true);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.Layout2.xgsharevideo, null);
        setContentView(view);

        titleView = (TextView) view.findViewById(R.Id.tvTitle);

        // A new image cache under the "http_video_thumbnail" name, with 10% of memory, is set up
        // each time the dialog is created.
        ImageOptions.Builder builder = new ImageOptions.Builder(context, "http_video_thumbnail");
        builder.setMemCacheSizePercent(0.1f);
        // Images are loaded at a target size of 512x288, a 16:9 frame, with the loading_video
        // drawable shown while each one arrives.
        AvatarLoader imageLoader = new ImageLoader(context, 512, 288);
        imageLoader.setLoadingImage(R.drawable.loading_video);
        imageLoader.addImageCache(context, builder);
        ByTurnsImageView srvThumbnail = (ByTurnsImageView) view.findViewById(R.Id.vvMainVideoThumbnail);
        
        ImageView ivPlayIcon = (ImageView) view.findViewById(R.Id.ivLocalVideoPlayBtn);
        ivPlayIcon.setOnClickListener(clickListener);
         
        TextView tvVideoDuration = (TextView) view.findViewById(R.Id.tvMainVideoDuration);        
        tvVideoDuration.setText(videoInfo.getDurationFormated());
        
        // Empty shot entries are skipped and index only advances on loaded ones, so slots stay
        // packed; for shots {"a", "", "b"}, slot 0 gets "a" and slot 1 gets "b".
        if (videoInfo.getVideoShots() != null) {
            int index = 0;
            for (int i = 0; i < videoInfo.getVideoShots().length; i++) {
                if (!TextUtils.isEmpty(videoInfo.getVideoShots()[i])) {
                    imageLoader.loadImage((Object) videoInfo.getVideoShots()[i], srvThumbnail.obtainImageView(index++));
                }
            }

            // Switching is turned on whenever the shot array exists, even if every entry was
            // empty.
            srvThumbnail.setEnableImageViewSwitch(true);
        } else {
            // With no shots at all, a static placeholder background is shown and image switching
            // is left off.
            srvThumbnail.setBackgroundResource(R.drawable.loading_video);
        }
        // Overrides any title set before show, since the video's own title is always applied at
        // creation.
        setTitle(videoInfo.getTitle());
        Button negativeBtn = (Button) view.findViewById(R.Id.btnNegative);
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog stays open; closing it is left to the listener.
                actionListener.onClick(VideoShareDialog.this, 1);
            }
        });

        Button positiveBtn = (Button) view.findViewById(R.Id.btnPositive);
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionListener.onClick(VideoShareDialog.this, 0);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        onWindowAttributesChanged(lp);
        setCancelable(false);
    }
    
    /**
     * Before onCreate this only stores the title, and onCreate then replaces it with the video's
     * title. Afterwards a null or empty title hides the title view.
     */
    public void setTitle(String title) {
        this.title = title;

        if (titleView != null) {
            if (!TextUtils.isEmpty(this.title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }
}
