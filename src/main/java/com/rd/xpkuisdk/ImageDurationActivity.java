/*
 * Reads a VideoOb from "video_info_key" and maps its current length onto a ten-step bar. On
 * confirm it writes the chosen whole seconds into the ImageObject's length and clip range and into
 * every start/end pair of the VideoOb, then returns it. Back returns nothing.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpkuisdk.model.VideoOb;

/** Sets how long a picture shows, 1 to 10 s; hands the picture back ("extra_media_objects"). */
public class ImageDurationActivity extends BaseActivity {
    private VideoOb videoOb;
    private SeekBar durationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_duration);
        videoOb = getIntent().getParcelableExtra("video_info_key");
        ((TextView) findViewById(R.id.title)).setText(R.string.preview_duration);
        ((TextView) findViewById(R.id.right)).setText(android.R.string.ok);
        final TextView durationText = (TextView) findViewById(R.id.tvDuration);
        durationBar = (SeekBar) findViewById(R.id.sbDuration);
        // Progress 0..9 stands for 1..10 s; the label and the confirm both add 1.
        durationBar.setMax(9);
        durationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                durationText.setText((progress + 1) + "s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Current ms to progress: 4500 ms gives 4500/1000 = 4, minus 1 is 3, which shows 4 s,
        // because integer division drops the half. Anything from 0 to 999 ms gives -1, clamped to
        // 0 (1 s). 15000 gives 14, clamped to 9 (10 s).
        durationBar.setProgress(Math.max(0, Math.min(9, videoOb.mediaObject.getDuration() / 1000 - 1)));
        // setProgress calls the listener only when the value changes, so progress 0 would leave
        // the label unset; it is written here directly.
        durationText.setText((durationBar.getProgress() + 1) + "s");
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress 3 becomes 4000 ms.
                int duration = (durationBar.getProgress() + 1) * 1000;
                // The media must be a picture; any other MediaObject fails this cast.
                ImageObject image = (ImageObject) videoOb.mediaObject;
                image.setTotalLength(duration);
                image.setClipRange(0, duration);
                // All three start/end pairs get the same 0..duration range, so none keeps the old
                // length.
                videoOb.tStart = videoOb.nStart = videoOb.rStart = 0;
                videoOb.tEnd = videoOb.nEnd = videoOb.rEnd = duration;
                setResult(RESULT_OK, new Intent().putExtra("extra_media_objects", videoOb));
                finish();
            }
        });
    }
}
