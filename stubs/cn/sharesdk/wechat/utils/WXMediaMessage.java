/* Stand-in for WeChat's WXMediaMessage (through ShareSDK): a message and its media payload. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public Object mediaObject;
}
