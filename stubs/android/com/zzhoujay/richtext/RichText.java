// Stand-in for RichText (not served): renders HTML into a TextView with Html.fromHtml, images loaded through Glide.
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This stub converts the HTML with the platform's Html.fromHtml and loads images through Glide,
 * and its config builder offers only bind and into, unlike the library's many rendering and image
 * options.
 */
public final class RichText {

    private static final List<RichText> BOUND = new ArrayList<>();

    private final RichTextConfig mConfig;
    private final TextView mTextView;
    private final List<CustomTarget<Drawable>> mTargets = new ArrayList<>();

    RichText(RichTextConfig config, TextView textView) {
        mConfig = config;
        mTextView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Stops the image loads of everything bound to the tag. */
    public static void clear(Object tag) {
        synchronized (BOUND) {
            Iterator<RichText> it = BOUND.iterator();
            while (it.hasNext()) {
                RichText richText = it.next();
                if (richText.mConfig.tag == tag) {
                    richText.stop();
                    it.remove();
                }
            }
        }
    }

    /** Stops all image loads. */
    public static void recycle() {
        synchronized (BOUND) {
            for (RichText richText : BOUND) {
                richText.stop();
            }
            BOUND.clear();
        }
    }

    void render() {
        if (mConfig.tag != null) {
            synchronized (BOUND) {
                BOUND.add(this);
            }
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return load(source);
            }
        };
        String html = mConfig.source == null ? "" : mConfig.source;
        Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : Html.fromHtml(html, imageGetter, null);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(text);
    }

    /** An empty placeholder that takes the picture (scaled to the text width) once Glide has it. */
    private Drawable load(String url) {
        final ImageHolder holder = new ImageHolder();
        if (url == null || url.isEmpty()) {
            return holder;
        }
        if (url.startsWith("//")) {
            url = "http:" + url;
        }
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                int iw = Math.max(1, resource.getIntrinsicWidth());
                int ih = Math.max(1, resource.getIntrinsicHeight());
                if (width <= 0) {
                    width = iw;
                }
                holder.setImage(resource, width, (int) ((long) ih * width / iw));
                mTextView.setText(mTextView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                holder.setImage(null, 0, 0);
            }
        };
        mTargets.add(target);
        Glide.with(mTextView).load(url).into(target);
        return holder;
    }

    private void stop() {
        for (CustomTarget<Drawable> target : mTargets) {
            // the application's manager hands the clear on to whichever manager holds the load
            Glide.with(mTextView.getContext().getApplicationContext()).clear(target);
        }
        mTargets.clear();
    }

    private static final class ImageHolder extends Drawable {

        private Drawable mImage;

        void setImage(Drawable image, int width, int height) {
            mImage = image;
            setBounds(0, 0, width, height);
            if (image != null) {
                image.setBounds(0, 0, width, height);
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mImage != null) {
                mImage.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
