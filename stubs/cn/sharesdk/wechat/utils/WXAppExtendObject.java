/* Stand-in for WeChat's WXAppExtendObject (through ShareSDK): an app's own extra info in a message. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
	public String extInfo;
}
