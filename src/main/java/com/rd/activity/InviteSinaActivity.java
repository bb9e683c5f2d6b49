/*
 * Pages through the user's Sina Weibo friends with ShareSDK, 100 at a time, and sends each page's
 * new ids to the server with type 2. The matches are merged into a list of app users and friends
 * to invite. onCreate checks authorization after a short delay and starts loadFriends; later pages
 * load when a touch scroll begins while the list is at its bottom. Each page is handled on a pool
 * thread under a lock on openIds, because openIds, sinaFriends and page carry over from call to
 * call. friendMap remembers every id ever collected, so a repeated id is never sent again, and a
 * page without any new id ends paging.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.hb.views.PinnedSectionListView;
import com.rd.user.UserSession;
import com.rd.friend.AddFriendAdapter;
import com.rd.friend.AddFriendAdapter.ListItem;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.model.AddFriendInfo;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.util.ThreadPoolHelper;
import com.landerix.lib.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteSinaActivity extends Activity implements View.OnClickListener {

    private PinnedSectionListView listView;

    private EditText searchEdit;

    private AddFriendAdapter adapter;

    private ImageLoader avatarLoader;

    /**
     * Comma-terminated ids of the current page's new friends, reset at the start of each page; it
     * is also the lock that keeps page handling one at a time.
     */
    StringBuffer openIds = new StringBuffer();

    /**
     * Page index passed to listFriend. It advances after every page that had new ids, whether or
     * not the post succeeded.
     */
    private int page = 0;

    /**
     * Cleared once a page brings no new id; after that, scrolling to the bottom only shows a
     * toast.
     */
    private boolean hasMore = true;

    /**
     * Controls whether loadFriends shows the blocking dialog: true for the first load and for
     * loads after authorization, false for loads triggered by scrolling.
     */
    private boolean showProgress = true;

    private Platform platform;

    private TextView footerView;

    /**
     * Receives listFriend results. Errors and cancels only refresh the footer; a successful page
     * is processed on a pool thread.
     */
    PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onError(Platform plat, int action, Throwable t) {
            t.printStackTrace();
            updateFooter();
        }

        @Override
        public void onComplete(Platform plat, int action, final HashMap<String, Object> res) {
            showProgress = false;
            ThreadPoolHelper.execute(new Runnable() {

                @Override
                public void run() {
                    synchronized (openIds) {
                    // Both are reset so they hold only this page; sinaFriends must match the ids
                    // sent, because the reply is paired with it by index.
                    openIds.setLength(0);
                    sinaFriends.clear();
                    boolean collectLocal = collectSinaUsers(res);
                    if (collectLocal) {
                        String openIDs = openIds.toString().trim();
                        Logger.debug("sina re", openIDs);
                        // collectSinaUsers puts a comma after every id, so this removes the
                        // trailing one: ids 11 and 22 give 11,22, which becomes 11,22 without the
                        // final comma. A true result guarantees at least one id, so the string is
                        // never empty here.
                        openIDs = openIDs.substring(0, openIDs.length() - 1);
                        String response = HttpUtil.post("http://api.example/openapi/mutual/addfriends",
                                new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
                                new BasicNameValuePair("type", Integer.toString(2)),
                                new BasicNameValuePair("value", openIDs));
                        Logger.debug("sina", response);
                        if (!TextUtils.isEmpty(response)) {
                            handleInviteResult(response);
                        } else {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    updateFooter();
                                    DialogHelper.dismissLoading();

                                }
                            });
                        }

                        // Advances even when the post returned nothing, so the same page is not
                        // requested again.
                        page++;
                    } else {
                        // A page with no unseen id stops paging; collectSinaUsers has already set
                        // hasMore the same way when it received a non-empty map.
                        hasMore = false;
                        updateFooter();
                        ShareHelper.showToast(InviteSinaActivity.this, "微博好友加载完毕");
                    }
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform plat, int action) {
            updateFooter();
        }
    };

    private ArrayList<AddFriendInfo> sinaFriends = new ArrayList<AddFriendInfo>();
    /**
     * Every Sina friend collected so far, keyed by id across all pages; it is never cleared, which
     * is what filters repeated ids.
     */
    private HashMap<String, AddFriendInfo> friendMap = new HashMap<String, AddFriendInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = 0;
        platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        hasMore = true;
        initImageLoader();
        setContentView(R.Layout2.activity_add_friend_list);
        initViews();
        if (UserSession.getInstance().isLoggedIn()) {

            // The platform is fetched again 300 ms later, and validity is checked only then.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    if (platform.isValid()) {
                        hasMore = true;
                        showProgress = true;
                        loadFriends();
                    } else {
                        // An invalid session is removed and showUser starts authorization. This
                        // temporary listener loads on success, checks validity again on error and
                        // only refreshes the footer on cancel. loadFriends later replaces it with
                        // platformListener.
                        platform.removeAccount();
                        platform.setPlatformActionListener(new PlatformActionListener() {

                            @Override
                            public void onError(Platform plat, int action, Throwable t) {
                                checkAuthorization();
                            }

                            @Override
                            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                                showProgress = true;
                                loadFriends();
                            }

                            @Override
                            public void onCancel(Platform plat, int action) {
                                ShareHelper.showToast(InviteSinaActivity.this, "取消授权微博");
                                showProgress = true;
                                updateFooter();
                            }
                        });
                        platform.showUser(null);
                    }
                }
            }, 300);

        } else {
            ShareHelper.showToast(InviteSinaActivity.this, "请登录");
            updateFooter();
        }
    }

    /**
     * Called from the authorization error callback; on the UI thread it loads only if the session
     * has become valid meanwhile, otherwise it shows the failure footer.
     */
    private void checkAuthorization() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (ShareSDK.getPlatform(SinaWeibo.NAME).isValid()) {
                    hasMore = true;
                    showProgress = true;
                    loadFriends();
                } else {
                    updateFooter();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Avatar loading is resumed in the foreground, paused in onPause, and its cache is closed
        // on destroy.
        avatarLoader.setPauseWork(false);
        super.onResume();
    }

    @Override
    protected void onPause() {
        avatarLoader.setPauseWork(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        avatarLoader.closeCache();
        super.onDestroy();
    }

    private void initImageLoader() {
        ImageOptions.Builder builder = new ImageOptions.Builder(this, "http_idol_thumbnail");
        builder.setMemCacheSizePercent(0.1f);
        avatarLoader = new ImageLoader(this, 108, 108);
        avatarLoader.setMemoryCache(false);
        avatarLoader.setLoadingImage(R.drawable.my_video_user_head_def);
        avatarLoader.addImageCache(this, builder);
    }

    private void initViews() {
        findViewById(R.Id.left).setOnClickListener(this);
        ((TextView) findViewById(R.Id.title)).setText("新浪微博");
        listView = (PinnedSectionListView) findViewById(R.Id.expandable_friend);
        searchEdit = (EditText) findViewById(R.Id.search_sina_nick);
        searchEdit.setVisibility(View.GONE);
        footerView = new TextView(this);
        // A full-width footer row that stays in the list and is only shown or hidden, with its
        // text changing between loading and failure.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(lp);
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);
        footerView.setText("正在加载中...");
        listView.addFooterView(footerView);

        adapter = new AddFriendAdapter(this, avatarLoader);
        adapter.enableInviteMode();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Set by onScroll: true while the last visible row, footer included, reaches the end
            // of the list.
            boolean atBottom = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Avatar loading pauses only during a fling and resumes in every other scroll
                // state.
                if (scrollState == SCROLL_STATE_FLING) {
                    avatarLoader.setPauseWork(true);
                } else {
                    avatarLoader.setPauseWork(false);
                }

                // The next page is requested when a touch scroll begins while already at the
                // bottom and the search box is empty; showProgress is cleared so no blocking
                // dialog appears.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) && atBottom) {
                    if (TextUtils.isEmpty(searchEdit.getText())) {
                        if (hasMore) {
                            showProgress = false;
                            loadFriends();
                        } else {
                            ShareHelper.showToast(InviteSinaActivity.this, "微博好友加载完毕");
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: rows 10 to 19 visible out of 20 rows, footer counted, gives 10 + 10 >=
                // 20, so atBottom becomes true.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    atBottom = true;
                } else {
                    atBottom = false;
                }

            }
        });
    }

    /**
     * Installs platformListener before the request, so the reply for 100 friends at the current
     * page always reaches the paging handler, even after the authorization listener was in place.
     */
    private void loadFriends() {
        if (showProgress) {
            DialogHelper.showLoading(this, "加载中");
        }
        footerView.setText("正在加载中...");
        footerView.setVisibility(View.VISIBLE);
        platform.setPlatformActionListener(platformListener);
        platform.listFriend(100, page, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.Id.left) {
            onBackPressed();
        }
    }

    /**
     * Footer state depends only on whether the Sina session is valid, not on how the last request
     * went. A valid session hides the footer; an invalid one shows the failure text. The dialog is
     * dismissed either way, and the work is posted, so any thread may call this.
     */
    private void updateFooter() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isValid()) {
                    footerView.setVisibility(View.GONE);
                    DialogHelper.dismissLoading();
                } else {
                    footerView.setText("微博好友获取失败!");
                    footerView.setVisibility(View.VISIBLE);
                    DialogHelper.dismissLoading();
                }
            }
        });
    }

    /**
     * Merges one page's reply; it needs result 1 and a data array, otherwise it only refreshes the
     * footer. Entry i of data is paired with sinaFriends.get(i), the i-th new friend of the page
     * just sent.
     */
    private void handleInviteResult(String response) {
        try {
            TolerantJsonObject jsonRsp = new TolerantJsonObject(response);
            if (jsonRsp == null || jsonRsp.getInt("result") != 1) {
                updateFooter();
                return;
            }

            JSONArray friendsJson = jsonRsp.getJSONArray("data");
            if (friendsJson == null) {
                updateFooter();
                return;
            }

            JSONObject jsonObject = null;
            AddFriendInfo info;
            int length = friendsJson.length();
            ArrayList<AddFriendInfo> newFriends = new ArrayList<AddFriendInfo>();
            ArrayList<AddFriendInfo> friendInvites = new ArrayList<AddFriendInfo>();
            AddFriendInfo infoCheck;
            for (int i = 0; i < length; i++) {
                jsonObject = friendsJson.getJSONObject(i);
                info = new AddFriendInfo();
                // idol 0 records a registered user whose local name is the Sina nickname. idol 2
                // adds the Sina-side record built in collectSinaUsers, which already carries the
                // name, avatar and idol 2. Other values are ignored.
                int idol = jsonObject.getInt("idol");
                switch (idol) {
                case 0: // 新浪里面新找到的本应用好友
                    info.setId(jsonObject.getString("uid"));
                    info.setHeader(jsonObject.getString("avatar"));
                    info.setGuid(jsonObject.getString("guid"));
                    info.setNickname(jsonObject.getString("nickname"));
                    info.setLocalname(sinaFriends.get(i).getNickname()); // 本地新浪微博昵称
                    info.setIdol(0);
                    newFriends.add(info);
                    break;
                case 2: // 可以邀请的新浪微博好友
                    info.setIdol(2);
                    infoCheck = sinaFriends.get(i); // 新浪的好友
                    if (infoCheck != null) {
                        friendInvites.add(infoCheck);
                    }
                    break;
                default:
                    break;
                }
            }
            // New matches are appended to the adapter's accumulated lists, so the rows below are
            // rebuilt from every page so far, not only this one.
            if (newFriends.size() > 0) {
                adapter.addContacts(newFriends);
            }
            if (friendInvites.size() > 0) {
                adapter.addRecommended(friendInvites);
            }
            final ArrayList<ListItem> items = new ArrayList<ListItem>();
            int newSize = adapter.getContacts().size();
            int inviteSize = adapter.getRecommended().size();
            boolean hasNewFriends = newSize > 0;
            boolean hasInviteFriends = inviteSize > 0;

            // Example: 1 registered and 4 invitable friends accumulated give 1 + 4 + 2 = 7 rows.
            // Header at row 0, the friend at row 1, the invite header at row 2 and the invitees at
            // rows 3 to 6.
            int sectionCount = newSize + inviteSize;
            if (hasNewFriends) {
                sectionCount++;
            }
            if (hasInviteFriends) {
                sectionCount++;
            }

            adapter.setSectionCount(sectionCount);

            // count is the absolute row index and becomes the sectionPosition of every row,
            // headers included.
            int count = 0;
            ListItem listItem;

            if (hasNewFriends) {
                listItem = new ListItem();
                listItem.itemType = 1; // section header
                listItem.info = null;
                listItem.title = getString(R.Strings.add_friend_title_added, newSize);
                listItem.sectionIndex = 0;
                listItem.sectionPosition = count;
                adapter.setSectionItem(listItem, 0);
                items.add(listItem);
                count++;
                ArrayList<AddFriendInfo> tmpArray = adapter.getContacts();
                for (int i = 0; i < newSize; i++) {
                    listItem = new ListItem();
                    info = tmpArray.get(i);
                    listItem.info = info;
                    listItem.itemType = 0;
                    listItem.title = info.getNickname();
                    listItem.sectionIndex = 0;
                    listItem.sectionPosition = count;
                    adapter.setSectionItem(listItem, 0);
                    items.add(listItem);
                    count++;
                }
            }

            if (hasInviteFriends) {
                listItem = new ListItem();
                listItem.info = null;
                listItem.itemType = 1; // section header
                listItem.title = getString(R.Strings.add_friend_title_invite, inviteSize);
                listItem.sectionIndex = 1;
                listItem.sectionPosition = count;
                adapter.setSectionItem(listItem, 1);
                items.add(listItem);
                count++;

                ArrayList<AddFriendInfo> tmpArray = adapter.getRecommended();
                for (int i = 0; i < inviteSize; i++) {
                    listItem = new ListItem();
                    info = tmpArray.get(i);
                    listItem.info = info;
                    listItem.title = info.getNickname();
                    listItem.sectionIndex = 1;
                    listItem.sectionPosition = count;
                    listItem.itemType = 0;
                    adapter.setSectionItem(listItem, 1);
                    items.add(listItem);
                    count++;
                }
            }

            // The new items are installed before the footer refresh, which posts once more and so
            // runs after this task.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    adapter.setItems(items);
                    DialogHelper.dismissLoading();
                    updateFooter();
                }
            });

        } catch (JSONException e) {
            // A parse failure drops this page's matches, but the caller still advances page
            // afterwards.
            e.printStackTrace();
            updateFooter();
        }
    }

    /**
     * For each user in the users list of res whose id is not yet in friendMap, appends the id and
     * a comma to openIds. It also records the name, avatar_hd and idol 2, and stores the record in
     * friendMap and sinaFriends. Returns true when at least one new id was added. A non-empty res
     * also copies that result into hasMore, while a null or empty res returns false and leaves
     * hasMore unchanged.
     */
    private boolean collectSinaUsers(HashMap<String, Object> res) {
        boolean hasDulplicate = false;
        if (res != null && res.size() > 0) {
            ArrayList<HashMap<String, Object>> users = (ArrayList<HashMap<String, Object>>) res.get("users");
            if (users != null) {
                AddFriendInfo info;

                for (HashMap<String, Object> friendMap : users) {
                    info = new AddFriendInfo();
                    info.setId(String.valueOf(friendMap.get("id")));
                    if (!this.friendMap.containsKey(info.getId())) {
                        openIds.append(info.getId() + ",");
                        info.setNickname(String.valueOf(friendMap.get("name")));
                        info.setHeader(String.valueOf(friendMap.get("avatar_hd")));
                        info.setIdol(2);
                        this.friendMap.put(info.getId(), info);
                        sinaFriends.add(info);
                        hasDulplicate = true;
                    }
                }
            }
            hasMore = hasDulplicate;
        }
        return hasDulplicate;
    }
}
