/*
 * Runs the screen where a video is given a caption and is then either saved and uploaded, shared
 * privately through a chosen app, or cut into a short GIF and posted to Sina Weibo. The intent
 * extras shareType, SOURCE_KEY and need_goto_main fix the mode in onCreate. shareType 1 goes
 * prepareVideoItem → saveToLocal → SaveVideoTask or saveAndFinish → continueAfterSave, which then
 * calls shareToPlatform or uploadVideo. Other types go generateGifAndShare → shareGifToWeibo. The
 * caption box, location checkbox, private/public radio buttons and picked thumbnail are the shared
 * state read when an item is filled in, and login callbacks reach the Sina views through
 * messageHandler.
 */
package com.rd.kx;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.FollowList;
import cn.sharesdk.onekeyshareapi.PlatformItem;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.rd.util.ActionManager;
import com.rd.util.AppInitializer;
import com.rd.util.BitmapUtils;
import com.rd.util.FileUtils;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.util.ShareUtils;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.WeiboBinder;
import com.rd.util.ZipUtils;
import com.rd.location.LocationHelper;
import com.rd.activity.EditVideoThemeActvity;
import com.rd.friend.PlatformAdapter;
import com.rd.friend.SimiAdapter;
import com.rd.user.UserUtils;
import com.rd.kx.videolist.VideoListManager;
import com.rd.kx.upload.VideoUploadHandler;
import com.rd.kx.resources.R;
import com.rd.kx.utils.VideoUtils;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoIntents;
import com.rd.media.modal.VideoItem;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.ui.RotateImageView;
import com.rd.model.VideoPlatform;
import com.rd.ui.CircleProgressDialog;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoConfig;
import com.rd.xpkuisdk.util.ErrorReporter;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The activity keeps one videoItem for its whole life and changes it in place before saving.
 * setViewVisibleById and recordEvent come from the superclass chain, since this class does not
 * define them.
 */
public class VideoShareActivity extends BaseActivity {
    /**
     * Static, so every instance shares it. shareToPlatform passes it as the title to
     * ShareHelper.shareToQzone, and it stays empty unless other code assigns it.
     */
    public static String shareTitle = "";

    /**
     * Set when the user taps a platform in the private-share grid. shareToPlatform picks its share
     * route from it and then clears it; a confirmed back-press discard also clears it.
     */
    private PlatformItem selectedPlatform;

    /**
     * Built from the video_info_key bundle in onCreate for each of the three source types, and
     * every save, share and upload path reads or changes this same object.
     */
    private VideoItem videoItem;
    protected boolean isSaving = false;

    /** 位置坐标 */
    protected double longitude = 0.0;

    protected double latitude = 0.0;

    /**
     * Set only by the navigation-bar next button. When true, continueAfterSave goes back to
     * MainActivity right after the video is saved and skips both the private share and the upload.
     */
    protected boolean skipConfirm;
    /**
     * Read from need_goto_main, default true. False hides the share layouts in onCreate and makes
     * returnToMain also broadcast the EDITOR_SAVED action with the video path.
     */
    private boolean needGotoMain;

    protected CheckBox sinaCheckBox;
    private CheckedTextView weiboCheckBox;
    private CheckedTextView conversionCheckBox;
    private CheckedTextView sinaTextView;
    protected EditText contentEditText;
    protected CheckedTextView locationCheckBox;
    private TextView captionView;
    private RadioButton privateRadio, publicRadio;
    private LinearLayout videoLayout, gifLayout;
    private ListView platformList;
    private PlatformAdapter platformAdapter;
    private SimiAdapter simiAdapter;
    private GridView simiGridView;
    private View nextButton;

    private PreviewFrameLayout framePreview;

    private RotateImageView thumbnailView;
    private Bitmap thumbnailBitmap;

    protected VideoUploadHandler authorHelper;// 上传视频数据缓存帮助类

    private CircleProgressDialog progressDialog;
    private String locationName;
    private String uploadPath;
    /**
     * 1 selects the video flow: platform list, 95-unit caption limit, then save and upload. 2
     * switches the layout to the GIF panel, and shareByType treats every value other than 1 as
     * GIF.
     */
    private int shareType;
    /**
     * Last value read by checkNetworkBeforeShare; the my-share click listener uses its own local
     * variable of the same name instead.
     */
    private int networkType;
    /**
     * Created for each GIF export in generateGifAndShare and released and nulled in
     * onSaveFinished. The progress dialog's cancel handler calls cancelSave on it.
     */
    private EnhanceVideoEditor gifEditor;
    /**
     * Intent extra that names the launching screen. LOCAL hides the next button and allows a plain
     * back; EDITOR and PREVIEW copy the file through SaveVideoTask and ask before discarding.
     */
    public static String SOURCE_KEY = "from_which_activity";
    public static int SOURCE_LOCAL = 0;
    public static int SOURCE_EDITOR = 1;
    public static int SOURCE_PREVIEW = 2;

    /**
     * Read from the intent on every call, with SOURCE_LOCAL when the extra is missing.
     */
    public int getSourceType() {
        return this.getIntent().getIntExtra(SOURCE_KEY, SOURCE_LOCAL);
    }

    /**
     * Created in initViews and released in onDestroy; its callback writes longitude, latitude and
     * locationName.
     */
    protected LocationHelper locationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the support check, so the list manager is initialised even when the activity
        // then finishes at once.
        VideoListManager.getInstance().init(this);
        // checkSdkSupported has already called finish when it returns true. Returning here skips
        // setContentView, so none of the view code below runs.
        if (checkSdkSupported()) {
            return;
        }
        // Read before the layout is inflated, because initViews and the GIF title both depend on
        // it.
        shareType = getIntent()
                .getIntExtra("shareType", 1);
        needGotoMain = getIntent().getBooleanExtra("need_goto_main", true);
        authorHelper = VideoUploadHandler.getInstance();
        // The GIF tip is posted one second later, after setContentView below has run. The first
        // button stores the no-tip flag so later GIF shares skip the dialog; the second only
        // focuses the caption box.
        if (shareType == 2
                && AppPreferences.isNoTipForGif() == false) {
            // 新浪gif分享
            new Handler().postDelayed((new Runnable() {
                @Override
                public void run() {
                    DialogHelper.showResourceDialog(
                            VideoShareActivity.this, R.string.tips,
                            R.string.gif_tip_content,
                            R.string.do_not_tip_me_again,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    AppPreferences.setNoTipForGif(true);
                                }
                            }, R.string.isee, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    contentEditText.requestFocus();
                                }
                            }).setCanceledOnTouchOutside(false);
                }
            }), 1 * 1000);
        }

        // initTitleBar has to run before the source branch below, because it is the code that
        // assigns nextButton.
        setContentView(R.layout.activity_video_share);
        initTitleBar();
        // Editor and preview launches show the next button. It calls validateAndShare directly
        // with skipConfirm set, so it bypasses the network check done by the my-share button.
        if (getSourceType() == SOURCE_EDITOR) {
            videoItem = VideoIntents.fromBundle(getIntent()
                    .getBundleExtra("video_info_key"));
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipConfirm = true;
                    validateAndShare();
                }
            });
        } else if (getSourceType() == SOURCE_LOCAL) {
            nextButton.setVisibility(View.GONE);
            videoItem = VideoIntents.fromBundle(getIntent()
                    .getBundleExtra("video_info_key"));

        } else if (getSourceType() == SOURCE_PREVIEW) {
            videoItem = VideoIntents.fromBundle(getIntent()
                    .getBundleExtra("video_info_key"));
            nextButton.setVisibility(View.VISIBLE);
            // The preview screen passes which button opened it. The default 1 marks the item
            // hidden; any other value leaves it visible.
            int whichBtn = this.getIntent().getIntExtra("video_title_activity_type_key",
                    1);
            videoItem.setHidden(whichBtn == 1);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipConfirm = true;
                    validateAndShare();
                }
            });
        }

        LinearLayout my_share_layout = (LinearLayout) findViewById(R.id.ll_myshare_layout);
        my_share_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Clicks less than 1500 ms apart are ignored, and lastClickTime is updated even
                // for an ignored click. Taps at t, t+1000 and t+2000: the first passes, the second
                // is dropped and moves the clock to t+1000, and the third is dropped again because
                // its gap is only 1000 ms.
                if ((now - lastClickTime) > 1500) {
                    lastClickTime = now;
                    int networkType = AppContext.getNetworkType(VideoShareActivity.this);
                    // Network type 0 means no connection, as in checkNetworkBeforeShare. A video
                    // share is blocked while ActionManager reports an upload, but a GIF share is
                    // not.
                    if (networkType == 0) {
                        DialogHelper.showToast(VideoShareActivity.this, "",
                                "网络不可用,请检测网络", 1000);
                    } else if (ActionManager.getInstance().isUploading()
                            && shareType == 1) {
                        DialogHelper.showToast(VideoShareActivity.this, "",
                                "正在上传中,等待视频上传完成", 1000);
                    } else {
                        checkNetworkBeforeShare();
                    }
                } else {
                    lastClickTime = now;
                    Logger.debug("VideoShareActivity", "");
                }

            }
        });
        // initViews needs videoItem and shareType from above. In GIF mode it also assigns
        // sinaTextView, which setupSinaShare and updateSinaState use.
        initViews();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Order matters: setupSinaShare assigns sinaCheckBox, and initSinaPlatform then writes
        // through updateSinaState to both sinaCheckBox and sinaTextView.
        if (shareType == 2) {
            setupSinaShare();
            initSinaPlatform();
        }
        setViewVisibleById(R.id.ll_myshare_layout, needGotoMain);
        setViewVisibleById(R.id.llVideoShareLayoutInit, needGotoMain);
        setViewVisibleById(R.id.llSaveContentForShare, needGotoMain);
        // Applied last, so a non-empty extra replaces whatever default caption initViews put in
        // the box.
        String defaultTitleString = this.getIntent().getStringExtra("参与话题..");
        if (!TextUtils.isEmpty(defaultTitleString)) {
            contentEditText.setText(defaultTitleString);
        }
    }

    @Override
    public void onBackPressed() {
        // Local launches leave without asking. For editor and preview launches, confirming the
        // dialog deletes the file at videoItem's path and returns to MainActivity without a
        // refresh; the other button only closes the dialog.
        if (getSourceType() == SOURCE_LOCAL) {
            super.onBackPressed();
        } else {
            DialogHelper.buildTwoButtonDialog(VideoShareActivity.this, "",
                    "是否放弃分享?", "",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selectedPlatform = null;
                            VideoUtils.deleteFile(videoItem.getUrlOrPath());
                            returnToMain(null, false);
                        }
                    }, "", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, false, null).show();
        }
    }

    /**
     * True when ShareSDK holds a valid SinaWeibo authorisation; generateGifAndShare refuses to
     * start without it.
     */
    public boolean isSinaWeiboValid() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        return platform.isValid();
    }

    public void setupSinaShare() {
        sinaCheckBox = (CheckBox) findViewById(R.id.ckbEnableSinaShare);
        sinaCheckBox.setVisibility(View.VISIBLE);
        // A tap never checks the box directly. A logged-in account is removed and unbound.
        // Otherwise the box is reset and showUser starts authorisation, and its success goes
        // handlerListener → messageHandler → updateSinaState, which checks the box.
        sinaCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isValid()) {
                    platform.removeAccount();
                    sinaTextView.setText(R.string.nocheck);
                    sinaCheckBox.setChecked(false);
                    WeiboBinder.unbindWeibo(platform, null);
                } else {
                    sinaCheckBox.setChecked(false);
                    platform.setPlatformActionListener(handlerListener);
                    platform.showUser("");
                }
            }
        });
        // Once authorised, the label opens the @-friend picker. Without a valid login it clears
        // any stale account and starts authorisation the same way the checkbox does.
        sinaTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isValid()) {
                    showFollowList(platform);
                } else {
                    platform.removeAccount();
                    sinaTextView.setText(R.string.nocheck);
                    platform.setPlatformActionListener(handlerListener);
                    platform.showUser(null);
                }
            }
        });
    }

    protected void showFollowList(Platform platform) {
        FollowList followList = new FollowList();
        // 设置指定分享平台的实例
        followList.setPlatform(platform);
        followList.setAtSelectListener(new FollowList.AtSelectListener() {

            @Override
            public void onSelectFinish(ArrayList<String> selectedContacts) {
                StringBuilder builder = new StringBuilder();
                for (String name : selectedContacts) {
                    builder.append('@').append(name).append(' ');
                }
                contentEditText.append(builder.toString());
                recordEvent("");
            }
        });
        // 显示关注用户列表
        followList.show(this, null);
    }

    @Override
    protected void onDestroy() {
        // The location helper is released and nulled, and the bitmap decoded from the thumbnail
        // picker is recycled; the bitmap stored on videoItem is left alone.
        if (locationHelper != null) {
            locationHelper.release();
            locationHelper = null;
        }
        if (thumbnailBitmap != null) {
            thumbnailBitmap.recycle();
            thumbnailBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every finish plays the slide-to-right exit, including the ones from returnToMain.
        // checkSdkSupported calls overridePendingTransition(0, 0) right after finish to replace it
        // with no animation.
        super.finish();
        overridePendingTransition(R.anim.activity_in_from_left,
                R.anim.activity_out_to_right);
    }

    /**
     * Request code for the theme picker; onActivityResult uses its result only when the result
     * code is 63.
     */
    private final int themeRequestCode = 33;
    private View.OnClickListener optionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int cmd = v.getId();
            // rbConversion opens the theme picker with no transition, and the picked theme comes
            // back through onActivityResult.
            if (cmd == R.id.rbConversion) {
                Intent intent = new Intent(VideoShareActivity.this,
                        EditVideoThemeActvity.class);
                VideoShareActivity.this.startActivityForResult(intent,
                        themeRequestCode);
                overridePendingTransition(0, 0);
            } else if (cmd == R.id.rbatweibo) {
            }
        }
    };
    /**
     * Picking a private-share platform starts the share at once through shareByType, without the
     * caption checks in validateAndShare.
     */
    private SimiAdapter.OnPlatformSelectedListener platformSelectListener = new SimiAdapter.OnPlatformSelectedListener() {
        @Override
        public void onPlatformSelected(PlatformItem item) {
            selectedPlatform = item;
            shareByType();
        }
    };
    /**
     * Login callback for the Sina checkbox and label. It only posts MSG_SHARE_CHECKED with the
     * platform to messageHandler, so the checkbox and label are updated inside that handler.
     */
    private PlatformActionListener handlerListener = new PlatformActionListener() {
        public void onComplete(Platform platform, int action,
                HashMap<String, Object> res) {
            Message msg = new Message();
            msg.what = MSG_SHARE_CHECKED;
            msg.obj = platform;
            messageHandler.sendMessage(msg);
        }

        public void onError(Platform platform, int action, Throwable t) {

        }

        public void onCancel(Platform platform, int action) {

        }
    };

    private void checkNetworkBeforeShare() {
        networkType = AppContext.getNetworkType(this);
        // Type 0 stops with a toast. Type 1 asks first with the mobileconnected message and shares
        // only if the user continues. Any other type shares straight away.
        if (networkType == 0) {
            DialogHelper.showToast(this, "", "无网络连接,无法分享", 0);
        } else if (networkType == 1) {
            DialogHelper.showResourceDialog(this, R.string.app_name,
                    R.string.mobileconnected, R.string.tocontinue,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            validateAndShare();
                        }
                    }, R.string.cancel, null);
        } else {
            validateAndShare();
        }

    }

    protected void validateAndShare() {
        // An empty caption is allowed once the user confirms, and then shareByType runs from the
        // dialog.
        if (contentEditText.length() <= 0) {
            DialogHelper.showResourceDialog(this, R.string.app_name,
                    R.string.confirmNullContext, android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            shareByType();
                        }
                    }, android.R.string.cancel, null);
        } else {

            // The length from FileUtils.getTextLength is capped at 95 for video and 120 for GIF. A
            // video caption that measures 100 exceeds 95, so a toast with the limit appears and
            // nothing is shared.
            int max = 0;
            if (shareType == 1) {
                max = 95;
            } else {
                max = 120;
            }
            if (FileUtils.getTextLength(contentEditText.getText()
                    .toString()) > max) {
                DialogHelper.showToast(this, "", "" + max + "",
                        1000);
            } else {
                shareByType();
            }
        }

    }

    protected void shareByType() {
        // Video mode saves first, and the save step then shares or uploads. Every other shareType
        // renders a GIF.
        if (shareType == 1) {
            prepareVideoItem();
        } else {
            generateGifAndShare();
        }
    }

    private void initTitleBar() {
        TextView titleTextView = (TextView) findViewById(R.id.tvTitle);
        titleTextView.setText(R.string.activity_page_name_video_share);
        Button leftButton = (Button) findViewById(R.id.btnNavigationPrevious);
        leftButton.setText(R.string.back);
        // The back button goes through onBackPressed, so the discard dialog also applies to it.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // nextButton is only looked up here; onCreate sets its visibility and listener for each
        // source type.
        nextButton = findViewById(R.id.btnNavigationNext);
    }

    private void initViews() {
        framePreview = (PreviewFrameLayout) findViewById(R.id.rlVideoImportFramePreview);
        framePreview.setAspectRatio(16.f / 9);
        // Runs after 300 ms so the preview has a position. It makes share_content_layout fill the
        // screen below the preview: h = screen height − preview height − preview top. For example
        // 1920 − 608 − 200 = 1112, applied only if that is taller than the current content. A top
        // of 0 changes nothing.
        framePreview.postDelayed(new Runnable() {

            @Override
            public void run() {
                int[] location = new int[2];
                framePreview.getLocationOnScreen(location);
                if (location[1] > 0) {
                    View view = findViewById(R.id.share_content_layout);
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay()
                            .getMetrics(dm);
                    int h = dm.heightPixels - framePreview.getHeight()
                            - location[1];
                    if (h > view.getHeight()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, h);
                        view.setLayoutParams(params);
                    }
                }
            }
        }, 300);
        contentEditText = (EditText) findViewById(R.id.etShareContent);
        // Focus is requested after 200 ms. With SOFT_INPUT_STATE_ALWAYS_VISIBLE set in onCreate,
        // this puts the keyboard on the caption box.
        contentEditText.postDelayed(new Runnable() {

            @Override
            public void run() {
                contentEditText.requestFocus();
            }
        }, 200);
        gifLayout = (LinearLayout) findViewById(R.id.share_gif);
        videoLayout = (LinearLayout) findViewById(R.id.share_video);
        // GIF mode shows the Sina panel and replaces the title set by initTitleBar. Video mode
        // builds both the platform list and the private grid.
        if (shareType == 2) {
            initGifLayout();
            TextView titleTextView = (TextView) findViewById(R.id.tvTitle);
            titleTextView.setText(R.string.share_GIF);
        } else if (shareType == 1) {
            initVideoPlatformList();
        }

        locationCheckBox = (CheckedTextView) findViewById(R.id.rbEnableLocationShare);
        conversionCheckBox = (CheckedTextView) findViewById(R.id.rbConversion);
        weiboCheckBox = (CheckedTextView) findViewById(R.id.rbatweibo);
        conversionCheckBox.setOnClickListener(optionClickListener);
        weiboCheckBox.setOnClickListener(optionClickListener);

        locationHelper = new LocationHelper(this);
        // Stores the coordinates and address for prepareVideoItem and fillAndUpload, and shows the
        // address on the checkbox. A null or empty address shows an empty label.
        locationHelper.setListener(new LocationHelper.LocationCallback() {

            @Override
            public void onLocation(double _longitude, double _latitude,
                    String _address) {
                longitude = _longitude;
                latitude = _latitude;
                Logger.debug("VideoShareActivity", "lon:" + longitude + "  lat:"
                        + latitude);
                if (_address != null) {
                    Logger.debug("VideoShareActivity", _address);
                }
                locationName = _address;
                locationCheckBox
                        .setText(TextUtils.isEmpty(locationName) ? ""
                                : locationName);
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checkbox is toggled by hand. Checking it starts a location request and shows
                // a waiting label; unchecking stops the helper and clears the label.
                locationCheckBox.setChecked(!locationCheckBox.isChecked());
                if (locationCheckBox.isChecked()) {
                    locationHelper.requestLocation();
                    locationCheckBox.setText("获取位置信息中...");
                } else {
                    locationHelper.stop();
                    locationCheckBox.setText("");
                }
            }
        };
        locationCheckBox.setOnClickListener(listener);
        // The box is forced unchecked and then clicked in code, so the listener flips it to
        // checked and a location request starts as soon as the screen opens.
        locationCheckBox.setChecked(false);
        locationCheckBox.performClick();
        boolean isSameToDefaultTitle = false;
        // videoName keeps the file name without extension only when it equals the display title,
        // so isSameToDefaultTitle is true when they differ. Path /v/clip.mp4 with title "clip"
        // gives false; with title "Beach day" it gives true.
        String videoName = new File(videoItem.getUrlOrPath()).getName();
        int index = videoName.lastIndexOf(".");
        videoName = index >= 0 ? videoName.substring(0, index) : videoName;
        videoName = videoName.equals(videoItem.getDisplayTitle()) ? videoName
                : null;
        isSameToDefaultTitle = videoName == null;
        if (getSourceType() == SOURCE_LOCAL) {
            String defaultTitleString = this.getIntent().getStringExtra(
                    "video_info_title");
            contentEditText.setText(defaultTitleString);// 取视频作为默认的内容
        } else {
            // Non-local launches use the last File.separator segment of the display title when it
            // differs from the file name ("a/b" gives "b"), and the null_string resource
            // otherwise. Local launches take the video_info_title extra instead.
            String[] datas = videoItem.getDisplayTitle().split(File.separator);
            String defaultTitleString = isSameToDefaultTitle ? datas[datas.length - 1]
                    : this.getString(R.string.null_string);
            contentEditText.setText(defaultTitleString);// 取视频作为默认的内容
        }

        // The cursor goes to the length of the trimmed text, which is the end when the text has no
        // surrounding whitespace.
        if (!TextUtils.isEmpty(contentEditText.getText())) {
            contentEditText.setSelection(contentEditText.getText().toString()
                    .trim().length());
        }
        captionView = (TextView) findViewById(R.id.tvItemCaption);

        thumbnailView = (RotateImageView) findViewById(R.id.ivThumbnail);
        thumbnailView.setFitCenterSizeMode(true);

        // Posted to the view's queue, so loadThumbnail runs after onCreate has returned.
        thumbnailView.post(new Runnable() {
            @Override
            public void run() {
                loadThumbnail();
            }
        });

        // captionView is reassigned here, so the picker click listener set in loadThumbnail is
        // attached to tvItemDuration.
        captionView = (TextView) findViewById(R.id.tvItemDuration);
        publicRadio = (RadioButton) findViewById(R.id.rbPublicShare);
        privateRadio = (RadioButton) findViewById(R.id.rbPrivateShare);
        // Public is selected first. Each listener acts only when its own button becomes checked,
        // so each switch is handled once.
        publicRadio.setChecked(true);
        privateRadio.setChecked(false);
        publicRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    // Public shows the share list and the my-share button and hides the private
                    // panel.
                    setViewVisibleById(R.id.llShares, isChecked);
                    setViewVisibleById(R.id.rlCompetencePrivate, !isChecked);
                    setViewVisibleById(R.id.ll_myshare_layout, true);
                }
            }
        });
        privateRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {

                if (isChecked) {
                    // Private shows the private-platform panel instead, hides the my-share button,
                    // and warns when simiAdapter has no platforms.
                    setViewVisibleById(R.id.llShares, !isChecked);
                    setViewVisibleById(R.id.rlCompetencePrivate, isChecked);
                    setViewVisibleById(R.id.ll_myshare_layout, false);
                    if (simiAdapter != null) {
                        if (simiAdapter.getCount() == 0) {
                            ShareHelper.showToast(VideoShareActivity.this,
                                    "没有可私密分享的平台");
                        }
                    }
                }
            }
        });

    }

    /** 初始化 */
    private void initVideoPlatformList() {
        // Only one of the two layouts is shown, and for video mode it is the platform list.
        gifLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        // The follow listener lets a row open the same @-friend picker used for Sina.
        platformAdapter = new PlatformAdapter(VideoShareActivity.this,
                new PlatformAdapter.FollowListener() {
                    @Override
                    public void onFollow(Platform platform) {
                        showFollowList(platform);
                    }
                });
        platformList = (ListView) findViewById(R.id.gvPlatformList);
        platformList.setAdapter(platformAdapter);
        platformList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // A row with no platform is only unchecked. A logged-in row is logged out,
                // unchecked and unbound. A logged-out row clears leftovers and starts showUser
                // with the adapter as listener, so the adapter handles the login result.
                Platform platform = platformAdapter.getPlatform(position);
                if (platform == null) {
                    platformAdapter.setItemChecked(view, position, false);
                } else {
                    if (platform.isValid()) {
                        platform.removeAccount();
                        platformAdapter.setItemChecked(view, position, false);
                        WeiboBinder.unbindWeibo(platform, null);
                    } else {
                        platform.removeAccount();
                        platform.setPlatformActionListener(platformAdapter);
                        platform.showUser(null);
                    }
                }
            }
        });

        simiGridView = (GridView) findViewById(R.id.simi_gridview);
        // Grid selections go to platformSelectListener, which starts the private share
        // immediately.
        simiAdapter = new SimiAdapter(this, platformSelectListener);
        simiGridView.setAdapter(simiAdapter);
    }

    /** 初始化 */
    private void initGifLayout() {
        // sinaTextView exists only in GIF mode and must be found before setupSinaShare and
        // updateSinaState use it.
        sinaTextView = (CheckedTextView) findViewById(R.id.sina_text);
        videoLayout.setVisibility(View.GONE);
        gifLayout.setVisibility(View.VISIBLE);
    }

    private void initSinaPlatform() {
        // Shows the current SinaWeibo login state on the checkbox and label when the screen opens.
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        updateSinaState(platform);
    }

    protected void prepareVideoItem() {
        // Keeps the screen on during the save, which can copy a whole video file.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        String title = contentEditText.getText().toString().trim();
        videoItem.setTitleValue(TextUtils.isEmpty(title) ? "" : title);
        // Location is attached only when the box is checked and an address has arrived. Otherwise
        // it is cleared and the coordinates reset to 0,0.
        if (locationCheckBox.isChecked()
                && !TextUtils.isEmpty(locationName)) {
            videoItem.setLocation(locationName);
            videoItem.setCoordinates(latitude, longitude);
        } else {
            videoItem.setLocation("");
            videoItem.setCoordinates(0.0, 0.0);
        }
        // An empty author is filled from authorHelper's nickname and avatar. The caption above is
        // stored trimmed.
        if (videoItem.getAuthor().equals("")) {
            videoItem.setAuthor(authorHelper.getNickname(""));
            videoItem.setHead(authorHelper.getAvatar());
        }

        saveToLocal(videoItem);
    }

    private void shareToPlatform() {
        // Marks the item with the SIMI platform, which fillAndUpload also uses for private mode,
        // plus vid "0" and check 0, and writes the row back before sharing.
        videoItem.setPlatform(VideoPlatform.SIMI);
        videoItem.setVid("0");
        videoItem.setCheck(0);
        VideoListManager.getInstance().updateVideoRow(videoItem,
                videoItem.getId(), true, videoItem.getUrlOrPath());
        // An empty label goes to shareToQzone. The named ShareImgUI activity goes to the ShareSDK
        // dialog. Any other target gets the file through ShareHelper.shareVideo with its activity
        // and package. With no selection the dialog is used. Only the first two branches return to
        // MainActivity here.
        if (selectedPlatform != null) {
            String title = selectedPlatform.getLable();
            if (title.equals("")) {
                try {
                    ShareHelper.shareToQzone(this, shareTitle,
                            videoItem.toString(), videoItem.getTitle(),
                            new IUiListener() {

                                @Override
                                public void onError(UiError arg0) {
                                    ShareHelper.showToast(getApplicationContext(), arg0.errorMessage);
                                }

                                @Override
                                public void onComplete(Object arg0) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } catch (Exception e) {

                    e.printStackTrace();
                }
                returnToMain(null, true);
            } else if (selectedPlatform.getRes().activityInfo.name
                    .equals("com.tencent.mm.ui.tools.ShareImgUI")) {
                shareViaDialog();
                returnToMain(null, true);

            } else {

                ShareHelper.shareVideo(this, videoItem.getTitle(""),
                        videoItem.toString(),
                        selectedPlatform.getRes().activityInfo.name,
                        selectedPlatform.getRes().activityInfo.packageName);

            }
        } else {
            shareViaDialog();
        }
        // Cleared so a later share starts with no platform picked.
        selectedPlatform = null;

    }

    private void shareViaDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Missing video shots are generated from the file first, because the first shot
                // supplies the icon path for the share dialog.
                if (videoItem.getVideoShots() == null
                        || TextUtils.isEmpty(videoItem.getVideoShots()[0])) {
                    videoItem.generateVideoShots(videoItem.getUrlOrPath());
                }
                String imgPath = videoItem.getVideoShots()[0];
                String iconPath = BitmapUtils.getIconPath(
                        getApplicationContext(), imgPath);
                // A completed share sends UserUtils.sendReturnAction; an error or cancel only
                // shows a toast.
                ShareUtils.showShare(VideoShareActivity.this, videoItem.getTitle(""),
                        videoItem.getTitle(""), videoItem.getUrlOrPath(),
                        iconPath, new PlatformActionListener() {
                            public void onError(Platform arg0, int arg1,
                                    Throwable arg2) {
                                DialogHelper.showToast(
                                        VideoShareActivity.this, "", "",
                                        0);
                            }

                            public void onComplete(Platform arg0, int arg1,
                                    HashMap<String, Object> arg2) {
                                UserUtils.sendReturnAction(VideoShareActivity.this);
                            }

                            public void onCancel(Platform arg0, int arg1) {
                                DialogHelper.showToast(
                                        VideoShareActivity.this, "", "",
                                        0);
                            }
                        });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("...onactivityre", requestCode + "..." + resultCode + ".."
                + (resultCode == RESULT_OK));
        // Result 56 from the thumbnail picker carries the chosen image path in the "data" extra.
        // If it decodes, it is shown and kept for recycling in onDestroy. Otherwise a kind 1
        // (MediaStore MINI_KIND) frame is made again from the video.
        if (resultCode == 56
                && requestCode == thumbRequestCode) {
            thumbnailPath = data
                    .getStringExtra("data");
            if (!TextUtils.isEmpty(thumbnailPath)) {
                thumbnailBitmap = BitmapFactory
                        .decodeFile(thumbnailPath);
            }
            if (thumbnailBitmap != null) {
                thumbnailView.setImageBitmap(thumbnailBitmap);
            } else {
                videoItem.setThumbnailBitmap(ThumbnailUtils
                        .createVideoThumbnail(videoItem.getUrlOrPath(),
                                1));
                thumbnailView.setImageBitmap(videoItem.getThumbnailBitmap());
            }
        } else if (resultCode == 63
                && requestCode == themeRequestCode) {
            String mainEdittext = "";
            if (!TextUtils.isEmpty(contentEditText.getText())) {
                mainEdittext = contentEditText.getText().toString().trim();
            }
            String editTextFinal = "";
            String stringExtra = data.getStringExtra("返回ideotheme");
            if (!TextUtils.isEmpty(stringExtra)) {
                stringExtra = stringExtra.trim();
                editTextFinal = stringExtra + " " + mainEdittext;
                contentEditText.setText(editTextFinal);
                contentEditText.setSelection(contentEditText.getText()
                        .toString().trim().length());
            }
            contentEditText.requestFocus();
        } else if (requestCode == 30) {
            UserUtils.sendReturnAction(this);
            returnToMain(null, true);

        }
    }

    /**
     * Image path from the thumbnail picker, null until one is chosen; fillAndUpload sends it as
     * the upload's thumbnail.
     */
    String thumbnailPath;

    /**
     * Time of the last my-share click, compared against the 1500 ms window.
     */
    private long lastClickTime = 0;

    /** 在后台线程中上传视频 */
    private void uploadVideo() {
        // prepareUpload runs on ThreadPoolHelper's pool instead of the calling thread.
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                prepareUpload();
            }
        });
    }

    protected void loadThumbnail() {
        // Makes a kind 1 thumbnail from the file and stores it on videoItem. Only then does
        // captionView start opening the picker.
        String fileUrl = videoItem.getUrlOrPath();
        videoItem.setThumbnailBitmap(ThumbnailUtils.createVideoThumbnail(
                fileUrl, 1));
        thumbnailView.setImageBitmap(videoItem.getThumbnailBitmap());
        captionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openThumbnailPicker();
            }

        });
    }

    private void openThumbnailPicker() {
        // Sends the video path and its duration in ms under the picker's extra keys; the result
        // comes back with thumbRequestCode.
        Intent intent = new Intent(VideoShareActivity.this,
                VideoThumbnailActivity.class);
        intent.putExtra("设置封面.本地路径", videoItem.getUrlOrPath());
        intent.putExtra("设置封面...视频持续时间ms", videoItem.getDuration());
        startActivityForResult(intent, thumbRequestCode);
    }

    /**
     * Request code for VideoThumbnailActivity, matched with result code 56 in onActivityResult.
     */
    private final int thumbRequestCode = 22;

    protected void prepareUpload() {

        if (progressDialog != null) {
            progressDialog.setMessage(getString(R.string.video_share_uploading));
            progressDialog.setIndeterminate(false);
        }

        VideoItem findedItem = new VideoItem();
        boolean removeTemp = false;
        // A file at uploadPath is preferred when it exists and is flagged for removal after
        // upload. Otherwise the original path is sent and kept.
        if (!TextUtils.isEmpty(uploadPath) && new File(uploadPath).exists()) {
            findedItem.setLocalPath(uploadPath);
            removeTemp = true;
        } else {
            findedItem.setLocalPath(videoItem.getUrlOrPath());
        }

        fillAndUpload(findedItem, removeTemp);
    }

    protected void fillAndUpload(VideoItem findedItem, boolean removeTemp) {
        // Builds a fresh item instead of uploading videoItem. Id, marked, hidden and duration are
        // copied; platform, location, title, author, thumbnail and date come from the current UI
        // and helpers.
        findedItem.setId(videoItem.getId());
        // Private mode forces SIMI; public uses the platform saved in AppPreferences.
        if (privateRadio.isChecked()) {
            findedItem.setPlatform(VideoPlatform.SIMI);
        } else {
            findedItem.setPlatform(AppPreferences.getVideoPlatform());
        }
        findedItem.setMarked(videoItem.isMarked());
        findedItem.setHidden(videoItem.isHidden());
        findedItem.setDuration(videoItem.getDuration());
        if (locationCheckBox.isChecked()
                && !TextUtils.isEmpty(locationName)) {
            findedItem.setLocation(locationName);
            findedItem.setCoordinates(latitude, longitude);
        } else {
            findedItem.setLocation("");
        }
        // The caption is taken untrimmed here, unlike in prepareVideoItem.
        findedItem.setTitleValue(contentEditText.getText().toString());
        findedItem.setAuthor(authorHelper.getNickname(""));
        findedItem.setHead(authorHelper.getAvatar());
        findedItem.setThumbnail(thumbnailPath);
        findedItem.setDate(new Date());
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Preview launches also store the new item in the video list before uploading.
        if (getSourceType() == SOURCE_PREVIEW) {
            VideoListManager.getInstance().saveVideo(findedItem,
                    findedItem.getVid());
        }
        // When ZipUtils.getFileSize(path, true) is over 1024 the upload is refused with a toast
        // and the activity stays open. Otherwise the temp flag is set on the shared helper, then
        // uploadAndShare gets the upload path, title and original path.
        if (ZipUtils.getFileSize(findedItem.getUrlOrPath(), true) > 1024) {
            ShareHelper.showToast(VideoShareActivity.this, R.string.uploadMaxfileSize);
        } else {
            authorHelper.setRemoveTemp(removeTemp);
            authorHelper.uploadAndShare(getApplicationContext(), findedItem,
                    findedItem.getUrlOrPath(), findedItem.getTitle(""),
                    videoItem.getUrlOrPath());
            returnToMain(null, true);
        }

    }

    private void returnToMain(VideoItem returnVideo, boolean needRefresh) {
        Intent intent = new Intent(VideoShareActivity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops the
        // activities above it, delivering this intent to the existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // needRefresh also sets the app-wide new-file flag. returnVideo only supplies an id, 0
        // when it is null.
        if (needRefresh)
            AppPreferences.setHaveNewFile(needRefresh);
        intent.putExtra("gotomefragment,,刷新ui onactivityresult", needRefresh);
        intent.putExtra("video_updateId", (returnVideo != null) ? returnVideo
                .getId() : 0L);
        intent.putExtra("need_goto_main", needGotoMain);
        startActivity(intent);
        // When this screen was opened without going back to main, receivers of EDITOR_SAVED get
        // the saved video's path.
        if (!needGotoMain) {
            Intent intentSave = new Intent("com.rd.xpk.action.EDITOR_SAVED");
            intentSave.putExtra("video_path_key", videoItem.getUrlOrPath());
            sendBroadcast(intentSave);
        }
        finish();
        // Runs after finish, so a dialog still open from an upload is closed with the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void generateGifAndShare() {

        // Without a valid SinaWeibo login only a toast appears, because the GIF is only posted
        // there.
        if (shareType == 2 && !isSinaWeiboValid()) {
            DialogHelper
                    .showToast(
                            this,
                            "",
                            getString(R.string.share_video_no_select_platform),
                            1000);
        } else {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            gifEditor = new EnhanceVideoEditor(VideoShareActivity.this);

            // Each export gets its own file in the temp directory, named Temp plus the current
            // millisecond count.
            final String outputPath = StorageUtils.getTempDir()
                    + "/Temp"
                    + System.currentTimeMillis() + ".gif";// 输出文件路径
            final EnhanceVideoEditor.OnSaveListener onGifSaveListener = new EnhanceVideoEditor.OnSaveListener() {
                // The dialog exists only from onSaveStarted on, so progress reported before that
                // is ignored.
                private CircleProgressDialog dialog;

                @Override
                public void onSaveProgress(EnhanceVideoEditor editor,
                        int frameCount, int currentFrame) {
                    if (dialog != null) {
                        dialog.setMax(frameCount);
                        dialog.setProgress(currentFrame);// 保存的过渡进度
                    }
                }

                @Override
                public void onSaveStarted(EnhanceVideoEditor editor) {

                    dialog = DialogHelper
                            .showLoadingDialog(VideoShareActivity.this, "",
                                    false, true, new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(
                                                DialogInterface dialogInterface) {
                                            // Cancelling stops the editor's save and drops the
                                            // dialog reference, and the cancel toast is shown.
                                            gifEditor.cancelSave();
                                            dialog = null;

                                            ShareHelper.showToast(
                                                    VideoShareActivity.this,
                                                    "已取消分享！");
                                        }
                                    });
                    dialog.setCanceledOnTouchOutside(false);
                    getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                }

                @Override
                public void onSaveFinished(EnhanceVideoEditor editor,
                        int errorCode) {
                    // Dialog, editor and keep-screen-on flag are released on every outcome, before
                    // the result is checked.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (gifEditor != null) {
                        gifEditor.release();
                        gifEditor = null;
                    }

                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    // A non-negative code means success. On failure the partial GIF is deleted and
                    // the code is shown and reported, except for -8, which gets neither.
                    if (errorCode >= 0) {

                        shareGifToWeibo(outputPath);

                    } else {
                        (new File(outputPath)).delete();
                        if (errorCode != -8) {
                            String err = "" + errorCode;
                            ShareHelper.showToast(
                                    VideoShareActivity.this, err);
                            ErrorReporter.report(err);
                        }
                    }
                }
            };
            // 创建多媒体对象
            MediaObject uriGifMediaObject = EnhanceVideoEditor
                    .createMediaObject(videoItem.getUrlOrPath());
            // Only the first 5 s of the video are used, written at 5 frames per second and
            // 320×180, the same 16:9 shape as the preview.
            uriGifMediaObject.setClipRange(0, 5 * 1000);// 5秒长度
            gifEditor.addMediaObject(uriGifMediaObject);
            VideoConfig config = new VideoConfig();
            config.setFrameRate(5);
            config.setFastStart(true);
            config.setVideoSize(320, 180);
            gifEditor.save(outputPath, config, null, onGifSaveListener);
        }
    }

    final String TAG = "videoshareActivity";

    protected void shareGifToWeibo(final String outputPath) {
        // The post runs on the thread pool while returnToMain below finishes the activity at once,
        // so results go out as "uploadgif" broadcasts and not to views here.
        ThreadPoolHelper.execute(new Runnable() {

            @Override
            public void run() {
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                // The caption is read inside the runnable, after returnToMain may already have
                // finished the activity.
                String text = contentEditText.getText().toString();
                if (weibo.isValid()) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.text = text;
                    sp.setImagePath(outputPath);
                    /** 用于判断页面是否正在上传 */
                    AppPreferences.setPageLoading(true);
                    weibo.setPlatformActionListener(new PlatformActionListener() {

                        @Override
                        public void onError(Platform arg0, int arg1,
                                Throwable arg2) {

                            Intent intent = new Intent("uploadgif");
                            intent.putExtra("progress", "");
                            sendBroadcast(intent);
                            AppPreferences.setPageLoading(false);

                            deleteTempFile(outputPath);
                        }
                        public void onComplete(Platform arg0, int arg1,
                                HashMap<String, Object> arg2) {
                            Intent intent = new Intent("uploadgif");
                            intent.putExtra("progress", "新浪微博分享成功!");
                            sendBroadcast(intent);
                            AppPreferences.setPageLoading(false);
                            deleteTempFile(outputPath);
                        }

                        public void onCancel(Platform arg0, int arg1) {
                            Intent intent = new Intent("uploadgif");
                            intent.putExtra("progress", "");
                            sendBroadcast(intent);
                            AppPreferences.setPageLoading(false);
                            deleteTempFile(outputPath);
                        }
                    });
                    weibo.share(sp);
                    // This broadcast with empty progress goes out right after share is called,
                    // before any callback.
                    Intent intent = new Intent("uploadgif");
                    intent.putExtra("progress", "");
                    sendBroadcast(intent);

                }
            }

        });
        returnToMain(null, false);

    }

    private void deleteTempFile(String outputPath) {
        if (!TextUtils.isEmpty(outputPath)) {
            File file = new File(outputPath);
            if (file.exists()) {
                // File.deleteOnExit only marks the file, which is removed when the process's VM
                // exits and not at this call.
                file.deleteOnExit();
            }
        }
    }

    private boolean checkSdkSupported() {
        // Returns true after finishing the activity, and onCreate stops as soon as it sees true.
        if (!AppInitializer.isSupported()) {
            DialogHelper.showToast(
                    VideoShareActivity.this,
                    getString(R.string.app_name),
                    getString(R.string.unsupport_feature_version),
                    2000);
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return false;
    }

    private final int MSG_SHARE_COMPLETE = 5;

    /**
     * Logs each outcome and, on success, posts MSG_SHARE_COMPLETE, which binds the account without
     * touching the Sina views.
     */
    PlatformActionListener weiboActionListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int arg1, Throwable arg2) {
            Logger.debug("VideoShareActivity", "onerror....." + platform.getName()
                    + platform.getDb().getUserName());
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            Logger.debug("VideoShareActivity", "onComplete....." + platform.getName()
                    + platform.getDb().getUserName());
            Message msg = new Message();
            msg.what = MSG_SHARE_COMPLETE;
            msg.obj = platform;
            messageHandler.sendMessage(msg);
        }

        @Override
        public void onCancel(Platform platform, int arg1) {
            Logger.debug("VideoShareActivity", "onCancel....." + platform.getName()
                    + platform.getDb().getUserName());
        }
    };

    private void updateSinaState(Platform platform) {
        // Logged-in shows the atfriend label and checks the box; otherwise the label shows nocheck
        // and the box is unchecked. It needs GIF mode, where both views exist.
        if (platform.getName() == SinaWeibo.NAME) {
            if (platform.isValid()) {
                sinaTextView.setText(R.string.atfriend);
                sinaCheckBox.setChecked(true);
            } else {
                sinaTextView.setText(R.string.nocheck);
                sinaCheckBox.setChecked(false);
            }
        }
    }

    private final int MSG_SHARE_CHECKED = 6;

    /**
     * Created while the activity is being built, so its messages run on that thread.
     * MSG_SHARE_CHECKED refreshes the Sina views and binds the account; MSG_SHARE_COMPLETE only
     * binds it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            Platform platform = (Platform) msg.obj;
            switch (msg.what) {
                case MSG_SHARE_CHECKED:
                    updateSinaState(platform);
                    WeiboBinder.bindWeibo(platform,
                            null);
                    break;
                case MSG_SHARE_COMPLETE:
                    WeiboBinder.bindWeibo(platform,
                            null);
                    break;
            }
        };
    };

    /**
     * 清除条缓存图片
     */
    public static void clearShareTempFiles() {
        // Static, so it runs without an instance. It deletes only top-level files in the cache
        // directory whose names start with share_ or word_, and does nothing when the path is not
        // a directory.
        File dir = new File(StorageUtils.getCachePath());
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                if (name.startsWith("share_") || name.startsWith("word_")) {
                    files[i].delete();
                }
            }
        }
    };

    /**
     * 异步复制视频文件并保存到数据库
     */
    class SaveVideoTask extends AsyncTask<String, Integer, Integer> {
        /**
         * Copies the item's file to StorageUtils.getVideoSavePath() in the background.
         * doInBackground and onPostExecute only pass through, so doSave and onSaveResult hold the
         * logic, and doSave keeps the input file for deletion after success.
         */
        private File inputFile;
        private VideoItem videoItem;
        private File outputFile;

        public SaveVideoTask(VideoItem videoItem) {
            super();
            this.videoItem = videoItem;
            this.outputFile = new File(StorageUtils.getVideoSavePath());
        }

        @Override
        protected Integer doInBackground(String... params) {
            return doSave(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            onSaveResult(result);
        }

        protected Integer doSave(String... params) {
            inputFile = new File(videoItem.getUrlOrPath());
            return VideoUtils.copyFile(inputFile, outputFile,
                    Boolean.valueOf(true));
        }

        protected void onSaveResult(Integer result) {
            super.onPostExecute(result);
            // copyFile returns positive on success; 0 is shown as no space and a negative value as
            // a file error. On success the source is deleted, the item points at the copy and is
            // saved, then continueAfterSave decides. On failure the screen stays open.
            if (result > 0) {
                inputFile.delete();
                videoItem.setLocalPath(outputFile.toString());
                VideoListManager.getInstance().saveVideo(videoItem,
                        videoItem.getVid());
                continueAfterSave();
            } else if (result == 0) {
                ShareHelper.showToast(VideoShareActivity.this, "保存失败,空间不足!");
            } else {
                ShareHelper.showToast(VideoShareActivity.this, "保存失败,文件异常!");
            }
        }

    }

    public void saveToLocal(VideoItem videoItem) {
        Logger.debug("videoshareActivity", "onlySaveToLocal"
                + videoItem.getUrlOrPath());
        // The item is stamped with the current date and marked before it is stored.
        videoItem.setDate(new Date());
        videoItem.setMarked(true);

        VideoConfig info = new VideoConfig();
        // getMediaInfo fills width and height into info and returns the duration. A result of 0 or
        // less keeps the item's old size and duration.
        long duration = EnhanceVideoEditor.getMediaInfo(
                videoItem.getUrlOrPath(), info, null);

        if (duration > 0) {
            videoItem.setWidth(info.getWidth());
            videoItem.setHeight(info.getHeight());
            videoItem.setDuration(duration);
        }

        int type = getSourceType();
        // Editor and preview outputs get id -1 and are copied to the save path asynchronously.
        // Local videos are saved where they are, on the calling thread.
        if (type == SOURCE_EDITOR || type == SOURCE_PREVIEW) {
            videoItem.setId(-1L);
            VideoShareActivity.SaveVideoTask saveAsyncTask = new VideoShareActivity.SaveVideoTask(
                    videoItem);
            saveAsyncTask.execute();
        } else {
            saveAndFinish(videoItem);
        }
    }

    private void saveAndFinish(VideoItem videoItem) {
        // Saves under the item's vid and then goes on exactly as SaveVideoTask does after a
        // successful copy.
        VideoListManager.getInstance().saveVideo(videoItem, videoItem.getVid());
        continueAfterSave();
    }

    private void continueAfterSave() {
        // The next button's path stops after saving. Otherwise privateRadio decides between the
        // private share (dismissing any progress dialog first) and the background upload.
        if (skipConfirm) {
            returnToMain(null, true);
        } else {
            if (privateRadio.isChecked()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                shareToPlatform();
            } else {
                uploadVideo();
            }
        }
    }

}
