/*
 * Inflates a label and a progress bar into this layout and keeps them in step, showing the value
 * as a percentage of a default max of 100.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landerix.lib.R;

public class UploaderProgressBar extends LinearLayout {

    final int maxProgress = 100;
    TextView percentText;
    ProgressBar progressBar;


    public UploaderProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public void setProgress(int progress) {
        // The label always shows the raw value: after setMax(200), a progress of 50 reads 50%
        // while the bar is only a quarter full.
        percentText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.Layout2.uploader_item_progress_layout, this);
        percentText = (TextView) view.findViewById(R.Id.uploader_item_progress_text);
        progressBar = (ProgressBar) view.findViewById(R.Id.uploader_item_progress_bar);
        progressBar.setMax(maxProgress);
        setProgress(0);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }
}
