/*
 * Writes bitmaps to files: to the public Pictures directory with a media-scan broadcast, or to the
 * cache directory for sharing. It can also capture the current window without the status bar. All
 * saves go through one helper that names files by millisecond timestamp and returns null on
 * failure.
 */
package com.valberen.jywanju.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 截图/保存图片工具类
 */
public class ScreenShotUtils {

    /**
     * 保存图片到相册（JPG）
     */
    public static void saveLayoutBitmap(Context context, Bitmap bitmap) {
        saveToAlbum(context, bitmap, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    /**
     * 保存图片到相册（PNG）
     */
    public static void saveLayoutBitmapsPng(Context context, Bitmap bitmap) {
        saveToAlbum(context, bitmap, Bitmap.CompressFormat.PNG, ".png");
    }

    /**
     * 保存图片到缓存目录（用于分享）
     *
     * @return 图片路径，保存失败时为 ""
     */
    public static String saveLayoutBitmaps(Context context, Bitmap bitmap) {
        // Falls back to internal cache when external cache storage is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = save(bitmap, dir, Bitmap.CompressFormat.JPEG, ".jpg");
        return file == null ? "" : file.getPath();
    }

    /**
     * 截取当前页面（不含状态栏）并保存
     *
     * @return 图片路径
     */
    public static String takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the window.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (cache != null) {
            int statusBarHeight = 0;
            // The status bar height is read from the platform dimension resource. If the resource
            // is absent, nothing is cropped.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            // Clamping keeps the cropped height at least 1 pixel, which createBitmap needs. For
            // example, a 1080×2340 cache with a 63-pixel bar becomes 1080×2277 starting at y=63.
            statusBarHeight = Math.min(statusBarHeight, cache.getHeight() - 1);
            bitmap = Bitmap.createBitmap(cache, 0, statusBarHeight, cache.getWidth(), cache.getHeight() - statusBarHeight);
        }
        view.destroyDrawingCache();
        // When no drawing cache was produced, the bitmap is null and the returned path is "".
        return saveLayoutBitmaps(activity, bitmap);
    }

    private static void saveToAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String suffix) {
        // The scan broadcast is sent only when the file was written.
        File file = save(bitmap, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), format, suffix);
        if (file != null) {
            // 通知图库更新
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
        }
    }

    private static File save(Bitmap bitmap, File dir, Bitmap.CompressFormat format, String suffix) {
        // A null bitmap or directory means nothing is written, and callers receive null.
        if (bitmap == null || dir == null) {
            return null;
        }
        if (!dir.exists()) {
            // Creates the target directory on first use. The result of mkdirs is not checked.
            dir.mkdirs();
        }
        File file = new File(dir, "rqw" + XDateUtils.getCalendarTime(Calendar.getInstance(), "yyyyMMddHHmmssSSS") + suffix);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 applies to JPEG. PNG is lossless and ignores the quality value.
            bitmap.compress(format, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path. A failure while closing is ignored once the file
            // result has been decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
