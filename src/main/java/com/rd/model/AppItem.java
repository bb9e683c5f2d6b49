/*
 * Parcelable description of a recommended app: a drawable resource id, display name, description,
 * download URL and package name. The static factories build fixed entries, and loadAllApps picks
 * which ones to append by reading UserSession's product value.
 */
package com.rd.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rd.user.UserSession;
import com.landerix.lib.R;

import java.util.ArrayList;
import java.util.List;

public class AppItem implements Parcelable {
	
	/**
	 * Product 1 appends getkxvideo. Product 2 appends getkx, plus getkxvideo when the
	 * application's process name equals the given string. Product 3 appends getsc. Any other value
	 * appends nothing.
	 */
	public static void loadAllApps(List<AppItem> lst) {
		if (lst == null) {
			lst = new ArrayList<AppItem>();
		}
		if(UserSession.getInstance().getProduct() == 1) {
			lst.add(getkxvideo());
		} else if(UserSession.getInstance().getProduct() == 2){
			lst.add(getkx());
			if(UserSession.getInstance().getContext().getApplicationInfo().processName.equals("com.rd.kxlp")){
				lst.add(getkxvideo());
			}
		} else if(UserSession.getInstance().getProduct() == 3){
			lst.add(getsc());
		}
		
	}
	/**
	 * Each factory call returns a new object, so callers can change the result without affecting
	 * other lists.
	 */
	public static AppItem getkxvideo() {
		AppItem appItem = new AppItem();
		appItem.setAppIcon(R.drawable.apps_icon_xpk);
		appItem.setDescription("轻松拍摄，随手编辑，快乐分享，人人可作生活微电影导演。");
		appItem.setName("秀拍客");
		appItem.setPackageName("com.rd.kx");
		appItem.setDownloadUrl("http://download.example/openapi/plain/appdown/o/1/p/2");
		return appItem;
	}
	
	public static AppItem getkx() {
		AppItem appItem = new AppItem();
		appItem.setAppIcon(R.drawable.apps_icon_kx);
		appItem.setDescription("图片变视频，最好的分享工具，人人可作生活微电影导演。");
		appItem.setName("快秀");
		appItem.setPackageName("com.landerix.kx");
		appItem.setDownloadUrl("http://download.example/openapi/plain/appdown/o/1/p/1");
		return appItem;
	}
	
	public static AppItem getsc() {
		AppItem appItem = new AppItem();
		appItem.setAppIcon(R.drawable.apps_icon_kxlp);
		appItem.setDescription("激情解说，最好的录屏工具，人人可作游戏解说大神。");
		appItem.setName("手游录屏大师");
		appItem.setPackageName("com.rd.sc");
		appItem.setDownloadUrl("http://download.example/openapi/plain/appdown/o/1/p/3");
		return appItem;
	}
	
	/**
	 * A drawable resource id, which is stored in the parcel as a plain int.
	 */
	private int appIcon;

	private String name;

	private String description;
	
	private String downloadUrl;
	
	private String packageName;

	public int getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(int appIcon) {
		this.appIcon = appIcon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String url) {
		this.downloadUrl = url;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public AppItem() {
		
	}
	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Writes the int first and then the four strings. createFromParcel must read them in exactly
	 * this order, so any change here needs the same change there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(appIcon);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeString(downloadUrl);
		dest.writeString(packageName);
	}
	
	/**
	 * Required by Parcelable so that AppItem objects and arrays can be rebuilt from a Parcel.
	 */
	public static final Creator<AppItem> CREATOR = new Creator<AppItem>() {

		@Override
		public AppItem createFromParcel(Parcel source) {
			AppItem item = new AppItem();
			item.setAppIcon(source.readInt());
			item.setName(source.readString());
			item.setDescription(source.readString());
			item.setDownloadUrl(source.readString());
			item.setPackageName(source.readString());
			return item;
		}

		@Override
		public AppItem[] newArray(int size) {
			return new AppItem[size];
		}
	};
}
