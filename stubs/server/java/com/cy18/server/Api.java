// Part of the stand-in for the app's backend (stubs/server): shared reply and request helpers.
package com.cy18.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers every handler of the stand-in server shares: the reply envelope the app reads
 * ({@code result_code}, {@code result_message}, payload), ASCII-only JSON so that Chinese survives
 * the app's ISO-8859-1 → UTF-8 re-decode, money as "0.00" strings, dates as
 * "yyyy-MM-dd HH:mm:ss" and 1-based paging.
 */
final class Api {

    /** One endpoint: computes the reply (a map turned into JSON) from the request. */
    interface Endpoint {
        Map<String, Object> handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Api() {
    }

    /** A map from alternating keys and values, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The envelope with the given code and message, followed by the payload pairs. */
    static Map<String, Object> reply(int code, String message, Object... kv) {
        Map<String, Object> map = obj("result_code", code, "result_message", message);
        map.putAll(obj(kv));
        return map;
    }

    static Map<String, Object> ok(String message, Object... kv) {
        return reply(200, message, kv);
    }

    /** The generic failure (400) with a message the app toasts. */
    static Map<String, Object> fail(String message) {
        return reply(400, message);
    }

    /** JSON with every non-ASCII character written as a \\uXXXX escape. */
    static String json(Object value) {
        String text = GSON.toJson(value);
        StringBuilder out = new StringBuilder(text.length() + 64);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                out.append(c);
            } else {
                out.append(String.format("\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    /** A decimal from user or data text, or null when it is not a number. */
    static BigDecimal dec(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Money as the app parses it: two decimals, e.g. "12.50". */
    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** value × percent / 100, two decimals. */
    static BigDecimal percent(BigDecimal value, String percent) {
        BigDecimal p = dec(percent);
        return p == null ? BigDecimal.ZERO
                : value.multiply(p).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Page {@code page} (1-based) of {@code size} rows. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * What the app sent: the JSON body (or the form fields of a multipart upload), read leniently
     * because the app mixes numbers and strings for the same key, plus the address it used to
     * reach the server, so that picture and page links point back at it.
     */
    static final class Req {
        final JsonObject body;
        final String base;
        byte[] file;
        String fileName;

        Req(JsonObject body, String base) {
            this.body = body;
            this.base = base;
        }

        /** A JSON body; "" and {"":""} and anything that is not an object read as {}. */
        static Req ofJson(byte[] raw, String base) {
            JsonObject body = new JsonObject();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    body = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    body = new JsonObject();
                }
            }
            return new Req(body, base);
        }

        /** A multipart/form-data body: text parts become fields, the file part is kept. */
        static Req ofMultipart(byte[] raw, String contentType, String base) {
            Req req = new Req(new JsonObject(), base);
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return req;
            }
            String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the split.
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                if (fileName != null) {
                    req.file = content.getBytes(StandardCharsets.ISO_8859_1);
                    req.fileName = fileName;
                } else if (name != null) {
                    req.body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return req;
        }

        private static String attribute(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        /** The value as text ("" when absent or null); numbers keep the digits the app sent. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** The value as an int whether sent as a number or a string, else {@code def}. */
        int num(String key, int def) {
            String s = str(key);
            try {
                return s.isEmpty() ? def : new BigDecimal(s).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean has(String key) {
            return !str(key).isEmpty();
        }

        /** A path stored as "/…" made absolute on the address the app used; other text as is. */
        String abs(String path) {
            return path != null && path.startsWith("/") ? base + path : (path == null ? "" : path);
        }
    }
}
