/*
 * Application class that names the shared video-list database before the base startup runs. It
 * then does per-process setup: the screen capture service process loads preferences and
 * initializes the video list, and the main process installs this module's home and me fragments.
 */
package com.rd.kxlp;

import com.rd.kx.AppImpl;
import com.rd.kx.MainActivity;
import com.rd.kx.VideoShareActivity;
import com.rd.media.modal.AppPreferences;
import com.rd.kx.videolist.VideoListManager;
import com.rd.lib.storage.AppContext;

public class AppEntry extends AppImpl {

    @Override
    public void onCreate() {
        // This runs before super.onCreate(), so the name is already set for any base-class startup
        // code.
        VideoListManager.getInstance().setDatabaseName("sc.db");
        super.onCreate();
        if (AppContext.getProcessName(this).contains("ScreenCaptureService")) {
            AppPreferences.loadPreferences(this);
            VideoListManager.getInstance().init(getApplicationContext());
        }

        if(AppContext.isMainProcess(this)) {
            MainActivity.setFragmentClasses(SCMainHomeFragment.class, SCMainMeFragment.class);
        }

        VideoShareActivity.shareTitle = "QQ_APP_ID";
    }

    @Override
    protected int getPlayerMode() {
        return 2;
    }
}
