/*
 * Bottom-anchored, full-width share sheet with two share options and a cancel action. The
 * constructor inflates the layout, binds the views through ButterKnife and sizes the window.
 * Callers then attach their own handlers to the two share views, while cancel only dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;

public class PullNewShareDialog extends Dialog {

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wechat_moments)
    TextView tvWechatMoments;

    private Context mContext;

    public PullNewShareDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_pull_new_share_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * descripton : 微信分享
     */
    public void setWechatListener(View.OnClickListener listener){
        // The bind call in the constructor fills this field, so the null check only matters after
        // the bindings are cleared; a listener set here replaces any earlier one.
        if (tvWechat!=null){
            tvWechat.setOnClickListener(listener);
        }
    }

    /**
     * description : 微信朋友圈分享
     */
    public void setWechatMomentsListener(View.OnClickListener listener){
        if (tvWechatMoments!=null){
            tvWechatMoments.setOnClickListener(listener);
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
