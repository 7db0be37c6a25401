/*
 * Shows upload steps for a platform name passed in the intent, and copies a fixed text to the
 * clipboard on request. initView builds the title and an HTML hint from that name. onViewClicked
 * handles back and copy and ignores rapid repeat clicks.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.XToast;

/**
 * 1、上传指引
 */
public class UploadStepsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private String platform = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_steps;
    }

    @Override
    protected void initView() {

        // If the "platform" extra is absent this is null, and the string concatenation then prints
        // "null" in the title and hint.
        platform = getIntent().getStringExtra("platform");
        tvTitle.setText("上传" + platform + "步骤");
        // Html.fromHtml renders the font tag, so only the quoted action text appears in red.
        tvHint.setText(Html.fromHtml("搜索成功，鼠标悬停，对应商品点击<font color='#FF414D'>一键上传</font>，选择传" + platform));
    }

    @OnClick({R.id.iv_back, R.id.copy})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.copy: {

                // The plain-text clip replaces the current primary clip, and a toast then confirms
                // the copy.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", "www.toyshop.example"));
                if (cm.hasPrimaryClip()) {
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
                XToast.toast(mContext, "复制成功");
            }

            break;
        }
    }

}
