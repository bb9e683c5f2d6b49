/*
 * A FrameLayout that stacks up to three full-size image views and, when switching is enabled and
 * more than one exists, cross-fades between them on a timer. Slots are created lazily by
 * obtainImageView. Every reset cancels the pending switch task, hides all slots and shows slot 0
 * again, so visibility changes, enabling switching and obtaining a later slot all restart the
 * cycle from slot 0. The switch task reposts itself and keeps running until a reset reaches
 * removeCallbacks.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rd.lib.ui.RotateImageView;

public class ByTurnsImageView extends FrameLayout{
	/**
	 * Always three slots, set up by initSwitchTask; null marks an empty slot.
	 */
	private ImageView[] imageViews;
	private Runnable switchTask;
	/**
	 * The slot that the next run of switchTask fades in.
	 */
	private int currentIndex;
	private boolean enableSwitch=false;
	
	public ByTurnsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSwitchTask();
	}
	
	private void initSwitchTask(){
		imageViews=new ImageView[3];
		switchTask=new Runnable() {
			@Override
			public void run() {
				final Animation in=new AlphaAnimation(0.1f,1);
                in.setDuration(600);
                final Animation out=new AlphaAnimation(1,0.1f);
                out.setDuration(600);
				// Only the first count slots are visited, so filled slots are expected to start at
				// index 0 with no gaps.
				final int count=getExistsMultiImageView();
                 for (int i=0;i< count;i++) {
                       final ImageView imageView = imageViews[i];
                       if(imageView!=null){    
                        imageView.clearAnimation();
                    if (i == currentIndex) {
                        imageView.setAnimation(in);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        if (imageView.getVisibility() == View.VISIBLE) {
                            imageView
                                    .setAnimation(out);
                            imageView.setVisibility(View.GONE);
                        }
                    }
                   }
                }           
                 // The task is reposted before the index advances. With three views and
                 // currentIndex starting at 1, the runs show slots 1, 2, 0, 1 and so on, every
                 // 3000 ms.
                 postDelayed(switchTask, 3000);
                 currentIndex++;
                 if(currentIndex==count){
               	 currentIndex=0;
               }
			}
		};
	}
	
	public ImageView getImageView(){
		// Drops slots 1 and 2 while keeping slot 0, then resets and returns slot 0.
		for (int i = 1; i < imageViews.length; i++) {
			ImageView imageView = imageViews[i];
			if (imageView != null)
				this.removeViewInLayout(imageView);
			imageViews[i] = null;
		}
		return resetImageViews();
	}
	
	public ImageView obtainImageView(int index){		
		// An index past the last slot falls back to getImageView instead of throwing.
		if(index>=imageViews.length)
			return getImageView();
		
    	ImageView imageView=imageViews[index];
		if(imageView==null){
			imageView=new RotateImageView(getContext());
			imageViews[index]=imageView;
			ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setVisibility(View.GONE);
			this.addView(imageView,params);
		}
		// New slots start GONE and are shown here.
		imageView.setVisibility(View.VISIBLE);
		
		// Obtaining slot 1 or 2 restarts the cycle. That reset hides every slot again and leaves
		// slot 0 visible until the first switch. Slot 0 never takes this path, which keeps
		// resetImageViews from recursing.
		if (index > 0)
			this.startAutoSwitch();
		return imageView;
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if(visibility!=View.VISIBLE){
			resetImageViews();
		}else{
			startAutoSwitch();
		}
	}	
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes and forgets all slots, so the next obtainImageView rebuilds them.
		removeExtraViews();
	}
	public void removeExtraViews(){
		for (int i = 0; i < imageViews.length; i++) {
			ImageView imageView = imageViews[i];
			if (imageView != null)
				this.removeViewInLayout(imageView);
			imageViews[i] = null;
		}
	}

	private void startAutoSwitch(){
		resetImageViews();
		// Requires at least two slots and switching enabled. The first fade comes after 2500 ms
		// and shows slot 1.
		if(getExistsMultiImageView()>1&&enableSwitch){
			currentIndex=1;
			this.postDelayed(switchTask, 2500);
		}
	}
	
	private ImageView resetImageViews(){
		this.removeCallbacks(switchTask);
		for (ImageView view : imageViews) {
			if (view != null) {
				view.setVisibility(View.GONE);
				view.clearAnimation();
			}
		}
		// Recreates slot 0 if it was removed.
		return obtainImageView(0);
	}
	protected int getExistsMultiImageView(){
		int result=0;
		for (int i = 0; i < imageViews.length; i++) {
			ImageView view = imageViews[i];
			if (view != null) {
				result++;
			}
		}
		return result;
	}	
	public void setEnableImageViewSwitch(boolean enableSwitch) {
		// Does nothing when the flag is unchanged, so repeated calls do not restart the cycle.
		if(this.enableSwitch!=enableSwitch){
			this.enableSwitch=enableSwitch;
			if(this.enableSwitch){
				startAutoSwitch();
			}
			else
				resetImageViews();
		}			
	}
}
