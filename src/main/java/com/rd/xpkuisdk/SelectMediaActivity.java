/*
 * The two grids report taps by item id through onSelect and onDeselect. picked keeps those ids in
 * tap order, and the count label and import button follow it. Import looks each id up among the
 * photos' selections first, then the videos', and builds MediaObjects from their paths. The two
 * static flags are shared with other code and set here from the intent.
 */
package com.rd.xpkuisdk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rd.gallery.GalleryMedia;
import com.rd.kx.BaseActivity;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.fragment.PhotoSelectFragment;
import com.rd.xpkuisdk.fragment.VideoSelectFragment;
import com.rd.xpkuisdk.model.ExtPicInfo;

import java.util.ArrayList;

/**
 * Picks photos and videos of the gallery, on two tabs, in the order they are tapped. Opened by
 * EditorLauncher it starts the storyboard on them and stays beneath it; opened by the storyboard's
 * add ("追加资源") it hands them back ("extra_media_objects"), a text picture with its info.
 */
public class SelectMediaActivity extends BaseActivity implements PhotoSelectFragment.OnPhotoSelectListener {
    /** Picked media go back to the storyboard; the storyboard clears it when it closes. */
    public static boolean appendMode;
    /** The grids' first cell makes a text picture (ExtPhotoActivity): only when adding. */
    public static boolean showExtPhotoItem;
    /**
     * Item ids in tap order; each select appends, each deselect removes one by value.
     */
    private final ArrayList<Integer> picked = new ArrayList<Integer>();
    /**
     * Both fragments are created with the activity and held here, so import can read their
     * selections; the adapter hands out these same instances.
     */
    private final PhotoSelectFragment photos = new PhotoSelectFragment();
    private final VideoSelectFragment videos = new VideoSelectFragment();
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every creation, so the most recently created picker decides.
        appendMode = getIntent().getBooleanExtra("追加资源", false);
        // The text-picture cell goes with adding only; onResume sets it again from the intent.
        showExtPhotoItem = appendMode;
        setContentView(R.layout.activity_select_media);
        ((TextView) findViewById(R.id.title)).setText(R.string.select_medias);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.import_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importPicked();
            }
        });
        pager = (ViewPager) findViewById(R.id.media_viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the video page and 1 the photo page, the same mapping the radio
                // listener uses.
                return position == 0 ? videos : photos;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        ((RadioGroup) findViewById(R.id.ll_to_video_selected_title)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pager.setCurrentItem(checkedId == R.id.rbVideo ? 0 : 1);
            }
        });
        // Starts at zero picks with import disabled.
        refreshCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker in front decides: one beneath the storyboard's own picker shows no such cell.
        showExtPhotoItem = getIntent().getBooleanExtra("追加资源", false);
    }

    @Override
    public void onSelect(int itemId) {
        picked.add(itemId);
        refreshCount();
    }

    @Override
    public void onDeselect(int itemId) {
        // Integer.valueOf selects remove(Object); a plain int would remove by index instead.
        picked.remove(Integer.valueOf(itemId));
        refreshCount();
    }

    private void refreshCount() {
        ((TextView) findViewById(R.id.import_info_text)).setText(getString(R.string.import_info, picked.size()));
        // Disabled at zero, so importPicked never runs on an empty list from the button.
        findViewById(R.id.import_btn).setEnabled(!picked.isEmpty());
    }

    private void importPicked() {
        ArrayList<MediaObject> medias = new ArrayList<MediaObject>();
        for (int key : picked) {
            // Every picked id must be in one of the two selections; photos win when both hold it.
            GalleryMedia media = photos.getSelectedItems().get(key);
            medias.add(EnhanceVideoEditor.createMediaObject((media != null ? media : videos.getSelectedMedia().get(key)).getPath()));
        }
        if (appendMode) {
            setResult(RESULT_OK, new Intent().putExtra("extra_media_objects", medias));
            finish();
        } else {
            // picked is not cleared, so on return here the count and the import button are as they
            // were.
            startActivity(new Intent(this, EditPreviewActivity.class).putParcelableArrayListExtra("extra_media_objects", medias));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 105 is handled; that screen returns a single
        // picture.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            ArrayList<MediaObject> medias = new ArrayList<MediaObject>();
            medias.add((MediaObject) data.getParcelableExtra("extra_media_objects"));
            // The single picture is wrapped in a list, the same shape importPicked returns,
            // together with the ext-pic flag 1 and the info passed through.
            setResult(RESULT_OK, new Intent().putExtra("extra_media_objects", medias).putExtra("extra_media_objects_ext_isextpic", 1)
                    .putExtra("extra_ext_pic_info", (ExtPicInfo) data.getParcelableExtra("extra_ext_pic_info")));
            finish();
        }
    }
}
