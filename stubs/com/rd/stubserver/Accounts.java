/*
 * Stands in for the account side of the app's servers: register, login, tokens, password reset,
 * phone/e-mail binding, third-party accounts, profile, settings, avatar and voice uploads, points,
 * follows and fans, contacts matching and push tokens. Replies follow the parsers in com.rd.user,
 * com.rd.login, com.rd.activity, com.rd.friend and com.rd.model.
 */
package com.rd.stubserver;

import static com.rd.stubserver.Json.done;
import static com.rd.stubserver.Json.err;
import static com.rd.stubserver.Json.no;
import static com.rd.stubserver.Json.obj;
import static com.rd.stubserver.Json.ok;

import com.rd.stubserver.Data.Comment;
import com.rd.stubserver.Data.User;
import com.rd.stubserver.Data.Video;
import com.rd.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Accounts {
	private Accounts() {
	}

	static void register(Map<String, Function<Req, Object>> on, Data d) {
		// Sign-in
		on.put("verify/login", r -> {
			User u = d.byLogin(r.s("username"));
			return u == null || u.password == null || !u.password.equals(r.s("password")) ? err(1, "用户名或密码错误")
					: done(obj("login_token", d.login(u), "guid", u.guid), "登录成功");
		});
		on.put("verify/login2", r -> {
			User u = byWeibo(d, r.s("select"), r.s("weibouid"));
			if (u == null) {
				u = d.newUser("", "", null);
				u.nickname = r.s("uname").isEmpty() ? u.nickname : r.s("uname");
				u.avatar = r.s("avatar");
				u.sex = "1".equals(r.s("sex")) || "f".equals(r.s("sex")) ? "1" : "0";
				u.machine = r.s("machine");
				u.weibo.add(weibo(r));
			}
			return done(obj("login_token", d.login(u), "guid", u.guid), "登录成功");
		});
		on.put("verify/checktoken", r -> {
			Integer uid = d.tokens.get(r.s("token"));
			if (uid == null) {
				return err(4, "登录已失效，请重新登录");
			}
			if (!r.s("devicetoken").isEmpty()) {
				d.deviceTokens.put(r.s("devicetoken"), r.s("product"));
			}
			return done(profile(d, d.users.get(uid)), "ok", "login_token", r.s("token"));
		});
		on.put("verify/logout", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null) {
				return err(1, "用户不存在");
			}
			d.tokens.values().removeIf(id -> id == u.uid);
			return done("", "已退出");
		});
		// Registration and verification codes
		on.put("user/register", r -> {
			if (d.byLogin(r.s("username")) != null) {
				return err(1, "该账号已注册");
			}
			User u = d.newUser(r.s("username"), "", r.s("password"));
			u.nickname = r.s("nickname").isEmpty() ? u.nickname : r.s("nickname");
			return done(obj("guid", u.guid), "注册成功");
		});
		Function<Req, Object> sendType = r -> !r.s("mob").matches("1\\d{10}") ? err(1, "手机号格式不正确")
				: r.path.endsWith("2") && d.byLogin(r.s("mob")) == null ? err(2, "该手机号未注册") : done(d.sendType, "ok");
		on.put("user/getsendtype", sendType);
		on.put("user/getsendtype2", sendType);
		on.put("user/sendcode", r -> {
			User u = d.byLogin(r.s("value"));
			if ("1".equals(r.s("select")) && u != null && u.password != null) {
				return no("该手机号已注册");
			}
			if ("2".equals(r.s("select")) && u != null) {
				return no("该手机号已被绑定");
			}
			return ok(send(d, r.s("value")));
		});
		on.put("user/sendmail", r -> {
			User u = d.byLogin(r.s("email"));
			return u != null && u != d.byUid(r.s("uid")) ? no("该邮箱已被绑定") : ok(send(d, r.s("email")));
		});
		on.put("user/selectretrieve", r -> d.byLogin(r.s("value")) == null ? no("该账号不存在") : ok(send(d, r.s("value"))));
		on.put("user/yanresetma", r -> {
			if (!check(d, r.s("value"), r.s("verify"))) {
				return no("验证码错误");
			}
			d.verified.add(r.s("value"));
			return ok("验证成功");
		});
		on.put("user/yanshoujima", r -> {
			String phone = r.s("login");
			if (!check(d, phone, r.s("verify"))) {
				return no("验证码错误");
			}
			d.verified.add(phone);
			User u = d.byLogin(phone);
			return ok("验证成功", "token", d.login(u != null ? u : d.newUser(phone, "", null)));
		});
		on.put("user/firstretrieve", r -> {
			if (d.byLogin(r.s("value")) != null) {
				return no("该邮箱已注册");
			}
			User u = d.newUser("", r.s("value"), r.s("password"));
			u.nickname = r.s("name").isEmpty() ? u.nickname : r.s("name");
			u.machine = r.s("machine");
			return ok("注册成功，请登录");
		});
		on.put("user/resetpassword", r -> {
			User u = d.byLogin(r.s("value"));
			// Where codes go out through the SMSSDK, the app checks a phone's code with the SDK alone.
			if (u == null || !d.verified.remove(r.s("value"))
					&& !("mob_sms".equals(d.sendType) && r.s("value").matches("1\\d{10}"))) {
				return no("请先验证手机号或邮箱");
			}
			u.password = r.s("password");
			return ok("密码设置成功");
		});
		on.put("user/updateuserpassword", r -> {
			User u = d.byUid(r.s("uid"));
			if (u == null) {
				return no("用户不存在");
			}
			if (u.password != null && !u.password.equals(r.s("password"))) {
				return no("原密码错误");
			}
			u.password = r.s("newpassword");
			return ok("密码修改成功");
		});
		// Binding
		on.put("user/bindmail", r -> {
			User u = d.byUid(r.s("uid"));
			User other = d.byLogin(r.s("email"));
			if (u == null || other != null && other != u) {
				return no("该邮箱已被绑定");
			}
			if (!check(d, r.s("email"), r.s("verify"))) {
				return no("验证码错误");
			}
			u.email = r.s("email");
			u.password = r.p.containsKey("password") ? r.s("password") : u.password;
			return ok("邮箱绑定成功");
		});
		on.put("user/updateuserbangphone", r -> {
			User u = d.byUid(r.s("uid"));
			User other = d.byLogin(r.s("value"));
			if (u == null || other != null && other != u) {
				return no("该手机号已被绑定");
			}
			if (!check(d, r.s("value"), r.s("verify"))) {
				return no("验证码错误");
			}
			u.phone = r.s("value");
			u.password = r.p.containsKey("password") ? r.s("password") : u.password;
			return ok("手机绑定成功");
		});
		on.put("user/bindmobile", r -> {
			User u = d.byGuid(r.s("guid"));
			User other = d.byLogin(r.s("mobile"));
			if (u == null || other != null && other != u) {
				return err(1, "该手机号已被绑定");
			}
			u.phone = r.s("mobile");
			u.password = r.p.containsKey("password") ? r.s("password") : u.password;
			return done("", "手机绑定成功");
		});
		on.put("user/updateuserweibo", r -> {
			User u = d.byGuid(r.s("guid"));
			User other = byWeibo(d, r.s("select"), r.s("weibouid"));
			if (u == null || other != null && other != u) {
				return no("该账号已绑定其他用户");
			}
			u.weibo.removeIf(w -> w.get("weibotype").equals(r.i("select", 0)));
			u.weibo.add(weibo(r));
			return ok("绑定成功");
		});
		on.put("user/unbinduserweibo", r -> {
			User u = d.byGuid(r.s("guid"));
			return u != null && u.weibo.removeIf(w -> w.get("weibotype").equals(r.i("select", 0))) ? ok("解绑成功")
					: no("未绑定该账号");
		});
		// Profile, settings, media
		on.put("mutual/usermodify", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null) {
				return no("用户不存在");
			}
			u.nickname = r.s("nickname").isEmpty() ? u.nickname : r.s("nickname");
			u.sex = "1".equals(r.s("sex")) ? "1" : "0";
			u.area = r.s("area");
			u.birthday = r.s("birthday");
			u.summary = r.s("summary");
			return ok("修改成功");
		});
		on.put("mutual/usercenter2", r -> {
			User u = d.byGuid(r.s("guid")), me = d.byGuid(r.s("myguid"));
			if (u == null) {
				return no("用户不存在");
			}
			int favs = 0, videos = 0, friends = 0;
			for (Video v : d.published()) {
				favs += v.favs.containsKey(u.uid) ? 1 : 0;
				videos += v.owner == u ? 1 : 0;
			}
			for (User f : d.fans(u)) {
				friends += d.follows(u, f) ? 1 : 0;
			}
			Map<String, Object> c = d.brief(u, me);
			c.putAll(d.vip(u));
			c.putAll(obj("fanscount", d.fans(u).size(), "idolcount", u.idols.size(), "friendcount", friends,
					"favoritecount", favs, "videocount", videos, "likecount", Integer.toString(d.likesReceived(u)),
					"audiourl", u.audio, "observer", me == null || me == u ? 1 : d.chatOpen(u, me)));
			return ok(obj("currentuser", c));
		});
		on.put("mutual/setuserconfig", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null || !u.config.containsKey(r.s("type"))) {
				return no("设置失败");
			}
			u.config.put(r.s("type"), r.s("val"));
			return ok("设置成功");
		});
		on.put("mutual/getuserconfig", r -> {
			User u = d.byGuid(r.s("guid"));
			return u == null ? no("用户不存在") : ok(u.config);
		});
		on.put("user/getavataruploadpath", r -> ok(r.base() + "/app/openapi/user/uploadavatar"));
		on.put("mutual/getuploadpath", r -> ok(obj("audiourl", r.base() + "/kuaixiu/openapi/mutual/uploadaudio")));
		on.put("user/uploadavatar", r -> {
			String url = store(d, r, "avatar", "jpg");
			if (url == null) {
				return no("上传失败");
			}
			d.byGuid(r.s("guid")).avatar = url;
			return ok("上传成功", "useravatar", url);
		});
		on.put("mutual/uploadaudio", r -> {
			String url = store(d, r, "audio", "m4a");
			if (url == null) {
				return no("上传失败");
			}
			d.byGuid(r.s("guid")).audio = url;
			return ok("上传成功", "useravatar", url);
		});
		on.put("mutual/delmedia", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null || u.audio.isEmpty()) {
				return no("没有声音");
			}
			d.files.remove(u.audio.replaceFirst("^http://[^/]+", ""));
			u.audio = "";
			return ok("删除成功");
		});
		on.put("user/feedback", r -> store(d, r, "feedback", "log") == null ? no("上传失败") : ok("感谢您的反馈"));
		on.put("mutual/getcitylist", r -> {
			List<Object> l = new ArrayList<>();
			for (String row : Data.CITIES.split(";")) {
				String[] f = row.split(",");
				if (f[1].equals(r.s("pid").isEmpty() ? "0" : r.s("pid"))) {
					l.add(obj("id", Integer.parseInt(f[0]), "name", f[2], "exist",
							Data.CITIES.contains("," + f[0] + ",") ? 1 : 0));
				}
			}
			return ok(l);
		});
		// Points
		on.put("upfile/setscore", r -> {
			User u = d.byGuid(r.s("guid"));
			String a = r.s("action");
			int points = "E".equals(a) ? 2 : "Z".equals(a) ? 3 : "L".equals(a) || "M".equals(a) ? 1 : 0;
			long day = d.now() / 86400000L;
			if (u == null || points == 0 || "E".equals(a) && u.dailyBonus == day) {
				return err(1, u == null ? "用户不存在" : "今日已获得该积分");
			}
			u.dailyBonus = "E".equals(a) ? day : u.dailyBonus;
			return done("积分+" + d.addScore(u, a, points), "ok");
		});
		on.put("upfile/getscorelist", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null) {
				return err(1, "用户不存在");
			}
			int last = r.i("lastid", 0);
			List<Map<String, Object>> l = new ArrayList<>(u.scores);
			l.removeIf(s -> last > 0 && (int) s.get("id") >= last);
			return done(obj("uservip", d.vip(u), "scorelist", Data.page(l, 1, r.i("pagesize", 10))), "ok");
		});
		// Follows, fans, friends
		on.put("mutual/setidol", r -> {
			User me = d.byGuid(r.s("guid")), u = d.byGuid(r.s("fguid"));
			if (me == null || u == null || me == u) {
				return no(me == u ? "不能关注自己" : "用户不存在");
			}
			if (u.blacklist.contains(me.uid) || d.follows(me, u)) {
				return no(d.follows(me, u) ? "已经关注过了" : "对方拒绝了您的关注");
			}
			me.idols.put(u.uid, d.now());
			return ok("关注成功", "idol", 1);
		});
		on.put("mutual/delidol", r -> {
			User me = d.byGuid(r.s("guid")), u = d.byGuid(r.s("fguid"));
			return me != null && u != null && me.idols.remove(u.uid) != null ? ok("已取消关注") : no("尚未关注");
		});
		on.put("mutual/getidolstatus", r -> {
			User me = d.byGuid(r.s("myguid")), u = d.byGuid(r.s("guid"));
			return u == null ? no("用户不存在") : ok(obj("avatar", u.avatar, "nickname", u.nickname, "sex",
					Integer.parseInt(u.sex), "status", d.follows(me, u) ? 1 : 0));
		});
		on.put("mutual/setblacklist", r -> {
			User me = d.byGuid(r.s("guid")), u = d.byGuid(r.s("fguid"));
			if (me == null || u == null || me == u) {
				return no("用户不存在");
			}
			me.blacklist.add(u.uid);
			u.idols.remove(me.uid);
			return ok("已加入黑名单");
		});
		on.put("mutual/getfriend", r -> {
			User me = d.byGuid(r.s("myguid")), u = d.byGuid(r.s("guid"));
			if (u == null) {
				return no("用户不存在");
			}
			List<User> l = new ArrayList<>();
			for (User f : d.fans(u)) {
				if (d.follows(u, f)) {
					l.add(f);
				}
			}
			return users(d, l, me, r.i("page", 1));
		});
		on.put("mutual/finduser", r -> {
			User me = d.byGuid(r.s("guid"));
			String k = r.s("keyword");
			List<User> l = new ArrayList<>();
			for (User u : d.users.values()) {
				if (u != me && !k.isEmpty() && (u.nickname.contains(k) || k.equals(u.phone)
						|| k.equals(Integer.toString(u.uid)))) {
					l.add(u);
				}
			}
			return users(d, l, me, r.i("page", 1));
		});
		on.put("mutual/getcontactlist", r -> {
			User me = d.byGuid(r.s("myguid"));
			List<Object> l = new ArrayList<>();
			for (String n : r.s("number").split(",")) {
				User u = d.byUid(n);
				if (u != null && u != me) {
					l.add(d.brief(u, me));
				}
			}
			return l.isEmpty() ? no("无数据") : ok(l);
		});
		on.put("mutual/addfriends", r -> {
			User me = d.byGuid(r.s("guid"));
			List<Object> l = new ArrayList<>();
			for (String v : r.s("value").split(",")) {
				User u = "2".equals(r.s("type")) ? byWeibo(d, "1", v.trim()) : d.byLogin(v.trim());
				Map<String, Object> m = u == null || u == me ? obj("guid", "", "idol", 2) : d.brief(u, me);
				m.put("value", v.trim());
				l.add(m);
			}
			return ok(l);
		});
		// Messages: comments on my videos that I have not read
		on.put("mutual/getmessagecount", r -> {
			User u = d.byGuid(r.s("guid"));
			return u == null ? no("用户不存在") : ok(obj("counts", unread(d, u).size()));
		});
		on.put("app/getdiscuss3", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null) {
				return no("用户不存在");
			}
			List<Object> l = new ArrayList<>();
			for (Comment c : unread(d, u)) {
				u.lastRead = Math.max(u.lastRead, c.id);
				l.add(obj("id", c.id, "fid", c.video.fid(), "guid", c.author.guid, "nickname", c.author.nickname,
						"avatar", c.author.avatar, "content", c.content, "formattime", Data.ago(c.time, d.now())));
			}
			return ok(l);
		});
		// Push tokens
		Function<Req, Object> upToken = r -> {
			d.deviceTokens.put(r.s("devicetoken"), r.s("product"));
			return done("", "ok");
		};
		on.put("verify/uploaddevicetoken", upToken);
		on.put("user/deldevicetoken", r -> d.deviceTokens.remove(r.s("devicetoken")) == null ? err(1, "无此设备")
				: done("", "ok"));
	}

	private static String send(Data d, String to) {
		d.codes.put(to, String.format("%06d", d.random.nextInt(1000000)));
		// The code is never delivered to a phone or mailbox here, only printed to standard output.
		// A tester reads it from the stub server's console, even though the reply still says the
		// code was sent.
		System.out.println("stub server: verification code for " + to + " is " + d.codes.get(to));
		return "验证码已发送";
	}

	private static boolean check(Data d, String to, String code) {
		return !code.isEmpty() && code.equals(d.codes.get(to)) && d.codes.remove(to) != null;
	}

	private static Map<String, Object> weibo(Req r) {
		return obj("product", r.s("product"), "weibotype", r.i("select", 0), "weibotoken", r.s("token"), "weibouid",
				r.s("weibouid"), "openid", r.s("openid"));
	}

	private static User byWeibo(Data d, String select, String weiboUid) {
		for (User u : d.users.values()) {
			for (Map<String, Object> w : u.weibo) {
				if (!weiboUid.isEmpty() && w.get("weibotype").toString().equals(select)
						&& weiboUid.equals(w.get("weibouid"))) {
					return u;
				}
			}
		}
		return null;
	}

	private static Map<String, Object> profile(Data d, User u) {
		return obj("guid", u.guid, "uid", Integer.toString(u.uid), "uname", u.nickname, "sex", u.sex, "birthday",
				u.birthday, "avatar", u.avatar, "machine_code", u.machine, "citysf", d.area(u.area), "telphone", u.phone,
				"ctime", u.ctime, "citys", u.area, "number", Integer.toString(u.uid), "summary", u.summary,
				"haspassword", u.password != null ? 1 : u.phone.isEmpty() && u.email.isEmpty() ? 0 : 2, "audiourl", u.audio, "last_read_id",
				Integer.toString(u.lastRead), "email", u.email, "weibolist", u.weibo);
	}

	/** Stores the first uploaded file and returns its URL, or null without a file or user. */
	private static String store(Data d, Req r, String kind, String ext) {
		byte[] f = r.file();
		if (f == null || d.byGuid(r.s("guid")) == null) {
			return null;
		}
		String path = "/files/" + kind + "-" + d.byGuid(r.s("guid")).uid + "-" + d.hex(4) + "." + ext;
		d.files.put(path, f);
		return r.base() + path;
	}

	private static Object users(Data d, List<User> l, User me, int page) {
		List<Object> o = new ArrayList<>();
		for (User u : Data.page(l, page, 20)) {
			o.add(d.brief(u, me));
		}
		return ok(o, "page", page, "pagecount", Data.pages(l.size(), 20));
	}

	private static List<Comment> unread(Data d, User u) {
		List<Comment> l = new ArrayList<>();
		for (Comment c : d.comments) {
			if (c.video.owner == u && c.author != u && c.id > u.lastRead && !c.video.deleted) {
				l.add(c);
			}
		}
		return l;
	}
}
