/*
 * Warning dialog with fixed HTML-formatted text and one confirm button. By default the button
 * stores a read flag through SPUtils and then dismisses. The setters let callers change the button
 * text, the text alignment, the button handler and whether the dialog can be cancelled. All of
 * them except setOkListener return this for chaining.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.SPUtils;

public class ReminderHintDialog extends Dialog {

    private TextView tvOk;
    private TextView tvContent;

    private Context mContext;

    public ReminderHintDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reminder_hint);
        tvContent = findViewById(R.id.tv_content);
        // Html.fromHtml turns the font and b tags into colored and bold spans, and br into a line
        // break.
        tvContent.setText(Html.fromHtml("近期发生多起诈骗事件，有诈骗团伙<font color='#333333'><b>冒充</b></font>示例平台官网运营人员，<font color='#333333'><b>谎称</b></font>能为代理商提供店铺代运营工作，以骗取代理商信任后，将代理商帐户的余额全部提现，最后跑路消失。<br><font color='#FF414D'>请所有代理谨防上当受骗，</font><font color='#333333'><b>示例平台官方没有代运营团队，不会为代理商做任何代运营工作，不会以任何形式私自联系代理商提供收费服务。</b></font>"));
        tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setIsReminderRead(mContext, true);
                dismiss();
            }
        });
    }

    /**
     * description ：设置按钮的文字
     */
    public ReminderHintDialog setButtonText(String text){
        // A null or empty text leaves the current label unchanged.
        if (tvOk != null && !TextUtils.isEmpty(text)){
            tvOk.setText(text);
        }
        return this;
    }

    /**
     * description ：设置内容的对齐方式
     */
    public ReminderHintDialog setContextGravity(int gravity){
        if (tvContent!=null){
            tvContent.setGravity(gravity);
        }
        return this;
    }

    /**
     * description ：设置点击事件监听
     */
    public void setOkListener(View.OnClickListener listener){
        // Replaces the default listener, so the read flag is no longer saved and the dialog no
        // longer dismisses unless the new listener does so itself.
        if (tvOk != null){
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * description ：设置是否可取消
     */
    public ReminderHintDialog setCancelables(boolean cancelable){
        setCancelable(cancelable);
        return this;
    }
}
