/*
 * Banner image loader that loads each path with Glide and shows a default placeholder while the
 * image loads.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载（Glide）
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(imageView);
    }
}
