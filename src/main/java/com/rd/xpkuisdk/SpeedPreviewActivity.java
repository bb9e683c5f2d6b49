/*
 * Lets the user pick one of five fixed speeds for the clip passed in under "video_info_key", using
 * a seek bar whose positions index SPEEDS. On confirm it writes that speed to both the clip and
 * its media object and returns the clip as the result; the back button closes without one.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.model.VideoOb;

/** Picks a clip's playing speed; hands the clip back with it ("video_info_key"). */
public class SpeedPreviewActivity extends BaseActivity {
    /**
     * Ascending order matters: the start-up loop keeps the last entry that is not above the clip's
     * speed.
     */
    private static final float[] SPEEDS = {0.25f, 0.5f, 1f, 2f, 4f};
    private VideoOb videoOb;
    private SeekBar speedBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_preview);
        videoOb = getIntent().getParcelableExtra("video_info_key");
        ((TextView) findViewById(R.id.title)).setText(R.string.preview_speed);
        ((TextView) findViewById(R.id.right)).setText(android.R.string.ok);
        final TextView speedText = (TextView) findViewById(R.id.tvSpeed);
        speedBar = (SeekBar) findViewById(R.id.sbSpeed);
        // With max 4 the progress runs from 0 to 4 and is used directly as an index into SPEEDS.
        speedBar.setMax(SPEEDS.length - 1);
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speedText.setText(SPEEDS[progress] + "x");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Ends on the largest listed speed at or below the clip's own. A clip at 1.5 sets 0, then
        // 1, then 2 and shows 1x; one below 0.25 sets nothing, so the bar stays at 0 and shows
        // 0.25x.
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] <= videoOb.getVideoSpeed()) {
                speedBar.setProgress(i);
            }
        }
        // Needed because a progress that stays at 0 fires no change callback, which would leave
        // the label empty.
        speedText.setText(SPEEDS[speedBar.getProgress()] + "x");
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float speed = SPEEDS[speedBar.getProgress()];
                ((VideoObject) videoOb.mediaObject).setSpeed(speed);
                videoOb.setSpeed(speed);
                setResult(RESULT_OK, new Intent().putExtra("video_info_key", videoOb));
                finish();
            }
        });
    }
}
