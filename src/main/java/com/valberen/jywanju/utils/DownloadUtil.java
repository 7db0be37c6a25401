/*
 * Downloads an image URL with OkGo into the public Downloads directory under a timestamped name.
 * When the file exists it asks the media scanner to index it. Success or failure is reported with
 * a toast.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Calendar;

/**
 * 下载工具类
 */
public class DownloadUtil {

    /**
     * 下载图片到手机（下载目录），完成后通知图库更新
     */
    public static void pictureDownload(final Context context, String url) {
        // An empty or null URL is rejected before any request is made.
        if (TextUtils.isEmpty(url)) {
            XToast.toast(context, "图片地址为空");
            return;
        }
        // The extension comes from a case-insensitive substring test anywhere in the URL, with
        // .png checked before .gif. For example, "a.PNG?x.gif" gives ".png", and a URL with
        // neither gives ".jpg".
        String type = ".jpg";
        if (url.toLowerCase().contains(".png")) {
            type = ".png";
        } else if (url.toLowerCase().contains(".gif")) {
            type = ".gif";
        }
        // The millisecond timestamp keeps names distinct unless two saves start in the same
        // millisecond.
        String saveName = "rqw" + XDateUtils.getCalendarTime(Calendar.getInstance(), "yyyyMMddHHmmssSSS") + type;
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        OkGo.<File>get(url)
                .tag("download")
                .execute(new FileCallback(savePath, saveName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The scan broadcast is sent only when a file body actually exists on
                        // disk.
                        if (response.body() != null && response.body().exists()) {
                            // 通知图库更新
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(Uri.fromFile(response.body()));
                            context.sendBroadcast(scanIntent);
                        }
                        // The success toast is shown whether or not the scan broadcast was sent.
                        XToast.toast(context, "保存成功");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        XToast.toast(context, "保存失败");
                    }
                });
    }
}
