/*
 * Starts from the ExtPicInfo passed in, or from empty text on black. On confirm it renders the
 * text into a 640x360 PNG in temporary storage, wraps that PNG as a MediaObject and returns both.
 * Back finishes without a result.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.BitmapUtils;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpkuisdk.model.ExtPicInfo;

/**
 * Makes or edits an extended picture (a line of text on a plain background) and hands back the
 * picture ("extra_media_objects") with what it shows ("extra_ext_pic_info").
 */
public class ExtPhotoActivity extends BaseActivity {
    private EditText textEdit;
    /**
     * Black unless the incoming info brings another colour; nothing on this screen changes it.
     */
    private int bgColor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext_photo);
        ((TextView) findViewById(R.id.title)).setText(R.string.preview_edit_pic);
        ((TextView) findViewById(R.id.right)).setText(android.R.string.ok);
        textEdit = (EditText) findViewById(R.id.etExtText);
        // Null when a new picture is being made; the field then stays empty and the colour stays
        // black.
        ExtPicInfo info = getIntent().getParcelableExtra("extra_ext_pic_info");
        if (info != null) {
            textEdit.setText(info.text);
            bgColor = info.bgColor;
        }
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExtPicInfo info = new ExtPicInfo(textEdit.getText().toString(), bgColor);
                // Fixed 640x360 canvas, whatever the text.
                Bitmap bmp = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(info.bgColor);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.WHITE);
                paint.setTextSize(40);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(info.text, 320, 190, paint);
                // The timestamp gives each save its own file name, so a later picture does not
                // overwrite an earlier one.
                String path = BitmapUtils.saveBitmap(bmp, StorageUtils.getTempFilePath("ext_" + System.currentTimeMillis(), "png"), true);
                // The info carries text and colour, so passing it back in later reopens this
                // picture for editing.
                setResult(RESULT_OK, new Intent().putExtra("extra_media_objects", EnhanceVideoEditor.createMediaObject(path))
                        .putExtra("extra_ext_pic_info", info));
                finish();
            }
        });
    }
}
