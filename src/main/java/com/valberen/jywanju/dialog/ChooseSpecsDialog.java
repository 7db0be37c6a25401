/*
 * A bottom dialog where the user picks quantities for each colour and size of one product, then
 * buys it, adds it to the cart or edits an existing cart entry. The constructor merges the
 * product's spec list, spec images and album into the caller's colour and size beans, sorts
 * numeric size titles and shows a price range. It then wires a colour list and a size list, asks
 * the server for stock-outs and runs count(). count() totals quantities and prices across all
 * colours and, when coupons exist, fetches coupon info whose answer decides what the buy button
 * does. A buy or cart add made while logged out is recorded in mOperationType and replayed from
 * EventBus login events; the dialog registers with EventBus when built and unregisters in
 * dismiss().
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.GoodsDetailsActivity;
import com.valberen.jywanju.activity.OrderConfirmActivity;
import com.valberen.jywanju.adapter.ChooseSpecsColorAdapter;
import com.valberen.jywanju.adapter.ChooseSpecsSizeAdapter;
import com.valberen.jywanju.beans.AddShoppingCartBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ChooseSpecsColorBean;
import com.valberen.jywanju.beans.ChooseSpecsSizeBean;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.GoodsAlbumBean;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.beans.GoodsSpecBean;
import com.valberen.jywanju.beans.GoodsSpecImgBean;
import com.valberen.jywanju.beans.GoodsSpecShortageBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.PickCouponInfoBean;
import com.valberen.jywanju.beans.PlaceOrderProductBean;
import com.valberen.jywanju.beans.ShoppingCartMsgEvent;
import com.valberen.jywanju.beans.TransitionSourceBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomFlexboxLayoutManager;
import com.valberen.jywanju.views.CustomLinearLayoutManager;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * 选择规格弹出框
 */
public class ChooseSpecsDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.iv_send_fast)//快发
    ImageView ivSendFast;
    @BindView(R.id.iv_cloud_storage)//云仓
    ImageView ivCloudStorage;
    @BindView(R.id.iv_special_offer)//特价
    ImageView ivSpecialOffer;
    @BindView(R.id.iv_closeouts)//清仓
    ImageView ivCloseouts;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.recycler_view_color)
    RecyclerView mRecyclerViewColor;
    @BindView(R.id.recycler_view_size)
    RecyclerView mRecyclerViewSize;

    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.tv_alter_shop_cart)
    TextView tvAlterShopCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.pick_coupon_info_tv)
    TextView pick_coupon_info_tv;

    /**
     * Colour beans from the caller; each holds its size beans, and those size beans carry the
     * chosen number, status and matched spec that every later step reads and writes.
     */
    private List<ChooseSpecsColorBean> mColorDatas = new ArrayList<>();
    private ChooseSpecsColorAdapter mColorAdapter;
    private ChooseSpecsSizeAdapter mSizeAdapter;

    /**
     * Coupons from the caller; an empty list turns off the coupon-info lookup in count(), and the
     * coupon dialog opened from the buy button receives this list.
     */
    private List<CouponBean> mCouponDatas = new ArrayList<>();

    /**
     * Running totals rebuilt from zero by each count() call: total is the number of pieces and
     * amount the summed take price, later sent to the coupon requests as a formatted string.
     */
    private int total = 0;
    private double amount = 0;
    /**
     * Product id copied from the product info in the constructor and sent with both coupon
     * requests.
     */
    private int goodsId = 0;

    private int mOperationType=0;//操作类型, 0：无操作 1：立即购买 2：加入采购车

    private GoodsDetailBean mData;

    /**
     * These two positions and isAlterSkuState are set together by setColorSizePosition when the
     * dialog is opened to edit an existing cart entry.
     */
    int colorPosition=0;
    int sizePosition=0;
    private boolean isAlterSkuState=false;

    /**
     * @param mColorDatas 商品规格数据集合
     * @param mCouponDatas 优惠券数据集合
     */
    public ChooseSpecsDialog(Context mContext,  GoodsDetailBean data, List<ChooseSpecsColorBean> mColorDatas,List<CouponBean> mCouponDatas) {
        // Builds and fills the dialog in one pass; the input beans are changed in place, so after
        // this the caller's colour list holds the matched specs, images, statuses and sort order.
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.mData = data;
        this.mColorDatas = mColorDatas;
        this.mCouponDatas = mCouponDatas;
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(mContext, R.layout.dialog_choose_specs, null);
        setContentView(view);
        // Binding works only after the layout is the dialog's content, since the annotated views
        // are looked up in it.
        ButterKnife.bind(this, view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Lets the login subscribers below resume a pending buy or cart add; dismiss() removes
        // this registration.
        EventBus.getDefault().register(this);


        //尺码判断是否是数字
        boolean isNumeric = true;
        // Any run of non-digits acts as a separator, so splitting "110cm" gives "110" as the first
        // part and "90/48" gives "90".
        Pattern pattern = Pattern.compile("[^0-9]+");
        // Each size title that starts with a digit gets a numeric sort key; a single title that
        // doesn't, such as "S" or an empty title, clears isNumeric, and then no colour is sorted
        // at all.
        for (ChooseSpecsColorBean bean : mColorDatas) {
            if (bean.getSizeDatas() != null && bean.getSizeDatas().size() > 0) {
                for (ChooseSpecsSizeBean shili : bean.getSizeDatas()) {
                    if (!TextUtils.isEmpty(shili.getTitle()) && CommonUtil.IsNumeric(shili.getTitle().substring(0, 1))) {
                        String[] result = pattern.split(shili.getTitle());
                        if (result != null && result.length > 0) {
                            shili.setSort(Integer.valueOf(result[0]));
                            continue;
                        }
                    }
                    isNumeric = false;
                }
            }
        }
        // Sorts by key in ascending order; for example "120cm", "90cm" and "110cm" get keys 120,
        // 90 and 110 and end up as 90cm, 110cm, 120cm.
        if (isNumeric) {

            for (ChooseSpecsColorBean bean : mColorDatas) {
                if (bean.getSizeDatas() != null && bean.getSizeDatas().size() > 0) {
                    Collections.sort(bean.getSizeDatas(), new Comparator<ChooseSpecsSizeBean>() {
                        @Override
                        public int compare(ChooseSpecsSizeBean ma, ChooseSpecsSizeBean ma1) {
                            return ma.getSort() - ma1.getSort();
                        }
                    });
                }
            }
        }
        //是否是赠品，如果是赠品+包邮，那么只能立即购买兑换
        if (mData.getProductInfo().getIsGift() == 1 && mData.getProductInfo().getIsPostFree() == 1) {
            tvAddShopCart.setVisibility(View.GONE);
            tvBuy.setBackgroundResource(R.drawable.layout_red_circular_btn);
        } else {
            tvAddShopCart.setVisibility(View.VISIBLE);
            tvBuy.setBackgroundResource(R.drawable.layout_orange_circular_btn);
        }

        if (mData.getProductInfo() != null) {
            goodsId = mData.getProductInfo().getPro_ID();
            if (mData.getProductInfo().getIsSendFast() == 1) {
                ivSendFast.setVisibility(View.VISIBLE);
            } else {
                ivSendFast.setVisibility(View.GONE);
            }
            if (mData.getProductInfo().getIsCloudStorage() == 1) {
                ivCloudStorage.setVisibility(View.VISIBLE);
            } else {
                ivCloudStorage.setVisibility(View.GONE);
            }
            if (mData.getProductInfo().getIsSpecialOffer() == 1) {
                ivSpecialOffer.setVisibility(View.VISIBLE);
            } else {
                ivSpecialOffer.setVisibility(View.GONE);
            }
            if (mData.getProductInfo().getIsCloseouts() == 1) {
                ivCloseouts.setVisibility(View.VISIBLE);
            } else {
                ivCloseouts.setVisibility(View.GONE);
            }

            // Uses the keywords as the title when present, otherwise the product name.
            tvTitle.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mData.getProductInfo().getKeywords()) ? mData.getProductInfo().getProductName() : mData.getProductInfo().getKeywords()));
            // A single price is shown first; it is replaced with a range further down when the
            // specs differ in price.
            tvAmount.setText("¥" + CommonUtil.decimal(mData.getProductInfo().getTakePrice()));

            Glide.with(mContext)
                    .load(mData.getProductInfo().getOriginal() )
                    .apply(bitmapTransform(new MultiTransformation<>( new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                            .placeholder(R.mipmap.bg_img_default))
                    .into(ivImg);
        }

        //根据规格所有的信息更新colorDatas里每个规格里的数据
        if (mData != null && mData.getProductSpecList() != null) {

            // For every colour and size, finds the spec with a matching name: the colour alone
            // when the size title is empty, otherwise "colour,size" or "size,colour", so both
            // orders are tried below.
            for (int i = 0; i < mColorDatas.size(); i++) {
                for (int j = 0; j < mColorDatas.get(i).getSizeDatas().size(); j++) {
                    for (GoodsSpecBean hbean : mData.getProductSpecList()) {
                        //规格名称可能是“颜色,尺码”或“尺码,颜色”
                        if (TextUtils.equals(hbean.getSpecifications(), TextUtils.isEmpty(mColorDatas.get(i).getSizeDatas().get(j).getTitle()) ? mColorDatas.get(i).getTitle() : mColorDatas.get(i).getTitle() + "," + mColorDatas.get(i).getSizeDatas().get(j).getTitle())) {
                            // A spec status of 0 is copied onto the size bean, and checkShortage
                            // later leaves such sizes untouched.
                            if (hbean.getStatus() == 0) {
                                mColorDatas.get(i).getSizeDatas().get(j).setStatus(0);
                            }
                            mColorDatas.get(i).getSizeDatas().get(j).setSpec(hbean);
                            // Only the first size of the first colour starts at the minimum order
                            // quantity, and only when the dialog is opened from the goods details
                            // screen, so the initial totals already meet the minimum.
                            if(i==0&&j==0){
                                //第一个规格默认数量为起购数量
                                if (mData.getProductInfo()!=null) {
                                    if (mData.getProductInfo().getPurchaseLimitMin() > 0&&mContext instanceof GoodsDetailsActivity) {
                                        mColorDatas.get(i).getSizeDatas().get(j).setNumber(mData.getProductInfo().getPurchaseLimitMin());
                                    }
                                }
                            }
                            // Every matched spec's price is gathered for the price range shown
                            // below.
                            allAmount.add(hbean.getTakePrice());
                        }
                        // Same handling as above for specs named in size-first order.
                        if (TextUtils.equals(hbean.getSpecifications(), TextUtils.isEmpty(mColorDatas.get(i).getSizeDatas().get(j).getTitle()) ? mColorDatas.get(i).getTitle() : mColorDatas.get(i).getSizeDatas().get(j).getTitle() + "," + mColorDatas.get(i).getTitle())) {
                            if (hbean.getStatus() == 0) {
                                mColorDatas.get(i).getSizeDatas().get(j).setStatus(0);
                            }
                            mColorDatas.get(i).getSizeDatas().get(j).setSpec(hbean);
                            if(i==0&&j==0){
                                //第一个规格默认数量为起购数量
                                if (mData.getProductInfo()!=null) {
                                    if (mData.getProductInfo().getPurchaseLimitMin() > 0&&mContext instanceof GoodsDetailsActivity) {
                                        mColorDatas.get(i).getSizeDatas().get(j).setNumber(mData.getProductInfo().getPurchaseLimitMin());
                                    }
                                }
                            }
                            allAmount.add(hbean.getTakePrice());
                        }
                    }
                }

                // Collects this colour's gallery images: each spec image whose spec equals the
                // colour title points to an album photo by id, and that photo's address is added.
                boolean isImg = false;

                if (mData.getProductSpecImgList() != null) {
                    for (GoodsSpecImgBean bean : mData.getProductSpecImgList()) {
                        if (TextUtils.equals(bean.getSpec(), mColorDatas.get(i).getTitle())) {
                            if (mData.getProductAlbumList() != null) {
                                for (GoodsAlbumBean photo : mData.getProductAlbumList()) {
                                    if (bean.getProductImgId() == photo.getId()) {
                                        mColorDatas.get(i).getImgs().add(photo.getOriginalAddress());
                                        isImg = true;
                                    }
                                }
                            }

                        }
                    }
                }

                // Without any matched photo, the colour falls back to the product's main image, so
                // each colour handled here ends with at least one image.
                if (!isImg) {
                    mColorDatas.get(i).getImgs().add(mData.getProductInfo().getOriginal());
                }
            }
        }

        //排列顺序，从小到大
        Collections.sort(allAmount, new Comparator<Double>() {
            @Override
            public int compare(Double ma, Double ma1) {
                return ma.compareTo(ma1);
            }
        });

        // After sorting, the first and last entries are the lowest and highest prices; for example
        // 39.9 and 59.9 show as "¥39.9 ~ ¥59.9", while equal ends keep the single price set
        // earlier.
        if (allAmount != null && allAmount.size() > 0) {
            if (!allAmount.get(0).equals(allAmount.get(allAmount.size() - 1))) {
                tvAmount.setText("¥" + CommonUtil.decimal(allAmount.get(0)) + " ~ ¥" + CommonUtil.decimal(allAmount.get(allAmount.size() - 1)));
            }
        }

        // Picks the last colour already marked selected, or index 0 when none is, and forces it
        // selected so the size list and image start on it.
        int selectedColor = 0;
        for (int i = 0; i < mColorDatas.size(); i++) {
            if (mColorDatas.get(i).isSelect()) {
                selectedColor = i;
            }
        }
        if (mColorDatas.size() > 0) {
            mColorDatas.get(selectedColor).setSelect(true);

            if (mColorDatas.get(selectedColor).getImgs() != null && mColorDatas.get(selectedColor).getImgs().size() > 0) {
                Glide.with(mContext)
                        .load(mColorDatas.get(selectedColor).getImgs().get(0))
                        .apply(bitmapTransform(new MultiTransformation<>( new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                                .placeholder(R.mipmap.bg_img_default))
                        .into(ivImg);
            }
        }
        // Colour chips wrap across rows from the start edge; the size list below is a plain linear
        // list.
        CustomFlexboxLayoutManager manager = new CustomFlexboxLayoutManager(mContext,false);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewColor.setLayoutManager(manager);

        mColorAdapter = new ChooseSpecsColorAdapter(mColorDatas);
        mRecyclerViewColor.setAdapter(mColorAdapter);

        CustomLinearLayoutManager manager2 = new CustomLinearLayoutManager(mContext,false);
        mRecyclerViewSize.setLayoutManager(manager2);

        // The size adapter starts on the selected colour's sizes and is given that colour's index;
        // with no colours it gets an empty list.
        if (mColorAdapter.getData().size() > 0) {
            mSizeAdapter = new ChooseSpecsSizeAdapter(mColorAdapter.getData().get(selectedColor).getSizeDatas(),selectedColor);
        } else {
            List<ChooseSpecsSizeBean> mSizes = new ArrayList<>();
            mSizeAdapter = new ChooseSpecsSizeAdapter(mSizes,0);
        }
        // The size adapter also receives the whole product data alongside its list.
        mSizeAdapter.setGoodsData(mData);
        mRecyclerViewSize.setAdapter(mSizeAdapter);


        // Tapping a colour chip switches the size list, the selection and the image through
        // choice().
        mColorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.lay_all:
                        choice(position);
                        break;
                }
            }
        });

        // Quantity changes made in the size list call back here, so totals and coupon info are
        // recomputed.
        mSizeAdapter.setOnCallBackListener(new ChooseSpecsSizeAdapter.CallBack() {
            @Override
            public void onCallBack() {
                count();
            }
        });
        // The stock-out request is asynchronous and updates statuses later, while count() runs
        // straight away on the numbers set above.
        checkShortage();
        count();
    }

    /**
     * Puts the dialog into cart-edit mode: selects and scrolls to the given colour, scrolls the
     * size list to the given size and shows only the edit button, which leads to
     * alterShoppingCart().
     */
    public void setColorSizePosition(int pPosition , int sPosition){
        colorPosition=pPosition;
        sizePosition=sPosition;
        isAlterSkuState=true;
        choice(colorPosition);
        mRecyclerViewColor.scrollToPosition(pPosition);
        mRecyclerViewSize.scrollToPosition(sPosition);
        tvAlterShopCart.setVisibility(View.VISIBLE);
        tvBuy.setVisibility(View.GONE);
        tvAddShopCart.setVisibility(View.GONE);
    }

    /**
     * Selects exactly one colour by index, hands its sizes and index to the size adapter and shows
     * its first image; position must be inside the colour list, and nothing happens before the
     * colour adapter exists.
     */
    public void choice(int position) {
        if (mColorAdapter == null) {
            return;
        }
        int size = mColorAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            mColorAdapter.getData().get(i).setSelect(false);
        }
        mColorAdapter.getData().get(position).setSelect(true);
        mColorAdapter.notifyDataSetChanged();

        mSizeAdapter.setNewData(mColorAdapter.getData().get(position).getSizeDatas());
        mSizeAdapter.setOnePosition(position);
        if (mColorAdapter.getData().get(position).getImgs() != null && mColorAdapter.getData().get(position).getImgs().size() > 0) {
            Glide.with(mContext)
                    .load(mColorAdapter.getData().get(position).getImgs().get(0))
                    .apply(bitmapTransform(new MultiTransformation<>( new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                            .placeholder(R.mipmap.bg_img_default))
                    .into(ivImg);
        }
    }


    /**
     * Asks the server which specs of this product are out of stock and marks the matching size
     * beans with status 2 plus an arrival date and cause; sizes at status 0 are never changed.
     */
    private void checkShortage() {
        PostRequest request = OkGo.<BaseResult<List<GoodsSpecShortageBean>>>post(Api.getUrlFilter("/server/Product/StockOutList"))
                .params("ProductId", mData.getProductInfo().getPro_ID());

        request.tag(this).execute(new JsonCallback<BaseResult<List<GoodsSpecShortageBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsSpecShortageBean>>> response) {
                // An empty or missing list leaves all statuses and both adapters as they are.
                if (response.body().getItems() != null && response.body().getItems().size() > 0) {

                    // A single entry whose SpecId is "-1" applies to the whole product, so every
                    // size not at status 0 gets that entry's date and cause.
                    if (response.body().getItems().size()==1&& TextUtils.equals(response.body().getItems().get(0).getSpecId(),"-1")) {
                        for (GoodsSpecShortageBean bean:response.body().getItems()){
                            for (int i = 0; i < mColorDatas.size(); i++) {
                                for (int j = 0; j < mColorDatas.get(i).getSizeDatas().size(); j++) {
                                    if(mColorDatas.get(i).getSizeDatas().get(j).getStatus()!=0){
                                        mColorDatas.get(i).getSizeDatas().get(j).setStatus(2);
                                        mColorDatas.get(i).getSizeDatas().get(j).setTime(bean.getArrivalDate());
                                        mColorDatas.get(i).getSizeDatas().get(j).setOutCause(bean.getOutCause());
                                    }
                                }
                            }
                        }
                    }else{
                        // Otherwise each entry is matched by spec name the same way as in the
                        // constructor, in both colour-first and size-first order.
                        for (GoodsSpecShortageBean bean:response.body().getItems()){
                            for (int i = 0; i < mColorDatas.size(); i++) {
                                for (int j = 0; j < mColorDatas.get(i).getSizeDatas().size(); j++) {
                                    if(mColorDatas.get(i).getSizeDatas().get(j).getStatus()!=0){
                                        if (TextUtils.equals(bean.getSpecifications(), TextUtils.isEmpty(mColorDatas.get(i).getSizeDatas().get(j).getTitle()) ? mColorDatas.get(i).getTitle() : mColorDatas.get(i).getTitle() + "," + mColorDatas.get(i).getSizeDatas().get(j).getTitle())) {

                                            mColorDatas.get(i).getSizeDatas().get(j).setStatus(2);
                                            mColorDatas.get(i).getSizeDatas().get(j).setTime(bean.getArrivalDate());
                                            mColorDatas.get(i).getSizeDatas().get(j).setOutCause(bean.getOutCause());
                                        }
                                        if (TextUtils.equals(bean.getSpecifications(), TextUtils.isEmpty(mColorDatas.get(i).getSizeDatas().get(j).getTitle()) ? mColorDatas.get(i).getTitle() : mColorDatas.get(i).getSizeDatas().get(j).getTitle() + "," + mColorDatas.get(i).getTitle())) {

                                            mColorDatas.get(i).getSizeDatas().get(j).setStatus(2);
                                            mColorDatas.get(i).getSizeDatas().get(j).setTime(bean.getArrivalDate());
                                            mColorDatas.get(i).getSizeDatas().get(j).setOutCause(bean.getOutCause());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Hands the updated colour list back to the adapter so the chips redraw with
                    // the new statuses.
                    mColorAdapter.setNewData(mColorDatas);

                    // Reloads the size list for the selected colour, while the size adapter's
                    // colour index is left as it was.
                    int selected = 0;
                    for (int i = 0; i < mColorAdapter.getData().size(); i++) {
                        if (mColorAdapter.getData().get(i).isSelect()) {
                            selected = i;
                        }
                    }
                    mSizeAdapter.setNewData(mColorAdapter.getData().get(selected).getSizeDatas());

                }
            }
        });
    }

    /**
     * Builds order lines from every size with a positive number in any colour, checks the order
     * minimum and login, then opens the order confirmation screen.
     */
    private void buy() {
        // Cleared first so that a replay from a login event does not stay pending; it is set to 1
        // again only when login is still missing.
        mOperationType=0;
        if (mData==null) {
            return;
        }

        List<PlaceOrderProductBean> specs = new ArrayList<>();
        int c = 0;

        for (ChooseSpecsColorBean bean : mColorAdapter.getData()) {
            for (ChooseSpecsSizeBean hbean : bean.getSizeDatas()) {
                // c counts pieces across all colours; for example 2 in one size and 3 in another
                // give 5, which is checked against the minimum below.
                c += hbean.getNumber();

                if (hbean.getNumber() > 0) {
                    PlaceOrderProductBean cbean = new PlaceOrderProductBean();
                    // The spec string uses the colour-first form, or the colour alone when the
                    // size title is empty.
                    cbean.setProSpecifications(TextUtils.isEmpty(hbean.getTitle()) ? bean.getTitle() : bean.getTitle() + "," + hbean.getTitle());
                    if (hbean.getSpec()!=null) {
                        cbean.setProId(hbean.getSpec().getProductId());
                    }

                    cbean.setProNum(hbean.getNumber());
                    specs.add(cbean);
                }
            }
        }

        // With no positive quantity anywhere, a toast asks the user to pick a spec.
        if (specs.size() <= 0) {
             XToast.toast(mContext, "请选择规格");
            return;
        }
        //判断起购个数
        if (mData.getProductInfo() != null) {
            // Example: with a minimum of 6 and 5 pieces chosen, a toast shows the minimum and
            // nothing is ordered.
            if (c < mData.getProductInfo().getPurchaseLimitMin()) {
                 XToast.toast(mContext, "该商品" + mData.getProductInfo().getPurchaseLimitMin() + "件起售");
                return;
            }
        }

        // When logged out, the request is remembered as 1, and the login subscribers call buy()
        // again once a matching event arrives.
        if (!CommonUtil.isLogin(mContext)) {
            mOperationType=1;
            return;
        }

        //自动领取优惠券
        autoGetCoupon();
        //立即购买
        mContext.startActivity(new Intent(mContext, OrderConfirmActivity.class).putExtra("type", 0).putExtra("specs", (Serializable) specs));
        dismiss();
    }

    /**
     * Sends each size with a positive number to the cart in one batch request, after the same
     * minimum and login checks as buy(); a missing login is remembered as 2.
     */
    private void addShoppingCart() {

        mOperationType=0;

        if (mData==null) {
            return;
        }
        List<AddShoppingCartBean> cartBeanList = new ArrayList<>();
        int c = 0;

        for (ChooseSpecsColorBean bean : mColorAdapter.getData()) {
            for (ChooseSpecsSizeBean hbean : bean.getSizeDatas()) {
                c += hbean.getNumber();

                if (hbean.getNumber() > 0) {

                    AddShoppingCartBean cbean = new AddShoppingCartBean();
                    cbean.setColor(bean.getTitle());
                    cbean.setSize(hbean.getTitle());
                    cbean.setQuantity(hbean.getNumber());
                    if (hbean.getSpec()!=null) {
                        cbean.setProductId(hbean.getSpec().getProductId());
                    }
                    // Source attribution for new cart lines comes from the shared values in
                    // Constant.
                    cbean.setProFromType(Constant.TRANSITION_VARIABLE_VALUE);
                    cbean.setProFromId(Constant.TRANSITION_SOURCE_ID);
                    cbean.setTerminalType(Constant.TRANSITION_SOURCE_TYPE);
                    cartBeanList.add(cbean);
                }
            }
        }

        if (cartBeanList.size() <= 0) {
             XToast.toast(mContext, "请选择规格");
            return;
        }

        //判断起购个数
        if (mData.getProductInfo() != null) {
            if (c < mData.getProductInfo().getPurchaseLimitMin()) {
                 XToast.toast(mContext, "该商品" + mData.getProductInfo().getPurchaseLimitMin() + "件起售");
                return;
            }
        }

        if (!CommonUtil.isLogin(mContext)) {
            mOperationType=2;
            return;
        }

        HttpParams params = new HttpParams();
        // The whole list is sent as one JSON string parameter.
        params.put("ShoppingCartAddRequestJson", new Gson().toJson(cartBeanList));
        PostRequest request = OkGo.<BaseResult<Integer>>post(Api.getUrlFilter("/server/ShoppingCart/BatchAdd"))
                .params(params);


        request.tag(this).execute(new JsonCallback<BaseResult<Integer>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                    HashMap shoppingCartMap =new HashMap<String,Boolean>();
                    for (AddShoppingCartBean bean:cartBeanList) {
                        //添加到本地存储中
                        if (bean!=null) {
                            // Marks each added line as selected in local storage under a key built
                            // from product id, colour and size; for example product 123, colour
                            // "Red" and size "110" give "123+Red/110".
                            SPUtils.updateShoppingCartSelectionState(mContext,bean.getProductId()+"+"+bean.getColor()+"/"+bean.getSize(),true);
                        }
                    }
                     XToast.toast(mContext, "加入采购车成功");
                    // The dialog closes only when the response body carries data; otherwise it
                    // stays open with the chosen quantities.
                    dismiss();
                }
            }
        });
    }

    /**
     * Rewrites this product's cart entries from the current quantities and posts them as one JSON
     * update, with the same minimum check but no login check.
     */
    private void alterShoppingCart() {

        if (mData == null ) {
            return;
        }
        List<AddShoppingCartBean> cartBeanList = new ArrayList<>();
        int c = 0;
        for (ChooseSpecsColorBean bean : mColorAdapter.getData()) {
            // Every size goes into the list, including those at 0, each carrying its cart entry id
            // from the size bean.
            for (ChooseSpecsSizeBean hbean : bean.getSizeDatas()) {
                AddShoppingCartBean cbean = new AddShoppingCartBean();
                cbean.setColor(bean.getTitle());
                cbean.setSize(hbean.getTitle());
                cbean.setQuantity(hbean.getNumber());
                cbean.setSpecId(hbean.getShoppingcartId());
                if (hbean.getSpec()!=null) {
                    // Only sizes with a matched spec count toward the minimum and get a product
                    // id.
                    c += hbean.getNumber();
                    cbean.setProductId(hbean.getSpec().getProductId());
                    // Keeps a line's original source attribution when a stored source matches by
                    // product id and spec name; a match with an empty source type gets the fixed
                    // cart-edit label instead, and a line with no match gets no source fields.
                    if (Constant.TRANSITION_SOURCE_LIST != null) {

                        for (TransitionSourceBean sourceBean : Constant.TRANSITION_SOURCE_LIST) {
                            if(sourceBean.getProId() == hbean.getSpec().getProductId() && TextUtils.equals(sourceBean.getProSpecifications(),hbean.getSpec().getSpecifications())) {

                                XLog.d(XLog.LOG_TAG, "sourceBean.getProFromType() = " + sourceBean.getProFromType());
                                if (!TextUtils.isEmpty(sourceBean.getProFromType())) {
                                    cbean.setProFromType(sourceBean.getProFromType());
                                    cbean.setProFromId(sourceBean.getProFromId());
                                    cbean.setTerminalType(sourceBean.getTerminalType());
                                }else{
                                    cbean.setProFromType("采购车-编辑");
                                    cbean.setProFromId("");
                                    cbean.setTerminalType(Constant.TRANSITION_SOURCE_TYPE);
                                }
                            }

                        }
                    }
                }
                cartBeanList.add(cbean);
            }
        }
        //判断起购个数
        if (mData.getProductInfo() != null) {
            // Because c skips sizes without a spec, only matched sizes can satisfy the minimum
            // here.
            if (c < mData.getProductInfo().getPurchaseLimitMin()) {
                 XToast.toast(mContext, "该商品" + mData.getProductInfo().getPurchaseLimitMin() + "件起售");
                return;
            }
        }
        NetWorkRequest.getUpdateShoppingCart(this, new Gson().toJson(cartBeanList), new JsonCallback<BaseResult<Integer>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                if (response.body().getData() != null) {
                     XToast.toast(mContext, "操作成功");
                    // An event with code 0 is posted so other subscribers can react to the changed
                    // cart.
                    EventBus.getDefault().post(new ShoppingCartMsgEvent(0));
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the list the colour adapter currently holds, whose size beans carry the chosen
     * numbers.
     */
    public List<ChooseSpecsColorBean> getColorDatas() {
        return mColorAdapter.getData();
    }

    /**
     * Returns the sizes currently shown, which are those of the selected colour.
     */
    public List<ChooseSpecsSizeBean> getSizeDatas() {
        return mSizeAdapter.getData();
    }

    /**
     * Recomputes over all colours, not only the shown one: each colour's number becomes the sum of
     * its sizes, and amount adds number times spec take price, so a size without a spec adds
     * pieces but no price. For example, 2 pieces at 35.5 and 1 at 40 give 3 pieces and 111.00.
     */
    public void count() {
        total = 0;
        amount = 0;
        for (int i = 0; i < mColorAdapter.getData().size(); i++) {
            int c = 0;
            for (int j = 0; j < mColorAdapter.getData().get(i).getSizeDatas().size(); j++) {
                c += mColorAdapter.getData().get(i).getSizeDatas().get(j).getNumber();
                total += mColorAdapter.getData().get(i).getSizeDatas().get(j).getNumber();
                if (mColorAdapter.getData().get(i).getSizeDatas().get(j).getSpec()!=null) {
                    amount += mColorAdapter.getData().get(i).getSizeDatas().get(j).getNumber() * mColorAdapter.getData().get(i).getSizeDatas().get(j).getSpec().getTakePrice();
                }
            }
            mColorAdapter.getData().get(i).setNumber(c);
        }
        mColorAdapter.notifyDataSetChanged();
        mSizeAdapter.notifyDataSetChanged();
        tvTotalCount.setText(Html.fromHtml("共 <font color='#FD626A'>" + total + "</font>件"));


        tvTotal.setText("¥" + CommonUtil.decimal(amount));
        // Coupon info is fetched again on every recount while coupons exist, and its answer also
        // sets the buy button text that onViewClicked relies on.
        if (mCouponDatas.size() > 0) {
            getCouponPickInfo(CommonUtil.decimal(amount), goodsId + "");
        } else {
            pick_coupon_info_tv.setVisibility(View.GONE);
        }
    }



    /**
     * Handles the close, buy, add, edit and image buttons; taps in quick succession are dropped by
     * the double-click guard.
     */
    @OnClick({R.id.iv_close, R.id.tv_buy, R.id.tv_add_shop_cart, R.id.tv_alter_shop_cart, R.id.iv_img})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_img:
                boolean v=false;
                // Opens a gallery of the selected colour's images; the product's main image opens
                // instead only when no colour is selected.
                for (ChooseSpecsColorBean bean : mColorAdapter.getData()) {
                    if (bean.isSelect()) {
                        Album.gallery(mContext)
                                .checkedList(bean.getImgs())
                                .currentPosition(0)
                                .checkable(false)
                                .widget(
                                        Widget.newDarkBuilder(mContext)
                                                .title("查看大图")
                                                .statusBarColor(Color.WHITE)
                                                .build()
                                )
                                .start();
                        v=true;
                    }
                }
                if (!v) {
                    if (mData!=null&&mData.getProductInfo()!=null) {
                        ArrayList<String> mImgs=new ArrayList<>();
                        mImgs.add(mData.getProductInfo().getOriginal());
                        Album.gallery(mContext)
                                .checkedList(mImgs)
                                .currentPosition(0)
                                .checkable(false)
                                .widget(
                                        Widget.newDarkBuilder(mContext)
                                                .title("查看大图")
                                                .statusBarColor(Color.WHITE)
                                                .build()
                                )
                                .start();
                    }
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add_shop_cart:
                addShoppingCart();
                break;
            case R.id.tv_alter_shop_cart:
                alterShoppingCart();
                break;
            case R.id.tv_buy:
                // The button text is set by getCouponPickInfo: "立即订购" places the order directly,
                // and any other text opens the coupon dialog for a logged-in user.
                if ("立即订购".equals(tvBuy.getText())) {
                    buy();
                } else {
                    if (CommonUtil.isLogin(mContext)) {
                        new ChooseCouponDialog(mContext, mCouponDatas, 1).show();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询当前商品可用的优惠券信息
     * @param purchaseAmount 商品总金额
     * @param goodsIds 商品id
     */
    private void getCouponPickInfo(String purchaseAmount, String goodsIds) {
        // Sends the formatted amount and product id; a satisfy status of 0 makes the buy button
        // order directly, and any other value switches it to the coupon path.
        NetWorkRequest.getCouponPickInfo(this, purchaseAmount, goodsIds, new JsonCallback<BaseResult<PickCouponInfoBean>>(mContext,false, false) {
            @Override
            public void onSuccess(Response<BaseResult<PickCouponInfoBean>> response) {
                if (response.body().getData() != null) {
                    if(response.body().getData().getSatisfyStatus()==0)  {
                        tvBuy.setText("立即订购");
                    }else{
                        tvBuy.setText("立即抢");
                    }

                    // When both values are null the hint is hidden; otherwise it shows the shop
                    // coupon, the platform coupon or both, each later text replacing the earlier
                    // one.
                    if ( response.body().getData().getBrandCouponPickInfo()==null
                            && response.body().getData().getPlatformCouponPickInfo()==null){
                        pick_coupon_info_tv.setVisibility(View.GONE);
                    }else{
                        pick_coupon_info_tv.setVisibility(View.VISIBLE);
                        // Cleared first so that the emptiness check at the end sees only text
                        // written in this call.
                        pick_coupon_info_tv.setText("");
                        if (! TextUtils.isEmpty(response.body().getData().getBrandCouponPickInfo())) {
                            pick_coupon_info_tv.setText(Html.fromHtml("当前商品可使用：<font color='#FF414D'>" + response.body().getData().getBrandCouponPickInfo() + "</font>店铺券"));
                        }
                        if (! TextUtils.isEmpty(response.body().getData().getPlatformCouponPickInfo())) {
                            pick_coupon_info_tv.setText(Html.fromHtml("当前商品可使用：<font color='#FF414D'>" + response.body().getData().getPlatformCouponPickInfo() + "</font>平台券"));
                        }

                        if ( !TextUtils.isEmpty(response.body().getData().getPlatformCouponPickInfo())
                                &&!TextUtils.isEmpty(response.body().getData().getBrandCouponPickInfo())){
                            pick_coupon_info_tv.setText(Html.fromHtml("当前商品可使用：<font color='#FF414D'>"+response.body().getData().getBrandCouponPickInfo()+"</font>店铺券"
                                    +",<font color='#FF414D'>"+response.body().getData().getPlatformCouponPickInfo()+"</font>平台券"));
                        }

                        // Covers a value that is non-null but empty, which leaves the text blank,
                        // so the hint is hidden again.
                        if (TextUtils.isEmpty(pick_coupon_info_tv.getText().toString())) {
                            pick_coupon_info_tv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Prices of every matched spec, filled and sorted in the constructor; like every field
     * initialiser, this runs before the constructor body even though it is declared here.
     */
    private List<Double> allAmount=new ArrayList<>();

    /**
     * 满X-Y自动领取及自动领取满减赠品
     */
    private void autoGetCoupon() {
        // Asks the server to claim coupons or gifts automatically for the current product and
        // amount; a non-empty message in the reply is shown as a toast.
        NetWorkRequest.getAutoCouponPick(this, goodsId, CommonUtil.decimal(amount), new JsonCallback<BaseResult<String>>(mContext,false, false) {
            @Override
            public void onSuccess(Response<BaseResult<String>> response) {
                if (response.body().getData() != null) {
                    if(TextUtils.isEmpty(response.body().getData()))  {
                        return;
                    }
                     XToast.toast(mContext, response.body().getData());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Pairs with the registration in the constructor, so a closed dialog no longer receives
        // login events.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    /**
     * 登录或退出登录信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean msgevent) {
        // 登录后继续执行未完成的操作
        if(msgevent!=null) {
            // For the listed type codes, a pending buy (1) or cart add (2) is retried; each retry
            // resets mOperationType before running its checks again.
            int type = msgevent.getType();
            if (type == 1 || type == 3 || type == 4 || type == 5 || type == 7 || type == 8) {
                if(mOperationType==1){
                    buy();
                }else if(mOperationType==2){
                    addShoppingCart();
                }
            }
        }
    }

    /**
     * 企业绑定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean msgevent) {
        // 登录后继续执行未完成的操作
        if(msgevent!=null) {
            // Same replay as above for binding events, over a shorter list of type codes.
            int type = msgevent.getType();
            if (type == 1 || type == 7 || type == 3 || type == 4 || type == 5) {
                if(mOperationType==1){
                    buy();
                }else if(mOperationType==2){
                    addShoppingCart();
                }
            }
        }
    }


}
