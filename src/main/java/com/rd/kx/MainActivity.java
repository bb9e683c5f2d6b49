/*
 * Hosts a five-tab bottom bar and swaps one of five fragments into a single frame layout as tabs
 * are tapped. The tabSelected array records the active tab index: 0 dynamic, 1 discover, 2 home, 3
 * message and 4 me. Every tab switch first calls resetTabs to give the old tab its default look,
 * then a select method highlights the new tab, updates the array and shows its fragment. Two
 * broadcast receivers, registered during onCreate and unregistered in onDestroy, show upload
 * progress toasts and refresh the message badge. Launch and new intents can open the editor on a
 * captured file, jump to a tab or open a video. Back presses go first to the dynamic or discover
 * fragment, and otherwise a second press within 2.5 seconds exits.
 */
package com.rd.kx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoIntents;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.kx.videolist.VideoListManager;
import com.rd.net.HttpClient2;
import com.rd.ui.BadgeView;
import com.rd.user.PushCountStore;
import com.rd.user.UserSession;
import com.rd.util.ShareHelper;
import com.rd.util.StatusChecker;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpkuisdk.EditorLauncher;
import com.rd.xpkuisdk.ShareCallback;

import java.util.ArrayList;

public class MainActivity extends CommentTotggleBaseActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private MainDynamicFragment dynamicFragment;
    private MainDiscoverFragment discoverFragment;
    private MainHomeFragment homeFragment;
    private MainMessageFragment messageFragment;

    private MainMeFragment meFragment;


    /**
     * The fragment most recently passed to showFragment; onBackPressed compares it by reference to
     * decide which fragment may consume the back press.
     */
    private Fragment currentFragment;

    private TextView dynamicTab;

    private TextView discoverTab;
    private TextView messageTab;

    private BadgeView badgeView;
    private TextView meTab;
    /**
     * Public and static; initViews assigns a new receiver here, and onDestroy unregisters whatever
     * this same field holds.
     */
    public static BadgeReceiver badgeReceiver;
    private TextView homeTabText;
    private ImageView homeIcon;
    /**
     * One flag per tab index 0 to 4, at most one of them true. It starts with index 2 set to match
     * the selectHomeTab call at the end of initFragments, so the first click's resetTabs knows
     * which tab to restore.
     */
    private boolean[] tabSelected = new boolean[] {
            false, false, true,false,false
    };

    /**
     * Recomputed on every onResume from StatusChecker; starts as true.
     */
    public static boolean isLogin = true;

    /**
     * Uptime in milliseconds of the last back press that showed the exit toast; zero until the
     * first one.
     */
    private long lastBackPressTime;

    View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View viw) {
            // Must run before the select call: resetTabs reads the old index from tabSelected, and
            // once a select method has overwritten it the previous tab would keep its highlighted
            // look.
            resetTabs();
            int id = viw.getId();
            if (id == ResourceIds.Id.tv_bottom_bar_dynamic) {
                selectDynamicTab();
            } else if (id == ResourceIds.Id.tv_bottom_bar_discover) {
                selectDiscoverTab();
            } else if (id == ResourceIds.Id.tv_bottom_bar_message) {
                selectMessageTab();
            } else if (id == ResourceIds.Id.tv_bottom_bar_me) {
                selectMeTab();
            } else if (id == ResourceIds.Id.iv_bottom_bar_home) {
                // The home tab listens on its icon; its text view has no listener and is only
                // recoloured.
                selectHomeTab();
            }
        }
    };

    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The "progress" string extra of each "uploadgif" broadcast is shown directly as a
            // toast.
            String wait = intent.getStringExtra("progress");

            ShareHelper.showToast(getApplicationContext(), wait);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.activity_main_layout);

        // Paired with the unregister call in onDestroy.
        registerReceiver(progressReceiver, new IntentFilter("uploadgif"));
        initViews();
        // Must follow initViews, because initFragments ends in selectHomeTab, which recolours
        // homeTabText and homeIcon found there.
        initFragments();

        // An int extra of 1 under this key switches to the message tab. resetTabs first returns
        // the home tab, already selected by initFragments, to its default look. Any other value,
        // including the missing-extra default of -1, leaves home selected.
        int id=getIntent().getIntExtra("点击通知栏。进入主界面", -1);
        if (1==id) {
            resetTabs();
            selectMessageTab();
        }

        // A non-empty value under this key is a file path. It goes to EditorLauncher as a
        // one-element list, and the exported path it reports back is opened in the video share
        // screen with the preview source.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from_capture_service"))) {// 从捕获服务启动

            String path = getIntent().getStringExtra("from_capture_service"); // 捕获到的地址

            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(path);
            EditorLauncher.launch(this, pathList, new ShareCallback() {
                @Override
                public void onExported(String path) {
                    VideoIntents.startVideoShare(MainActivity.this, path, VideoShareActivity.SOURCE_PREVIEW);
                }
            });
        }
    }

    private void initViews() {

        dynamicTab = (TextView) findViewById(ResourceIds.Id.tv_bottom_bar_dynamic);
        dynamicTab.setOnClickListener(tabClickListener);


        discoverTab = (TextView) findViewById(ResourceIds.Id.tv_bottom_bar_discover);
        discoverTab.setOnClickListener(tabClickListener);

        messageTab = (TextView) findViewById(ResourceIds.Id.tv_bottom_bar_message);
        messageTab.setOnClickListener(tabClickListener);

        // The badge attaches to the message tab; updateBadge sets its text and visibility.
        badgeView = new BadgeView(this, messageTab);
        // The integer resource is read as a size in dip, so the badge text scales with screen
        // density.
        int size = getResources().getInteger(ResourceIds.Attr.badgesize);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

        badgeView.setBadgeMargin(0, 0);

        meTab = (TextView) findViewById(ResourceIds.Id.tv_bottom_bar_me);
        meTab.setOnClickListener(tabClickListener);

        homeIcon = (ImageView) findViewById(ResourceIds.Id.iv_bottom_bar_home);
        homeIcon.setOnClickListener(tabClickListener);

        homeTabText = (TextView) findViewById(ResourceIds.Id.iv_bottom_bar_home_text);
        badgeReceiver = new BadgeReceiver();
        // Any broadcast with this action makes BadgeReceiver recompute the badge from the stored
        // counts.
        registerReceiver(badgeReceiver, new IntentFilter("点击msg中选项,清除对应的count"));
    }

    /**
     * Set only through setFragmentClasses. When non-null, initFragments builds the home fragment
     * from the class's no-argument constructor and casts it to MainHomeFragment. Any exception,
     * including a failed cast, falls back to a plain MainHomeFragment; meFragmentClass works the
     * same way for the me tab.
     */
    private static Class<?> homeFragmentClass = null;
    private static Class<?> meFragmentClass = null;

    private void initFragments() {

        fragmentManager = this.getSupportFragmentManager();

        dynamicFragment = new MainDynamicFragment();
        discoverFragment = new MainDiscoverFragment();
        messageFragment = new MainMessageFragment();
        if (homeFragmentClass != null) {
            try {
                homeFragment = (MainHomeFragment)homeFragmentClass.newInstance();
            } catch (Exception e) {
                homeFragment = new MainHomeFragment();
            }
        } else {
            homeFragment = new MainHomeFragment();
        }

        if (meFragmentClass != null) {
            try {
                meFragment = (MainMeFragment)meFragmentClass.newInstance();
            } catch (Exception e) {
                meFragment = new MainMeFragment();
            }
        } else {
            meFragment = new MainMeFragment();
        }

        // start on the home tab
        selectHomeTab();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Refreshed on each resume so the static flag reflects the state of the storage directory
        // at the time.
        isLogin = StatusChecker.isActive(StorageUtils.getStorageDirectory());
        // Recomputed on each resume so that counts changed while the activity was in the
        // background show up.
        updateBadge();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unregisterReceiver(badgeReceiver);
        unregisterReceiver(progressReceiver);

        // Released after both receivers are unregistered, as the last step of teardown.
        EditorLauncher.release(this);
    }

    /**
     * Sums the fans, discuss and like counts from PushCountStore and shows the total, capped as
     * "9+". For example, 3+4+5 = 12 shows "9+", 2+0+5 = 7 shows "7", and a total of 0 or less
     * hides the badge. When no user is logged in, the badge is hidden whatever the counts.
     */
    public void updateBadge() {
        if (UserSession.getInstance().isLoggedIn()) {
            int count = PushCountStore.getInstance().getFansCount() + PushCountStore.getInstance().getDiscussCount() + PushCountStore.getInstance().getLikeCount();

            if (count > 0) {
                String s = String.valueOf(count);
                s = count > 9 ? "9+" : s;
                badgeView.setText(s);
                badgeView.show();
            } else {
                badgeView.hide();
            }
        } else {
            badgeView.hide();
        }

    }

    private void selectDynamicTab() {

        // Each select method sets the pressed drawable above the text, applies the selected
        // colour, records its index and shows its fragment. The deselect methods below restore the
        // "_n" drawable and default colour.
        dynamicTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_dynamic_p),
                null, null);
        dynamicTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_selected));

        setTabSelected(0);
        showFragment(dynamicFragment);
    }

    private void selectDiscoverTab() {

        discoverTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_discover_p),
                null, null);
        discoverTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_selected));

        setTabSelected(1);
        showFragment(discoverFragment);
    }

    private void selectMessageTab() {

        messageTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_message_p),
                null, null);
        messageTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_selected));

        // Message is index 3, not 2, because home sits in the middle slot at 2.
        setTabSelected(3);
        showFragment(messageFragment);
    }

    private void selectMeTab() {

        meTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_me_p),
                null, null);
        meTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_selected));

        setTabSelected(4);
        showFragment(meFragment);
    }

    /**
     * currentFragment is updated even when no transaction runs. A replace transaction is started
     * only when the fragment is not yet added; it swaps out whatever fragment is in the frame
     * layout. The fragment instances themselves stay in this activity's fields and are reused on
     * the next tap.
     */
    private void showFragment(Fragment fragment) {

        currentFragment = fragment;
        if (!fragment.isAdded()) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(ResourceIds.Id.fl_main_frame_layout, fragment);
            fragmentTransaction.commit();
        }

    }

    private void selectHomeTab() {
        homeTabText.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_selected));
        homeIcon.setImageResource(ResourceIds.Drawable2.bottom_bar_homt_n);
        setTabSelected(2);//0-4

        showFragment(homeFragment);
    }

    /**
     * Sets the flag at index and clears every other one. An index outside 0 to 4 clears all flags,
     * after which getSelectedTab returns -1 and resetTabs does nothing.
     */
    private void setTabSelected(int index) {

        for (int i = 0; i < tabSelected.length; i++) {
            if (i == index) {
                tabSelected[i] = true;
            } else {
                tabSelected[i] = false;
            }
        }

    }

    /**
     * Returns the first flagged index, or -1 when none is set.
     */
    private int getSelectedTab() {

        for (int i = 0; i < tabSelected.length; i++) {
            if (tabSelected[i]) {
                return i;
            }
        }

        return -1;
    }

    private void resetTabs() {

        switch (getSelectedTab()) {

            case 0:
                deselectDynamicTab();
                break;

            case 1:
                deselectDiscoverTab();
                break;
            // Home has no deselect method, so its text colour and icon are restored inline here.
            case 2:
                homeTabText.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_default));
                homeIcon.setImageResource(ResourceIds.Drawable2.bottom_bar_homt_p);
                break;


            case 3:
                deselectMessageTab();

                break;
            case 4:
                deselectMeTab();

                break;


            default:
                break;
        }

    }

    private void deselectDynamicTab() {

        dynamicTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_dynamic_n),
                null, null);
        dynamicTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_default));
    }



    private void deselectDiscoverTab() {

        discoverTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_discover_n),
                null, null);
        discoverTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_default));
    }

    private void deselectMessageTab() {

        messageTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_message_n),
                null, null);
        messageTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_default));
    }

    private void deselectMeTab() {

        meTab.setCompoundDrawablesWithIntrinsicBounds(
                null, getResources().getDrawable(ResourceIds.Drawable2.bottom_bar_me_n),
                null, null);
        meTab.setTextColor(getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_default));
    }

    @Override
    public void onBackPressed() {

        // The dynamic fragment consumes the press when canGoBack reports that it hid its comment
        // panel. The discover fragment consumes it when its near page handles it. Any other
        // fragment falls through to the double-press exit logic.
        if (currentFragment != null) {

            if (currentFragment == dynamicFragment) {

                if (dynamicFragment.canGoBack()) {
                    return;
                }
            } else if (currentFragment == discoverFragment) {

                if (discoverFragment.isBackHandled()) {
                    return;
                }
            }
        }
            long now = SystemClock.uptimeMillis();
            // Example: a press at 10000 ms shows the toast; a press at 11200 ms is 1200 ms later,
            // below 2500, so the app exits. A press at 13000 ms instead would be 3000 ms later and
            // would show the toast again.
            if ((now - lastBackPressTime) < 2500) {

                // onBackPressed runs on the UI thread, so runOnUiThread executes clearAppData
                // immediately, before super.onBackPressed finishes the activity.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        clearAppData();
                    }
                });

                super.onBackPressed();

            } else {

                // The window is measured only from the latest prompt, not from every press.
                lastBackPressTime = SystemClock.uptimeMillis();

                Toast.makeText(this, (new StringBuilder()).append("再次返回，退出").append(getString(ResourceIds.StringIds.app_name)).toString(), Toast.LENGTH_SHORT).show();
            }

    }

    /**
     * Teardown run before exiting. It resets the main-activity flag, deletes temporary share
     * files, releases the video list, cancels all HTTP requests, calls restartApp(false), blanks
     * the stored page name and requests garbage collection.
     */
    private void clearAppData() {

        AppPreferences.setMainActivityEnter(false);

        VideoShareActivity.clearShareTempFiles();

        VideoListManager.getInstance().release();

        HttpClient2.cancelAll();

        AppImpl.getInstance().restartApp(false);

        AppPreferences.setPageName("");

        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only to the me fragment (index 4) or the discover fragment (index
        // 1); other tabs receive nothing through this method.
        if (tabSelected[4]) {
            meFragment.onActivityResult(requestCode, resultCode, data);
        } else if (tabSelected[1]) {
            discoverFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ignores the intent's contents and simply recomputes the badge.
     */
    class BadgeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            updateBadge();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Branches are checked in order and only the first match runs; the capture-service path
        // behaves exactly as in onCreate.
        if (!TextUtils.isEmpty(intent.getStringExtra("from_capture_service"))) {// 从捕获服务启动

            String path = intent.getStringExtra("from_capture_service"); // 捕获到的地址

            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(path);
            EditorLauncher.launch(this, pathList, new ShareCallback() {
                @Override
                public void onExported(String path) {
                    VideoIntents.startVideoShare(MainActivity.this, path, VideoShareActivity.SOURCE_PREVIEW);
                }
            });

        } else if (intent.getBooleanExtra("gotomefragment,,刷新ui onactivityresult", false)) {
            // If the me tab is already active, only showKxTab is called. Otherwise the click
            // listener is invoked with meTab, so resetTabs and selectMeTab run as for a real tap.
            if (tabSelected[4]) {
                meFragment.showKxTab();
            } else {
                tabClickListener.onClick(meTab);
            }
        }else if ( 1==intent.getIntExtra("点击通知栏。进入主界面",-1)) {
            resetTabs();
            selectMessageTab();
        }  else {

            // Every intent that matched none of the branches above is treated as carrying a
            // VideoItem under "video_info_key".
            VideoItem videoItem = intent.getParcelableExtra("video_info_key");
            VideoUtils.openVideoDetail(this, videoItem);
        }
    }

    /**
     * Static: it takes effect only for activities whose initFragments runs after this call.
     */
    public static void setFragmentClasses (Class<?> homeFragClass, Class<?> meFragClass) {
        homeFragmentClass = homeFragClass;
        meFragmentClass = meFragClass;
    }

}
