/*
 * A pull-to-refresh grid that owns a centred loading panel, a circular progress bar above a
 * message, registered as the grid's empty view. The panel starts hidden. setLoading shows the bar
 * and a message, setException hides the bar and shows only the message, and hideLoadingViews hides
 * everything. Callers switch between these states as loading starts, fails or ends.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.gridview.PullToRefreshGridView;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

public class ExtPullListView extends PullToRefreshGridView {

	LinearLayout loadingLayout;//loading布局
	TextView messageView;//文本信息
	CircleProgressBar progressBar;//圆形进度条
	
	public ExtPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initLoadingViews(context,attrs);

	}

	public ExtPullListView(Context context) {
		super(context);
		initLoadingViews(context,null);
	}
	
	/**
	 *  初始化loading视图 
	 * @param context
	 * @param attrs
	 */
	void initLoadingViews(Context context, AttributeSet attrs){		
		// The panel fills its parent and centres its vertical stack of bar and text.
		loadingLayout = new LinearLayout(context);
		loadingLayout.setOrientation(LinearLayout.VERTICAL);
		loadingLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		loadingLayout.setGravity(Gravity.CENTER);		
		
		//progress bar
		progressBar = new CircleProgressBar(context, null);
		progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loading_waiting_progress));
		progressBar.setIndeterminate(true);
		// The size is 100 by 100 raw pixels and is not scaled for screen density.
		LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(100, 100);        
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Equal left and right margins centre the bar across the screen width: on a
        // 1080-pixel-wide display, (1080 - 100) / 2 = 490 on each side. A screen narrower than 100
        // pixels gives negative margins.
        int lp=(metrics.widthPixels - progressParams.width) / 2;
        progressParams.setMargins(lp, 0, lp, 0);
		progressBar.setLayoutParams(progressParams);
		loadingLayout.addView(progressBar);
		
		//textview
		messageView = new TextView(context);
		// Default text, replaced whenever setLoading or setException is called.
		messageView.setText("加载中...");
		messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextColor(context.getResources().getColor(ResourceIds.Color.transparent_black));
		// The size is in dip units, so it scales with screen density but not with the user's
		// font-size setting.
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
		loadingLayout.addView(messageView);
		
		setEmptyView(loadingLayout);
		// Starts hidden, so nothing shows until setLoading or setException is called.
		hideLoadingViews();
	}
	
	/**
	 * 隐藏所有loading视图
	 */
	public void hideLoadingViews(){
		if(loadingLayout.getVisibility() == View.VISIBLE){
			loadingLayout.setVisibility(View.GONE);
		}		
		// The children are hidden as well, so a later setException leaves the bar hidden while
		// setLoading makes both visible again.
		messageView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);		
	}
	
	/**
	 * 显示loading
	 */
	public void setLoading(String msg){
		messageView.setText(msg);
		messageView.setVisibility(View.VISIBLE);
		
		if(progressBar.getVisibility() != View.VISIBLE){
			progressBar.setVisibility(View.VISIBLE);
		}	
		
		if(loadingLayout.getVisibility() != View.VISIBLE){
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 显示异常信息
	 * @param msg
	 */
	public void setException(String msg){
		if(progressBar.getVisibility() == View.VISIBLE){
			progressBar.setVisibility(View.GONE);
		}		
		
		if(loadingLayout.getVisibility() != View.VISIBLE){
			loadingLayout.setVisibility(View.VISIBLE);
		}
		
		messageView.setText(msg);
		if(messageView.getVisibility() != View.VISIBLE){
			messageView.setVisibility(View.VISIBLE);
		}
	}
}
