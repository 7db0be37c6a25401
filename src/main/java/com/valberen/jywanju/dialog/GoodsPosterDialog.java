/*
 * Builds a full-screen, bottom-anchored share poster for one product and lets the user send it to
 * WeChat or save it as an image. The constructor inflates the layout and binds the views. It then
 * fills the product image and texts (initView), fills the tag row and visibility switches
 * (initData), and starts two requests whose callbacks later fill the QR code and the
 * ranking-or-specs area. Save and share both snapshot layContent's drawing cache 100 ms after the
 * click, so the capture holds whatever those callbacks have loaded by then. The last snapshot is
 * kept in a field so that dismiss can recycle it.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsDetailsListTagAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsOtherInfoBean;
import com.valberen.jywanju.beans.QrCodeBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/***
 ** 商品分享
 */
public class GoodsPosterDialog extends Dialog {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_colour)
    TextView tvGoodsColour;
    @BindView(R.id.tv_goods_size)
    TextView tvGoodsSize;
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;

    @BindView(R.id.lay_content)
    FrameLayout layContent;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.lay_ranking)
    LinearLayout layRanking;
    @BindView(R.id.lay_specs)
    LinearLayout laySpecs;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;//标签
    @BindView(R.id.lay_qr_code)
    FrameLayout layQrCode;


    private Context mContext;
    /**
     * Goods data may be null as far as initView is concerned, but getQrCode and getGoodsOtherInfo
     * read its product id directly, so the constructor needs a non-null value.
     */
    private GoodsBean mGoodsData;
    private GoodsDetailsListTagAdapter mTagAdapter;
    private List<String> mTagDatas = new ArrayList<>();
    /**
     * Last snapshot taken by save or share; each capture overwrites it, and dismiss recycles
     * whichever one is held.
     */
    private Bitmap bitmap;

    /**
     * Both flags are taken from the constructor and applied only in initData, where false uses
     * INVISIBLE, so the hidden area still keeps its space on the poster.
     */
    private boolean isSelectGoodsTag = true;//是否显示标签 默认显示
    private boolean isSelectQrCode = true;//是否显示二维码 默认显示


    public GoodsPosterDialog(Context context, GoodsBean goodsData, boolean isSelectGoodsTag
            , boolean isSelectQrCode) {

        super(context, R.style.dialog);

        this.mContext = context;
        this.mGoodsData = goodsData;
        this.isSelectGoodsTag = isSelectGoodsTag;
        this.isSelectQrCode = isSelectQrCode;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);//设置窗口弹出动画

        View view = View.inflate(context, R.layout.dialog_goods_poster, null);

        setContentView(view);
        // Binding must follow setContentView and come before the init calls, because every init
        // method reads the @BindView fields.
        ButterKnife.bind(this, view);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);//设置提示框显示在底部

        // initView must run before initData, since initView creates mTagAdapter, which initData
        // feeds.
        initView();
        initData();
        getQrCode();
        getGoodsOtherInfo();


    }

    public void initView() {
        //标签
        LinearLayoutManager mStaggeredGridLayoutManager = new LinearLayoutManager(mContext);
        mStaggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(mStaggeredGridLayoutManager);
        // The list given here is later replaced in initData, and the adapter is switched to the
        // new list through setNewData.
        mTagAdapter = new GoodsDetailsListTagAdapter(mTagDatas, 4);
        mRecyclerViewTag.setAdapter(mTagAdapter);


        // With no goods data, the image and texts stay empty, but the tag adapter is already
        // attached, so initData can still run.
        if (mGoodsData == null) {
            return;
        }

        // Center-crops the original image, then rounds only the top corners with a 10 dp radius
        // converted to pixels.
        Glide.with(mContext)
                .load(mGoodsData.getOriginal())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtil.dip2px(mContext, 10), 0,
                                RoundedCornersTransformation.CornerType.TOP))).placeholder(R.mipmap.bg_img_default))
                .into(ivImg);


        // Holds one marker character per badge, and each marker is later covered by an icon span.
        // Because of the else-if there is at most one: cloud storage beats send-fast. Example:
        // isCloudStorage 1 gives "0", the text becomes "0" plus the keywords, and index 0 becomes
        // the icon_new_lightning image.
        String imgResource = "";

        if (mGoodsData.getIsCloudStorage() == 1) {
            imgResource += "" + "0";

        } else if (mGoodsData.getIsSendFast() == 1) {
            imgResource += "" + "1";
        }

        //拼接字符串通过ImageSpan实现在TextView中插入图片
        SpannableString goodsName = new SpannableString(imgResource + CommonUtil.stringEmpty(mGoodsData.getKeywords()));

        // Each marker at index i gets a span over [i, i+1). The markers sit before the keywords,
        // so the keyword text keeps no spans.
        if (!TextUtils.isEmpty(imgResource)) {
            int length = imgResource.length();
            for (int i = 0; i < length; i++) {
                if (TextUtils.equals(imgResource.substring(i, i + 1), "0")) {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                    // An ImageSpan draws its drawable within the bounds set here, so the bounds
                    // are set to the drawable's minimum width and height.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    ImageSpan span = new VerticalImageSpan(d);
                    goodsName.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                if (TextUtils.equals(imgResource.substring(i, i + 1), "1")) {
                    Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    ImageSpan span = new VerticalImageSpan(d);
                    goodsName.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        tvGoodsName.setText(goodsName);


        //拼团人数
        tvGroupNumber.setText(CommonUtil.changeGroupSaleNum(mGoodsData.getGroupSaleNum()));

        //价格
        tvPrice.setText(CommonUtil.decimal(mGoodsData.getTakePrice()));

        // Colour, size and product code are filled only when the dictionary exists; otherwise
        // those three views keep their layout text.
        if (mGoodsData.getSpecificationsDictionary() != null) {
            tvGoodsColour.setText("颜色：" + CommonUtil.stringEmpty(mGoodsData.getSpecificationsDictionary().get("颜色")));
            tvGoodsSize.setText("尺码：" + CommonUtil.stringEmpty(mGoodsData.getSpecificationsDictionary().get("尺码")));
            tvGoodsCode.setText("货号：" + mGoodsData.getPro_ID());
        }

    }

    public void initData() {

        mTagDatas.clear();
        // clear() empties the list that was handed to the adapter in initView; the field then
        // points at the newly built list, which setNewData passes to the adapter.
        mTagDatas = CommonUtil.GoodsPosterTagChange(mContext, mGoodsData);
        mTagAdapter.setNewData(mTagDatas);


        if (isSelectGoodsTag) {
            mRecyclerViewTag.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewTag.setVisibility(View.INVISIBLE);
        }

        if (isSelectQrCode) {
            layQrCode.setVisibility(View.VISIBLE);
        } else {
            layQrCode.setVisibility(View.INVISIBLE);
        }

    }

    /****
     * 获取商品二维码
     */
    private void getQrCode() {
        // The product id and type 2 go into the query string; tag(this) ties the request to this
        // dialog so OkGo can cancel it by tag.
        OkGo.<String>get("https://shop.example/getWechatBusiQrCode"
                + "?prodId=" + mGoodsData.getPro_ID() + "&type=" + "2")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // An empty body leaves ivQrCode untouched. Otherwise the body is parsed
                        // with Gson and the returned URL is loaded with the default placeholder.
                        if (!TextUtils.isEmpty(response.body())) {

                            QrCodeBean bean = new Gson().fromJson(response.body(), QrCodeBean.class);

                            Glide.with(mContext)
                                    .load(bean.getUrl())
                                    .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                                    .into(ivQrCode);
                        }

                    }
                });
    }

    /***
     * 获取商品其他信息
     */
    public void getGoodsOtherInfo() {
        // The product id and class id are passed, and the two false flags go to JsonCallback's
        // constructor. The reply decides whether the ranking row or the specs row is shown.
        NetWorkRequest.getGoodsOtherInfo(this, mGoodsData.getPro_ID()
                , mGoodsData.getClassId()
                , new JsonCallback<BaseResult<GoodsOtherInfoBean>>(mContext, false, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<GoodsOtherInfoBean>> response) {
                        GoodsOtherInfoBean mData = response.body().getData();
                        // With ranking text, the ranking row is shown and the specs row is removed
                        // (GONE); with none, the reverse. A null data object leaves both rows as
                        // the layout set them.
                        if (mData != null) {
                            if (!TextUtils.isEmpty(response.body().getData().getRankInfo())) {
                                tvRanking.setText(CommonUtil.stringEmpty(response.body().getData().getRankInfo()));
                                layRanking.setVisibility(View.VISIBLE);
                                laySpecs.setVisibility(View.GONE);
                            } else {
                                layRanking.setVisibility(View.GONE);
                                laySpecs.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }


    /***
     * 保存
     */
    private void save() {
        //开启视图缓存
        layContent.setDrawingCacheEnabled(true);
        //生成视图缓存
        layContent.buildDrawingCache();
        // The cache is read 100 ms later on the handler's thread. It is passed to ScreenShotUtils
        // and then destroyed, and the success toast follows whenever the save call returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = layContent.getDrawingCache();
                //保存图片
                ScreenShotUtils.saveLayoutBitmapsPng(mContext, bitmap);
                //销毁视图缓存
                layContent.destroyDrawingCache();
                XToast.toast(mContext, "保存成功");
            }
        }, 100);

    }

    /****
     * 分享
     ***/
    private void share(int type) {
        layContent.setDrawingCacheEnabled(true);
        layContent.buildDrawingCache();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = layContent.getDrawingCache();
                // type 0 comes from tv_wechat and passes true; any other value (tv_wechat_moments
                // sends 1) passes false.
                if (type == 0) {
                    WXShareUtil.shareImage(bitmap, true);
                } else {
                    WXShareUtil.shareImage(bitmap, false);
                }
                //销毁视图缓存
                layContent.destroyDrawingCache();
            }
        }, 100);
    }


    /**
     * Listener stored by setOnCallBackListener, which returns the dialog so the call can be
     * chained after the constructor.
     */
    public interface CallBack {
        void onCallBack();
    }

    public CallBack callBack;

    public GoodsPosterDialog setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }


    /**
     * Dismisses first, then recycles the last snapshot if save or share ever ran; with no capture
     * the field is null and nothing is recycled.
     */
    @Override
    public void dismiss() {
        OkGo.getInstance().cancelTag(this);
        super.dismiss();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }


    @OnClick({R.id.lay_bg, R.id.lay_content, R.id.tv_cancel, R.id.tv_wechat, R.id.tv_wechat_moments, R.id.tv_save})
    public void onViewClicked(View view) {
        // Taps that come too quickly are dropped here, on top of the debouncing listeners that the
        // binding class installs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // lay_content is also routed here but matches no case, so tapping the poster itself does
        // nothing.
        switch (view.getId()) {
            case R.id.lay_bg:
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_wechat:
                share(0);
                break;
            case R.id.tv_wechat_moments:
                share(1);
                break;
            case R.id.tv_save:
                // On Android 11 and later, save runs at once. Below that, MANAGE_EXTERNAL_STORAGE
                // is requested with an explanation interceptor, and save runs only when every
                // permission is granted; a denial does nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//R 就是 Android 11
                    save();
                } else {
                    XXPermissions.with(mContext)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor(mContext.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        save();
                                    }
                                }
                            });
                }
                break;
        }
    }


}
