// Stand-in for AndroidVideoCache (not served): a local HTTP proxy on 127.0.0.1 that serves videos from a file cache.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * getProxyUrl gives the cached file when a video is fully cached, else a 127.0.0.1 url. The first
 * request for a video downloads it through OkHttp into the cache while passing it on to the
 * player; later requests (also with a Range header) are served from the cached file.
 */
public class HttpProxyCacheServer {

    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;

    private final File cacheRoot;
    private final ServerSocket serverSocket;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Object> locks = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "video-cache-proxy");
        thread.setDaemon(true);
        return thread;
    });

    public HttpProxyCacheServer(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheRoot = new File(base, "video-cache");
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the video cache proxy", e);
        }
        pool.execute(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    pool.execute(() -> handle(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) return Uri.fromFile(file).toString();
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private File cacheFile(String url) {
        String name;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot <= 5) name += path.substring(dot);
        return new File(cacheRoot, name);
    }

    private Object lockFor(String url) {
        synchronized (locks) {
            Object lock = locks.get(url);
            if (lock == null) locks.put(url, lock = new Object());
            return lock;
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String[] requestLine = readLine(in).split(" ");
            long offset = -1;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                String lower = line.toLowerCase();
                if (lower.startsWith("range:") && lower.contains("bytes=")) {
                    String range = lower.substring(lower.indexOf("bytes=") + 6).trim();
                    offset = Long.parseLong(range.substring(0, range.indexOf('-')).trim());
                }
            }
            if (requestLine.length < 2 || requestLine[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                return;
            }
            String url = URLDecoder.decode(requestLine[1].substring(1), "UTF-8");
            File file = cacheFile(url);
            synchronized (lockFor(url)) {
                if (!file.exists()) {
                    if (offset <= 0) {    // from the start: passed on while it downloads
                        fetch(url, file, out);
                        return;
                    }
                    // In this stub, a request with a Range offset for a video that is not cached
                    // waits here until the whole file has downloaded before it sends any byte. The
                    // lock also blocks every other request for the same url during that time. The
                    // library answers such requests while the download runs, and streams straight
                    // from the source when the offset is far beyond what is cached.
                    if (!fetch(url, file, null)) {
                        out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                        return;
                    }
                }
            }
            serveFile(file, offset, out);
        } catch (IOException | RuntimeException e) {
            // the player closed the connection or sent something this proxy does not read
        }
    }

    /** Downloads url into file, copying it to the player when given; false when the download failed. */
    private boolean fetch(String url, File file, OutputStream player) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                if (player != null) {
                    player.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                }
                return false;
            }
            if (player != null) {
                String type = body.contentType() != null ? body.contentType().toString() : contentType(file);
                String length = body.contentLength() >= 0 ? "Content-Length: " + body.contentLength() + "\r\n" : "";
                player.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\n" + length
                        + "Accept-Ranges: bytes\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            }
            File partial = new File(file.getPath() + ".download");
            try (InputStream in = body.byteStream(); OutputStream cache = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    cache.write(buffer, 0, n);
                    if (player != null) {
                        try {
                            player.write(buffer, 0, n);
                        } catch (IOException closed) {
                            player = null;    // keep filling the cache
                        }
                    }
                }
            }
            if (!partial.renameTo(file)) throw new IOException("cannot store " + file);
            trimCache();
            return true;
        }
    }

    private void serveFile(File file, long offset, OutputStream out) throws IOException {
        long length = file.length();
        long start = Math.max(0, Math.min(offset, length));
        String head = offset >= 0
                ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + (length - 1) + "/" + length + "\r\n"
                : "HTTP/1.1 200 OK\r\n";
        out.write((head + "Content-Type: " + contentType(file) + "\r\nContent-Length: " + (length - start)
                + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        try (InputStream in = new FileInputStream(file)) {
            long skipped = 0;
            while (skipped < start) skipped += in.skip(start - skipped);
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        file.setLastModified(System.currentTimeMillis());
    }

    private static String contentType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "video/mp4";
    }

    /** Deletes the least recently used videos while the cache is over its size. */
    private void trimCache() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > MAX_CACHE_SIZE && i < files.length; i++) {
            if (files[i].getName().endsWith(".download")) continue;
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) throw new IOException("connection closed");
        return line.toString("ISO-8859-1");
    }
}
