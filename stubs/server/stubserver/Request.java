/*
 * Holds one parsed request: path, Host-derived base, form fields from parseUrlEncoded or
 * parseMultipart, file parts, and the session user and token fields read back through user(),
 * userId() (0 without a user) and token(). The typed getters treat an empty value as missing and
 * trim what they return. Numbers go through Double.parseDouble, so "3.9" gives 3 from intParam,
 * and unparsable text gives the default. json throws Fail on bad JSON instead of returning null.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the backend replacement: path, form fields (urlencoded or multipart), uploaded files, session user. */
public class Request {

    /** A file part of a multipart/form-data body. */
    public static class Upload {
        public final String field, fileName, contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** "http://host:port" as the client addressed this server (Host header). */
    public final String base;
    /** The session user (set by the dispatcher when access_token names a known token), else null. */
    JsonObject user;
    String token;

    Request(String path, String base) {
        this.path = path;
        this.base = base;
    }

    // ---- session ----

    public JsonObject user() {
        return user;
    }

    public long userId() {
        return user == null ? 0 : user.get("Id").getAsLong();
    }

    public String token() {
        return token;
    }

    // ---- params ----

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public String str(String name) {
        return str(name, "");
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v.trim();
    }

    public int intParam(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(str(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        try {
            return has(name) ? (long) Double.parseDouble(str(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double doubleParam(String name, double def) {
        try {
            return has(name) ? Double.parseDouble(str(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "1", "true" (any case) = true. */
    public boolean bool(String name) {
        String v = str(name);
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** A parameter that carries JSON text (e.g. ShoppingCartAddRequestJson), or null. */
    public JsonElement json(String name) {
        if (!has(name)) return null;
        try {
            return JsonParser.parseString(str(name));
        } catch (RuntimeException e) {
            throw new Fail("参数格式错误: " + name);
        }
    }

    /** 1-based page number: PageIndex, else page. */
    public int pageIndex() {
        // PageIndex wins over page, which wins over pageIndex; page=0 alone gives max(1, 0) = 1.
        return Math.max(1, intParam("PageIndex", intParam("page", intParam("pageIndex", 1))));
    }

    /** Page size: PageSize, pageSize, pageSzie (as some callers spell it), else def. */
    public int pageSize(int def) {
        int s = intParam("PageSize", intParam("pageSize", intParam("pageSzie", def)));
        return s <= 0 ? def : s;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(path);
        String sep = " ";
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            if (v != null && v.length() > 200) v = v.substring(0, 200) + "...";
            sb.append(sep).append(e.getKey()).append('=').append(v);
            sep = "&";
        }
        for (Upload u : files.values())
            sb.append(sep).append(u.field).append("=<file ").append(u.fileName).append(", ").append(u.bytes.length).append(" bytes>");
        return sb.toString();
    }

    // ---- parsing ----

    void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // Parts are found by raw byte search for "--boundary". A part without a name is dropped,
        // and a later part with the same name replaces an earlier one.
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null, fileName = null, type = "application/octet-stream";
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(h, "name");
                    fileName = attr(h, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) files.put(name, new Upload(name, fileName, type, content));
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++)
                if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
