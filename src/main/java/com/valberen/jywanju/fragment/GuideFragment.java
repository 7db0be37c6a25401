/*
 * Shows one page of the guide, choosing its image from the tag argument. On the last page it shows
 * a button that opens MainActivity and finishes the hosting activity with a fade.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MainActivity;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_go_to)
    TextView tvGoTo;
    private int mTag;
    private int[] imgs = {R.mipmap.icon_guide1,
            R.mipmap.icon_guide2,
            R.mipmap.icon_guide3,
            R.mipmap.icon_guide4
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView() {
        mTag = getArguments().getInt("tag", 0);
        // Tags 0 to 3 each pick an image, and a larger tag keeps the layout's own image. The
        // button shows when mTag + 1 >= 4: tag 2 gives 3 >= 4, which is false, so it is hidden;
        // tag 3 gives 4 >= 4, so it is shown.
        if ((mTag + 1) <= imgs.length)
            ivImg.setImageResource(imgs[mTag]);
        if ((mTag + 1) >= imgs.length) {
            tvGoTo.setVisibility(View.VISIBLE);
        } else {
            tvGoTo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_go_to)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_go_to) {
            getActivity().startActivity(new Intent(mContext, MainActivity.class));
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }
}
