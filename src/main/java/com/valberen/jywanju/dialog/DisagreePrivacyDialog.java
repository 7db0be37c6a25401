/*
 * Shows a notice for a user who declines the privacy policy: a body sentence whose agreement title
 * is a red, tappable link that opens the policy in WebViewActivity, plus cancel and OK buttons.
 * The constructor builds all of this and gives both buttons listeners that only dismiss. Callers
 * can then change the button text and the title and content gravity, or install their own button
 * listeners through the setters. Those setters replace the default dismiss listeners.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.utils.CommonUtil;

public class DisagreePrivacyDialog extends Dialog {
    private Context mContext;

    /**
     * Looked up once in the constructor; the setters null-check them, so a layout without one of
     * these ids turns the matching setter into a no-op.
     */
    private TextView tvTitel, tvContent, tvCancel, tvOk;

    public DisagreePrivacyDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_disagree_privacy);

        tvTitel = findViewById(R.id.tv_title);
        tvContent =  findViewById(R.id.tv_content);
        tvCancel =  findViewById(R.id.tv_cancel);
        tvOk =  findViewById(R.id.tv_ok);

        // The link range below is given as fixed character offsets into this literal, so any edit
        // to the sentence means recounting them.
        SpannableString spannableStringBuilder = new SpannableString("我们将充分尊重并保护你的隐私，关于个人信息使用的详细信息可查看《悦品汇隐私协议》。若不同意隐私政策，我们将无法正常提供购买、客服、售后等服务。");
        // The span runs from offset 31 inclusive to 40 exclusive, which is nine characters
        // starting at the title's opening bracket.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL comes from CommonUtil.getPrivacyStatementState, and the title extra
                // repeats the linked agreement name.
                mContext. startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","悦品汇隐私协议").putExtra("url",CommonUtil.getPrivacyStatementState(mContext)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call applies the default link styling first; the next two lines then
                // override its colour and remove the underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                ds.setUnderlineText(false);
            }
        }, 31, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpan and
        // the link does nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void setButtonText(String cancel, String ok){
        if (tvCancel != null && !TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (tvOk != null && !TextUtils.isEmpty(ok)) {
            tvOk.setText(ok);
        }
    }

    public void setContentRavity(int ravity){
        if (tvContent != null ){
            tvContent.setGravity(ravity);
        }
    }

    public void setTitleRavity(int ravity){
        if (tvTitel != null ){
            tvTitel.setGravity(ravity);
        }
    }

    /**
     * This replaces the dismiss-only listener set in the constructor, so the new listener must
     * call dismiss itself if the dialog should close.
     */
    public void setCancelListener(View.OnClickListener listener){
        if (tvCancel != null ){
            tvCancel.setOnClickListener(listener);
        }
    }
    public void setOkListener(View.OnClickListener listener){
        if (tvOk != null ){
            tvOk.setOnClickListener(listener);
        }
    }
}
