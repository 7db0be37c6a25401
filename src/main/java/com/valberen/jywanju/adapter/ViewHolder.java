/*
 * A generic RecyclerView holder that looks up child views by id once and then serves them from a
 * per-holder cache. It offers chainable setters for text, visibility, images and Glide-loaded
 * network images, plus hooks for whole-row click and long-click.
 */
package com.valberen.jywanju.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ViewHolder.class.getSimpleName();

    /**
     * Maps a view id to the view found inside itemView; getView fills it lazily, and since a
     * holder keeps the same itemView the entries stay valid for its lifetime.
     */
    private SparseArray<View> mViews;
    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public ViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        // Both null and the literal text "null" are shown as empty. Any other text is turned into
        // a String by the concatenation. The view must be a TextView, or the cast in getView
        // throws.
        if (text == null) {
            tv.setText("");
        } else if (text.equals("null")) {
            tv.setText("");
        } else {
            tv.setText("" + text);
        }
        return this;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // Only the first call per id pays for findViewById; later calls hit the cache. The cast is
        // unchecked, so asking for the wrong type fails with ClassCastException where the caller
        // assigns the result.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        // The same resource is applied twice, as the image and as the background of the view.
        view.setImageResource(resId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        // The view must be an ImageView or the cast throws, even though setBackgroundResource
        // exists on every View.
        ImageView view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setNetImage(Context mContext, int viewId, String imgUrl) {
        ImageView view = getView(viewId);
        // With a null context nothing is loaded and the view keeps whatever it showed before.
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result, and the 200
        // ms cross-fade smooths the swap.
        if (mContext != null) {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(200)) // 渐变显示图片
                    .into(view);
        }
        return this;
    }

    public ViewHolder setNetImagePlace(Context mContext, int viewId, String imgUrl) {
        ImageView view = getView(viewId);
        // Same as setNetImage, except that the default placeholder fills the view while loading,
        // so a recycled holder shows it instead of the previous image.
        if (mContext != null) {
            RequestOptions options = new RequestOptions();
            options
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bg_img_default);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade(200)) // 渐变显示图片
                    .into(view);
        }
        return this;
    }

    public void setOnIntemClickListener(View.OnClickListener clickListener) {
        itemView.setOnClickListener(clickListener);
    }

    public void setOnIntemLongClickListener(View.OnLongClickListener longClickListener) {
        itemView.setOnLongClickListener(longClickListener);
    }
}
