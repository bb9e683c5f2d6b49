/*
 * Gets the user's screen-capture consent through MediaProjectionManager and passes the result to a
 * service whose class name arrives in the launching intent's "CaptureService" extra. onCreate
 * shows a one-pixel view with no title and opens the system consent dialog at once.
 * onActivityResult then either starts that service with the granted extras or shows a short toast
 * on refusal, and finishes in both cases.
 */
package com.rd.sc.base.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

public class VerifyActivity extends Activity {
    private static final int REQUEST_MEDIA_PROJECTION = 1;
    private String serviceClassName;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because onActivityResult later resolves this name with Class.forName, so the
        // caller must pass a fully qualified class name.
        serviceClassName = getIntent().getStringExtra("CaptureService");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The 1x1 TextView keeps the activity practically invisible while the consent dialog sits
        // on top.
        TextView textView = new TextView(this);
        textView.setWidth(1);
        textView.setHeight(1);
        setContentView(textView);
        MediaProjectionManager mpManager =
                (MediaProjectionManager) getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mpManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_MEDIA_PROJECTION: {
                if (resultCode == RESULT_OK) {
                    Intent service = null;
                    try {
                        service = new Intent(this, Class.forName(serviceClassName));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The consent result's extras go to the service under "auth_bundle" for it to
                    // obtain the projection.
                    service.putExtra("auth_bundle", data.getExtras());
                    startService(service);
                } else {
                    Toast.makeText(this, "\u5982\u679c\u9700\u8981\u5f55\u5236\u89c6\u9891\uff0c\u8bf7\u6388\u6743!", Toast.LENGTH_SHORT).show();
                }
                // Finishing in both branches leaves nothing of this activity behind once the
                // dialog is answered.
                finish();
            }
            break;
            default:
                break;
        }
    }
}
