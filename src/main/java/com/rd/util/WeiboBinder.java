/*
 * Links the logged-in user's account to a ShareSDK weibo-type Platform, or unlinks it, through
 * HTTP calls with HttpClient2. bindWeibo first tries to follow an official account chosen by
 * product, then, if the user is logged in and the platform is authorised, sends the platform's
 * token data to the bind endpoint. unbindWeibo sends only the session ids to the unbind endpoint.
 * Both report success to their callback with code 1 for SinaWeibo and 2 for any other platform.
 */
package com.rd.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.user.UserSession;

import org.apache.http.message.BasicNameValuePair;

public class WeiboBinder {
    /**
     * platform is 1 for SinaWeibo and 2 otherwise; response is the raw body from a successful
     * request.
     */
    public interface BindCallback {
        void onResult(int platform, String response);
    }

    public interface UnbindCallback {
        void onResult(int platform, String response);
    }

    /**
     * 按产品类型关注对应的官方微博，前提是已经成功绑定微博
     *
     * @param platform
     */
    public static void followAppFriend(final Platform platform) {
        // Only SinaWeibo with a valid authorisation follows anything. Product 1 and product 2 each
        // follow a different fixed account, and any other product follows none.
        final String platformName = platform.getName();
        if (UserSession.getInstance().getProduct() == 1
                && platform.isValid() == true) {
            if (platformName.equals(SinaWeibo.NAME))// 新浪微博
            {
                try {
                    platform.followFriend("SampleStudio");

                } catch (Exception e) {
                    // A failed follow is only printed, so bindWeibo goes on to the bind request
                    // anyway.
                    e.printStackTrace();
                }
            }
        } else if (UserSession.getInstance().getProduct() == 2
                && platform.isValid() == true) {
            if (platformName.equals(SinaWeibo.NAME))// 新浪微博
            {
                try {
                    platform.followFriend("SampleStudioClips");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 绑定微博
     * @param platform
     * @param callback 回调
     */
    public static void bindWeibo(Platform platform, BindCallback callback) {
        followAppFriend(platform);
        // If the user is logged out or the platform has no valid authorisation, nothing is sent
        // and the callback is never called.
        if (UserSession.getInstance().isLoggedIn() && platform.isValid())// 若已登陆
        {
            doBind(platform,callback);
        }
    }

    private static void doBind(final Platform platform, final BindCallback callback) {

        // 1: 新浪微博, 2: 其他平台
        final int select = platform.getName().equals(SinaWeibo.NAME) ? 1 : 2;
        final int type = select;
        // Only onSuccess is overridden here, so the callback sees successful responses only. The
        // expiry time is formatted by TimeFormatter.formatTimestamp. extinfo is a JSON text joined
        // by hand from the user name and the token. For SinaWeibo both weibouid and openid take
        // the platform user id; for other platforms they take the stored "name" and "openid"
        // values.
        HttpClient2.request("https://api.sample.example/openapi/user/updateuserweibo", new HttpCallback() {

            @Override
            public void onSuccess(String json) {
                if (callback != null) {
                    callback.onResult(type, json);
                }
            }
        }, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
                new BasicNameValuePair("select", select + ""), new BasicNameValuePair("token", platform.getDb().getToken()),
                new BasicNameValuePair("expired", TimeFormatter.formatTimestamp(platform.getDb().getExpiresTime())), // token的失效时间
                new BasicNameValuePair("extinfo", "{\"name\":\"" + platform.getDb().getUserName() + "\"," + "\"refresh_token\":\""
                        + platform.getDb().getToken() + "\"}"), new BasicNameValuePair("weibouid", select == 1 ? platform.getDb().getUserId() : platform
                .getDb().get("name")), new BasicNameValuePair("openid", select == 1 ? platform.getDb().getUserId() : platform.getDb().get("openid")),
                new BasicNameValuePair("nickname", platform.getDb().getUserName()), new BasicNameValuePair("product", Integer.toString(UserSession
                        .getInstance().getProduct())));
    }

    /**
     * 解除绑定
     * @param platform
     * @param callback 回调
     */
    public static void unbindWeibo(Platform platform, UnbindCallback callback) {
        // When logged out, no request is made and the callback never runs.
        if (UserSession.getInstance().isLoggedIn())// 若已登陆
        {
            int select = platform.getName().equals(SinaWeibo.NAME) ? 1 : 2;
            doUnbind(select,callback);
        }
    }

    /**
     * The same select value goes to the server and back to the callback as the platform code.
     */
    private static void doUnbind(final int select, final UnbindCallback callback) {
        final int select1 = select;
        final int type    = select;
        HttpClient2.request("https://api.sample.example/openapi/user/unbinduserweibo", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onResult(type, response);
                }
            }
        }, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()), new BasicNameValuePair("select", "" + select1), new BasicNameValuePair(
                "product", Integer.toString(UserSession.getInstance().getProduct())));
    }

}
