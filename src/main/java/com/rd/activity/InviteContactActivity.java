/*
 * Reads the phone's address book on a pool thread and posts it to the server with type 1. The
 * matches are shown in a pinned-section list with two groups: contacts who already have accounts
 * and contacts who can be invited. The pool thread also parses the reply and builds the ListItem
 * rows. Handing the rows to the adapter and dismissing the loading dialog are posted back with
 * runOnUiThread. A denied read, an empty address book and a failed request each end by dismissing
 * the dialog; the first two also show a dialog whose button closes the screen.
 */
package com.rd.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.rd.user.UserSession;
import com.rd.friend.AddFriendAdapter;
import com.rd.friend.AddFriendAdapter.ListItem;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.model.AddFriendInfo;
import com.rd.model.LoadScanInfo;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.ContactUtils;
import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.rd.util.ThreadPoolHelper;
import com.landerix.lib.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteContactActivity extends Activity implements View.OnClickListener {

    private PinnedSectionListView listView;

    private AddFriendAdapter adapter;

    private ImageLoader avatarLoader;

    /**
     * Filled only by handleContactsResult and never cleared. newFriends holds fresh records for
     * registered contacts (idol 0); inviteFriends holds the contacts' own records, re-marked idol
     * 2.
     */
    private ArrayList<AddFriendInfo> newFriends = new ArrayList<AddFriendInfo>();
    private ArrayList<AddFriendInfo> inviteFriends = new ArrayList<AddFriendInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.Layout2.activity_add_friend_list);
        initImageLoader();
        initViews();
        // Without a login no read or request is made, the list stays empty and the toast is the
        // only feedback.
        if (UserSession.getInstance().isLoggedIn()) {
            loadContacts();
        } else {
            ShareHelper.showToast(InviteContactActivity.this, "请登录");
        }
    }

    private void initImageLoader() {
        ImageOptions.Builder builder = new ImageOptions.Builder(this, "http_idol_thumbnail");
        builder.setMemCacheSizePercent(0.1f);
        // Avatars are requested at 108 by 108, with the default head image shown while they load.
        avatarLoader = new ImageLoader(this, 108, 108);
        avatarLoader.setMemoryCache(false);
        avatarLoader.setLoadingImage(R.drawable.my_video_user_head_def);
        avatarLoader.addImageCache(this, builder);
    }

    private void initViews() {
        findViewById(R.Id.left).setOnClickListener(this);
        ((TextView) findViewById(R.Id.title)).setText("通讯录");
        findViewById(R.Id.right).setVisibility(View.INVISIBLE);
        listView = (PinnedSectionListView) findViewById(R.Id.expandable_friend);
        adapter = new AddFriendAdapter(this, avatarLoader);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.Id.left) {
            finish();
        }
    }

    private void loadContacts() {
        // Every branch below must dismiss this dialog, and each one does so on the UI thread.
        DialogHelper.showLoading(this, "加载中");
        ThreadPoolHelper.execute(new Runnable() {

            @Override
            public void run() {
                // Reading contacts and the HTTP post both block, hence the pool thread; a null
                // result is taken to mean the app may not read the address book.
                LoadScanInfo contactInfo = ContactUtils.readContacts(InviteContactActivity.this);
                if (contactInfo == null) { // 没有读取通讯录的权利
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            DialogHelper.dismissLoading();
                            Dialog dialog = DialogHelper.buildTwoButtonDialog(InviteContactActivity.this, "温馨提示",
                                    "通讯录无访问权! \n马上去 设置-应用程序-快秀", "我知道了", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            DialogHelper.dismissLoading();
                                            onBackPressed();
                                        }
                                    }, null, null, false, null);
                            dialog.show();
                        }
                    });
                } else if (contactInfo.list.size() == 0 || TextUtils.isEmpty(contactInfo.value)) { // 没有通讯录
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            DialogHelper.dismissLoading();
                            Dialog dialog = DialogHelper.buildTwoButtonDialog(InviteContactActivity.this, "温馨提示",
                                    "您当前没有通讯录", "我知道了", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            DialogHelper.dismissLoading();
                                            onBackPressed();
                                        }
                                    }, null, null, false, null);
                            dialog.show();
                        }
                    });
                } else { // 通讯录有数据，开始匹配数据
                    // Drops the final character of the joined value before sending; the branch
                    // above guarantees value is non-empty, so length - 1 is never negative.
                    final String contactsValue = contactInfo.value.substring(0, contactInfo.value.length() - 1);
                    String guid = UserSession.getInstance().getGuid();
                    String url = "http://api.example/openapi/mutual/addfriends";
                    // Blocking post with the user's guid and type 1; an empty response is treated
                    // as a busy network and only produces a toast.
                    String response = HttpUtil.post(url,
                            new BasicNameValuePair("guid", guid),
                            new BasicNameValuePair("type", Integer.toString(1)),
                            new BasicNameValuePair("value", contactsValue));
                    if (!TextUtils.isEmpty(response)) {
                        // Still on the pool thread; handleContactsResult posts its own UI work.
                        handleContactsResult(contactInfo.list, response);
                    } else {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                ShareHelper.showToast(InviteContactActivity.this, "网络繁忙,稍后再试");
                                DialogHelper.dismissLoading();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        // Avatar loading runs only while the screen is in the foreground, and the cache is closed
        // when it is destroyed.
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

    /**
     * Turns the server's match list into list rows. The reply must have result 1 and a data array,
     * or only the dialog is dismissed. Entry i of data is paired with contacts.get(i), so the
     * reply must follow the order of the contacts whose value was sent and be no longer than that
     * list.
     */
    private void handleContactsResult(ArrayList<AddFriendInfo> contacts, String response) {
        try {
            TolerantJsonObject jsonRsp = new TolerantJsonObject(response);
            if (jsonRsp == null || jsonRsp.getInt("result") != 1) {
                dismissLoadingOnUi();
                return;
            }

            JSONArray friendsJson = jsonRsp.getJSONArray("data");
            if (friendsJson == null) {
                dismissLoadingOnUi();
                return;
            }

            JSONObject jsonObject = null;
            AddFriendInfo info;
            int length = friendsJson.length();
            for (int i = 0; i < length; i++) {
                jsonObject = friendsJson.getJSONObject(i);
                info = new AddFriendInfo();
                info.setGuid(jsonObject.getString("guid"));
                // idol 0 builds a new record from the server's uid, avatar and nickname and keeps
                // the address-book name as the local name. idol 2 reuses the contact's own record.
                // Any other value is ignored.
                int idol = jsonObject.getInt("idol");
                switch (idol) {
                case 0: // 通讯录中已注册的用户
                    info.setId(jsonObject.getString("uid"));
                    info.setHeader(jsonObject.getString("avatar"));
                    info.setNickname(jsonObject.getString("nickname"));
                    info.setLocalname(contacts.get(i).getNickname()); // 本地通讯录昵称
                    info.setIdol(0);
                    newFriends.add(info);
                    break;
                case 2: // 可以邀请的通讯录好友
                    contacts.get(i).setIdol(2);
                    inviteFriends.add(contacts.get(i));
                    break;
                default:
                    break;
                }
            }

            final ArrayList<ListItem> items = new ArrayList<ListItem>();
            boolean hasNewFriends = newFriends.size() > 0;
            boolean hasInviteFriends = inviteFriends.size() > 0;

            // Row total is every friend plus one header per non-empty group: 2 registered and 3
            // invitable contacts give 2 + 3 + 2 = 7.
            int sectionCount = newFriends.size() + inviteFriends.size();
            if (hasNewFriends) {
                sectionCount++;
            }
            if (hasInviteFriends) {
                sectionCount++;
            }

            adapter.setSectionCount(sectionCount);

            // count is the absolute row index. In the 2-and-3 example the first header is row 0,
            // the friends are rows 1 and 2, the invite header is row 3 and the invitees are rows 4
            // to 6.
            int count = 0;
            ListItem listItem;
            if (hasNewFriends) {
                listItem = new ListItem();
                listItem.itemType = 1; // section header
                listItem.info = null;
                listItem.title = getString(R.Strings.add_friend_title_added, newFriends.size());
                listItem.sectionIndex = 0;
                listItem.sectionPosition = 0;
                adapter.setSectionItem(listItem, 0);
                items.add(listItem);
                count++;
                for (int i = 0; i < newFriends.size(); i++) {
                    listItem = new ListItem();
                    info = newFriends.get(i);
                    listItem.info = info;
                    listItem.itemType = 0;
                    listItem.title = info.getNickname();
                    listItem.sectionIndex = 0;
                    // i + 1 always equals count here, because this group starts at row 0 with its
                    // header.
                    listItem.sectionPosition = i + 1;
                    adapter.setSectionItem(listItem, 0);
                    items.add(listItem);
                    count++;
                }
            }

            if (hasInviteFriends) {
                listItem = new ListItem();
                listItem.info = null;
                listItem.itemType = 1; // section header
                listItem.title = getString(R.Strings.add_friend_title_invite, inviteFriends.size());
                listItem.sectionIndex = 1;
                // Uses count rather than 0 so invite rows follow the registered ones. With no
                // registered friends this header is row 0 but keeps sectionIndex 1.
                listItem.sectionPosition = count;
                adapter.setSectionItem(listItem, 1);
                items.add(listItem);
                count++;

                for (int i = 0; i < inviteFriends.size(); i++) {
                    listItem = new ListItem();
                    info = inviteFriends.get(i);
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

            // Only the finished list and the dialog dismissal go to the UI thread; all row
            // building above runs on the pool thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    adapter.setItems(items);
                    DialogHelper.dismissLoading();
                }
            });

        } catch (JSONException e) {
            // A missing key or wrong type anywhere in the loop aborts the whole parse before the
            // adapter is touched. Records already collected stay in newFriends and inviteFriends.
            e.printStackTrace();
            dismissLoadingOnUi();
        }
    }

    /**
     * Lets the failure paths on the pool thread close the loading dialog on the UI thread.
     */
    private void dismissLoadingOnUi() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DialogHelper.dismissLoading();
            }
        });
    }
}
