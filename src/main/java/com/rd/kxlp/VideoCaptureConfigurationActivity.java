/*
 * Settings screen for screen capture. It loads a CaptureInfo and shows six option groups, each a
 * row of radio-style TextViews, and every option tap writes straight into that object. A header
 * row tap opens or closes its group. An option tap updates the settings and calls refreshOptions,
 * which clears every check mark, marks the current value and rebuilds the summary text. Settings
 * are saved in onDestroy, and when the launching intent carried the FROM_SCREEN_CAPTURE_SERVICE
 * marker, the capture service is started again with the bubble extra.
 */
package com.rd.kxlp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.quickrecord.service.ScreenCaptureService;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.utils.SystemUtil;

public class VideoCaptureConfigurationActivity extends Activity implements View.OnClickListener {

    /**
     * RESOLUTIONS, FPS_* and BITRATE_* are indexed by the vdl value (0 low, 1 normal, 2 high). The
     * HIGH arrays go with hardware encoding and the LOW arrays with software encoding. For
     * example, vdl 1 with hardware encoding shows 640P, 2Mbps and 25FPS, and with software
     * encoding it shows 640P, 1Mbps and 20FPS.
     */
    public static final String[] RESOLUTIONS = { "480P", "640P", "720P" };
    public static final String[] FPS_HIGH = { "30FPS", "25FPS", "20FPS" };
    public static final String[] FPS_LOW = { "25FPS", "20FPS", "15FPS" };
    public static final String[] BITRATE_HIGH = { "1Mbps", "2Mbps", "4Mbps" };
    public static final String[] BITRATE_LOW = { "512Kbps", "1Mbps", "2Mbps" };
    /**
     * Indexed by capture mode 0 to 2. Each entry gives the minimum Android version and whether
     * root is needed for that mode.
     */
    public static final String[] DESCRIPTIONS = { "适用系统：4.1以上， 是否需要ROOT：是",
                                                "适用系统：4.2以上， 是否需要ROOT：是",
                                                "适用系统：5.0以上， 是否需要ROOT：否" };

    /**
     * The one in-memory copy that every option tap edits. It is written to storage only in
     * saveSettings.
     */
    private CaptureInfo settings;

    private LinearLayout vdlLayout, vdlGroup;
    private TextView vdlInfo, vdlLow, vdlNormal, vdlHigh;

    private LinearLayout capModeLayout, capModeGroup;
    private TextView capModeInfo, capModeSys, capModeVirtual, capModeLl;

    private LinearLayout encodeModeLayout, encodeModeGroup;
    private TextView encodeHard, encodeSoft;

    private LinearLayout audioRecordLayout, audioRecordGroup;
    private TextView audioYes, audioNo;

    private LinearLayout swapColorLayout, swapColorGroup;
    private TextView swapYes, swapNo;

    private LinearLayout autoEditLayout, autoEditGroup;
    private TextView autoEditYes, autoEditNo;

    /**
     * Holds the launching intent's extra. saveSettings compares it with the same literal to decide
     * whether to restart the capture service.
     */
    private String fromCaptureService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_capture_config_layout);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.config_capture));
        findViewById(R.id.right).setVisibility(View.INVISIBLE);
        ((Button) findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        vdlLayout = (LinearLayout) findViewById(R.id.ll_vdl);
        vdlGroup = (LinearLayout) findViewById(R.id.ll_vdl_group);
        vdlInfo = (TextView) findViewById(R.id.tv_vdl_info);
        vdlLow = (TextView) findViewById(R.id.tv_vdl_low);
        vdlNormal = (TextView) findViewById(R.id.tv_vdl_normal);
        vdlHigh = (TextView) findViewById(R.id.tv_vdl_high);

        capModeLayout = (LinearLayout) findViewById(R.id.ll_cap_mode);
        capModeGroup = (LinearLayout) findViewById(R.id.ll_cap_mode_group);
        capModeInfo = (TextView) findViewById(R.id.tv_cap_mode_info);
        capModeSys = (TextView) findViewById(R.id.tv_cap_mode_sys);
        capModeVirtual = (TextView) findViewById(R.id.tv_cap_mode_virtual);
        capModeLl = (TextView) findViewById(R.id.tv_cap_mode_ll);

        encodeModeLayout = (LinearLayout) findViewById(R.id.ll_encode_mode);
        encodeModeGroup = (LinearLayout) findViewById(R.id.ll_encode_mode_group);
        encodeHard = (TextView) findViewById(R.id.tv_encode_mode_hard);
        encodeSoft = (TextView) findViewById(R.id.tv_encode_mode_soft);

        audioRecordLayout = (LinearLayout) findViewById(R.id.ll_is_audio_record);
        audioRecordGroup = (LinearLayout) findViewById(R.id.ll_is_audio_record_group);
        audioYes = (TextView) findViewById(R.id.tv_is_audio_record_yes);
        audioNo = (TextView) findViewById(R.id.tv_is_audio_record_no);

        swapColorLayout = (LinearLayout) findViewById(R.id.ll_is_swap_color);
        swapColorGroup = (LinearLayout) findViewById(R.id.ll_is_swap_color_group);
        swapYes = (TextView) findViewById(R.id.tv_is_swap_color_yes);
        swapNo = (TextView) findViewById(R.id.tv_is_swap_color_no);

        autoEditLayout = (LinearLayout) findViewById(R.id.ll_is_auto_edit);
        autoEditGroup = (LinearLayout) findViewById(R.id.ll_is_auto_edit_group);
        autoEditYes = (TextView) findViewById(R.id.tv_is_auto_edit_yes);
        autoEditNo = (TextView) findViewById(R.id.tv_is_auto_edit_no);

        // Settings are loaded and drawn before the listeners are bound, so the first tap already
        // sees the stored values.
        settings = new CaptureInfo();
        settings.load(this);
        refreshOptions();
        bindListeners();

        fromCaptureService = getIntent().getStringExtra("FROM_SCREEN_CAPTURE_SERVICE");

    }

    /**
     * Saving here covers every way out of the screen, including the left button and the back key.
     */
    @Override
    protected void onDestroy() {
        saveSettings();
        super.onDestroy();
    }

    /**
     * Handles only the six header rows. Option taps go to OptionClickListener, so any other id
     * falls through without effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vdl:
                toggleVisibility(vdlGroup);
                break;
            case R.id.ll_cap_mode:
                toggleVisibility(capModeGroup);
                break;
            case R.id.ll_encode_mode:
                toggleVisibility(encodeModeGroup);
                break;
            case R.id.ll_is_audio_record:
                toggleVisibility(audioRecordGroup);
                break;
            case R.id.ll_is_swap_color:
                toggleVisibility(swapColorGroup);
                break;
            case R.id.ll_is_auto_edit:
                toggleVisibility(autoEditGroup);
                break;
        }
    }

    private void bindListeners() {
        vdlLayout.setOnClickListener(this);
        capModeLayout.setOnClickListener(this);
        encodeModeLayout.setOnClickListener(this);
        audioRecordLayout.setOnClickListener(this);
        swapColorLayout.setOnClickListener(this);
        autoEditLayout.setOnClickListener(this);

        vdlLow.setOnClickListener(new OptionClickListener());
        vdlNormal.setOnClickListener(new OptionClickListener());
        vdlHigh.setOnClickListener(new OptionClickListener());

        capModeSys.setOnClickListener(new OptionClickListener());
        // Capture mode 1 is selectable only above SDK 16 and mode 2 only above SDK 20. On older
        // systems the option gets no listener and its text gains a not-applicable suffix, but a
        // stored value can still mark it as checked.
        if (SystemUtil.getSdkLevel() > 16) {
            capModeVirtual.setOnClickListener(new OptionClickListener());
        } else {
            capModeVirtual.setText(capModeVirtual.getText().toString() + "(当前系统不适用)");
        }
        if (SystemUtil.getSdkLevel() > 20) {
            capModeLl.setOnClickListener(new OptionClickListener());
        } else {
            capModeLl.setText(capModeLl.getText().toString() + "(当前系统不适用)");
        }

        encodeHard.setOnClickListener(new OptionClickListener());
        encodeSoft.setOnClickListener(new OptionClickListener());

        audioYes.setOnClickListener(new OptionClickListener());
        audioNo.setOnClickListener(new OptionClickListener());

        swapYes.setOnClickListener(new OptionClickListener());
        swapNo.setOnClickListener(new OptionClickListener());

        autoEditYes.setOnClickListener(new OptionClickListener());
        autoEditNo.setOnClickListener(new OptionClickListener());
    }

    /**
     * Asks CaptureInfo to reset itself and redraws. The reset values are written to storage only
     * later, by saveSettings.
     */
    public void restoreSetting(View v) {
        settings.reset(this);
        refreshOptions();
    }

    /**
     * Always persists the settings, and restarts the service only when the screen was opened with
     * the capture-service marker.
     */
    public void saveSettings() {
        settings.save(this);
        if ("FROM_SCREEN_CAPTURE_SERVICE".equals(fromCaptureService)) {
            startCaptureService();
        }
    }

    private void startCaptureService(){
        Intent intent = new Intent(this, ScreenCaptureService.class);
        // Sets the SHOW_CAPTURE_BUBBLE_INTENT extra to 1 on the start request for
        // ScreenCaptureService.
        intent.putExtra("SHOW_CAPTURE_BUBBLE_INTENT",1);
        startService(intent);
    }

    /**
     * Clearing every drawable first keeps at most one check mark per group whichever option was
     * marked before.
     */
    private void refreshOptions() {
        // Reset
        vdlLow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vdlNormal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vdlHigh.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        capModeSys.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        capModeVirtual.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        capModeLl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        encodeHard.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        encodeSoft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        audioYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        audioNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        swapYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        swapNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        autoEditYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        autoEditNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // Load
        switch (settings.getVdl()) {
            case 0:
                vdlLow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
            case 1:
                vdlNormal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
            case 2:
                vdlHigh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
        }

        switch (settings.getCapMode()) {
            case 0:
                capModeSys.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
            case 1:
                capModeVirtual.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
            case 2:
                capModeLl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
        }

        // Encoding mode 0 marks the software option and mode 1 the hardware option, matching the
        // values that OptionClickListener writes.
        switch (settings.getEncMode()) {
            case 0:
                encodeSoft.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
            case 1:
                encodeHard.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
                break;
        }

        if (settings.getRecAudio()) {
            audioYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
        } else {
            audioNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
        }

        if (settings.getSwapColor()) {
            swapYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
        } else {
            swapNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
        }

        if (settings.getAutoEditor()) {
            autoEditYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
        } else {
            autoEditNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_checked, 0);
        }

        refreshInfoText();
    }

    /**
     * Expects vdl and capMode in 0 to 2, because they index the three-entry arrays directly. Any
     * encoding mode other than 1 selects the LOW bitrate and frame-rate tables.
     */
    private void refreshInfoText() {
        int vdlIndex = settings.getVdl();
        // Encoding mode 1 is hardware encoding
        boolean isHard = settings.getEncMode() == 1;
        vdlInfo.setText(new StringBuilder().append("分辨率：").append(RESOLUTIONS[vdlIndex])
                .append(" 码率：").append(isHard ? BITRATE_HIGH[vdlIndex] : BITRATE_LOW[vdlIndex])
                .append(" 帧率：").append(isHard ? FPS_HIGH[vdlIndex] : FPS_LOW[vdlIndex]).toString());
        capModeInfo.setText(DESCRIPTIONS[settings.getCapMode()]);
    }

    private void toggleVisibility(View v) {
        // Only GONE opens the group. Any other state, INVISIBLE included, closes it to GONE.
        v.setVisibility(v.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps each option view's id to the setting value it stands for and then redraws the whole
     * screen. It keeps no state of its own, so a separate instance per view behaves the same as a
     * shared one.
     */
    class OptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.tv_vdl_low:
                    settings.setVdl(0);
                    break;
                case R.id.tv_vdl_normal:
                    settings.setVdl(1);
                    break;
                case R.id.tv_vdl_high:
                    settings.setVdl(2);
                    break;

                case R.id.tv_cap_mode_sys:
                    settings.setCapMode(0);
                    break;
                case R.id.tv_cap_mode_virtual:
                    settings.setCapMode(1);
                    break;
                case R.id.tv_cap_mode_ll:
                    settings.setCapMode(2);
                    break;

                case R.id.tv_encode_mode_hard:
                    settings.setEncMode(1);
                    break;
                case R.id.tv_encode_mode_soft:
                    settings.setEncMode(0);
                    break;

                case R.id.tv_is_audio_record_yes:
                    settings.setRecAudio(true);
                    break;
                case R.id.tv_is_audio_record_no:
                    settings.setRecAudio(false);
                    break;

                case R.id.tv_is_swap_color_yes:
                    settings.setSwapColor(true);
                    break;
                case R.id.tv_is_swap_color_no:
                    settings.setSwapColor(false);
                    break;

                case R.id.tv_is_auto_edit_yes:
                    settings.setAutoEditor(true);
                    break;
                case R.id.tv_is_auto_edit_no:
                    settings.setAutoEditor(false);
                    break;
            }

            refreshOptions();
        }
    }
}
