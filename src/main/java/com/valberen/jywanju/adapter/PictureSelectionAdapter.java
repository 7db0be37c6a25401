/*
 * Manages a grid of up to max pictures, with a trailing add cell while fewer than max are present.
 * Tapping the add cell requests storage permission and opens a multi-select album picker. Each
 * picked image is added, compressed with Luban and uploaded, and when the upload returns data its
 * imgUrl and complete flag are set, which hides the loading indicator and shows the delete button.
 * Tapping a picture opens a read-only gallery, and tapping delete asks for confirmation and then
 * removes it. The list passed in is the same object this adapter changes through adds, removes and
 * upload results.
 */
package com.valberen.jywanju.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FileBean;
import com.valberen.jywanju.beans.PictureSelectionBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.views.SquareImageView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureSelectionAdapter extends RecyclerView.Adapter<PictureSelectionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list reference.
     */
    private ArrayList<PictureSelectionBean> mDatas = new ArrayList<>();
    /**
     * getItemCount and the picker's selectCount both depend on this limit.
     */
    private int max = 0;//图片最大数量
    /**
     * -1 means no custom image was given, so the add cell falls back to icon_photo.
     */
    private int defaultImg = -1;//默认图片

    public PictureSelectionAdapter(ArrayList<PictureSelectionBean> mDatas, int max,int defaultImg) {
        this.mDatas = mDatas;
        this.max = max;
        this.defaultImg = defaultImg;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView image;
        ImageView showDelete;
        ImageView ivLoading;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            showDelete = view.findViewById(R.id.show_delete);
            ivLoading = view.findViewById(R.id.photo_load);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_select, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // mContext is taken from the parent here, so it stays null until the first view holder is
        // created. Glide, the permission request, the dialog, Luban and the upload all use it.
        mContext = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.image.setVisibility(View.VISIBLE);
        // The position one past the last bean is the add cell. It exists only when getItemCount
        // returned size + 1.
        if (position == mDatas.size()) {
            if (position == mDatas.size() && mDatas.size() == max) {
                holder.image.setVisibility(View.GONE);
            }
            if(defaultImg != -1){
                holder.image.setImageResource(defaultImg);
            }else{
                holder.image.setImageResource(R.mipmap.icon_photo);
            }

            holder.showDelete.setVisibility(View.GONE);
        } else {
            // The delete button is shown first and then reset below according to the upload state.
            holder.showDelete.setVisibility(View.VISIBLE);
            String realPath = mDatas.get(position).getImgPath();
            // A local path takes priority over the uploaded URL, so a newly picked picture is
            // shown from disk while it uploads.
            String url = TextUtils.isEmpty(realPath) ? mDatas.get(position).getImgUrl() : realPath;
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);    //启用/禁用磁盘缓存,缓存转换过得图片

            Glide.with(mContext).
                    load(url).
                    apply(options.placeholder(R.mipmap.bg_img_default))
                    .into(holder.image);
            Glide.with(mContext).
                    load(R.drawable.photo_load)
                    .into(holder.ivLoading);
            // Until the upload marks the bean complete, the loading indicator is shown and the
            // delete button is hidden, so the picture cannot be removed mid-upload.
            if (mDatas.get(position).isComplete()) {
                holder.ivLoading.setVisibility(View.GONE);
                holder.showDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivLoading.setVisibility(View.VISIBLE);
                holder.showDelete.setVisibility(View.GONE);
            }
        }


        // Both listeners pass the position bound in this call to the shared listener, which uses
        // it to tell the add cell from a picture.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(position);
                }
            }
        });
        holder.showDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With max 9: 4 pictures give 5 rows (including the add cell), 9 pictures give 9 rows, and
        // 11 pictures give 9 rows, so beans past max are never drawn.
        if (mDatas.size() < max) {
            return mDatas.size() + 1;
        }
        if (mDatas.size() > max) {
            return max;
        }
        return mDatas.size();
    }


    public interface ImageClickListener {
        void onImageClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * The adapter creates this listener for itself. It handles add, preview and delete inside the
     * adapter.
     */
    ImageClickListener listener = new ImageClickListener() {
        @Override
        public void onImageClick(int position) {
            if (position == mDatas.size()) {
                // Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. The interceptor shows
                // the storage explanation string, and the picker opens only when every requested
                // permission is granted.
                XXPermissions.with(mContext)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(mContext.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //申请的权限全部允许
                                    showPickerDialog();
                                }
                            }
                        });
            } else {

                // The preview uses the local path, or the uploaded URL when no path is set, so a
                // position maps to the same index in mDatas.
                ArrayList<String> mSelectPath = new ArrayList<>();
                // The list has one entry per bean, in the same order, so currentPosition(position)
                // points to the tapped picture.
                for (PictureSelectionBean pictureSelectionBean : mDatas) {
                    String path = pictureSelectionBean.getImgPath();
                    mSelectPath.add(TextUtils.isEmpty(path) ? pictureSelectionBean.getImgUrl() : path);
                }
                Album.gallery(mContext)
                        .checkedList(mSelectPath)
                        .currentPosition(position)
                        .checkable(false)
                        .widget(
                                Widget.newDarkBuilder(mContext)
                                        .title("查看大图")
                                        .statusBarColor(Color.WHITE)
                                        .build()
                        )
                        .start();
            }

        }

        @Override
        public void onDeleteClick(int position) {
            // On OK, the dialog removes the bean at the position from the last bind, redraws the
            // grid and then closes. Dismissing it another way leaves the list unchanged.
            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "确认删除图片吗?", "");
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    dialog.dismiss();

                }
            });
            dialog.show();


        }
    };


    /**
     * 选择图片
     */
    public void showPickerDialog() {
        // selectCount limits the picker to the free slots, so with max 9 and 4 pictures at most 5
        // can be picked.
        Album.image(mContext) // Image selection.
                .multipleChoice()
                .selectCount(max - mDatas.size())
                .columnCount(4)
                .widget(
                        Widget.newLightBuilder(mContext)
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .navigationBarColor(Color.WHITE)
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {

                        int len = result.size();
                        for (int i = 0; i < len; i++) {
                            // The id is the current time in milliseconds, as a string.
                            String id = System.currentTimeMillis() + "";
                            PictureSelectionBean pictureBean = new PictureSelectionBean();
                            pictureBean.setImgPath(result.get(i).getPath());
                            pictureBean.setId(id);
                            // compress starts work that finishes later and updates this same bean
                            // object. Until the upload result arrives, the grid shows the bean
                            // with its loading indicator.
                            compress(pictureBean);
                            mDatas.add(pictureBean);
                        }
                        // A single refresh after the loop shows every new bean at once.
                        notifyDataSetChanged();
                    }
                })
                .start();
    }

    /**
     * Luban 图片压缩
     *
     * @param bean 图片
     */

    public void compress(final PictureSelectionBean bean) {
        // ignoreBy(100) leaves files under 100 KB uncompressed, and compressed output goes to the
        // directory returned by CommonUtil.getPath.
        Luban.with(mContext)
                .load(bean.getImgPath())
                .ignoreBy(100)
                .setTargetDir(CommonUtil.getPath(mContext))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Upload starts after compression succeeds; on error the original file is
                        // uploaded instead.
                        bean.setFile(file);
                        uploadFile(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        bean.setFile(new File(bean.getImgPath()));
                        uploadFile(bean);
                    }
                }).launch();

    }

    /**
     * 上传图片
     */
    public void uploadFile(PictureSelectionBean bean) {
        // The file is posted as Filedata, with ResNameType set to "9", to the UploadFile endpoint.
        // tag(this) groups the request under this adapter for OkGo's cancel-by-tag.
        HttpParams params = new HttpParams();
        params.put("ResNameType", "9");
        params.put("Filedata", bean.getFile());
        PostRequest<BaseResult<FileBean>> postRequest = OkGo.<BaseResult<FileBean>>post(Api.getUrlFilter("/server/Common/UploadFile"))
                .params(params)
                .tag(this);
        postRequest.execute(new JsonCallback<BaseResult<FileBean>>(mContext, false) {

            @Override
            public void onSuccess(Response<BaseResult<FileBean>> response) {

                // Only a response that carries data marks the bean complete. Otherwise imgUrl
                // stays unset and the loading indicator stays visible.
                if (response.body().getData() != null) {
                    bean.setImgUrl(response.body().getData().getFullUrlPath());
                    bean.setComplete(true);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
