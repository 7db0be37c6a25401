/*
 * Shows a shop's certificate images only after the user retypes a four-character picture code
 * drawn on the device. initView sets up a hidden list and draws the first code. drawCode stores
 * the code in mCode together with a fresh random token in mToken, and tapping the picture redraws
 * both. submit compares the typed text with mCode locally, and only on a match sends the shop id,
 * the upper-cased code and mToken to the server, then hides the code area and shows the returned
 * images. mCode and mToken are replaced together, so each new picture is paired with a new token.
 */
package com.valberen.jywanju.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ShopEnterpriseAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ShopEnterpriseBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 企业资质 of a shop (extra "id": the shop id). The certificates are shown after a picture code
 * check: a four-character code is drawn on the device; when the typed code matches, the images
 * are loaded (Brand/BrandInfoImgList with BrandId, the typed CheckCode and the CheckToken of the
 * drawn code) and shown with ShopEnterpriseAdapter (tap to enlarge).
 */
public class DrawVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_code)
    LinearLayout layCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 32 characters, so four picks give 32^4 = 1,048,576 possible codes.
     */
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private int shopId;
    private String mCode = "";
    private String mToken = "";
    private ArrayList<ShopEnterpriseBean> mDatas = new ArrayList<>();
    private ShopEnterpriseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_verify_code;
    }

    @Override
    protected void initView() {
        tvTitle.setText("企业资质");
        // Defaults to 0 when the extra is missing, and that 0 is still sent as the shop id.
        shopId = getIntent().getIntExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopEnterpriseAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Stays hidden until a request succeeds; onSuccess then switches the code area off and
        // this list on.
        mRecyclerView.setVisibility(View.GONE);
        drawCode();
    }

    /**
     * Picks a new code and draws it with a little noise so it is read by eye.
     */
    private void drawCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        mCode = sb.toString();
        // A new token goes with every new code, and submit sends whichever token is current when
        // the request starts.
        mToken = UUID.randomUUID().toString();
        int width = 240, height = 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Six noise lines with every channel below 200 are drawn before the text, so the
        // characters sit on top of them.
        for (int i = 0; i < 6; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        paint.setTextSize(44);
        paint.setFakeBoldText(true);
        for (int i = 0; i < mCode.length(); i++) {
            // Channels below 150 keep each character darker than the 240 grey background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.save();
            // Characters start 55 px apart, at x = 20, 75, 130 and 185 on the 240 px bitmap. Each
            // is turned by -15 to 14 degrees about (x + 15, 40), and save/restore stops one
            // rotation from carrying into the next character.
            float x = 20 + i * 55;
            canvas.rotate(random.nextInt(30) - 15, x + 15, 40);
            canvas.drawText(String.valueOf(mCode.charAt(i)), x, 58, paint);
            canvas.restore();
        }
        ivCode.setImageBitmap(bitmap);
    }

    private void submit() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            XToast.toast(mContext, "请输入图中的验证码");
            return;
        }
        // The local match ignores case. A wrong code clears the field and draws a new code and
        // token, so the old picture cannot be tried again.
        if (!code.equalsIgnoreCase(mCode)) {
            XToast.toast(mContext, "验证码错误，请重新输入");
            etCode.setText("");
            drawCode();
            return;
        }
        // The code is upper-cased to match the form drawCode built it in, whatever case was typed.
        NetWorkRequest.getShopEnterpriseImgs(this, shopId, code.toUpperCase(), mToken, new JsonCallback<BaseResult<List<ShopEnterpriseBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<ShopEnterpriseBean>>> response) {
                mDatas.clear();
                ArrayList<String> imgs = new ArrayList<>();
                // A null item list is treated as empty: the toast shows, but the code area still
                // closes and an empty list appears.
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                    for (ShopEnterpriseBean bean : mDatas) {
                        // imgs follows mDatas in order, one watermark URL per item, and is handed
                        // to the adapter along with the items.
                        imgs.add(bean.getWatermarkImgUrl());
                    }
                }
                if (mDatas.isEmpty()) {
                    XToast.toast(mContext, "该档口暂未上传企业资质");
                }
                mAdapter.setListImg(imgs);
                mAdapter.notifyDataSetChanged();
                layCode.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped here, on top of the debouncing done by the binding.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_code:
                drawCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
