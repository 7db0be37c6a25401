/*
 * Downloads a list of image or video URLs into the public Downloads directory, one after another.
 * It shows a ring progress, a per-file percentage and a done/total counter. The progress field
 * indexes the current URL; each success or failure advances it and calls download for the next
 * URL, so only one request runs at a time. After the final success it runs the CallBack, or shows
 * a toast when none is set, and then dismisses. Dismissing cancels every OkGo request tagged
 * "download" and clears OkGo's DownloadManager.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 支持下载图片、视频
 */
public class DownloadPictureDialog extends Dialog {

    private Context mContext;
    private DonutProgress donutProgress;
    private TextView percent, loadRatio,tvHint;
    private ImageView ivDownloadDefault;
    private LinearLayout layProgress;

    private boolean isCloseActivity = false;
    /**
     * The constructor replaces this with the caller's list, and the callbacks read its size to
     * decide whether to continue.
     */
    private List<String> downloadUrls = new ArrayList<>();
    /**
     * The index of the URL being fetched, which also equals the number of files already handled
     * and feeds the counter text.
     */
    private int progress = 0; //下载进度

    public DownloadPictureDialog(Context context, List<String> urls) {
        super(context, R.style.dialog);
        this.mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_picture_layout);
        downloadUrls = urls;

        donutProgress =  findViewById(R.id.donut_progress);
        percent = findViewById(R.id.percent_LoadApkDialog);
        loadRatio = findViewById(R.id.loadRatio_LoadApkDialog);
        tvHint = findViewById(R.id.tv_hint);

        ivDownloadDefault = findViewById(R.id.iv_download_default);
        layProgress = findViewById(R.id.lay_progress);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        donutProgress.setMax(100);
        // For example, with three URLs the counter starts at "0/3". A null list fails here, and an
        // empty list fails at urls.get(0).
        loadRatio.setText(progress + "/" + urls.size());

        // On R and above the download starts directly. Below R, MANAGE_EXTERNAL_STORAGE is
        // requested through XXPermissions with PermissionInterceptor's explanation, and
        // downloading starts only if every permission is granted; otherwise the dialog stays open
        // with nothing running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            download(urls.get(progress));
        }else {
            XXPermissions.with(mContext)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(mContext.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                download(urls.get(progress));
                            }
                        }

                    });
        }

    }

    public DownloadPictureDialog setCloseActivity(boolean closeActivity) {
        isCloseActivity = closeActivity;
        return this;
    }

    public DownloadPictureDialog setCancelables(boolean cancel) {
        this.setCancelable(cancel);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling by tag also stops a DownloadDialog request, because it uses the same tag.
        OkGo.getInstance().cancelTag("download");
        DownloadManager.getInstance().clear();
    }


    /**
     * 下载图片或视频文件
     */
    public void download(String url) {
        // An empty URL returns without a request, so no callback fires and the URLs after it are
        // never fetched.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The same views serve every file, so they are reset before each new request.
        donutProgress.setProgress(0);
        percent.setText("0");

        String type = ".jpg";
        // The extension comes from substring checks on the lowercased URL in the order mp4, gif,
        // png, webp, with ".jpg" when none match. For example, ".../a.PNG?x=1" gives ".png". Only
        // videos show the numeric progress layout; other types show the default image.
        if (url.toLowerCase().contains(".mp4")){
            type = ".mp4";
            layProgress.setVisibility(View.VISIBLE);
            ivDownloadDefault.setVisibility(View.INVISIBLE);
        }else if (url.toLowerCase().contains(".gif")){
            type = ".gif";
            layProgress.setVisibility(View.INVISIBLE);
            ivDownloadDefault.setVisibility(View.VISIBLE);
        }else if (url.toLowerCase().contains(".png")){
            type = ".png";
            layProgress.setVisibility(View.INVISIBLE);
            ivDownloadDefault.setVisibility(View.VISIBLE);
        }else if (url.toLowerCase().contains(".webp")){
            type = ".webp";
            layProgress.setVisibility(View.INVISIBLE);
            ivDownloadDefault.setVisibility(View.VISIBLE);
        }else {
            layProgress.setVisibility(View.INVISIBLE);
            ivDownloadDefault.setVisibility(View.VISIBLE);
        }

        // A timestamp down to milliseconds makes back-to-back files in one batch get distinct
        // names.
        String saveName = "rqw"+XDateUtils.getCalendarTime(Calendar.getInstance(),"yyyyMMddHHmmssSSS")+type;
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        OkGo.<File>get(url)
                .tag("download")
                .execute(new FileCallback(savePath, saveName) {

                    @Override
                    public void onSuccess(Response<File> files) {
                        if (mContext == null){
                            return;
                        }
                        // For example, after the first of three files this shows "1/3".
                        loadRatio.setText(progress + 1 + "/" + downloadUrls.size());

                        // With three URLs, the chain continues while progress is 0 or 1; at
                        // progress 2, 2+1 is not below 3, so the batch finishes.
                        if (progress + 1 < downloadUrls.size()) {
                            progress++;
                            download(downloadUrls.get(progress));
                        }else {
                            if (callBack != null){
                                callBack.onCallBack();
                            }else {
                                XToast.toast(mContext,"下载完成");
                            }
                            tvHint.setText("下载完成");
                            dismiss();
                        }

                        // The media scan broadcast runs after the next request has been started,
                        // or after the final dismiss.
                        if (files.body().exists()) {
                            // 最后通知图库更新
                            Uri uri = Uri.fromFile(files.body());
                            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scanIntent.setData(uri);
                            mContext.sendBroadcast(scanIntent);
                        }

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Errors arriving once the dialog is closed are ignored, so a dismissal
                        // produces no further toasts or downloads.
                        if (mContext == null || !isShowing()) {
                            return;
                        }
                        XToast.toast(mContext, "下载失败");
                        // A failed file is skipped and the chain moves on to the next URL.
                        if (progress + 1 < downloadUrls.size()) {
                            progress++;
                            download(downloadUrls.get(progress));
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        donutProgress.setProgress((int) (progress.fraction * 100));
                        percent.setText((int) (progress.fraction * 100) + "");
                    }
                });
    }

    /**
     * Public, and also settable through the chaining setter below; when it is null, completion
     * shows a toast instead.
     */
    public CallBack callBack;

    public DownloadPictureDialog setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onCallBack();
    }
}
