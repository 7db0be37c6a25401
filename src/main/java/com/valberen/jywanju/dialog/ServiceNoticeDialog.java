/*
 * Displays after-sale notice sections in a bottom sheet two-thirds of the screen tall. For each
 * bean, in list order, the constructor appends a title TextView and a content TextView to
 * lay_content. The close and OK buttons share one dismiss listener.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.ServiceNoticeBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 售后须知: the notice sections the caller passes (title and text each), in a scrolling sheet.
 */
public class ServiceNoticeDialog extends Dialog {

    public ServiceNoticeDialog(Context context, List<ServiceNoticeBean> datas) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        setContentView(R.layout.dialog_service_notice);
        // The height is two-thirds of the screen height, for example 1920 px gives 1280 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);
        LinearLayout layContent = findViewById(R.id.lay_content);
        // The 15 dp spacing is converted to pixels once and reused for every section.
        int padding = CommonUtil.dip2px(context, 15);
        // An empty list leaves only the buttons on screen. A null list throws a
        // NullPointerException here.
        for (ServiceNoticeBean bean : datas) {
            TextView title = new TextView(context);
            title.setText(CommonUtil.stringEmpty(bean.getTitle()));
            // The size unit is sp, so the text follows the user's font scale.
            title.setTextSize(15);
            title.setTextColor(ContextCompat.getColor(context, R.color.all_text2_color));
            // The bottom padding is a third of the spacing, by integer division, for example 45 px
            // gives 15 px, so each title sits close to its own text.
            title.setPadding(padding, padding, padding, padding / 3);
            layContent.addView(title);
            TextView content = new TextView(context);
            content.setText(CommonUtil.stringEmpty(bean.getContent()));
            content.setTextSize(13);
            content.setTextColor(ContextCompat.getColor(context, R.color.all_text7_color));
            // Content rows get no vertical padding. The gap between sections comes from the next
            // title's top padding.
            content.setPadding(padding, 0, padding, 0);
            layContent.addView(content);
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(close);
        findViewById(R.id.tv_ok).setOnClickListener(close);
    }
}
