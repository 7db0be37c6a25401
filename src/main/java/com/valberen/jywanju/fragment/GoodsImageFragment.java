/*
 * Shows one product image, chosen by an index into a list of URLs passed as arguments, with its
 * height set to the screen width. A tap opens CustomGalleryActivity on the full list at the same
 * index. Before the activity starts, static callbacks are placed on it. Tapping an item posts
 * GoodsDetailsMsgBean(3, position), and a long press offers to save the image. Saving downloads
 * the file into the public Downloads folder with OkGo and then asks the media scanner to index it.
 */
package com.valberen.jywanju.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.CustomGalleryActivity;
import com.valberen.jywanju.beans.GoodsDetailsMsgBean;
import com.valberen.jywanju.dialog.HintDialog;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.yanzhenjie.album.ItemAction;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsImageFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Replaced in initView by the "urls" argument; the same list is passed to the gallery as its
     * checked list.
     */
    private ArrayList urls = new ArrayList<>();
    /**
     * Position of this fragment's image in urls; it is also the gallery's start position.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_image;
    }

    @Override
    protected void initView() {
        urls = (ArrayList<String>) getArguments().getSerializable("urls");
        index = getArguments().getInt("index", 0);
        // The cast requires the image's parent to be a LinearLayout. Setting the height to the
        // screen width makes the image as tall as the screen is wide.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
        params.height = CommonUtil.getScreenWidth(mContext);
        ivImg.setLayoutParams(params);
        // An index outside urls makes get throw before any image loads.
        Glide.with(mContext).load(urls.get(index)).apply(new RequestOptions()
                .placeholder(R.mipmap.bg_img_default))
                .into(ivImg);
    }

    @Override
    public void initData() {

    }


    public void viewPictureCustom() {
        // These callbacks are static fields on the activity, so they must be set before it starts.
        // The fragment that opened the gallery most recently replaces those of any earlier one.
        CustomGalleryActivity.sPositionClick = new ItemAction<Integer>() {
            @Override
            public void onAction(Context context, Integer item) {
                EventBus.getDefault().post(new GoodsDetailsMsgBean(3, item));
            }
        };
        CustomGalleryActivity.sLongClick = new ItemAction<String>() {
            @Override
            public void onAction(Context context, String item) {
                HintDialog dialog = new HintDialog(context, "保存图片");
                dialog.setButtonText("保存");
                dialog.show();
                dialog.setOkListener(v -> {
                    dialog.dismiss();
                    // From API level R upward the file is downloaded at once. Below that, the
                    // download starts only after the permission request reports that every
                    // requested permission was granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        download(item);
                    } else {
                        XXPermissions.with(mContext)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                .interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            download(item);
                                        }
                                    }
                                });
                    }
                });
            }
        };
        Intent intent = new Intent(mContext, CustomGalleryActivity.class);
        intent.putExtra("KEY_INPUT_WIDGET", Widget.newDarkBuilder(mContext).title("查看大图").build());
        intent.putStringArrayListExtra("KEY_INPUT_CHECKED_LIST", urls);
        intent.putExtra("KEY_INPUT_CURRENT_POSITION", index);
        intent.putExtra("KEY_INPUT_GALLERY_CHECKABLE", false);
        mContext.startActivity(intent);
    }


    public void download(String url) {
        // A null or empty URL returns without a request.
        if (TextUtils.isEmpty(url)) return;
        // The name is the "rqw" prefix plus the current time to the second, so two saves within
        // the same second get the same name.
        String name = "rqw" + XDateUtils.ConverToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
        GetRequest<File> request = OkGo.get(url);
        // The "download" tag lets OkGo cancel this request by tag. FileCallback writes the body
        // into the public Downloads folder under the name above.
        request.tag("download").execute(new FileCallback(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), name) {
            @Override
            public void onSuccess(Response<File> response) {
                // Skips the toast and broadcast when mContext is null by the time the download
                // ends.
                if (mContext == null) {
                    return;
                }
                XToast.toast(mContext, "保存成功");
                // The scan broadcast makes the saved file appear in gallery apps without waiting
                // for a rescan.
                if (response.body().exists()) { //刷新图库
                    Uri uri = Uri.fromFile(response.body());
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    mContext.sendBroadcast(intent);
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (mContext == null) {
                    return;
                }
                XToast.toast(mContext, "保存失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }
        });
    }

    @OnClick({R.id.iv_img})
    public void onViewClicked(View view) {
        // Ignores a second tap that comes right after the first, so the gallery is not opened
        // twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_img:
                viewPictureCustom();
                break;
            default:
                break;
        }
    }
}
