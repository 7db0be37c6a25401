/*
 * Shows a bottom sheet listing upload platforms in a grid, with a hint giving an address for
 * uploading from a computer. The constructor binds views, renders the hint as HTML, and fills
 * seven ShareBean entries for a ShareAdapter. Tapping an item's lay_all opens UploadStepsActivity
 * for that platform when CommonUtil.isLogin passes. Tapping the hint copies the address to the
 * clipboard and shows a toast, and the close icon dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.UploadStepsActivity;
import com.valberen.jywanju.adapter.ShareAdapter;
import com.valberen.jywanju.beans.ShareBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 电脑上传
 */
public class PCUploadDialog extends Dialog {
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.seize)
    View seize;
    @BindView(R.id.recycler_view_upload)
    RecyclerView mRecyclerViewUpload;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lay_content)
    LinearLayout layContent;

    private Context mContext;
    private ShareAdapter mUploadAdapter;
    private List<ShareBean> mUploadDatas = new ArrayList<>();

    public PCUploadDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);//设置window动画
        View view = View.inflate(context, R.layout.dialog_pc_upload, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        // Full width and content height; combined with BOTTOM gravity, the sheet sits along the
        // bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);//设置显示在底部

        // Html.fromHtml renders the font tag so only the address appears in red. The same address
        // is copied to the clipboard in onViewClicked, so both places must change together.
        tvHint.setText(Html.fromHtml("电脑上传更便捷，浏览器中输入“<font color='#FF3D33'>www.pc-upload.example</font>”"));
        // Each entry carries a display title, an icon resource and a key string; the title later
        // becomes the platform extra.
        mUploadDatas.add(new ShareBean("快手", R.mipmap.icon_upload_kaishou, "kaishou"));
        mUploadDatas.add(new ShareBean("天猫", R.mipmap.icon_upload_tm, "tm"));
        mUploadDatas.add(new ShareBean("微信小商店", R.mipmap.icon_upload_wxxiaodian, "wxxiaodian"));
        mUploadDatas.add(new ShareBean("京东", R.mipmap.icon_upload_jd, "jd"));
        mUploadDatas.add(new ShareBean("蘑菇街", R.mipmap.icon_upload_mgj, "mgj"));
        mUploadDatas.add(new ShareBean("有赞", R.mipmap.icon_upload_youzan, "youzan"));
        mUploadDatas.add(new ShareBean("微店", R.mipmap.icon_upload_weidian, "weidian"));

        mUploadAdapter = new ShareAdapter(mUploadDatas);
        mRecyclerViewUpload.setLayoutManager(new CustomGridLayoutManager(mContext, 5, false));
        mRecyclerViewUpload.setAdapter(mUploadAdapter);

        mUploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // When isLogin returns false, this code ignores the tap.
                        if (CommonUtil.isLogin(mContext)) {
                            // position indexes mUploadDatas, the list the adapter was built from;
                            // at position 3 the extra is 京东.
                            mContext.startActivity(new Intent(mContext, UploadStepsActivity.class)
                                    .putExtra("platform", mUploadDatas.get(position).getTitle()));
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.iv_close, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_hint:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", "www.pc-upload.example"));
                if (cm.hasPrimaryClip()) {
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
                // Shown once setPrimaryClip returns, without checking the clipboard contents.
                XToast.toast(mContext, "复制成功");
                break;
        }
    }
}
