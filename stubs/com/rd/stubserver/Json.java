/*
 * JSON for the stand-in of the app's servers: a small writer and the two reply shapes the app
 * parses, the older {result:1,data} and the newer {code:0,data,message}.
 */
package com.rd.stubserver;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

final class Json {
	private Json() {
	}

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** Older success: {result:1, data, extra...}. */
	static Map<String, Object> ok(Object data, Object... extra) {
		Map<String, Object> m = obj("result", 1, "data", data);
		m.putAll(obj(extra));
		return m;
	}

	/** Older failure: {result:0, data:message}. */
	static Map<String, Object> no(String message) {
		return obj("result", 0, "data", message);
	}

	/** Newer success: {code:0, data, message, extra...}. */
	static Map<String, Object> done(Object data, String message, Object... extra) {
		Map<String, Object> m = obj("code", 0, "data", data, "message", message);
		m.putAll(obj(extra));
		return m;
	}

	/** Newer failure; data repeats the message, as some callers show "data". */
	static Map<String, Object> err(int code, String message) {
		return obj("code", code, "data", message, "message", message);
	}

	static String write(Object o) {
		StringBuilder s = new StringBuilder();
		write(o, s);
		return s.toString();
	}

	private static void write(Object o, StringBuilder s) {
		if (o == null) {
			s.append("null");
		} else if (o instanceof Number || o instanceof Boolean) {
			s.append(o);
		} else if (o instanceof Map) {
			s.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				s.append(s.charAt(s.length() - 1) == '{' ? "" : ",");
				write(String.valueOf(e.getKey()), s);
				s.append(':');
				write(e.getValue(), s);
			}
			s.append('}');
		} else if (o instanceof Collection) {
			s.append('[');
			for (Object x : (Collection<?>) o) {
				s.append(s.charAt(s.length() - 1) == '[' ? "" : ",");
				write(x, s);
			}
			s.append(']');
		} else {
			s.append('"');
			for (char c : o.toString().toCharArray()) {
				if (c == '"' || c == '\\') {
					s.append('\\').append(c);
				} else if (c < 0x20) {
					s.append(String.format("\\u%04x", (int) c));
				} else {
					s.append(c);
				}
			}
			s.append('"');
		}
	}
}
