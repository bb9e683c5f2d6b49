/*
 * Shows a horizontal list of video themes and keeps the media list of the theme the user picks. A
 * background task fills a StyleAdapter with two fixed entries: a download entry of type 0 and a
 * no-theme entry of type 1. One entry per theme from ThemeLoader follows, numbered from 2. The
 * task then selects the stored type and attaches the adapter. Picking an entry stops playback
 * through the PlayerControl host, updates selectedType and mediaObjects, and asks the host to
 * refresh its preview. The download entry instead opens a theme download screen, whose result
 * clears the adapter and loader cache and reruns the load.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.WebThemeActivity;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.adapter.StyleAdapter;
import com.rd.xpkuisdk.model.BaseView;
import com.rd.xpkuisdk.model.FilterItem;
import com.rd.xpkuisdk.model.TransitionOption;
import com.rd.xpkuisdk.theme.loader.ThemeLoader;
import com.rd.xpkuisdk.theme.model.FilterItemView;
import com.rd.xpkuisdk.theme.model.ThemeInfo;
import com.rd.xpkuisdk.ui.HorizontalListViewEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频风格界面
 */
public class ThemeFragment extends BaseFragment {
    private HorizontalListViewEx themeListView;//存放每个slideObject的横向列表
    private StyleAdapter themeAdapter;//slideObject的具体元素通过adapter绑定到列表
    private Context context;
    private PlayerControl callback;
    private ArrayList<MediaObject> mediaObjects;
    /**
     * Type of the entry to select after each load. It starts at the no-theme entry and is kept
     * across reloads, so the current choice stays highlighted after themes are downloaded.
     */
    protected int selectedType = 1;
    /**
     * stylScroll的容器
     */
    private LinearLayout containerLayout;
    /**
     * Kept across view recreation so the inflated layout is reused; the list view is still looked
     * up and the adapter rebuilt on every call.
     */
    private View rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // The host activity must implement PlayerControl, otherwise this cast throws
        // ClassCastException on attach.
        callback = (PlayerControl) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getString(XpkResources.XpkString.theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(XpkResources.XpkLayout.fragment_theme, null);
        }
        themeListView = (HorizontalListViewEx) rootView.findViewById(XpkResources.XpkId.hlv_show_styel_listview);
        containerLayout = (LinearLayout) rootView.findViewById(XpkResources.XpkId.ll_container_layout_id);
        themeListView.setContainerLayout(containerLayout);
        themeAdapter = new StyleAdapter();
        new ThemeLoadTask().execute(selectedType);
        return rootView;
    }

    /**
     * 主题加载任务
     */
    private class ThemeLoadTask extends AsyncTask<Integer, Void, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            return loadItems(params);
        }

        @Override
        protected void onPostExecute(Integer index) {
            applyResult(index);
        }

        /**
         * Entry types are positional: 0 and 1 are fixed, and the theme at list position p gets
         * type p + 2, which the item listener reverses. With three loaded themes the types are 0,
         * 1, 2, 3 and 4. Returns the requested selection, or 1 when none was passed.
         */
        protected Integer loadItems(Integer... params) {
            themeAdapter.add(new FilterItem(context, itemListener, new TransitionOption(XpkResources.XpkDrawable.down_more, getString(XpkResources.XpkString.download_theme), XpkResources.XpkDrawable.down_more), 0));
            themeAdapter.add(new FilterItem(context, itemListener, new TransitionOption(XpkResources.XpkDrawable.theme_none, getString(XpkResources.XpkString.theme_none), XpkResources.XpkDrawable.theme_none), 1));
            ArrayList<ThemeInfo> themeInfos = ThemeLoader.getInstance().loadThemes();
            int i = 0, size = themeInfos.size();
            int index = 2;
            while (i < size) {
                final ThemeInfo list = themeInfos.get(i);
                themeAdapter.add(new FilterItemView(context, itemListener, list, index++));
                ++i;
            }
            return params.length > 0 ? params[0] : 1;
        }

        protected void applyResult(Integer index) {
            themeAdapter.init();
            themeAdapter.selectItem(index);
            themeListView.setAdapter(themeAdapter);
        }
    }

    private BaseView.ItemActionListener itemListener = new BaseView.ItemActionListener() {
        @Override
        public void onItemAction(int type, BaseView item) {
            callback.stopPlayback();
            switch (type) {

                // Download entry: it returns early, so the preview is not refreshed here.
                case 0:
                    Intent intent = new Intent(context, WebThemeActivity.class);
                    startActivityForResult(intent, 156);
                    return;
                case 1:
                    selectedType = type;
                    // Null marks the no-theme choice; getMediaObjects then returns null.
                    mediaObjects = null;
                    break;
                default:
                    // Maps the entry type back to its theme; for example, type 4 reads position 2
                    // of the loaded theme list.
                    ThemeInfo theme = ThemeLoader.getInstance().loadThemes().get(type - 2);
                    mediaObjects = theme.toMediaObjects();
                    selectedType = type;
                    break;
            }
            callback.setPreviewMedia(false, null);
            callback.refreshPreview(false);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whatever the resultCode is. The cache is cleared so loadThemes reads the theme set
        // again, and the earlier selectedType is reselected.
        if (156 == requestCode) {//下载主题下载完毕后刷新主题资源
            themeAdapter.clear();
            ThemeLoader.getInstance().clearCache();
            new ThemeLoadTask().execute(selectedType);
        }
    }

    public List<MediaObject> getMediaObjects() {
        return mediaObjects;
    }

}
