/*
 * Glide helpers for clearing the image caches, measuring the disk cache size and loading a video
 * frame as a cover image. The size is computed by walking the cache directory recursively and then
 * formatting the byte count.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 缓存管理 / 视频截图
 */
public class GlideUtil {

    /**
     * Lazily created shared instance. It carries no state of its own.
     */
    private static GlideUtil instance;

    public static synchronized GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * 清除图片磁盘缓存和内存缓存
     */
    public void clearImageAllCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide requires clearDiskCache off the main thread and clearMemory on it. On the main
        // thread the disk clear goes to a new thread and memory is cleared here. On any other
        // thread only the disk cache is cleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 磁盘缓存只能在子线程清除
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearDiskCache();
                }
            }).start();
            Glide.get(appContext).clearMemory();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    /**
     * 图片磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        // getPhotoCacheDir may return null, which is counted as 0 bytes.
        File cacheDir = Glide.getPhotoCacheDir(context);
        return getFormatSize(cacheDir == null ? 0 : getFolderSize(cacheDir));
    }

    /**
     * 加载视频某一帧作为封面
     *
     * @param frameTimeMicros 帧时间（微秒）
     */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.frameOf(frameTimeMicros).centerCrop())
                .into(imageView);
    }

    /**
     * listFiles returns null for a plain file or an unreadable directory. A file then contributes
     * its length and a directory contributes 0.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Picks the largest unit that is at least 1 and rounds half-up to 2 decimals. For example,
     * 1310720 bytes is 1280 KB, then 1.25 MB, giving "1.25MB". Anything under 1024 bytes gives
     * "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
