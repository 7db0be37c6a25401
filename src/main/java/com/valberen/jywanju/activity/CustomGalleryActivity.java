/*
 * Shows the given picture URLs one per page and reports paging and long presses to the caller
 * through two static ItemAction slots. initView reads the extras, clamps the starting position and
 * installs GalleryAdapter. It also adds a page listener that updates the counter and calls
 * sPositionClick, then jumps to the start page without animation. The static actions are not tied
 * to the Intent and are cleared when the activity finishes.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;
import com.yanzhenjie.album.ItemAction;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * Full-screen picture viewer for the goods pictures, started with Album's gallery extras
 * ("KEY_INPUT_WIDGET" for the title, "KEY_INPUT_CHECKED_LIST" the picture URLs,
 * "KEY_INPUT_CURRENT_POSITION"; "KEY_INPUT_GALLERY_CHECKABLE" is always false here). The caller
 * sets the static actions before starting it: sPositionClick gets each page that is shown (so the
 * goods page follows), sLongClick gets the URL of a long-pressed picture (save it). A tap closes.
 */
public class CustomGalleryActivity extends BaseFullScreenActivity {

    /**
     * Static, so the caller can hand over callbacks that do not travel in an Intent. Either may be
     * null, and each use checks for that.
     */
    public static ItemAction<Integer> sPositionClick;
    public static ItemAction<String> sLongClick;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<String> mUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_gallery;
    }

    @Override
    protected void initView() {
        Widget widget = getIntent().getParcelableExtra("KEY_INPUT_WIDGET");
        // A missing widget or title leaves the title empty.
        tvTitle.setText(widget != null && widget.getTitle() != null ? widget.getTitle() : "");
        ArrayList<String> urls = getIntent().getStringArrayListExtra("KEY_INPUT_CHECKED_LIST");
        if (urls != null) {
            mUrls.addAll(urls);
        }
        int position = getIntent().getIntExtra("KEY_INPUT_CURRENT_POSITION", 0);
        // An out-of-range start falls back to the first page; for example, position 5 with three
        // URLs shows page 0. With no URLs the pager is empty and position stays 0.
        if (position < 0 || position >= mUrls.size()) position = 0;
        viewPager.setAdapter(new GalleryAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
                if (sPositionClick != null) {
                    sPositionClick.onAction(mContext, position);
                }
            }
        });
        viewPager.setCurrentItem(position, false);
        // The counter is set directly because the page listener is not called when the pager
        // already sits on the starting page, as it does for position 0.
        showPage(position);
    }

    private void showPage(int position) {
        // Pages count from 0 but the counter from 1, so position 0 of three shows 1/3. An empty
        // list shows nothing.
        tvPage.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The actions belong to the caller that started this viewer; they are dropped with it.
        if (isFinishing()) {
            sPositionClick = null;
            sLongClick = null;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Each page is a fresh ImageView, and that view is returned as the page key. That is why
     * isViewFromObject compares identity and destroyItem removes the object itself.
     */
    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mContext).load(mUrls.get(position)).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Returning true consumes the long press even when no action is set, so the
            // tap-to-close listener does not also fire.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (sLongClick != null) {
                        // position is captured when the page is built, so the URL matches the
                        // picture that was pressed.
                        sLongClick.onAction(mContext, mUrls.get(position));
                    }
                    return true;
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
