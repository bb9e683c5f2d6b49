/*
 * Shows a grid of the installed apps that lack the system flag. When one is tapped, it starts the
 * screen capture service, launches that app's launcher activity and then ends the process.
 * onCreate binds the views and then fills the list on a background task, and the task's onFinish
 * hides the spinner and attaches an adapter only when the list is non-empty. The back key and the
 * previous button both open MainActivity and finish this screen.
 */
package com.rd.kxlp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.kx.MainActivity;
import com.rd.quickrecord.appinfo.AppInfoBean;
import com.rd.quickrecord.service.ScreenCaptureService;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.RotateImageView;
import com.rd.ui.BounceGridView;
import com.rd.ui.CircleProgressBar;
import com.rd.util.ThreadPoolHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationSelectActivity extends Activity {

    private ExtButton previousButton;
    private CircleProgressBar loadingBar;
    private TextView titleView;
    private BounceGridView gridView;
    /**
     * The background task writes this field and onFinish reads it, so it stays null until the load
     * completes.
     */
    private ArrayList<AppInfoBean> appList = null;
    private AppListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_select_layout);
        initViews();
        loadApps();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_Title);
        titleView.setText(R.string.application_selector_title_text);
        previousButton = (ExtButton) findViewById(R.id.btnNavigationPrevious);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });
        // This screen only picks an app, so the next button is hidden.
        findViewById(R.id.btnNavigationNext).setVisibility(View.GONE);
        gridView = (BounceGridView) findViewById(R.id.grid_app_selector_gridview);
        loadingBar = (CircleProgressBar) findViewById(R.id.pb_application_data_loading);
    }

    private void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }


    private void loadApps() {
        ThreadPoolHelper.executeBackground(new ThreadPoolHelper.HandlerTask() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void doInBackground() {
                appList = queryInstalledApps();
            }

            @Override
            public void onFinish() {
                loadingBar.setVisibility(View.GONE);
                // With a null or empty list no adapter is attached, so the user sees an empty grid
                // with the spinner already hidden.
                if (appList != null && appList.size() != 0) {
                    adapter = new AppListAdapter(ApplicationSelectActivity.this, appList);
                    gridView.setAdapter(adapter);
                }
            }
        });
    }

    private ArrayList<AppInfoBean> queryInstalledApps() {
        ArrayList<AppInfoBean> infos = new ArrayList<>();

        final PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(8192);
        // The list is sorted before filtering, so the grid keeps display-name order among the apps
        // that remain.
        Collections.sort(apps, new ApplicationInfo.DisplayNameComparator(pm));

        for (ApplicationInfo app : apps) {
            // flags & FLAG_SYSTEM is either 0 or the flag's positive value, so this test keeps
            // exactly the apps whose system bit is clear.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                infos.add(toAppInfo(app, pm));
            }
        }

        return infos;
    }

    /**
     * Copies the label, icon and package name. loadLabel and loadIcon go through the
     * PackageManager, and this runs on the background thread because it is reached only from
     * queryInstalledApps.
     */
    private AppInfoBean toAppInfo(ApplicationInfo app, PackageManager pm) {
        AppInfoBean info = new AppInfoBean();
        info.setAppLabel(app.loadLabel(pm).toString());
        info.setIcon(app.loadIcon(pm));
        info.setPackageName(app.packageName);
        return info;
    }

    /**
     * Adapter over the loaded list. It also carries the package and activity of the resolved
     * launcher entry from launchApp to launchSelected, so those two calls must run in that order.
     */
    private class AppListAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<AppInfoBean> items;
        private String launchPackage;
        private String launchActivity;

        public AppListAdapter(Context context, ArrayList<AppInfoBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null or empty list reports 0 rows, so getItem is never asked for a position.
            if (items != null && items.size() != 0) {
                return items.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppViewHolder holder;
            // Only a new row is inflated and given a holder; a recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.application_select_item_layout, null);
                holder = new AppViewHolder();
                holder.icon = (RotateImageView) convertView.findViewById(R.id.iv_application_icon);
                holder.label = (TextView) convertView.findViewById(R.id.tv_application_label);
                convertView.setTag(holder);
            } else {
                holder = (AppViewHolder) convertView.getTag();
            }

            final AppInfoBean appInfo = (AppInfoBean) getItem(position);
            if (appInfo != null) {
                holder.icon.setBackground(appInfo.getIcon());
                holder.label.setText(appInfo.getAppLabel());
            }

            // The listener is rebound on every call, so a recycled row launches the app at its
            // current position and not the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchApp(appInfo.getPackageName());
                }
            });

            return convertView;
        }

        /**
         * Resolves the package's launcher activities. If none resolve, the loop body never runs
         * and a tap does nothing.
         */
        private void launchApp(String packageName) {
            PackageManager manager = context.getPackageManager();

            // Find the launcher activity of the selected package
            Intent testIntent = new Intent(Intent.ACTION_MAIN, null);
            testIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            testIntent.setPackage(packageName);
            List<ResolveInfo> apps = manager.queryIntentActivities(testIntent, 0);
            for (ResolveInfo info : apps) {
                if (info != null) {
                    // These fields are set here so that launchSelected can build its
                    // ComponentName.
                    launchPackage = info.activityInfo.packageName;
                    launchActivity = info.activityInfo.name;
                    startCaptureService();
                    launchSelected();
                    // System.exit does not return, so at most the first non-null entry is acted
                    // on, after the service start and the activity start have been requested.
                    System.exit(0);
                }
            }
        }

        /**
         * Starts the remembered component in a new task, then finishes the enclosing activity.
         * launchPackage and launchActivity must already be set by launchApp.
         */
        public void launchSelected(){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(launchPackage,
                    launchActivity));
            context.startActivity(intent);
            finish();
        }

        private void startCaptureService(){
            Intent intent = new Intent(context,ScreenCaptureService.class);
            context.startService(intent);
        }

        private class AppViewHolder {
            public RotateImageView icon;
            public TextView label;
        }
    }
}
