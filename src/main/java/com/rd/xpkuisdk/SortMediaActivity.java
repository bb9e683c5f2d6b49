/*
 * Lets the user reorder, delete and append media clips, then returns the edited lists to the
 * caller. Three lists arrive in the launching intent and are kept in step: the media list, the
 * matching VideoOb entries, and the AddItem transition entries. The adapter shows every media item
 * plus a trailing null cell that opens SelectMediaActivity. New media from that result or from the
 * "自定义相册" broadcast is inserted right after selectedIndex in all three lists, and deleteSelected
 * removes from all three. After every change refreshIndexes renumbers the AddItem entries. The
 * confirm button and a configuration change both strip the trailing cell and write the lists back
 * into an intent.
 */
package com.rd.xpkuisdk;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.util.DialogHelper;
import com.rd.util.BitmapUtils;
import com.rd.xpkuisdk.adapter.MediaThumbAdapter;
import com.rd.xpkuisdk.model.ExtPicInfo;
import com.rd.xpkuisdk.model.VideoOb;
import com.rd.xpkuisdk.ui.AddItem;
import com.rd.xpkuisdk.ui.DraggableGridView;
import com.rd.xpkuisdk.ui.DraggedTrashLayout;
import com.rd.xpkuisdk.ui.DraggedView;
import com.rd.xpkuisdk.ui.ExtListItemView;
import com.rd.xpkuisdk.ui.PriviewLayout;
import com.rd.xpkuisdk.ui.PriviewLinearLayout;

import java.util.ArrayList;

public class SortMediaActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // finish and the zero-animation transition are posted so they run on a later pass of the
        // main thread's message loop instead of inside the current callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Holds one VideoOb per media item, inserted at the same position as its media, but looked up
     * by the media key in findVideoOb instead of by index.
     */
    private ArrayList<VideoOb> videoObList = null;

    /**
     * 转场信息
     */
    private ArrayList<AddItem> addItems = null;

    private boolean landscape;

    private DraggedView draggedView;
    private DraggedTrashLayout trashLayout;
    private PriviewLinearLayout contentLayout;
    private PriviewLayout rootLayout;
    private DraggableGridView gridView;
    /**
     * Adapter position of the selected media; it is the anchor after which new media is inserted
     * and the item deleteSelected removes.
     */
    private int selectedIndex;
    private MediaThumbAdapter adapter;
    /**
     * onCreateDialog builds a dialog only for this id.
     */
    private final int dialogId = 1;
    private ArrayList<MediaObject> mediaList;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View itemView,
                int postion, long id) {
            // The last adapter position is always the trailing null add cell, so a click there
            // picks more media instead of selecting.
            if (postion == adapter.getCount() - 1) {
                Intent intent = new Intent(SortMediaActivity.this,
                        SelectMediaActivity.class);
                intent.putExtra("追加资源", true);
                startActivityForResult(intent, pickRequestCode);
            } else {
                selectedIndex = postion;
                adapter.setSelectedPosition(postion);
            }

        }

    };

    private MediaThumbAdapter.ItemActionListener itemActionListener = new MediaThumbAdapter.ItemActionListener() {

        @Override
        public void onDelete(int index) {
            // A count of 2 means one media item plus the add cell. The toast text is chosen from
            // the item at selectedIndex (video text for a VideoObject, image text otherwise), and
            // deleteSelected also works on selectedIndex.
            if (adapter.getCount() == 2) {// 编辑时，如果只有一个媒体对象，不能删除
                MediaObject obj = adapter.getMediaAt(selectedIndex);
                int resId = R.string.just_only_one_image;
                if (obj instanceof VideoObject)
                    resId = R.string.just_only_one_video;

                DialogHelper.showToast(SortMediaActivity.this, null, getString(resId), 0);
            } else
                deleteSelected();

        }

        @Override
        public boolean isFixed(int postion) {
            // A missing VideoOb for this media's key makes findVideoOb return null.
            return findVideoOb(adapter.getMediaAt(postion)).fixedType == 1;// 返回媒体对象是否不可调整
        }
    };

    private final int pickRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageName = getString(R.string.preview_sort);
        setContentView(R.layout.activity_sort_media);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            landscape = true;
        else
            landscape = false;
        // The null-removal that follows drops only the first null entry; the adapter loop below
        // skips any that remain.
        mediaList = getIntent().getParcelableArrayListExtra("sort_media_list");
        mediaList.remove(null);// 这里剔除空

        videoObList = getIntent().getParcelableArrayListExtra(
                "sort_meidaob_list");
        addItems = getIntent().getParcelableArrayListExtra("sort_additem_list");

        adapter = new MediaThumbAdapter(this, getLayoutInflater());

        for (int i = 0; i < mediaList.size(); i++) {
            MediaObject mediaObject = mediaList.get(i);
            if (mediaObject != null)
                adapter.addMedia(mediaObject);
        }
        // 末尾的添加项
        adapter.addMedia((MediaObject) null);
        adapter.setItemActionListener(itemActionListener);
        // Starts with the first media selected, which is the item deleteSelected targets and the
        // anchor for new inserts.
        adapter.setSelectedPosition(0);
        adapter.setEditMode(true);

        // Registered here and unregistered in onDestroy, so the broadcast is handled for the whole
        // life of the activity, in the background too.
        registerReceiver(mediaReceiver, new IntentFilter("自定义相册"));
        initViews();
        // Numbers the AddItem entries before the grid receives them.
        refreshIndexes();

        gridView.setAddItemInfo(addItems);

    }

    private DraggableGridView.LongClickListener longClickListener = new DraggableGridView.LongClickListener() {

        @Override
        public void onDragStart(int arg, View itemView) {
            // Dragging is ignored for the trailing add cell.
            if (arg == adapter.getCount() - 1)
                return;
            draggedView.setTrashListener(null);
            draggedView.setScollListener(null);
            final ExtListItemView iv = (ExtListItemView) itemView
                    .findViewById(R.id.ivItemExt);
            if (iv != null) {
                // The floating drag image is a scaled copy of the item's cached bitmap.
                final Bitmap bitmap = BitmapUtils.scaleBitmap(iv.getBmpCache(),
                        iv.getWidth() + 16, iv.getHeight() + 9);

                // Content touch and the root's target forcing are restored in
                // trashListener.onDragCancel.
                contentLayout.setEnableTouch(false);
                rootLayout.setForceToTarget(true);

                if (bitmap != null) {
                    // The trash callbacks are attached only when a snapshot exists, so only a drag
                    // that actually shows a floating image can reach the cleanup.
                    draggedView.setTrashListener(trashListener);
                    trashLayout.setVisibility(View.VISIBLE);

                    final int[] outLocation = new int[2];
                    itemView.getLocationOnScreen(outLocation);
                    final int[] outLocationRoot = new int[2];
                    rootLayout.getLocationOnScreen(outLocationRoot);
                    // Only y is made relative to the root layout; the x coordinate passed to
                    // startDrag stays in screen coordinates.
                    final int y = outLocation[1] - outLocationRoot[1];

                    draggedView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            draggedView.startDrag(bitmap, outLocation[0], y,
                                    outLocation[0] + bitmap.getWidth(), y + bitmap.getHeight());
                        }
                    }, 50);

                    draggedView
                            .setScollListener(new DraggedView.ScrollListener() {
                                @Override
                                public void onScroll(int x, int y) {
                                    gridView.autoScroll(x, y);
                                }
                            });
                }
                // Selection follows the long-pressed item whether or not a snapshot could be made.
                selectedIndex = arg;
                adapter.setSelectedPosition(arg);
            }
        }

        @Override
        public void onDragFinished() {
            draggedView.stopDrag();
        }

    };

    private DraggedView.DragCallback trashListener = new DraggedView.DragCallback() {
        @Override
        public void onDropToTrash() {
            // A drop on the trash runs the same cleanup as a cancel.
            onDragCancel();
        }

        @Override
        public void onDragCancel() {
            if (trashLayout.getVisibility() == View.VISIBLE) {
                trashLayout.setVisibility(View.GONE);
            }
            rootLayout.setForceToTarget(false);
            contentLayout.setEnableTouch(true);

            // endDrag is posted so the grid ends the drag after the touch flags above have been
            // reset.
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    gridView.endDrag();
                }
            });
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mediaReceiver);
        super.onDestroy();
    }

    private void initViews() {
        // The title bar is restyled and the left button hidden only in portrait.
        if (!landscape) {
            findViewById(R.id.titlebar_layout).setBackgroundResource(
                    R.color.sort_title_bar_back_color);
            findViewById(R.id.left).setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.title)).setText(pageName);
        }
        gridView = (DraggableGridView) findViewById(R.id.gridVideosDstArray);
        gridView.setLongLisenter(longClickListener);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setItemSize(R.dimen.priview_item_height_plus,
                R.dimen.priview_item_height_plus);
        gridView.setAdapter(adapter);
        gridView.setOrientation(1);
        // Tells the grid that the adapter ends with the add cell.
        gridView.setAddItem(true);
        rootLayout = (PriviewLayout) findViewById(R.id.mroot_priview_layout);
        contentLayout = (PriviewLinearLayout) rootLayout
                .findViewById(R.id.the_priview_layout_content);
        trashLayout = (DraggedTrashLayout) rootLayout
                .findViewById(R.id.thelinearDraggedLayout);
        draggedView = (DraggedView) rootLayout
                .findViewById(R.id.dragged_info_trash_View);
    }

    @Override
    public void clickView(View v) {
        int id = v.getId();
        if (id == R.id.public_menu_cancel) {
            // Cancel sets RESULT_CANCELED and returns no lists.
            setResult(RESULT_CANCELED);
            onBackPressed();
            return;
        }
        if (id == R.id.public_menu_sure) {
            Intent intent = new Intent();
            ArrayList<MediaObject> arrayList = adapter.getMediaList();
            // Drops the trailing null add cell so the caller receives only real media.
            arrayList.remove(arrayList.size() - 1);
            refreshIndexes();
            intent.putExtra("sort_media_list", arrayList);
            intent.putExtra("sort_meidaob_list", videoObList);
            intent.putExtra("sort_additem_list", addItems);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == dialogId) {
            // "No" does nothing; "yes" removes the item at selectedIndex.
            return DialogHelper.buildTwoButtonDialog(this, "", getString(R.string.isdelete),
                    getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSelected();
                        }
                    }, true, null);
        }
        return null;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only an OK result for the pick request changes the lists.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode) {
                ArrayList<MediaObject> value = i
                        .getParcelableArrayListExtra("extra_media_objects");
                final int isextpic = i.getIntExtra(
                        "extra_media_objects_ext_isextpic", 0);
                int size = value.size();

                for (int j = 0; j < size; j++) {
                    MediaObject obj = value.get(j);
                    // Media and VideoOb go after the selection and AddItem one slot earlier.
                    // Example: with selectedIndex 1 and two picked items, the media land at 2 and
                    // 3, the VideoOb entries at 2 and 3, and the new AddItem entries at 1 and 2.
                    mediaList.add(selectedIndex + j + 1, obj);
                    adapter.insert(selectedIndex + j + 1, obj);
                    addItems.add(selectedIndex + j, new AddItem());

                    if (isextpic == 1) {// 扩展图片处理
                        // When isextpic is 1, every picked item in this batch receives the same
                        // ExtPicInfo from the result intent.
                        addVideoOb(
                                selectedIndex + j + 1,
                                obj,
                                isextpic,
                                (ExtPicInfo) i
                                        .getParcelableExtra("extra_ext_pic_info"));
                    } else
                        addVideoOb(selectedIndex + j + 1, obj, isextpic, null);
                }

                refreshIndexes();
                // Rebinding the adapter and restoring the selection are posted to run after the
                // grid's current pass.
                gridView.post(new Runnable() {

                    @Override
                    public void run() {
                        gridView.setAdapter(adapter);
                        adapter.setSelectedPosition(selectedIndex);
                    }
                });

            }
        }
    }

    private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "自定义相册")) {

                final ArrayList<String> paths = intent
                        .getStringArrayListExtra("媒体地址列表");
                final ArrayList<MediaObject> objects = new ArrayList<MediaObject>();
                // The MediaObject list is built inside the posted runnable on the main thread;
                // null paths and paths createMediaObject cannot turn into a MediaObject are
                // skipped, and an empty result changes nothing.
                gridView.post(new Runnable() {

                    @Override
                    public void run() {
                        for (String mPath : paths) {
                            if (mPath != null) {
                                MediaObject mediaObject = EnhanceVideoEditor
                                        .createMediaObject(mPath);
                                if (mediaObject != null) {
                                    objects.add(mediaObject);
                                }
                            }
                        }

                        if (objects.size() == 0) {
                            return;
                        }
                        int size = objects.size();
                        for (int j = 0; j < size; j++) {
                            MediaObject obj = objects.get(j);
                            // Uses the same insertion layout as onActivityResult, always with
                            // isextpic 0 and no ExtPicInfo.
                            mediaList.add(selectedIndex + j + 1, obj);
                            adapter.insert(selectedIndex + j + 1, obj);
                            addItems.add(selectedIndex + j, new AddItem());

                            addVideoOb(selectedIndex + j + 1, obj, 0, null);
                        }

                        refreshIndexes();
                        gridView.setAdapter(adapter);
                        adapter.setSelectedPosition(selectedIndex);
                    }

                });

            }

        }

    };

    /**
     * All three start/end pairs of the new VideoOb begin as the media's clip range; speed stays 1
     * unless the media is a VideoObject.
     */
    private void addVideoOb(int index, MediaObject obj, int isextpic,
            ExtPicInfo extpic) {
        float speed = 1;

        if (obj instanceof VideoObject) {
            VideoObject vob = (VideoObject) obj;
            speed = vob.getSpeed();
        }
        videoObList.add(index, new VideoOb(obj.getClipStart(),
                obj.getClipEnd(), obj.getClipStart(),
                obj.getClipEnd(), obj.getClipStart(), obj.getClipEnd(), obj,
                speed, isextpic, extpic));
    }

    /**
     * Returns the first entry whose media key equals obj's key, or null if none matches.
     */
    private VideoOb findVideoOb(MediaObject obj) {
        int size = videoObList.size();
        VideoOb videoOb = null;
        for (int j = 0; j < size; j++) {

            if (videoObList.get(j).mediaObject.getKey() == obj.getKey()) {
                videoOb = videoObList.get(j);
                break;
            }
        }
        return videoOb;
    }

    /**
     * Removes the selection from all three lists and rebinds the grid. If the selection then
     * points at the add cell or beyond, it moves to the new last media. Example: six cells (five
     * media plus add) with selectedIndex 4; after the delete the count is 5, 4 >= 4, so
     * selectedIndex becomes 3.
     */
    private void deleteSelected() {
        MediaObject obj = adapter.getMediaAt(selectedIndex);
        VideoOb ons = findVideoOb(obj);
        videoObList.remove(ons);
        adapter.removeMedia(obj);
        mediaList.remove(selectedIndex);
        gridView.setAdapter(adapter);

        addItems.remove(selectedIndex);

        int count = adapter.getCount();

        if (selectedIndex >= count - 1)// 选中最后一个媒体
            selectedIndex = count - 2;
        refreshIndexes();
        adapter.setSelectedPosition(selectedIndex);
    }

    /**
     * Sets each AddItem's index to its list position; it runs after every insert or delete so the
     * indexes stay contiguous from 0.
     */
    private void refreshIndexes() {
        for (int j = 0; j < addItems.size(); j++) {
            addItems.get(j).setIndex(j);
        }
    }

    /**
     * Writes the current lists back into the activity's own intent, with the add cell stripped, so
     * onCreate reads the edited order when the activity is recreated after a configuration change.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        {
            ArrayList<MediaObject> arrayList = adapter.getMediaList();
            arrayList.remove(arrayList.size() - 1);
            refreshIndexes();
            getIntent().putExtra("sort_media_list", arrayList);
            getIntent().putExtra("sort_meidaob_list", videoObList);
            getIntent().putExtra("sort_additem_list", addItems);
            return super.onRetainCustomNonConfigurationInstance();
        }
    }

}
