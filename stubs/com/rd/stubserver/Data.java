/*
 * Stands in for the state behind the app's own servers (accounts, videos, comments, likes,
 * favourites, follows, uploads, tracks, MVs, editor themes, files): plain in-memory maps, kept while the server runs. The
 * handlers in Accounts and Videos read and change it under the server's lock.
 */
package com.rd.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Data {
	static final class User {
		int uid, score, lastRead;
		String guid, phone = "", email = "", password, nickname = "秀友", sex = "0", birthday = "",
				area = "", summary = "", avatar = "", audio = "", machine = "", ctime;
		long dailyBonus = -1;
		final Map<String, String> config = new LinkedHashMap<>();
		final List<Map<String, Object>> weibo = new ArrayList<>();
		final Map<Integer, Long> idols = new LinkedHashMap<>();
		final Set<Integer> blacklist = new HashSet<>();
		final List<Map<String, Object>> scores = new ArrayList<>();
	}

	static final class Video {
		int id, vtime, plays, status = 5;
		User owner;
		String title = "", description = "", suffix = "mp4", lon = "", lat = "", address = "";
		long size, received, time;
		byte[] bytes;
		boolean deleted, thumb;
		final Map<Integer, Long> likes = new LinkedHashMap<>(), favs = new LinkedHashMap<>();
		int guestLikes;

		String fid() {
			return Integer.toString(id);
		}
	}

	static final class Comment {
		int id;
		Video video;
		User author, replyTo;
		String content;
		long time;
	}

	static final class Track {
		int id, downloads;
		User singer;
		String name;
		byte[] bytes;
	}

	/** Themes double as the video categories: a video is in one when its text names it. */
	static final String[] THEMES = { "搞笑", "萌宠", "美食", "旅行", "音乐", "运动" };
	/** id,parent,name of the areas the address picker walks through. */
	static final String CITIES = "1,0,北京;2,0,上海;3,0,广东;11,1,东城区;12,1,海淀区;21,2,浦东新区;22,2,徐汇区;"
			+ "31,3,广州;32,3,深圳;311,31,天河区;312,31,越秀区;321,32,南山区;322,32,福田区";
	static final int[] LEVELS = { 0, 100, 300, 600, 1000, 2000, 5000 };

	final Map<Integer, User> users = new LinkedHashMap<>();
	final Map<String, Integer> tokens = new HashMap<>();
	final TreeMap<Integer, Video> videos = new TreeMap<>();
	final List<Comment> comments = new ArrayList<>();
	/** Verification codes sent by SMS or mail, by phone number or address. */
	public final Map<String, String> codes = new HashMap<>();
	final Set<String> verified = new HashSet<>();
	/** How getsendtype says codes go out: "rd_sms" (this server's codes) or "mob_sms" (the SMSSDK's). */
	public String sendType = "rd_sms";
	final Map<String, String> deviceTokens = new HashMap<>();
	final Map<String, Integer> stats = new HashMap<>(), searches = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Set<String> accessTokens = new HashSet<>();
	final Map<Integer, Track> tracks = new LinkedHashMap<>();
	final Map<Integer, String> mvs = new LinkedHashMap<>();
	/** The video editor's themes to download, by id. */
	final Map<Integer, String> editorThemes = new LinkedHashMap<>();
	/** Version of the APK published at /download/com.rd.kx.apk, "" while none is. */
	public String version = "";
	final SecureRandom random = new SecureRandom();
	int nextUid = 10001, nextVideo = 1001, nextComment = 1, nextTrack = 1, nextMv = 1, nextEditorTheme = 1;

	/** Adds a published video of the account with this guid, as a finished upload leaves it; returns its fid. */
	public synchronized String addVideo(String ownerGuid, String title) {
		Video v = new Video();
		v.id = nextVideo++;
		v.owner = byGuid(ownerGuid);
		v.title = title;
		v.status = 0;
		v.time = now();
		videos.put(v.id, v);
		return v.fid();
	}

	/** Adds a track sung by the account with this guid; returns its id. */
	public synchronized int addTrack(String singerGuid, String name, byte[] bytes) {
		Track t = new Track();
		t.id = nextTrack++;
		t.singer = byGuid(singerGuid);
		t.name = name;
		t.bytes = bytes;
		tracks.put(t.id, t);
		return t.id;
	}

	/** Adds an MV, published as an archive holding the folder "mv" + id with the video; returns its id. */
	public synchronized int addMv(String name, byte[] video) throws IOException {
		int id = nextMv++;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			z.putNextEntry(new ZipEntry("mv" + id + "/"));
			z.putNextEntry(new ZipEntry("mv" + id + "/video.mp4"));
			z.write(video);
		}
		mvs.put(id, name);
		files.put("/mv/" + id + ".zip", b.toByteArray());
		return id;
	}

	/**
	 * Adds a video editor theme, published as an archive holding the folder "theme" + id with its
	 * description "theme" + id + ".json" naming it, its opening a two-second title of that name;
	 * returns its id.
	 */
	public synchronized int addEditorTheme(String name) throws IOException {
		int id = nextEditorTheme++;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(b)) {
			z.putNextEntry(new ZipEntry("theme" + id + "/"));
			z.putNextEntry(new ZipEntry("theme" + id + "/theme" + id + ".json"));
			z.write(("{\"theme\":\"" + name + "\",\"music\":\"music.mp3\",\"piantou\":{\"titles\":[{\"title\":\"" + name
					+ "\",\"fontname\":\"\",\"fontsize\":40,\"begintime\":0,\"duration\":2,\"x\":320,\"y\":180,\"w\":400,\"h\":80}]}}")
					.getBytes(StandardCharsets.UTF_8));
		}
		editorThemes.put(id, name);
		files.put("/theme/" + id + ".zip", b.toByteArray());
		return id;
	}

	/** Makes a file downloadable at the given path, e.g. "/download/com.rd.kx.apk". */
	public synchronized void publish(String path, byte[] bytes) {
		files.put(path, bytes);
	}

	String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b) {
			s.append(String.format("%02x", x));
		}
		return s.toString();
	}

	long now() {
		return System.currentTimeMillis();
	}

	User newUser(String phone, String email, String password) {
		User u = new User();
		u.uid = nextUid++;
		u.guid = hex(16);
		u.phone = phone;
		u.email = email;
		u.password = password;
		u.ctime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now()));
		String[] defaults = { "friendopen", "T", "idolopen", "T", "observer", "A", "chat", "F", "pusher", "P,M,S",
				"favorite", "T", "pushtime", "22:00,8:00" };
		for (int i = 0; i < defaults.length; i += 2) {
			u.config.put(defaults[i], defaults[i + 1]);
		}
		users.put(u.uid, u);
		return u;
	}

	String login(User u) {
		String t = hex(16);
		tokens.put(t, u.uid);
		return t;
	}

	User byGuid(String guid) {
		for (User u : users.values()) {
			if (u.guid.equals(guid)) {
				return u;
			}
		}
		return null;
	}

	User byUid(String uid) {
		try {
			return users.get(Integer.parseInt(uid.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The account whose phone, e-mail or number is the given name. */
	User byLogin(String name) {
		for (User u : users.values()) {
			if (!name.isEmpty() && (name.equals(u.phone) || name.equalsIgnoreCase(u.email)
					|| name.equals(Integer.toString(u.uid)))) {
				return u;
			}
		}
		return null;
	}

	Video video(String fid) {
		try {
			Video v = videos.get(Integer.parseInt(fid.trim()));
			return v == null || v.deleted ? null : v;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Published videos, newest first. */
	List<Video> published() {
		List<Video> l = new ArrayList<>();
		for (Video v : videos.descendingMap().values()) {
			if (!v.deleted && v.status == 0) {
				l.add(v);
			}
		}
		return l;
	}

	boolean follows(User a, User b) {
		return a != null && b != null && a.idols.containsKey(b.uid);
	}

	boolean friends(User a, User b) {
		return follows(a, b) && follows(b, a);
	}

	List<User> fans(User u) {
		List<User> l = new ArrayList<>();
		for (User a : users.values()) {
			if (follows(a, u)) {
				l.add(a);
			}
		}
		return l;
	}

	/** May c comment on v, by the owner's "observer" setting (A all, F friends, G idols, J none). */
	String commentRefusal(User c, Video v) {
		if (c == null) {
			return "请先登录";
		}
		User o = v.owner;
		String mode = o.config.get("observer");
		if (c == o) {
			return null;
		}
		if (o.blacklist.contains(c.uid) || "J".equals(mode) || "F".equals(mode) && !friends(o, c)
				|| "G".equals(mode) && !follows(o, c)) {
			return "作者设置了评论权限，您不能评论";
		}
		return null;
	}

	/** 1 when the target takes chat messages from me ("chat": F friends only, J nobody). */
	int chatOpen(User target, User me) {
		return "J".equals(target.config.get("chat")) || !friends(target, me) ? 0 : 1;
	}

	List<Comment> commentsOf(Video v) {
		List<Comment> l = new ArrayList<>();
		for (int i = comments.size() - 1; i >= 0; i--) {
			if (comments.get(i).video == v) {
				l.add(comments.get(i));
			}
		}
		return l;
	}

	int likesReceived(User u) {
		int n = 0;
		for (Video v : published()) {
			n += v.owner == u ? v.likes.size() + v.guestLikes : 0;
		}
		return n;
	}

	String themes(Video v) {
		List<String> l = new ArrayList<>();
		for (String t : THEMES) {
			if (v.title.contains(t) || v.description.contains(t)) {
				l.add(t);
			}
		}
		return String.join(",", l);
	}

	static String ago(long then, long now) {
		long m = Math.max(0, now - then) / 60000;
		return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
	}

	String area(String codes) {
		StringBuilder s = new StringBuilder();
		for (String c : codes.split("-")) {
			for (String row : CITIES.split(";")) {
				String[] f = row.split(",");
				if (f[0].equals(c)) {
					s.append(s.length() > 0 ? " " : "").append(f[2]);
				}
			}
		}
		return s.toString();
	}

	/** Adds points for an action and keeps it, newest first and numbered from 1, in the user's score list. */
	int addScore(User u, String action, int points) {
		u.score += points;
		u.scores.add(0, Json.obj("id", u.scores.size() + 1, "name", action, "score", points, "createtime",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now()))));
		return points;
	}

	Map<String, Object> vip(User u) {
		int level = 0;
		while (level + 1 < LEVELS.length && u.score >= LEVELS[level + 1]) {
			level++;
		}
		int next = level + 1 < LEVELS.length ? LEVELS[level + 1] : LEVELS[level];
		return Json.obj("level", level, "score", Integer.toString(u.score), "nextscore", Integer.toString(next),
				"vipimg", "http://media-api.example/files/vip" + level + ".png",
				"vipimg_hd", "http://media-api.example/files/vip" + level + "_hd.png");
	}

	Map<String, Object> brief(User u, User me) {
		return Json.obj("guid", u.guid, "uid", Integer.toString(u.uid), "number", Integer.toString(u.uid),
				"nickname", u.nickname, "avatar", u.avatar, "summary", u.summary, "sex", Integer.parseInt(u.sex),
				"idol", follows(me, u) ? 1 : 0, "observer", me == null ? 0 : chatOpen(u, me));
	}

	Map<String, Object> videoJson(Video v, User me) {
		String fid = v.fid();
		Long fav = me == null ? null : v.favs.get(me.uid);
		return Json.obj("id", v.id, "fid", fid, "vid", fid, "guid", v.owner.guid, "title", v.title,
				"description", v.description, "author", v.owner.nickname, "head", v.owner.avatar,
				"thumbnail", v.thumb ? "http://video.example/files/" + fid + "-sl1.jpg" : "",
				"videourl", v.status == 0 ? "http://video.example/files/" + fid + "." + v.suffix : "",
				"shareurl", "http://videoshare.example?i=" + fid, "duration", v.vtime * 1000L, "vtime", v.vtime,
				"viewcount", v.plays, "formatcount", v.plays + "次播放", "cmtcount", commentsOf(v).size(),
				"zan", v.likes.size() + v.guestLikes, "like", me != null && v.likes.containsKey(me.uid) ? 1 : 0,
				"favorited", fav != null ? 1 : 0, "favoritetime", fav == null ? "" : ago(fav, now()),
				"favoritecount", v.favs.size(), "idol", follows(me, v.owner) ? 1 : 0,
				"pubtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(v.time)),
				"formattime", ago(v.time, now()), "lon", v.lon, "lat", v.lat, "location", v.address,
				"videotypes", themes(v), "status", v.status);
	}

	List<Object> videosJson(List<Video> l, User me) {
		List<Object> o = new ArrayList<>();
		for (Video v : l) {
			o.add(videoJson(v, me));
		}
		return o;
	}

	static <T> List<T> page(List<T> l, int page, int size) {
		int from = Math.max(0, (Math.max(page, 1) - 1) * size);
		return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
	}

	static int pages(int n, int size) {
		return Math.max(1, (n + size - 1) / size);
	}
}
