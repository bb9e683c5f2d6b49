/*
 * Lets the user pick a transition effect for each gap between consecutive clips supplied by the
 * PlayerControl host, and turns those picks into Transition objects for the host. One list shows
 * the transition types, keyed by id in a static SparseArray: 0 opens a store of more transitions,
 * 1 means none, 2 to 8 are built-in, and 9 onward are downloaded APNG effects. The other list
 * interleaves clips and gap slots, so slot n sits between clips n-1 and n. transitionIndexes maps
 * each slot to a type id, and appliedTransitions maps each slot to its built Transition. Picking a
 * type updates both and previews the two clips around the gap.
 */
package com.rd.xpkuisdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.Transition;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.transition.TransitionApng;
import com.rd.xpk.editor.transition.TransitionBlinkBlack;
import com.rd.xpk.editor.transition.TransitionBlinkWhite;
import com.rd.xpk.editor.transition.TransitionDown;
import com.rd.xpk.editor.transition.TransitionLeft;
import com.rd.xpk.editor.transition.TransitionOverlap;
import com.rd.xpk.editor.transition.TransitionRight;
import com.rd.xpk.editor.transition.TransitionUp;
import com.rd.xpkuisdk.manager.ApngTransitionManager;
import com.rd.xpkuisdk.MoreTransitionActivity;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.adapter.StyleAdapter;
import com.rd.xpkuisdk.model.BaseTransition;
import com.rd.xpkuisdk.model.BaseView;
import com.rd.xpkuisdk.model.ImageCacheUtils;
import com.rd.xpkuisdk.model.MusicItemHolder;
import com.rd.xpkuisdk.model.ThumbnailItemHolder;
import com.rd.xpkuisdk.model.TransitionItemHolder;
import com.rd.xpkuisdk.model.TransitionItemManager;
import com.rd.xpkuisdk.model.WebTransitionInfo;
import com.rd.xpkuisdk.ui.HorizontalListViewEx;
import com.rd.xpkuisdk.ui.PopupHelper;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.xpkuisdk.util.ErrorReporter;

import java.util.ArrayList;

/**
 * 转场
 * 通过callback拿到媒体列表
 */
public class TransitionFragment extends BaseFragment implements ThumbnailItemHolder.OnItemSelectListener {
    /**
     * Static, so it is shared by every instance. Keys are put in order 0, 1, 2 and so on with no
     * gaps, so a position here equals its key; the valueAt(id) calls elsewhere depend on that.
     */
    private static final SparseArray<BaseTransition> transitionTypes = new SparseArray<>();

    private HorizontalListViewEx transitionListView;
    private HorizontalListViewEx mediaListView;
    private StyleAdapter transitionAdapter = null;
    private StyleAdapter mediaAdapter = null;
    private PlayerControl callback;
    private ArrayList<MediaObject> transitionMediaList = new ArrayList<>();
    /**
     * Selected slot saved in onPause and restored in onResume; -1 means the fragment has not been
     * paused yet.
     */
    private int selectIndex = -1;
    /**
     * Maps slot to Transition. Only slots whose type built a Transition have an entry, and
     * refreshMediaList reads it.
     */
    private SparseArray<Transition> appliedTransitions = new SparseArray<>();
    /**
     * Maps slot to transition type id; it is also used to restore gap labels and the selection.
     */
    private SparseArray<Integer> transitionIndexes = null;
    /**
     * Reset to false in onAttach and set to true once a transition is picked; onDestroy then
     * clears the host's preview.
     */
    private boolean keepEditing = true;
    private TextView mediaCountText;
    private TextView randomButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (PlayerControl) activity;
        keepEditing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int s = AppContext.dpToPx(50.0F);
        // Sets the thumbnail cache size to 50dp square before the lists create their thumbnails.
        ImageCacheUtils.getInstance(getActivity()).setThumbSize(s, s);
        pageName = getString(XpkResources.XpkString.transition);
        if (transitionIndexes == null) {
            transitionIndexes = new SparseArray<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(XpkResources.XpkLayout.fragment_video_edit_transition, null);
        // Must run before initTransitionList, which builds one thumbnail holder per registered
        // type.
        loadTransitionTypes();
        initTransitionList(layout);
        initMediaList(layout);
        return layout;
    }

    /**
     * 初始化转场过渡效果列表
     */
    private void initTransitionList(View view) {
        LinearLayout containerLayout = (LinearLayout) view.findViewById(XpkResources.XpkId.ll_container_layout_id);
        transitionListView = (HorizontalListViewEx) view.findViewById(XpkResources.XpkId.hlv_transition_list);
        transitionListView.setContainerLayout(containerLayout);
        transitionAdapter = new StyleAdapter();
        for (int i = 0; i < transitionTypes.size(); i++) {
            final BaseTransition list = transitionTypes.valueAt(i);
            ThumbnailItemHolder holder = new ThumbnailItemHolder(getActivity(), list.getOption(), list.getId(), this);
            transitionAdapter.add(holder);
        }
        transitionAdapter.init();
        // Preselects adapter position 1, the "none" type.
        transitionAdapter.selectItem(1);
        TransitionItemManager.getInstance().setTransitionAdapter(transitionAdapter);
        transitionListView.setAdapter(transitionAdapter);

        mediaCountText = (TextView) view.findViewById(XpkResources.XpkId.mediaObj_count);
        randomButton = (TextView) view.findViewById(XpkResources.XpkId.transition_radom);
    }

    /**
     * 初始化媒体文件列表
     */
    private void initMediaList(View view) {
        mediaListView = (HorizontalListViewEx) view.findViewById(XpkResources.XpkId.hlv_editing_media_object);
        final LinearLayout containerLayout = (LinearLayout) view.findViewById(XpkResources.XpkId.ll_container_layout_id2);
        mediaListView.setContainerLayout(containerLayout);
        mediaAdapter = new StyleAdapter();
        // Needs at least one clip from the host, because get(0) throws on an empty list.
        ImageObject imageObject = callback.getImageObjects().get(0);
        mediaAdapter.add(new MusicItemHolder(getActivity(), (imageObject instanceof VideoObject), imageObject.getPath(), -1, imageObject.getClipStart(), 0, imageObject.getDuration()));
        int size = callback.getImageObjects().size();
        // Position 0 holds clip 0. Each later clip i adds a gap holder at position 2i-1 and the
        // clip itself at 2i. With three clips the order is clip0, gap1, clip1, gap2, clip2.
        for (int i = 1, index = 1; i < size; i++, index++) {
            mediaAdapter.add(new TransitionItemHolder(getActivity(), XpkResources.XpkDrawable.transition_select_n, i, XpkResources.XpkString.show_style_item_null));
            ImageObject object = callback.getImageObjects().get(i);
            long duration = object.getClipStart();
            mediaAdapter.add(new MusicItemHolder(getActivity(), (object instanceof VideoObject), object.getPath(), -1, duration, index, object.getDuration()));

        }
        mediaAdapter.refresh();
        // When the preference is on and there is at least one gap, a hint popup is anchored to the
        // first gap one second later. Tapping it records that the hint was shown.
        if (AutoTransitionPrefs.isEnabled() && size > 1) {
            mediaListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    PopupHelper.show(mediaAdapter.get(1).getView(), false, true, 50, true, -0.5, new PopupHelper.ClickAction() {
                                @Override
                                public void onClick() {
                                    AutoTransitionPrefs.markShown();
                                }
                            }
                            , XpkResources.XpkString.auto_transition, 0.5);
                }

            }, 1000);
        }
        mediaAdapter.setSelectListener(new StyleAdapter.StyleSelectListener() {

            @Override
            public void onSelected(int index) {
                // Here index is a slot number, and its gap holder sits at position index*2-1.
                if (index >= 0) {
                    int layoutIndex = 0;
                    Integer transitionIndex = transitionIndexes.get(index);
                    if (transitionIndex != null) {
                        layoutIndex = transitionIndex;
                    } else {
                        try {
                            ThumbnailItemHolder thumbnailItemHolder = (ThumbnailItemHolder) transitionAdapter.getSelectedItem();
                            layoutIndex = thumbnailItemHolder.getLayoutId();
                            TransitionItemHolder itemHolder_n = (TransitionItemHolder) mediaAdapter.get(index * 2 - 1);
                            itemHolder_n.setSelectedIndex(layoutIndex);
                            itemHolder_n.setTransitionTextOnly(thumbnailItemHolder.getTransition().getTitle());
                            transitionIndexes.put(index, layoutIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ErrorReporter.report(e.getMessage());
                        }
                    }
                    // Applies and previews the slot's type; for a slot that already has a type,
                    // this rebuilds its Transition.
                    onItemSelected(layoutIndex);
                }

            }
        });
        mediaAdapter.selectItemWithText(1, XpkResources.XpkString.show_style_item_null);
        TransitionItemManager.getInstance().setMediaAdapter(mediaAdapter);
        mediaListView.setAdapter(mediaAdapter);
        // Builds text such as 共12个片段. The span from index 1 up to 个 covers the number (1 to 3 for
        // "12") and gets white 18dp text. The part from 个 to the end uses transparent white.
        String format = "共" + size + "个片段";
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(format);
        //设置前景色透能度
        ForegroundColorSpan fs_color_0 = new ForegroundColorSpan(getResources().getColor(XpkResources.XpkColor.transparent_white));
        ForegroundColorSpan fs_color_1 = new ForegroundColorSpan(getResources().getColor(XpkResources.XpkColor.white));
        spanBuilder.setSpan(fs_color_0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startIndex = format.indexOf("个");
        spanBuilder.setSpan(fs_color_1, 1, startIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //设置字体大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        spanBuilder.setSpan(absoluteSizeSpan, 1, startIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(fs_color_0, startIndex, format.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mediaCountText.setText(spanBuilder);
        randomButton.setOnClickListener(randomClickListener);
    }

    private View.OnClickListener randomClickListener = new View.OnClickListener() {

        @Override

        public void onClick(View v) {
            randomizeTransitions();
        }
    };
    private void randomizeTransitions() {
        // Discards every recorded choice, because each gap then gets a new random type.
        transitionIndexes.clear();
        ArrayList<BaseView> list = mediaAdapter.getItems();
        // transitionCnt is the highest position in the type adapter.
        int itemCnt = list.size(), startPos = 1, transitionMin = 1, transitionCnt = transitionAdapter.size() - 1;
        for (int i = 1; i < itemCnt; ++i) {
            if (i % 2 == 1) {
                TransitionItemHolder itemHolder_n = (TransitionItemHolder) list.get(i);
                // Picks a position from 2 to transitionCnt, skipping the download and none
                // entries. With 9 types, transitionCnt is 8, Math.random()*7 truncates to 0..6,
                // and adding 2 gives 2..8.
                int index = (int) (Math.random() * (transitionCnt - transitionMin)) + transitionMin + 1;
                ThumbnailItemHolder thumbnailItemHolder = (ThumbnailItemHolder) transitionAdapter.get(index);
                itemHolder_n.setSelectedIndex(thumbnailItemHolder.getLayoutId());
                itemHolder_n.setTransitionTextOnly(thumbnailItemHolder.getTransition().getTitle());
                // startPos counts gaps from 1, so the odd position i maps to slot (i+1)/2.
                transitionIndexes.put(startPos, thumbnailItemHolder.getLayoutId());
                applyTransition(startPos, transitionTypes.valueAt(thumbnailItemHolder.getLayoutId()));
                ++startPos;
            }
        }
        // Points the type list and the media list at slot 1. With only one clip nothing was
        // recorded, and the method stops here.
        Integer future = transitionIndexes.get(1);
        if (future == null) {
            return;
        }
        transitionAdapter.setDefaultIndex(future);
        transitionAdapter.selectView(transitionAdapter.get(future));
        mediaAdapter.setSelectedIndex(1);
    }

    /**
     * 应用选中的特效
     *
     * @param index          转场特效position
     * @param transitionInfo 选中后的转场特效
     */
    private void applyTransition(int index, BaseTransition transitionInfo) {
        // Slot index lies between clip index-1 and clip index, and its gap holder is at position
        // index*2-1. The label comes from the type's string resource, or from its literal title
        // when the resource id is 0.
        final ImageObject image = callback.getImageObjects().get(index - 1);
        final ImageObject grayImage = callback.getImageObjects().get(index);
        BaseView item = mediaAdapter.get(index * 2 - 1);
        if (item != null) {
            TransitionItemHolder itemHolder_n = (TransitionItemHolder) item;
            if (itemHolder_n != null) {
                if (transitionInfo.getOption().getTitleResId() == 0) {
                    itemHolder_n.setTransitionText(transitionInfo.getOption().getTitle());
                } else {
                    itemHolder_n.setTransitionText(getString(transitionInfo.getOption().getTitleResId()));
                }
            }
        }
        // Null for the download and none types and for a downloaded type with no path; a null
        // value removes the slot's entry below.
        Transition transition = transitionInfo.createTransition(image, grayImage, getActivity().getAssets());
        ImageObject newImage = (ImageObject) image.copy();
        ImageObject newGrayImage = (ImageObject) grayImage.copy();
        int clipDuration = 2000;
        if (transition != null) {
            clipDuration = transition.getDuration() + 300;
        }
        newImage.setClipRange(Math.max(0, newImage.getClipEnd() - clipDuration), newImage.getClipEnd());
        newGrayImage.setClipRange(newGrayImage.getClipStart(), Math.min(newImage.getClipEnd(), clipDuration + newGrayImage.getClipStart()));
        // Only the stored Transition changes here. A null transition removes any earlier entry for
        // this slot.
        if (transition != null) {
            appliedTransitions.put(index, transition);
        } else {
            appliedTransitions.remove(index);
        }
    }

    /**
     * 载入内置及已下载的转场信息
     */
    private void loadTransitionTypes() {
        // Download entry, id 0. It builds no transition, and onItemSelected opens the store for it
        // instead.
        BaseTransition baseTransition = new BaseTransition(0, XpkResources.XpkDrawable.transition_download, XpkResources.XpkString.show_style_item_download) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return null;
            }
        };
        transitionTypes.put(baseTransition.getId(), baseTransition);
        // "None" entry, id 1. Its null transition leaves the slot without an effect.
        BaseTransition none = new BaseTransition(1, XpkResources.XpkDrawable.transition_none, XpkResources.XpkString.show_style_item_null) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return null;
            }
        };
        transitionTypes.put(none.getId(), none);
        BaseTransition overlap = new BaseTransition(2, XpkResources.XpkDrawable.transition_aph_in, XpkResources.XpkString.show_style_item_recovery) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionOverlap(image, grayedImage, duration);
            }
        };
        transitionTypes.put(overlap.getId(), overlap);
        BaseTransition linkwhite = new BaseTransition(3, XpkResources.XpkDrawable.transition_blinkwhite, XpkResources.XpkString.show_style_item_flash_white) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionBlinkWhite(image, grayedImage, duration);
            }
        };
        transitionTypes.put(linkwhite.getId(), linkwhite);
        BaseTransition linkblack = new BaseTransition(4, XpkResources.XpkDrawable.transition_blinkblack, XpkResources.XpkString.show_style_item_flash_black) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionBlinkBlack(image, grayedImage, duration);
            }
        };
        transitionTypes.put(linkblack.getId(), linkblack);
        BaseTransition left = new BaseTransition(5, XpkResources.XpkDrawable.transition_left, XpkResources.XpkString.show_style_item_to_left) {
            @Override
            public Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionLeft(image, grayedImage, duration);
            }
        };
        transitionTypes.put(left.getId(), left);
        BaseTransition right = new BaseTransition(6, XpkResources.XpkDrawable.transition_right, XpkResources.XpkString.show_style_item_to_right) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionRight(image, grayedImage, duration);
            }
        };
        transitionTypes.put(right.getId(), right);
        BaseTransition up = new BaseTransition(7, XpkResources.XpkDrawable.transition_up, XpkResources.XpkString.show_style_item_to_up) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionUp(image, grayedImage, duration);
            }
        };
        transitionTypes.put(up.getId(), up);
        BaseTransition down = new BaseTransition(8, XpkResources.XpkDrawable.transition_down, XpkResources.XpkString.show_style_item_to_down) {
            @Override
            protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                return new TransitionDown(image, grayedImage, duration);
            }
        };
        transitionTypes.put(down.getId(), down);
        // Downloaded APNG effects are numbered on from the built-in ids 0 to 8.
        int idx = 9;
        ApngTransitionManager.getInstance().init(getActivity());
        final ArrayList<WebTransitionInfo> apng = ApngTransitionManager.getInstance().getTransitionInfos();
        ApngTransitionManager.getInstance().load();
        int size = apng.size();
        for (int i = 0; i < size; ++i) {
            final WebTransitionInfo web = apng.get(i);
            final String transitionPath = web.getTransitionPath();
            BaseTransition apngBaseTransition = new BaseTransition(idx++, web.getArtName(), web.getPngPath()) {

                @Override
                protected Transition buildTransition(ImageObject image, ImageObject grayedImage, int duration) {
                    // A downloaded entry without a transition path builds nothing and acts like
                    // "none".
                    return TextUtils.isEmpty(transitionPath) ? null : new TransitionApng(image, grayedImage, transitionPath, duration);
                }
            };
            transitionTypes.put(apngBaseTransition.getId(), apngBaseTransition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a pause: it reselects the saved slot and relabels the gaps from
        // transitionIndexes.
        if (selectIndex != -1) {
            mediaAdapter.selectItem(selectIndex);
            restoreSelection();
        }
    }

    /**
     * 回复选中的转场特效至本地
     */
    private void restoreSelection() {
        // Items from TransitionItemManager are looked up in transitionIndexes by layout id. The
        // item matching the saved slot reselects its type in the type list; the others only
        // refresh their view.
        for (BaseView item : TransitionItemManager.getInstance().getItems()) {
            if (transitionIndexes.get(item.getLayoutId()) != null) {
                item.setSelectedIndex(transitionIndexes.get(item.getLayoutId()));
                TransitionItemHolder itemHolder_n = (TransitionItemHolder) item;
                int layoutId = transitionIndexes.get(item.getLayoutId());
                if (itemHolder_n != null) {
                    // Uses valueAt with a type id, which relies on type keys being gapless from 0.
                    itemHolder_n.setTransitionTextOnly(transitionTypes.valueAt(layoutId).getOption().getTitle());
                }
                if (item.getLayoutId() == selectIndex) {
                    transitionAdapter.selectItem(layoutId);
                } else {
                    itemHolder_n.refresh();
                }
            }
        }
    }

    /**
     * 清空处理过的转场信息
     */
    public void clearTransitions() {
        // Clears only the built Transitions; transitionIndexes and the gap labels still show
        // earlier choices.
        appliedTransitions.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so onResume can restore the selection.
        this.selectIndex = mediaAdapter.getSelectedIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only if a transition was picked since attach: it turns the host preview off with no
        // media list and refreshes it.
        if (keepEditing) {
            callback.setPreviewMedia(false, null);
            callback.refreshPreview(false);
        }
    }

    /**
     * 已处理好的转场特效列表集合
     */
    public ArrayList<MediaObject> getTransitionMedia() {
        // Returns the same list instance, rebuilt on each call.
        refreshMediaList();
        return transitionMediaList;
    }

    /**
     * 刷新已处理完的转场特效列表
     */
    private void refreshMediaList() {
        transitionMediaList.clear();
        if (appliedTransitions.size() == 0) {

            return;
        }
        // The order follows TransitionItemManager's items, each looking up its layout id in
        // appliedTransitions; items with no stored Transition add nothing.
        for (BaseView item : TransitionItemManager.getInstance().getItems()) {
            final Transition transition = appliedTransitions.get(item.getLayoutId());
            if (transition != null) {
                transitionMediaList.add(transition);
            }
        }
    }

    private void openMoreTransitions() {
        Intent intent = new Intent(getActivity(), MoreTransitionActivity.class);
        intent.putExtra("type", 1);
        // Started from the host activity with request code 255, the code onActivityResult below
        // handles.
        getActivity().startActivityForResult(intent, 255);
        getActivity().overridePendingTransition(XpkResources.XpkAnim.push_bottom_in, XpkResources.XpkAnim.push_top_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 255 && resultCode == Activity.RESULT_OK) {
            SparseArray<String> selectedList = new SparseArray<>();
            // The static type table is rebuilt from scratch, so ids are reassigned and a
            // downloaded type may get a different id than before.
            transitionTypes.clear();
            loadTransitionTypes();
            transitionAdapter.clear();
            int i = 0;
            while (i < transitionTypes.size()) {
                final BaseTransition list = transitionTypes.valueAt(i);
                ThumbnailItemHolder holder = new ThumbnailItemHolder(getActivity(), list.getOption(), list.getId(), this);
                transitionAdapter.add(holder);
                // Records each title by position so gaps can be re-matched by title below, since
                // ids may have shifted.
                selectedList.put(i, list.getOption().getTitle());
                ++i;
            }
            transitionAdapter.init();
            TransitionItemManager.getInstance().setTransitionAdapter(transitionAdapter);
            transitionListView.setAdapter(transitionAdapter);

            // 按转场名称重新匹配每个片段间的转场，找不到时改为第二项
            int size = mediaAdapter.size();
            for (i = 1; i < size; ++i) {
                if ((i & 1) != 0) {
                    // An odd position i is a gap holder and srcPos is its slot; for example, i = 3
                    // gives slot 2.
                    int srcPos = (i - 1) / 2 + 1, dstPos = 0;
                    TransitionItemHolder transitionItemHolder = (TransitionItemHolder) mediaAdapter.get(i);
                    String s = transitionItemHolder.getTransitionText();
                    int matchIndex = -1;
                    for (int k = 0; k < selectedList.size(); k++) {
                        if (selectedList.get(k).equals(s)) {
                            matchIndex = k;
                            break;
                        }
                    }
                    // When the title is no longer present, the gap falls back to adapter position
                    // 1 ("none"), is relabelled, and applyTransition is run again for the slot.
                    if (matchIndex < 0) {
                        dstPos = transitionAdapter.get(1).getLayoutId();
                        transitionItemHolder.setSelectedIndex(dstPos);
                        transitionIndexes.put(srcPos, dstPos);
                        transitionItemHolder.setTransitionTextOnly(selectedList.get(1));
                        applyTransition(srcPos, transitionTypes.valueAt(dstPos));
                    } else {
                        dstPos = transitionAdapter.get(matchIndex).getLayoutId();
                        transitionItemHolder.setSelectedIndex(dstPos);
                        transitionIndexes.put(srcPos, dstPos);
                    }
                }
            }
            mediaAdapter.refresh();
            TransitionItemManager.getInstance().setMediaAdapter(mediaAdapter);
            mediaListView.setAdapter(mediaAdapter);
            // As after randomizing, the selection returns to slot 1 when that slot has a recorded
            // type.
            Integer target = transitionIndexes.get(1);
            if (target == null) {
                return;
            }
            transitionAdapter.setDefaultIndex(target);
            transitionAdapter.selectView(transitionAdapter.get(target));
            mediaAdapter.setSelectedIndex(1);
        }
    }

    @Override
    public void onItemSelected(int id) {
        // Type 0 opens the store instead of applying anything.
        if (id == 0) {
            openMoreTransitions();
        } else {
            // The selected index is used as the slot, so clips slot-1 and slot are the pair around
            // the gap.
            transitionIndexes.put(mediaAdapter.getSelectedIndex(), (id));
            ImageObject image = callback.getImageObjects().get(mediaAdapter.getSelectedIndex() - 1);
            ImageObject grayedImage = callback.getImageObjects().get(mediaAdapter.getSelectedIndex());
            Transition transition = null;
            BaseTransition transitionInfo = transitionTypes.get((id));
            BaseView item = mediaAdapter.getSelectedItem();
            if (item != null && item instanceof TransitionItemHolder) {
                TransitionItemHolder itemHolder_n = (TransitionItemHolder) item;
                if (itemHolder_n != null) {
                    if (transitionInfo.getOption().getTitleResId() == 0) {
                        itemHolder_n.setTransitionText(transitionInfo.getOption().getTitle());
                    } else {
                        itemHolder_n.setTransitionText(getString(transitionInfo.getOption().getTitleResId()));
                    }
                }
            }
            if (transitionInfo != null) {
                transition = transitionInfo.createTransition(image, grayedImage, getActivity().getAssets());
            }
            keepEditing = true;
            if (keepEditing) {
                ArrayList<MediaObject> list = new ArrayList<>();
                ImageObject newImage = (ImageObject) image.copy();
                ImageObject newGrayImage = (ImageObject) grayedImage.copy();
                list.add(newImage);
                list.add(newGrayImage);
                // The preview trims copies: the outgoing clip keeps its last d ms and the incoming
                // clip its first d ms. d is the effect duration + 300, or 2000 with no effect. For
                // example, a 1000 ms effect gives d = 1300, so a clip ending at 5000 plays 3700 to
                // 5000 and a clip starting at 0 plays 0 to 1300. max keeps the start from going
                // below 0, and min stops the incoming range at the clip's end.
                int transitionDuration = 2000;
                if (transition != null) {
                    transitionDuration = transition.getDuration() + 300;
                }
                newImage.setClipRange(Math.max(0, newImage.getClipEnd() - transitionDuration), newImage.getClipEnd());
                newGrayImage.setClipRange(newGrayImage.getClipStart(), Math.min(newGrayImage.getClipEnd(), transitionDuration + newGrayImage.getClipStart()));
                if (transition != null) {
                    appliedTransitions.put(mediaAdapter.getSelectedIndex(), transition);
                    // The preview gets a transition built from the trimmed copies, while the
                    // stored one was created from the untrimmed clips above.
                    list.add(transition.createTransition(newImage, newGrayImage));
                } else {
                    appliedTransitions.remove(mediaAdapter.getSelectedIndex());
                }
                // The preview list holds the two trimmed clips and, when an effect exists, its
                // transition.
                callback.setPreviewMedia(true, list);
            } else {
                if (transition != null) {
                    appliedTransitions.put(mediaAdapter.getSelectedIndex(), transition);
                } else {
                    appliedTransitions.remove(mediaAdapter.getSelectedIndex());
                }
                callback.setPreviewMedia(false, null);
            }
            callback.refreshPreview(false);
        }
    }
}
