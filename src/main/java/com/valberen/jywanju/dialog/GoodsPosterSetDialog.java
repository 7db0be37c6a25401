/*
 * A bottom-sheet dialog where the user sets up a product poster: cover image, a title with a live
 * "n/40" counter, a markup taken from the seek bar as a percent or typed as an amount, and on/off
 * toggles for the goods tag and QR code. Both inputs feed setPosterPrice, which derives the markup
 * and display price from the take price; inputAmount of -1 means "use the percent". The
 * constructor registers with EventBus so a GoodsPosterSetMsgBean can swap the cover URL, and
 * dismiss unregisters. Save hands the edited bean and both toggles to GoodsPosterDialog.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsPosterSetCoverSelectActivity;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsPosterSetMsgBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.bubbleseekbar.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：海报设置弹窗
 */

public class GoodsPosterSetDialog extends Dialog {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.tv_show_price)
    TextView tvShowPrice;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_add_price)
    EditText etAddPrice;
    @BindView(R.id.seekBar)
    BubbleSeekBar seekBar;
    @BindView(R.id.lay_goods_tag)
    FrameLayout layGoodsTag;
    @BindView(R.id.lay_qr_code_tag)
    FrameLayout layQrCodeTag;
    @BindView(R.id.iv_goods_tag)
    ImageView ivGoodsTag;
    @BindView(R.id.iv_qr_code_tag)
    ImageView ivQrCodeTag;
    @BindView(R.id.tv_goods_tag)
    TextView tvGoodsTag;
    @BindView(R.id.tv_qr_code_tag)
    TextView tvQrCodeTag;

    private Context mContext;
    private GoodsBean mGoodsData;
    /**
     * Starts at 10, so the first price shown before any slider move is take price plus 10%.
     */
    private float mPercent = 10; //加价百分比
    /**
     * -1 means no typed amount, so the percent applies; any other value replaces the percent-based
     * markup.
     */
    private double inputAmount = -1; //输入的金额
    private double mAddPrice = 0; //加价金额
    /**
     * Last computed display price; save writes this into the bean's activity price.
     */
    private double mShowPrice = 0; //显示金额

    /**
     * Starts true but initData sets it false when the product has no tags.
     */
    private boolean isSelectGoodsTag = true; //选中商品标签
    private boolean isSelectQrCode = true; //选中二维码
    /**
     * Only its size is read, to decide whether the goods tag toggle is shown.
     */
    private List<String> mTagDatas = new ArrayList<>();
    /**
     * Cover URL: set from the product, replaced by onMessageEvent, passed to the cover-select
     * screen and written into the bean on save.
     */
    private String imgUrl = "";

    public GoodsPosterSetDialog(Context context, GoodsBean clothType) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mGoodsData = clothType;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_goods_poster_set, null);
        // Paired with the unregister in dismiss; onMessageEvent only receives events between the
        // two.
        EventBus.getDefault().register(this);
        setContentView(view);
        // Must run before initView and initData, which use the bound fields.
        ButterKnife.bind(this, view);
        // MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
        // and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 屏幕底部 Gravity.BOTTOM
        getWindow().setGravity(Gravity.BOTTOM);

        initView();

        initData();
    }

    /**
     * Hides the goods tag toggle and clears its flag when CommonUtil returns no tags, so the
     * poster then omits the tag.
     */
    public void initData() {
        mTagDatas.clear();
        mTagDatas = CommonUtil.GoodsPosterTagChange(mContext, mGoodsData);
        if (mTagDatas.size() > 0) {
            layGoodsTag.setVisibility(View.VISIBLE);
            isSelectGoodsTag = true;
        } else {
            layGoodsTag.setVisibility(View.GONE);
            isSelectGoodsTag = false;
        }
    }

    public void initView() {
        // Labels only sections 0, 8, 16, 24, 32 and 40, from 0% to 200% in 40% steps; the padding
        // spaces on the end labels keep them clear of the bar's edges.
        seekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @Override
            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                array.clear();
                array.put(0, "  0%");
                array.put(8, "40%");
                array.put(16, "80%");
                array.put(24, "120%");
                array.put(32, "160%");
                array.put(40, "200%    ");
                return array;
            }
        });

        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // The float progress is used as the percent as is; resetting inputAmount makes the
                // slider win over any typed amount, and setPosterPrice then empties the amount
                // box.
                mPercent = v;
                inputAmount = -1;
                setPosterPrice();
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });

        etAddPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box returns to percent mode.
                if (TextUtils.isEmpty(s)) {
                    inputAmount = -1;
                    setPosterPrice();
                    return;
                }

                // A lone "." is skipped because Double.valueOf(".") would throw; "1." parses as
                // 1.0.
                if (s.length() == 1 && TextUtils.equals(s, ".")) {
                    return;
                }
                // Example: typing "12.5" sets inputAmount to 12.5, so the markup becomes exactly
                // 12.5 whatever the slider shows.
                inputAmount = Double.valueOf(s.toString());
                setPosterPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvCount.setText("0/40");
                } else {
                    tvCount.setText(s.length() + "/40");
                    // On the first typed character the hint colour goes back to normal after save
                    // turned it red for an empty title.
                    if (s.length() == 1) {
                        etTitle.setHintTextColor(ContextCompat.getColor(mContext, R.color.all_text9_color));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads the cover, shows the take price and fills the title from keywords with the cursor
        // at the end before the first price calculation.
        if (mGoodsData != null) {
            imgUrl = mGoodsData.getOriginal();
            // Center-crops, then rounds all corners by 6dp; the placeholder shows until the image
            // loads.
            Glide.with(mContext).load(imgUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .placeholder(R.mipmap.bg_img_default)).into(ivImg);

            tvPrice.setText(Html.fromHtml("批发价：¥ " + "<font color='#333333'>" + CommonUtil.decimal(mGoodsData.getTakePrice()) + "</font>"));
            etTitle.setText(CommonUtil.stringEmpty(mGoodsData.getKeywords()));
            etTitle.setSelection(etTitle.getText().length());
            setPosterPrice();
        }
    }

    //设置海报价格
    public void setPosterPrice() {
        // Example: take price 50 and percent 10 give markup 5 and display 55; typed amount 8 gives
        // markup 8 and display 58.
        mAddPrice = 0;
        mShowPrice = 0;

        if (inputAmount == -1) {
            mAddPrice = mGoodsData.getTakePrice() * (mPercent / 100);
            mShowPrice = mGoodsData.getTakePrice() + mGoodsData.getTakePrice() * (mPercent / 100);
            // Emptying the box re-enters onTextChanged with empty text, which calls this method
            // again; that second pass finds the box empty and stops, so it runs only once more.
            if (!TextUtils.isEmpty(etAddPrice.getText().toString())) {
                etAddPrice.setText("");
                CommonUtil.closeKeyboard(etAddPrice);
                etAddPrice.clearFocus();
            }
        } else {
            mAddPrice = inputAmount;
            mShowPrice = mGoodsData.getTakePrice() + inputAmount;
        }

        tvAddPrice.setText(Html.fromHtml("加价：¥ " + "<font color='#333333'>" + CommonUtil.decimal(mAddPrice) + "</font>"));
        tvShowPrice.setText(Html.fromHtml("海报显示价格：" + "<font color='#FF3245'>¥ " + CommonUtil.decimal(mShowPrice) + "</font>"));
        // Math.round shows a whole percent, e.g. 12.6 appears as 13%, while the prices use the
        // unrounded value.
        tvPercent.setText(Html.fromHtml("加价百分比" + "<font color='#FF3245'>" + Math.round(mPercent) + "%</font>"));
    }

    //    activityPrice:当前价格（加价后的价格）   original：图片url   keywords：标题文案
    @OnClick({R.id.iv_close, R.id.lay_img, R.id.lay_goods_tag, R.id.lay_qr_code_tag, R.id.tv_save})
    public void onViewClicked(View view) {
        // All five clickable views come here; the ids are the ones wired in the binding class.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.lay_goods_tag: //商品标签
                // Flips the flag and repaints background, icon and text together: the "_a"
                // resources and red text mean selected.
                isSelectGoodsTag = !isSelectGoodsTag;
                if (isSelectGoodsTag) {
                    layGoodsTag.setBackgroundResource(R.drawable.bg_goods_poster_set_select_a);
                    ivGoodsTag.setImageResource(R.mipmap.icon_goods_poster_set_select_a);
                    tvGoodsTag.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                } else {
                    layGoodsTag.setBackgroundResource(R.drawable.bg_goods_poster_set_select);
                    ivGoodsTag.setImageResource(R.mipmap.icon_goods_poster_set_select);
                    tvGoodsTag.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                }
                break;
            case R.id.lay_qr_code_tag: //二维码
                isSelectQrCode = !isSelectQrCode;
                if (isSelectQrCode) {
                    layQrCodeTag.setBackgroundResource(R.drawable.bg_goods_poster_set_select_a);
                    ivQrCodeTag.setImageResource(R.mipmap.icon_goods_poster_set_select_a);
                    tvQrCodeTag.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                } else {
                    layQrCodeTag.setBackgroundResource(R.drawable.bg_goods_poster_set_select);
                    ivQrCodeTag.setImageResource(R.mipmap.icon_goods_poster_set_select);
                    tvQrCodeTag.setTextColor(ContextCompat.getColor(mContext, R.color.all_text3_color));
                }
                break;
            case R.id.lay_img:
                // The cover-select screen gets the product id and the current cover URL.
                mContext.startActivity(new Intent(mContext, GoodsPosterSetCoverSelectActivity.class)
                        .putExtra("goodsId", mGoodsData.getPro_ID())
                        .putExtra("imgUrl", imgUrl));
                break;
            case R.id.tv_save:
                // An empty title blocks saving, shows a toast and turns the hint red.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    XToast.toast(mContext, "请输入海报文案");
                    etTitle.setHintTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                    return;
                }

                try {
                    // Edits go to the bean returned by clone(), with the computed display price as
                    // activity price and the current cover URL.
                    GoodsBean goodsBean = (GoodsBean) mGoodsData.clone();
                    goodsBean.setKeywords(etTitle.getText().toString());
                    goodsBean.setActivityPrice(mShowPrice);
                    goodsBean.setOriginal(imgUrl);

                    GoodsPosterDialog dialog = new GoodsPosterDialog(mContext, goodsBean, isSelectGoodsTag, isSelectQrCode);
                    dialog.show();
                    // The poster dialog is shown first, then this dialog closes; if anything
                    // throws, the stack trace is printed and this dialog stays open.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsPosterSetMsgBean msgBean) {
        // Null events and empty URLs are ignored; otherwise the new URL replaces imgUrl and is
        // loaded with the same crop and rounded corners as in initView.
        if (msgBean != null && !TextUtils.isEmpty(msgBean.getImgUrl())) {
            imgUrl = msgBean.getImgUrl();
            Glide.with(mContext).load(imgUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 6), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .placeholder(R.mipmap.bg_img_default)).into(ivImg);
        }
    }

    /**
     * 弹出框消失
     */
    @Override
    public void dismiss() {
        // Unregistering here covers both close and save, which both end in dismiss.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public GoodsPosterSetDialog setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public CallBack callBack;

    public interface CallBack {
        void onCallBack();
    }
}
