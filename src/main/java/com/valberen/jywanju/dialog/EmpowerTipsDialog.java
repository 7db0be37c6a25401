/*
 * Shows a bottom sheet at seventy percent of screen height with an authorization button, a link to
 * buy a service in the browser, and a video tutorial link. ButterKnife.bind wires the layout
 * through EmpowerTipsDialog_ViewBinding, which routes four clicks to onViewClicked.
 * setEmpowerListener lets the caller take over the authorization button.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.VideoPayActivity;
import com.valberen.jywanju.utils.CommonUtil;

public class EmpowerTipsDialog extends Dialog{
    @BindView(R.id.tv_empower)
    TextView tvEmpower;
    private Context mContext;
    public EmpowerTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_empower_tips, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // For example, a 2000px screen gives a height of 1400px; multiplying before dividing
        // avoids losing integer precision.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext)* 7 /10);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * This replaces the bound listener, so tv_empower clicks stop reaching onViewClicked and no
     * longer dismiss unless the new listener does so itself.
     */
    public void setEmpowerListener(View.OnClickListener listener){
        if (tvEmpower != null){
            tvEmpower.setOnClickListener(listener);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_empower, R.id.tv_buy,R.id.tv_video_tutorial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_empower:
                dismiss();
                break;
            case R.id.tv_video_tutorial:
                // The video page receives an empty cover image URL and a fixed tutorial video URL.
                mContext.startActivity(new Intent(mContext, VideoPayActivity.class).putExtra("imgUrl","").putExtra("videoUrl","http://video.vendor.example/video/pdd-help-mobile.mp4"));
                break;
            case R.id.tv_buy:
                // Opens the fixed service page in whatever app handles ACTION_VIEW for the URL.
                Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://fuwu.pinduoduo.com/service-market/service-detail?detailId=223"));
                mContext.startActivity(intent);
                break;
        }
    }
}
