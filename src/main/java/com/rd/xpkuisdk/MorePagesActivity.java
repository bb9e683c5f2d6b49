/*
 * Subclasses call setUpPages once from onCreate with two fragments and their extra actions. The
 * screen's receiver handles the three layout actions itself and passes every other action to
 * onPageAction. The receiver is registered in setUpPages and unregistered in onDestroy. Switching
 * tabs hides one fragment and shows the other, then lets the subclass react through onTabChanged.
 */
package com.rd.xpkuisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.ExtButton;

/**
 * The two-page store screens on xpk_more_pages_layout: a title bar (back, title, right button) over
 * two tabs, the first page shown until the "mine" tab picks the second. The pages set the title,
 * the button's text and the tab bar's visibility by broadcast; other actions the screen asked for
 * go to onPageAction.
 */
abstract class MorePagesActivity extends BaseActivity {
    /**
     * Set by setUpPages; null before it runs.
     */
    protected TextView titleView;
    protected ExtButton rightButton;

    /**
     * Touches titleView, rightButton and the tab bar, which setUpPages fills in before it
     * registers this receiver.
     */
    private final BroadcastReceiver pageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("标题栏".equals(action)) {
                // A missing extra gives null text, which shows as empty.
                titleView.setText(intent.getStringExtra("内容"));
            } else if ("完成按钮".equals(action)) {
                rightButton.setText(intent.getStringExtra("内容"));
            } else if ("隐藏控制按钮".equals(action)) {
                // With no extra the tabs stay visible, since the default is true.
                findViewById(R.id.xpk_pages_tabs).setVisibility(intent.getBooleanExtra("是否显示", true) ? View.VISIBLE : View.GONE);
            } else {
                // Only actions added to the filter reach this point, so onPageAction sees just the
                // pageActions.
                onPageAction(intent);
            }
        }
    };

    /** Lays the screen out; the right button calls onRightButton, back calls onBackPressed. */
    protected void setUpPages(int title, int firstTab, int mineTab, final Fragment first, final Fragment second,
            String... pageActions) {
        // Views and fields are filled in before any listener or the receiver is attached, so their
        // callbacks find them set.
        setContentView(R.layout.xpk_more_pages_layout);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        rightButton = (ExtButton) findViewById(R.id.right);
        // The default text; a page may replace it with "完成按钮".
        rightButton.setText(R.string.sure);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButton();
            }
        });
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.xpk_page_web)).setText(firstTab);
        ((TextView) findViewById(R.id.xpk_page_mine)).setText(mineTab);
        // commitNow applies the transaction before returning, so both fragments are in place, the
        // second hidden, before the tab listener or any broadcast can switch them.
        getSupportFragmentManager().beginTransaction().add(R.id.xpk_pages_container, first)
                .add(R.id.xpk_pages_container, second).hide(second).commitNow();
        ((RadioGroup) findViewById(R.id.xpk_pages_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the mine tab counts as the first page.
                boolean mine = checkedId == R.id.xpk_page_mine;
                getSupportFragmentManager().beginTransaction().hide(mine ? first : second)
                        .show(mine ? second : first).commitNow();
                // Called after the switch, so the subclass sees the new page already shown.
                onTabChanged(mine);
            }
        });
        IntentFilter filter = new IntentFilter("标题栏");
        filter.addAction("完成按钮");
        filter.addAction("隐藏控制按钮");
        for (String action : pageActions) {
            filter.addAction(action);
        }
        // Stays registered until onDestroy unregisters it.
        registerReceiver(pageReceiver, filter);
    }

    protected abstract void onRightButton();

    /** One of the actions setUpPages was given. */
    protected abstract void onPageAction(Intent intent);

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void onTabChanged(boolean mine) {
    }

    @Override
    protected void onDestroy() {
        // Needs setUpPages to have registered the receiver first.
        unregisterReceiver(pageReceiver);
        super.onDestroy();
    }
}
