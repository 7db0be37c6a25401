/*
 * Bottom-sheet dialog offering two actions on a goods item. The first downloads the goods image
 * into the public Downloads folder and passes the saved file to WXShareUtil.shareGoods. On Android
 * 11 and above it downloads straight away; below that it first requests MANAGE_EXTERNAL_STORAGE
 * through XXPermissions and continues only if every requested permission is granted. The second
 * action opens GoodsPosterSetDialog with the same goods, and cancel dismisses the dialog.
 */
package com.valberen.jywanju.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class ShortVideoShareDialog extends Dialog {
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wechat_moments)
    TextView tvWechatMoments;
    private Context mContext;
    /**
     * May be null; each action checks it before use.
     */
    private GoodsBean mGoodsData;
    public ShortVideoShareDialog(Context context, GoodsBean mGoodsData) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mGoodsData = mGoodsData;

        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_short_video_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.tv_wechat, R.id.tv_wechat_moments, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                //保存
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // A null item or an empty image URL makes this tap do nothing.
                    if (mGoodsData != null && !TextUtils.isEmpty(mGoodsData.getImages()))
                        shareDownload(mGoodsData.getImages(), mGoodsData.getProductName(), mGoodsData.getKeywords());
                } else {
                    XXPermissions.with(mContext)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor(mContext.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // If the grant is partial (all is false), nothing is
                                    // downloaded.
                                    if (all && mGoodsData != null && !TextUtils.isEmpty(mGoodsData.getImages())) {
                                        shareDownload(mGoodsData.getImages(), mGoodsData.getProductName(), mGoodsData.getKeywords());
                                    }
                                }
                            });
                }

                break;
            case R.id.tv_wechat_moments:
                if (mGoodsData != null) {
                    GoodsPosterSetDialog mPosterSetDialog = new GoodsPosterSetDialog(mContext, mGoodsData);
                    mPosterSetDialog.show();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * 文件下载
     */
    public void shareDownload(String imagesUrl, String title, String desc) {
        String downloadUrl = imagesUrl;
        // Repeats the empty check because this public method can be called directly.
        if (TextUtils.isEmpty(downloadUrl)) return;
        // The timestamp gives the file a name of "rqw", then the time to the second, then ".jpg".
        String time = XDateUtils.ConverToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss");
        // The public Downloads directory is the save target whatever the image's source.
        String savepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        OkGo.<File>get(downloadUrl)
                .tag("download")
                .execute(new FileCallback(savepath, "rqw" + time + ".jpg") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (mContext == null) return;
                        // The product id is read from mGoodsData when the download finishes; title
                        // and desc are the values passed in.
                        WXShareUtil.shareGoods(mContext, response.body(), mGoodsData.getPro_ID(),title, desc);
                    }
                });
    }
}
