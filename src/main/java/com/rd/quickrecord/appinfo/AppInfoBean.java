/*
 * Holds one application's display label, icon and package name through plain getters and setters.
 */
package com.rd.quickrecord.appinfo;

import android.graphics.drawable.Drawable;

public class AppInfoBean {


	private String appLabel; //应用程序标签
	private Drawable icon;   //应用程序图像
    private String packageName;//应用程序所对应的包名
    public String getAppLabel() {
		return appLabel;
	}
	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}
	public Drawable getIcon() {
		return icon;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	@Override
	public String toString() {
		// Prints only the label and package name; the icon is left out.
		return "AppInfoBeen [appLabel=" + appLabel + ", packageName="
				+ packageName + "]";
	}
	
	
    
}
