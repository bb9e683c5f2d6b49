package com.rd.xpkuisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.ExtButton;
import com.rd.xpkuisdk.fragment.MyMusicFragment;
import com.rd.xpkuisdk.fragment.WebMusicFragment;
import com.rd.xpkuisdk.model.AudioMusicInfo;

/**
 * The music picker of the music and music-segment panels: the music on the device (MyMusicFragment,
 * where a track is trimmed and added) and the web music (WebMusicFragment, downloaded tracks).
 * Returns the chosen clip (AudioMusicInfo: path, name, start, end) as "musicinfo.....".
 */
public class MoreMusicActivity extends BaseActivity {
    private MyMusicFragment myMusicFragment;
    private WebMusicFragment webMusicFragment;
    private TextView titleView;
    private ExtButton rightButton;
    private AudioMusicInfo webMusic;

    private final BroadcastReceiver pageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("item_add".equals(action)) {
                finishWith((AudioMusicInfo) intent.getParcelableExtra("内容"));
            } else if ("webmusicinfo".equals(action)) {
                webMusic = intent.getParcelableExtra("内容");
            } else if ("标题栏".equals(action)) {
                titleView.setText(intent.getStringExtra("内容"));
            } else if ("完成按钮".equals(action)) {
                rightButton.setText(intent.getStringExtra("内容"));
            } else if ("隐藏控制按钮".equals(action)) {
                findViewById(R.id.xpk_pages_tabs).setVisibility(intent.getBooleanExtra("是否显示", true) ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xpk_more_pages_layout);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.music);
        rightButton = (ExtButton) findViewById(R.id.right);
        rightButton.setText(R.string.sure);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(webMusicFragment.isVisible() ? webMusic : null);
            }
        });
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.xpk_page_web)).setText(R.string.music);
        ((TextView) findViewById(R.id.xpk_page_mine)).setText(R.string.show_style_item_download);
        myMusicFragment = new MyMusicFragment();
        webMusicFragment = new WebMusicFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.xpk_pages_container, myMusicFragment)
                .add(R.id.xpk_pages_container, webMusicFragment).hide(webMusicFragment).commitNow();
        ((RadioGroup) findViewById(R.id.xpk_pages_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean web = checkedId == R.id.xpk_page_mine;
                getSupportFragmentManager().beginTransaction().hide(web ? myMusicFragment : webMusicFragment)
                        .show(web ? webMusicFragment : myMusicFragment).commitNow();
            }
        });
        IntentFilter filter = new IntentFilter("item_add");
        filter.addAction("webmusicinfo");
        filter.addAction("标题栏");
        filter.addAction("完成按钮");
        filter.addAction("隐藏控制按钮");
        registerReceiver(pageReceiver, filter);
    }

    /** The clip back to the panel; none: cancelled. */
    private void finishWith(AudioMusicInfo clip) {
        if (clip == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("musicinfo.....", clip));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webMusicFragment.isVisible() && !webMusicFragment.handleBackPressed()) {
            return;
        }
        finishWith(null);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pageReceiver);
        super.onDestroy();
    }
}
