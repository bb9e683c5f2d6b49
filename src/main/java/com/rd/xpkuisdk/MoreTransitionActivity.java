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
import com.rd.xpkuisdk.fragment.MyDownloadTransitionFragment;
import com.rd.xpkuisdk.fragment.WebTransitionFragment;

/**
 * The transition store from the transition panel: the store's page (WebTransitionFragment) and
 * the downloaded transitions (MyDownloadTransitionFragment). Leaves with RESULT_OK once a
 * transition was downloaded or deleted, so the panel reads its list again.
 */
public class MoreTransitionActivity extends BaseActivity {
    private WebTransitionFragment webFragment;
    private MyDownloadTransitionFragment downloadFragment;
    private TextView titleView;
    private ExtButton rightButton;
    private boolean changed;

    private final BroadcastReceiver pageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("webtransitioninfo".equals(action)) {
                changed = true;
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
        titleView.setText(R.string.transition);
        rightButton = (ExtButton) findViewById(R.id.right);
        rightButton.setText(R.string.sure);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.xpk_page_web)).setText(R.string.show_style_item_download);
        ((TextView) findViewById(R.id.xpk_page_mine)).setText(R.string.transition);
        webFragment = new WebTransitionFragment();
        downloadFragment = new MyDownloadTransitionFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.xpk_pages_container, webFragment)
                .add(R.id.xpk_pages_container, downloadFragment).hide(downloadFragment).commitNow();
        ((RadioGroup) findViewById(R.id.xpk_pages_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean mine = checkedId == R.id.xpk_page_mine;
                getSupportFragmentManager().beginTransaction().hide(mine ? webFragment : downloadFragment)
                        .show(mine ? downloadFragment : webFragment).commitNow();
                if (mine) {
                    downloadFragment.refresh();
                    changed = true;
                }
            }
        });
        IntentFilter filter = new IntentFilter("webtransitioninfo");
        filter.addAction("标题栏");
        filter.addAction("完成按钮");
        filter.addAction("隐藏控制按钮");
        registerReceiver(pageReceiver, filter);
    }

    private void leave() {
        setResult(changed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webFragment.isVisible() && !webFragment.handleBack()) {
            return;
        }
        leave();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pageReceiver);
        super.onDestroy();
    }
}
