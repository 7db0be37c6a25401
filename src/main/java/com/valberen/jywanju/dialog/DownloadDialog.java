/*
 * Downloads one file from a URL and opens it with the system package installer, showing percentage
 * progress while it runs. The constructor builds the non-cancelable UI and starts the request at
 * once, so setCloseActivity must be called on the returned instance before the download completes
 * to take effect. OkGo reports progress to downloadProgress and hands the finished file to
 * onSuccess, which calls installApk. Errors dismiss the dialog and show a toast. Every download
 * targets the same fixed file name in the public Downloads directory.
 */
package com.valberen.jywanju.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;

import java.io.File;

/**
 * 描述   下载文件
 */
public class DownloadDialog extends Dialog {
    private Context mContext;
    /**
     * Read only in installApk, and it finishes the host only when mContext is an Activity.
     */
    private boolean isCloseActivity = false;//下载完成后，是否关闭当前页面

    private ProgressBar progressbar;
    private TextView percent, loadRatio,tvHint;

    /**
     * The FileCallback writes to the path and name set here, and installApk rebuilds the File from
     * the same two values, so the installer opens exactly the file that was written.
     */
    private String mSavePath = "";
    private String mSaveName = "rqw.apk";

    public DownloadDialog(Context context, String url) {
        super(context, R.style.dialog);
        this.mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_apk_layout);
        // Back and outside taps cannot close the dialog; it closes through install, error, or
        // after setCancelables(true).
        setCancelable(false);

        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        mSavePath = path.getPath();

        progressbar = findViewById(R.id.progressbar_LoadApkDialog);
        percent = findViewById(R.id.percent_LoadApkDialog);
        loadRatio = findViewById(R.id.loadRatio_LoadApkDialog);
        tvHint = findViewById(R.id.tv_hint);

        // The bar's scale is 0 to 100, matching the fraction*100 values written in
        // downloadProgress.
        progressbar.setMax(100);
        download(url);
    }


    public DownloadDialog setCloseActivity(boolean closeActivity) {
        isCloseActivity = closeActivity;
        return this;
    }

    public DownloadDialog setCancelables(boolean cancel) {
        this.setCancelable(cancel);
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 下载APK文件
     */
    public void download(String url) {
        // A null or empty URL sends no request and leaves the dialog showing with nothing in
        // progress.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The tag "download" is shared with DownloadPictureDialog, whose dismiss cancels every
        // request carrying this tag.
        OkGo.<File>get(url)
                .tag("download")
                .execute(new FileCallback(mSavePath, mSaveName) {

                    @Override
                    public void onSuccess(Response<File> files) {
                        XLog.d(XLog.LOG_TAG, "下载成功 : " + files.body());
                        percent.setText("下载完成");
                        installApk();  //安装软件
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismiss();
                        XToast.toast(mContext, "下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        XLog.d(XLog.LOG_TAG, "下载进度 ： " + progress.fraction);
                        // The fraction runs from 0 to 1 and is truncated by the int cast, for
                        // example 0.456 becomes 45.
                        progressbar.setProgress((int) (progress.fraction * 100));
                        percent.setText((int) (progress.fraction * 100) + "%");
                    }
                });
    }


    //安装软件
    private void installApk() {
        try {
            File file = new File(mSavePath, mSaveName);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);

                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                //对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }


            mContext.startActivity(intent);
            // The host is finished only when it is an Activity and setCloseActivity(true) was
            // called.
            if (mContext instanceof Activity) {
                if (isCloseActivity) {
                    ((Activity) mContext).finish();
                }
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            XToast.toast(mContext, "安装失败");
        }
    }

}
