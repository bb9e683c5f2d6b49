/*
 * Stands in for the video side of the app's servers: lists, detail, play URL, related videos,
 * search and hot keys, themes, likes, favourites, comments, deletes, statistics, the sliced upload
 * (authorize, openupload, setinfo, pictures, slices, uploadfinish, status), the upload platform, uploads
 * recorded from elsewhere, shares, the update check, the sister apps' downloads, music and MVs, and
 * the web pages the app shows. Replies follow the parsers in com.rd.model, com.rd.upload,
 * com.rd.friend, com.rd.search and com.rd.kx.
 */
package com.rd.stubserver;

import static com.rd.stubserver.Json.done;
import static com.rd.stubserver.Json.err;
import static com.rd.stubserver.Json.no;
import static com.rd.stubserver.Json.obj;
import static com.rd.stubserver.Json.ok;

import com.rd.stubserver.Data.Comment;
import com.rd.stubserver.Data.Track;
import com.rd.stubserver.Data.User;
import com.rd.stubserver.Data.Video;
import com.rd.stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Videos {
	static final int RANGE = 256 * 1024;

	private Videos() {
	}

	static void register(Map<String, Function<Req, Object>> on, Data d) {
		// Lists
		Function<Req, Object> shuju = r -> {
			int classify = r.i("classify", 0), size = r.i("pagesize", 10), last = r.i("lastid", 0);
			boolean asc = r.i("paixu", 2) == 1;
			List<Video> all = d.published();
			all.removeIf(v -> classify > 0 && !inTheme(d, v, classify));
			int first = all.isEmpty() ? 0 : all.get(0).id;
			if (asc) {
				Collections.reverse(all);
			}
			if (last > 0) {
				all.removeIf(v -> asc ? v.id <= last : v.id >= last);
			}
			List<Video> l = Data.page(all, last > 0 ? 1 : r.i("page", 1), size);
			return ok(obj("videoinfo", d.videosJson(l, d.byGuid(r.s("userguid"))), "countpages",
					Data.pages(all.size(), size), "lastid", l.isEmpty() ? last : l.get(l.size() - 1).id, "firstid", first));
		};
		on.put("app/appselectshuju", shuju);
		on.put("app/appselectshuju3", shuju);
		on.put("mutual/getidolvideolist", r -> {
			User me = d.byGuid(r.s("guid"));
			List<Video> l = select(d, v -> me != null && me.idols.containsKey(v.owner.uid));
			return ok(obj("videolist", d.videosJson(Data.page(l, r.i("page", 1), 10), me), "page", r.i("page", 1),
					"pagecount", Data.pages(l.size(), 10)));
		});
		on.put("mutual/getvideo", r -> {
			User u = d.byGuid(r.s("guid"));
			List<Video> l = select(d, v -> v.owner == u);
			int size = r.i("pagesize", 10);
			return ok(obj("videocount", l.size(), "videolist", d.videosJson(Data.page(l, r.i("page", 1), size),
					d.byGuid(r.s("myguid"))), "pagecount", Data.pages(l.size(), size)));
		});
		on.put("upfile/getvideolist", r -> {
			User u = d.byGuid(r.s("guid"));
			List<Video> l = select(d, v -> v.owner == u);
			int size = r.i("pagesize", 10);
			return ok("", "counts", l.size(), "videolist", d.videosJson(Data.page(l, r.i("page", 1), size),
					d.byGuid(r.s("myguid"))), "countpages", Data.pages(l.size(), size));
		});
		on.put("upfile/relationlist", r -> {
			Video v = d.video(r.s("fid"));
			if (v == null) {
				return err(1, "视频不存在");
			}
			List<Video> l = select(d, x -> x != v && (x.owner == v.owner || shareTheme(d, x, v)));
			if (l.isEmpty()) {
				l = select(d, x -> x != v);
			}
			int page = r.i("page", 1);
			return done(obj("videolist", d.videosJson(Data.page(l, page, 10), null), "page", page, "pagecount",
					Data.pages(l.size(), 10)), "ok");
		});
		// One video
		on.put("upfile/getinfo", r -> {
			Video v = d.video(r.s("fid"));
			return v == null ? err(1, "视频不存在") : done(d.videoJson(v, d.byGuid(r.s("guid"))), "ok");
		});
		on.put("upfile/getplayurl", r -> {
			Video v = d.video(r.s("fid"));
			return v == null || v.status != 0 ? err(1, "视频不存在")
					: done(obj("iqiyi", d.videoJson(v, null).get("videourl")), "ok");
		});
		on.put("upfile/setplaycount", r -> {
			Video v = d.video(r.s("fid"));
			return v == null ? no("视频不存在") : ok(++v.plays);
		});
		on.put("upfile/uploadcoord", r -> {
			Video v = d.video(r.s("fid"));
			if (v == null || v.owner != d.byGuid(r.s("guid"))) {
				return no("视频不存在");
			}
			v.lon = r.s("longitude");
			v.lat = r.s("latitude");
			v.address = r.s("address");
			return ok("ok");
		});
		Function<Req, Object> count = r -> {
			String key = r.path.substring(r.path.lastIndexOf('/') + 1) + ":" + r.s("type") + ":" + r.s("fid");
			d.stats.put(key, d.stats.getOrDefault(key, 0) + 1);
			return ok(d.stats.get(key));
		};
		on.put("push/statistics", count);
		on.put("video/simisharetype", count);
		// Search, themes
		on.put("video/search", r -> {
			String k = r.s("keyword");
			if (!k.isEmpty()) {
				d.searches.put(k, d.searches.getOrDefault(k, 0) + 1);
			}
			List<Video> hits = select(d, v -> !k.isEmpty() && (v.title.contains(k) || v.description.contains(k)
					|| v.owner.nickname.contains(k)));
			int page = r.i("page", 1);
			if (hits.isEmpty()) {
				List<Video> rec = d.published();
				rec.sort((a, b) -> b.plays - a.plays);
				return done(obj("recvideolist", d.videosJson(Data.page(rec, 1, 10), null), "page", 1, "pagecount", 1),
						"ok");
			}
			List<Video> rest = hits.subList(1, hits.size());
			return done(obj("videoone", d.videoJson(hits.get(0), null), "videolist",
					d.videosJson(Data.page(rest, page, 10), null), "page", page, "pagecount", Data.pages(rest.size(), 10)),
					"ok");
		});
		on.put("video/hotkeys", r -> {
			List<Map.Entry<String, Integer>> l = new ArrayList<>(d.searches.entrySet());
			l.sort((a, b) -> b.getValue() - a.getValue());
			List<Object> o = new ArrayList<>();
			for (Map.Entry<String, Integer> e : Data.page(l, 1, 10)) {
				o.add(obj("word", e.getKey(), "count", e.getValue().toString()));
			}
			return ok("", "keywordlist", o);
		});
		on.put("video/videotheme", r -> ok(themes(d, -1)));
		on.put("video/ismsg", r -> ok(themes(d, r.i("firstid", 0))));
		// Likes, favourites, deletes
		on.put("upfile/setzan", r -> {
			Video v = d.video(r.s("fid"));
			User u = d.byGuid(r.s("guid"));
			if (v == null || u != null && v.likes.containsKey(u.uid)) {
				return err(1, v == null ? "视频不存在" : "您已经赞过了");
			}
			if (u == null) {
				v.guestLikes++;
			} else {
				v.likes.put(u.uid, d.now());
			}
			return done("", "点赞成功", "zan", v.likes.size() + v.guestLikes);
		});
		on.put("upfile/favoritevideo", r -> {
			Video v = d.video(r.s("fid"));
			User u = d.byGuid(r.s("guid"));
			if (v == null || u == null || v.favs.containsKey(u.uid)) {
				return err(1, u == null ? "请先登录" : v == null ? "视频不存在" : "已经收藏过了");
			}
			v.favs.put(u.uid, d.now());
			return done("", "收藏成功");
		});
		on.put("upfile/delfavorite", r -> {
			Video v = d.video(r.s("fid"));
			User u = d.byGuid(r.s("guid"));
			if (v == null || u == null || v.favs.remove(u.uid) == null) {
				return no("未收藏该视频");
			}
			return ok("取消收藏成功", "videocounts", select(d, x -> x.favs.containsKey(u.uid)).size());
		});
		on.put("user/myvideodel", r -> {
			Video v = d.video(r.s("fid"));
			User u = d.byGuid(r.s("guid"));
			if (v == null || v.owner != u) {
				return no("视频不存在");
			}
			v.deleted = true;
			return ok("删除成功", "videocounts", select(d, x -> x.owner == u).size());
		});
		on.put("upfile/deleteupload", r -> {
			Video v = d.video(r.s("fileid"));
			if (v == null || !md5(md5("fdel_" + v.fid())).equals(r.s("token").toLowerCase())) {
				return err(1, "删除失败");
			}
			v.deleted = true;
			return done("", "删除成功");
		});
		// Comments
		on.put("upfile/discusslist", r -> {
			Video v = d.video(r.s("fid"));
			if (v == null) {
				return err(1, "视频不存在");
			}
			List<Comment> l = d.commentsOf(v);
			List<Object> o = new ArrayList<>();
			int page = r.i("page", 1);
			for (Comment c : Data.page(l, page, 10)) {
				o.add(obj("id", Integer.toString(c.id), "guid", c.author.guid, "nickname", c.author.nickname,
						"avatar", c.author.avatar, "content", c.content, "formattime", Data.ago(c.time, d.now()),
						"tonickname", c.replyTo == null ? "" : c.replyTo.nickname));
			}
			return done(obj("discusslist", o, "page", page, "pagecount", Data.pages(l.size(), 10)), "ok");
		});
		on.put("upfile/discussauth", r -> {
			Video v = d.video(r.s("fid"));
			String refusal = v == null ? "视频不存在" : d.commentRefusal(d.byGuid(r.s("guid")), v);
			return refusal == null ? done("", "ok") : err(1, refusal);
		});
		// Older and newer callers both post here: the reply carries both shapes.
		on.put("upfile/adddiscuss", r -> {
			Video v = d.video(r.s("fid"));
			User u = d.byGuid(r.s("guid"));
			String refusal = v == null ? "视频不存在" : r.s("content").isEmpty() ? "评论内容不能为空" : d.commentRefusal(u, v);
			if (refusal != null) {
				return obj("code", 1, "result", 0, "data", refusal, "message", refusal);
			}
			Comment c = new Comment();
			c.id = d.nextComment++;
			c.video = v;
			c.author = u;
			c.content = r.s("content");
			c.time = d.now();
			for (Comment x : d.commentsOf(v)) {
				c.replyTo = r.s("commentid").equals(Integer.toString(x.id)) ? x.author : c.replyTo;
			}
			d.comments.add(c);
			return obj("code", 0, "result", 1, "data", "积分+" + d.addScore(u, "P", 1), "message", "评论成功",
					"discussid", c.id);
		});
		// Sliced upload
		on.put("oauth2/authorize", r -> {
			String id = r.s("client_id");
			if (id.isEmpty() || !md5(md5(id + "_tk_" + r.s("client_secret"))).equals(r.s("client_token"))) {
				return err(1, "client_token错误");
			}
			String t = d.hex(16);
			d.accessTokens.add(t);
			return done(obj("access_token", t, "refresh_token", d.hex(16), "expires_in", 7200), "ok");
		});
		on.put("upfile/openupload", r -> {
			User u = d.byGuid(r.s("guid"));
			long size = r.i("filesize", 0);
			if (!d.accessTokens.contains(r.s("access_token")) || u == null || size <= 0) {
				return err(!d.accessTokens.contains(r.s("access_token")) ? 2 : 1,
						u == null ? "用户不存在" : "参数错误");
			}
			Video v = new Video();
			v.id = d.nextVideo++;
			v.owner = u;
			v.size = size;
			v.bytes = new byte[(int) size];
			v.vtime = r.i("vtime", 0);
			String suffix = r.s("filesuffix");
			v.suffix = suffix.substring(suffix.lastIndexOf('.') + 1).toLowerCase();
			v.time = d.now();
			d.videos.put(v.id, v);
			return done(obj("fileid", v.fid(), "range", Integer.toString(RANGE), "upload_pics_url",
					r.base() + "/openapi/upfile/uploadpics", "upload_files_url", r.base() + "/openapi/upfile/uploadslice"),
					"ok");
		});
		on.put("upfile/setinfo", r -> {
			Video v = d.video(r.s("fileid"));
			if (v == null) {
				return err(1, "文件不存在");
			}
			v.title = r.s("title");
			v.description = r.s("description");
			return done(obj("fileid", v.fid()), "ok");
		});
		on.put("upfile/uploadpics", r -> {
			Video v = d.video(r.s("fileid"));
			List<byte[]> pics = r.files.isEmpty() ? null : r.files.values().iterator().next();
			if (v == null || pics == null) {
				return err(1, "上传失败");
			}
			for (int i = 0; i < pics.size(); i++) {
				d.files.put("/files/" + v.fid() + "-sl" + (i + 1) + ".jpg", pics.get(i));
			}
			v.thumb = true;
			return done("", "ok");
		});
		on.put("upfile/uploadslice", r -> {
			Video v = d.video(r.s("fileid"));
			byte[] b = r.file();
			long start = r.i("start", -1);
			if (v == null || v.bytes == null || b == null || start < 0 || start > v.received) {
				return err(1, v == null ? "文件不存在" : "分片不连续");
			}
			int n = (int) Math.min(Math.min(r.i("length", b.length), b.length), v.size - start);
			System.arraycopy(b, 0, v.bytes, (int) start, n);
			v.received = Math.max(v.received, start + n);
			return done(obj("percent", String.format("%.2f", v.received * 100.0 / v.size), "start", v.received), "ok");
		});
		on.put("upfile/uploadfinish", r -> {
			Video v = d.video(r.s("fileid"));
			if (v == null || v.bytes == null || v.received < v.size) {
				return err(1, v == null ? "文件不存在" : "文件未传完");
			}
			d.files.put("/files/" + v.fid() + "." + v.suffix, v.bytes);
			v.bytes = null;
			v.status = 0;
			v.time = d.now();
			return done(obj("fid", v.fid()), "上传成功");
		});
		// Uploads: the platform the server sends them to, a video uploaded elsewhere recorded here
		// (the upload server's file when vid names one), a share to the owner's social account
		on.put("upfile/forceplatform", r -> "rd");
		on.put("upfile/addextrainfo", r -> {
			User u = d.byGuid(r.s("guid"));
			if (u == null) {
				return err(1, "用户不存在");
			}
			Video v = d.video(r.s("vid"));
			if (v == null) {
				v = new Video();
				v.id = d.nextVideo++;
				v.status = 0;
				v.time = d.now();
				d.videos.put(v.id, v);
			}
			v.owner = u;
			v.title = r.s("title");
			v.description = r.s("description");
			v.vtime = r.i("vtime", v.vtime);
			v.address = r.s("location");
			return done(obj("fid", v.fid()), "ok");
		});
		on.put("upfile/sharevideo", count);
		on.put("upfile/getlocalstatus", r -> {
			List<Object> l = new ArrayList<>();
			for (String id : r.s("fileid").split(",")) {
				Video v = d.video(id);
				l.add(v == null ? obj("fileid", id.trim(), "status", -1, "message", "视频不存在")
						: obj("fileid", v.fid(), "status", v.status, "message", v.status == 0 ? "" : "转码中",
								"shareurl", d.videoJson(v, null).get("shareurl")));
			}
			return done(l, "ok");
		});
		// Update check (the APK itself is a published file, /download/com.rd.kx.apk)
		on.put("app/checkversion", r -> done(obj("version", d.version, "downurl",
				"http://updates.example/download/com.rd.kx.apk", "update", newer(d.version, r.s("versions")) ? 1 : 0),
				"ok"));
		// Sister apps' downloads (AppItem): the published update, else a small file made here
		for (int p = 1; p <= 3; p++) {
			on.put("plain/appdown/o/1/p/" + p, r -> d.files.getOrDefault("/download/com.rd.kx.apk",
					"stand-in APK".getBytes(StandardCharsets.UTF_8)));
		}
		// Web pages
		on.put("webapp/index", r -> html("首页", rows(d, d.published())));
		on.put("webapp/guangchang2", r -> html("广场", rows(d, d.published())));
		on.put("webapp/hotlist2", r -> {
			List<Video> l = d.published();
			l.sort((a, b) -> b.plays - a.plays);
			return html("热门", rows(d, l));
		});
		on.put("webapp/themevideolist2", r -> html("话题", rows(d, select(d, v -> inTheme(d, v, r.i("theme", 0))))));
		on.put("webapp/nearbylist3", r -> html("附近", rows(d, select(d, v -> !v.lat.isEmpty()))));
		on.put("webapp/dynamiclist2", r -> {
			User me = d.byGuid(r.s("guid"));
			return html("动态", rows(d, select(d, v -> me != null && me.idols.containsKey(v.owner.uid))));
		});
		on.put("webapp/personal3", r -> {
			User u = d.byGuid(r.s("guid"));
			return u == null ? null : html(u.nickname, rows(d, select(d, v -> r.i("item", 0) == 1
					? v.favs.containsKey(u.uid) : v.owner == u)));
		});
		on.put("webapp/fanslist", r -> {
			User u = d.byGuid(r.s("guid"));
			return u == null ? null : html("粉丝", names(d.fans(u)));
		});
		on.put("webapp/blacklist", r -> {
			User u = d.byGuid(r.s("guid"));
			List<User> l = new ArrayList<>();
			for (int id : u == null ? Collections.<Integer>emptySet() : u.blacklist) {
				l.add(d.users.get(id));
			}
			return html("黑名单", names(l));
		});
		on.put("webapp/messagelist2", r -> {
			User u = d.byGuid(r.s("guid"));
			List<String> rows = new ArrayList<>();
			String type = r.s("type");
			for (Video v : select(d, v -> v.owner == u)) {
				if ("p".equals(type)) {
					for (Comment c : d.commentsOf(v)) {
						rows.add(esc(c.author.nickname + " 评论了 " + v.title + "：" + c.content));
					}
				} else if ("x".equals(type)) {
					for (int id : v.likes.keySet()) {
						rows.add(esc(d.users.get(id).nickname + " 赞了 " + v.title));
					}
				}
			}
			if ("a".equals(type) && u != null) {
				rows.addAll(names(d.fans(u)));
			}
			return html("消息", rows);
		});
		on.put("webapp/zanlist", r -> {
			Video v = d.video(r.s("fid"));
			List<String> rows = new ArrayList<>();
			for (int id : v == null ? Collections.<Integer>emptySet() : v.likes.keySet()) {
				rows.add(call("UserHome('" + d.users.get(id).guid + "')", d.users.get(id).nickname));
			}
			return v == null ? null : html("赞", rows);
		});
		on.put("webapp/themelist", r -> {
			List<String> rows = new ArrayList<>();
			for (int t = 1; t <= Data.THEMES.length; t++) {
				int theme = t;
				rows.add(call("ListTheme('" + Data.THEMES[t - 1] + "'," + t + ")", "#" + Data.THEMES[t - 1] + "# "
						+ select(d, v -> inTheme(d, v, theme)).size() + " 个视频"));
			}
			return html("话题", rows);
		});
		// Music: singers (accounts with tracks), a singer's tracks (downloaded ones, listed in midstr,
		// are picked; the others downloaded, with the id where the page passes a duration), counts, MVs
		on.put("music/singerlist", r -> {
			List<String> rows = new ArrayList<>();
			for (User u : d.users.values()) {
				int n = 0;
				for (Track t : d.tracks.values()) {
					n += t.singer == u ? 1 : 0;
				}
				if (n > 0) {
					rows.add(call("PersonalMusic('" + r.base() + "/app/openapi/music/singer?guid=" + u.guid + "')",
							u.nickname + " · " + n + "首"));
				}
			}
			return html("音乐人", rows);
		});
		on.put("music/singer", r -> {
			User u = d.byGuid(r.s("guid"));
			List<String> mine = Arrays.asList(r.s("midstr").split(","));
			List<String> rows = new ArrayList<>();
			for (Track t : d.tracks.values()) {
				String id = Integer.toString(t.id);
				if (t.singer == u) {
					rows.add(call(mine.contains(id) ? "SelectedMusic('" + id + "','')" : "DowningMusic('" + r.base()
							+ "/app/openapi/music/download?id=" + id + "','" + id + "'," + t.bytes.length + ",'" + t.name
							+ "','" + u.nickname + "')", t.name + " · " + t.downloads + "次下载"));
				}
			}
			return u == null ? null : html(u.nickname, rows);
		});
		// The editor's transition store: a page of the ones to download (those the app holds, in
		// transitidstr, are marked), and each one's zip archive
		on.put("webapp/transitionlist", r -> {
			List<String> held = Arrays.asList(r.s("transitidstr").split(","));
			List<String> rows = new ArrayList<>();
			for (int t = 1; t <= EDITOR_TRANSITIONS.length; t++) {
				String name = EDITOR_TRANSITIONS[t - 1], file = r.base() + "/app/openapi/webapp/transitionfile?id=" + t;
				rows.add(held.contains(Integer.toString(t)) ? esc(name) + " · 已下载"
						: call("DownTranstion('" + t + "','" + file + "&icon=1','" + name + "','" + file + "')", name));
			}
			return html("转场", rows);
		});
		on.put("webapp/transitionfile", r -> {
			int t = r.i("id", 0);
			return t < 1 || t > EDITOR_TRANSITIONS.length ? null : zip("icon.png", png(), EDITOR_TRANSITIONS[t - 1] + ".kxfx", png());
		});
		on.put("music/download", r -> {
			Track t = d.tracks.get(r.i("id", 0));
			if (t != null) {
				t.downloads++;
			}
			return t == null ? null : t.bytes;
		});
		on.put("music/musicinfo", r -> {
			List<Object> l = new ArrayList<>();
			for (String id : r.s("mids").split(",")) {
				Track t = d.tracks.get(id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : 0);
				Map<String, Object> m = obj("mid", id.trim(), "downcount", Integer.toString(t == null ? 0 : t.downloads));
				if (t != null) {
					m.put("sid", t.singer.nickname);
				}
				l.add(m);
			}
			return ok(l);
		});
		on.put("music/mvlist", r -> {
			List<String> rows = new ArrayList<>();
			for (Map.Entry<Integer, String> e : d.mvs.entrySet()) {
				rows.add(call("DowningMv('" + e.getKey() + "','" + r.base() + "/mv/" + e.getKey() + ".zip','"
						+ e.getValue() + "','','mv" + e.getKey() + "')", e.getValue()));
			}
			return html("MV", rows);
		});
		// The video editor's themes: those the app has (themeidstr) are marked, the others downloaded
		on.put("theme/list", r -> {
			List<String> mine = Arrays.asList(r.s("themeidstr").split(","));
			List<String> rows = new ArrayList<>();
			for (Map.Entry<Integer, String> e : d.editorThemes.entrySet()) {
				String id = Integer.toString(e.getKey());
				rows.add(mine.contains(id) ? esc(e.getValue() + " · 已下载") : call("DownTheme('" + id + "','" + e.getValue()
						+ "','" + r.base() + "/theme/" + id + ".zip')", e.getValue()));
			}
			return html("主题", rows);
		});
		on.put("index/protocol", r -> html("用户协议", Collections.singletonList("使用本服务即表示您同意遵守本协议。")));
		on.put("/intro.html", r -> html("功能介绍", Collections.singletonList(d.published().size() + " 个视频")));
		on.put("/u/official", r -> html("官方账号", new ArrayList<String>()));
	}

	private static List<Video> select(Data d, Predicate<Video> p) {
		List<Video> l = d.published();
		l.removeIf(p.negate());
		return l;
	}

	private static boolean inTheme(Data d, Video v, int theme) {
		return theme > 0 && theme <= Data.THEMES.length && d.themes(v).contains(Data.THEMES[theme - 1]);
	}

	private static boolean shareTheme(Data d, Video a, Video b) {
		for (int t = 1; t <= Data.THEMES.length; t++) {
			if (inTheme(d, a, t) && inTheme(d, b, t)) {
				return true;
			}
		}
		return false;
	}

	/** The themes, each with ismsg 1 when it has a video newer than firstId (none for -1). */
	private static List<Object> themes(Data d, int firstId) {
		List<Object> l = new ArrayList<>();
		for (int t = 1; t <= Data.THEMES.length; t++) {
			int theme = t;
			Map<String, Object> m = obj("id", Integer.toString(t), "name", Data.THEMES[t - 1]);
			if (firstId >= 0) {
				m.put("ismsg", select(d, v -> v.id > firstId && inTheme(d, v, theme)).isEmpty() ? 0 : 1);
			}
			l.add(m);
		}
		return l;
	}

	static boolean newer(String server, String local) {
		String[] s = server.split("\\."), l = local.split("\\.");
		for (int i = 0; i < s.length && !server.isEmpty(); i++) {
			int a = Integer.parseInt(s[i]), b = i < l.length && l[i].matches("\\d+") ? Integer.parseInt(l[i]) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}

	static String md5(String s) {
		try {
			StringBuilder o = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				o.append(String.format("%02x", b));
			}
			return o.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<String> rows(Data d, List<Video> l) {
		List<String> o = new ArrayList<>();
		for (Video v : l) {
			o.add("<a data-fid=\"" + v.fid() + "\" data-guid=\"" + v.owner.guid + "\">" + esc(v.title) + "</a> "
					+ esc(v.owner.nickname) + " · " + v.plays + "次播放");
		}
		return o;
	}

	private static List<String> names(List<User> l) {
		List<String> o = new ArrayList<>();
		for (User u : l) {
			o.add("<a data-guid=\"" + u.guid + "\">" + esc(u.nickname) + "</a>");
		}
		return o;
	}

	/** A row that calls the screen's bridge (the page's "android" object). */
	private static String call(String js, String text) {
		return "<a href=\"javascript:android." + esc(js) + "\">" + esc(text) + "</a>";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String html(String title, List<String> rows) {
		StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(esc(title)).append("</title></head><body><h3>").append(esc(title)).append("</h3><ul>");
		for (String row : rows) {
			s.append("<li>").append(row).append("</li>");
		}
		return s.append("</ul></body></html>").toString();
	}

	static final String[] EDITOR_TRANSITIONS = { "百叶窗", "旋转" };

	/** A zip of the given entries, name then content (null: a folder). */
	private static byte[] zip(Object... entries) {
		try {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out);
			for (int i = 0; i < entries.length; i += 2) {
				z.putNextEntry(new java.util.zip.ZipEntry((String) entries[i]));
				if (entries[i + 1] != null) {
					z.write((byte[]) entries[i + 1]);
				}
				z.closeEntry();
			}
			z.close();
			return out.toByteArray();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A small orange picture (PNG). */
	private static byte[] png() {
		try {
			java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_ARGB);
			for (int x = 0; x < 32; x++) {
				for (int y = 0; y < 32; y++) {
					img.setRGB(x, y, 0xffff9800);
				}
			}
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			javax.imageio.ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
