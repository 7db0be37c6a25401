/*
 * Binds each ShopCommendBean to a shop search card and wires its taps. The card shows a follow
 * icon, a power-brand highlight, rank or hot badges, delivery time, product count, shop age,
 * address and score texts, plus two nested lists: products through ShopGoodsLightAdapter and
 * feature tags through GoodsDetailsTagAdapter. OrderFiled, set through setOrderFiled, changes the
 * badges: at 6 rows get ranking badges and no power-brand highlight, and at 7 the first three rows
 * get hot badges. Tapping the follow icon calls collection, which posts a collect request and on
 * success flips the item's collected flag and count, then redraws every row. Phone and address
 * taps dial the shop or open a map or shop-details screen.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.MapActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.beans.ShopCommendBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopCommendBean, BaseViewHolder> {

    /**
     * Overwritten on every convert call, so getmPosition returns the layout position of whichever
     * row was bound most recently, not a selected or tapped row.
     */
    private int mPosition = 0;

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Read only while rows are bound, so rows already on screen keep their old badges until the
     * adapter is notified of a change.
     */
    public void setOrderFiled(int orderFiled) {
        OrderFiled = orderFiled;
    }

    private int OrderFiled = 0;

    public ShopSearchAdapter(@Nullable List<ShopCommendBean> data) {
        super(R.layout.item_shop_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommendBean item) {
        mPosition = helper.getLayoutPosition();

        ImageView iv_follow = helper.getView(R.id.iv_follow);
        // A collected flag of 1 shows the _e image and any other value the _f image; collection()
        // flips this flag after a successful request.
        if (item.getProductBrandInfo().getIsCollected() == 1) {
            iv_follow.setImageResource(R.mipmap.icon_shop_details_follows_e);
        } else {
            iv_follow.setImageResource(R.mipmap.icon_shop_details_follows_f);
        }

        LinearLayout lay_all = helper.getView(R.id.lay_all);
        // The tag image is reset to the strength-shop icon on every bind because holders are
        // recycled; the Glide load or the ranking switch below may then replace it.
        helper.setImageResource(R.id.tv_title_tag, R.mipmap.icon_strength_shop_tag);
        // The highlight is skipped whenever OrderFiled is 6, so ranking rows keep a white
        // background and the tag slot stays free for the rank images.
        if (item.getProductBrandInfo().getIsPowerBrand() == 1 && OrderFiled != 6) {
            Glide.with(mContext).load(item.getProductBrandInfo().getPowerBrandImg()) .into((ImageView) helper.getView(R.id.tv_title_tag));
            lay_all.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pink));
            helper.getView(R.id.tv_title_tag).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_red_color));
            helper.setTextColor(R.id.tv_delivery_time_limit, ContextCompat.getColor(mContext, R.color.all_red_color));
        } else {
            lay_all.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            helper.getView(R.id.tv_title_tag).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
            helper.setTextColor(R.id.tv_delivery_time_limit, ContextCompat.getColor(mContext, R.color.all_text3_color));
        }


        // Hidden first so a recycled holder never keeps an old rank number; only the default
        // branch below shows it again.
        helper.getView(R.id.tv_ranking).setVisibility(View.GONE);
        if (OrderFiled == 6) {
            // Rank follows row order. Positions 0 to 2 show an image in the tag slot. From
            // position 3 on, the tag stays hidden by the else branch above and the number is shown
            // instead, so position 4 shows "5".
            switch (helper.getLayoutPosition()) {
                case 0: //第一名
                    helper.setImageResource(R.id.tv_title_tag, R.mipmap.icon_shop_ranking1);
                    helper.getView(R.id.tv_title_tag).setVisibility(View.VISIBLE);
                    break;
                case 1: //第二名
                    helper.setImageResource(R.id.tv_title_tag, R.mipmap.icon_shop_ranking2);
                    helper.getView(R.id.tv_title_tag).setVisibility(View.VISIBLE);
                    break;
                case 2: //第三名
                    helper.setImageResource(R.id.tv_title_tag, R.mipmap.icon_shop_ranking3);
                    helper.getView(R.id.tv_title_tag).setVisibility(View.VISIBLE);
                    break;
                default:  //其他
                    helper.setText(R.id.tv_ranking, (helper.getLayoutPosition() + 1) + "");
                    helper.getView(R.id.tv_ranking).setVisibility(View.VISIBLE);
                    break;
            }
        }

        // With delivery info present, the text is the DTC30Day_Hours value followed by "h";
        // without it the whole line is hidden.
        if (item.getBrandDtcInfo() != null) {
            helper.getView(R.id.tv_delivery_time_limit).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_delivery_time_limit, "平均发货时效：" + item.getBrandDtcInfo().getDTC30Day_Hours() + "h");
        } else {
            helper.getView(R.id.tv_delivery_time_limit).setVisibility(View.GONE);
        }


        // addOnClickListener hands taps on lay_all to the base adapter's child-click listener, so
        // the host screen decides what a card tap does.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getProductBrandInfo().getName()))
                .addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_goods_sum, "在售" + item.getProductBrandInfo().getProductCount() + "款");
        // The check-in date is parsed with the same pattern as the current date, both are passed
        // to getTimeDeviationYear, and the year count it returns gets the shop-age suffix.
        helper.setText(R.id.tv_years, XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(item.getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"), XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");

        Glide.with(mContext).load(item.getProductBrandInfo().getTheShopIcon()) //加载图片
                .into((ImageView) helper.getView(R.id.iv_tag));

        RecyclerView recycler_view = helper.getView(R.id.recycler_view); //商品
        // A new three-column layout manager and adapter are built on every bind, so the nested
        // grid always shows this item's product list and the current OrderFiled.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(mContext, 3, false);
        recycler_view.setLayoutManager(customGridLayoutManager);
        ShopGoodsLightAdapter shopGoodsLightAdapter = new ShopGoodsLightAdapter(item.getProductList(), OrderFiled);
        recycler_view.setAdapter(shopGoodsLightAdapter);

        // Only the first stall is used, and the address click below reads the same first stall.
        if (item.getBrandRefStallList() != null && item.getBrandRefStallList().size() > 0) {
            helper.setText(R.id.tv_address, CommonUtil.stringEmpty(item.getBrandRefStallList().get(0).getFullName()));
            helper.getView(R.id.lay_all_address).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lay_all_address).setVisibility(View.GONE);
        }


        ImageView iv_hot_top = helper.getView(R.id.iv_hot_top);
        // Any OrderFiled other than 7, and any position past 2, hides the badge so recycled rows
        // do not keep it.
        if (OrderFiled == 7) {
            if (helper.getLayoutPosition() == 0) {
                iv_hot_top.setImageResource(R.mipmap.home_shop_hot_top1);
                iv_hot_top.setVisibility(View.VISIBLE);
            } else if (helper.getLayoutPosition() == 1) {
                iv_hot_top.setImageResource(R.mipmap.home_shop_hot_top2);
                iv_hot_top.setVisibility(View.VISIBLE);
            } else if (helper.getLayoutPosition() == 2) {
                iv_hot_top.setImageResource(R.mipmap.home_shop_hot_top3);
                iv_hot_top.setVisibility(View.VISIBLE);
            } else {
                iv_hot_top.setVisibility(View.GONE);
            }
        } else {
            iv_hot_top.setVisibility(View.GONE);
        }


        // Each score and percentage goes through CommonUtil.stringEmpty before the label is joined
        // to it.
        helper.setText(R.id.tv_quality, "商品质量"+ CommonUtil.stringEmpty(item.getProductBrandInfo().getQualityScore()));
        helper.setText(R.id.tv_speed, "配货速度"+ CommonUtil.stringEmpty(item.getProductBrandInfo().getDeliveryScore()));
        helper.setText(R.id.tv_quality_overtop, "高于同行" + CommonUtil.stringEmpty(item.getProductBrandInfo().getQualityAbovePercent()) + "%");
        helper.setText(R.id.tv_speed_overtop, "高于同行"+ CommonUtil.stringEmpty(item.getProductBrandInfo().getDeliveryAbovePercent()) + "%");


        RecyclerView recycler_view_tag = helper.getView(R.id.recycler_view_tag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_tag.setLayoutManager(linearLayoutManager);
        // The tag list is rebuilt on each bind, and the order of the checks below is the order in
        // which the tags are shown.
        List<HomeTitleBean> list = new ArrayList<>();

        if (item.getProductBrandInfo().getIsCashRefund() == 1)
            list.add(new HomeTitleBean("支持退现"));

        // Unlike the other checks, this tag is added when its flag is 0.
        if (item.getProductBrandInfo().getIsNotDropShipping() == 0)
            list.add(new HomeTitleBean("官方代发"));

        if (item.getProductBrandInfo().getIsRecommendProduct() == 1)
            list.add(new HomeTitleBean("推广"));

        if (item.getProductBrandInfo().getIsSendFast() == 1)
            list.add(new HomeTitleBean("闪电发货"));

        if (item.getProductBrandInfo().getIsBigCargo() == 1)
            list.add(new HomeTitleBean("大货专区"));

        if (item.getProductBrandInfo().getIsCloudStorage() == 1)
            list.add(new HomeTitleBean("云仓直发"));

        //--商家标签----
        if (item.getProductBrandInfo().getIsGoldBrand() == 1) { //是否是金牌商家
            // The gold and power labels exclude each other: a shop with both flags set shows only
            // the gold label.
            list.add(new HomeTitleBean("金牌商家"));
        } else if (item.getProductBrandInfo().getIsPowerBrand() == 1) { //是否是实力商家
            list.add(new HomeTitleBean("实力商家"));
        }
        //-----------------

        if (item.getProductBrandInfo().getIsRefund() == 1)
            list.add(new HomeTitleBean("8天包退"));

        if (item.getProductBrandInfo().getIsFactory() == 1)
            list.add(new HomeTitleBean("工厂认证"));

        if (item.getProductBrandInfo().getIsOriginalImg() == 1)
            list.add(new HomeTitleBean("原图保证"));

        if (item.getProductBrandInfo().getIsSpecialOffer() == 1)
            list.add(new HomeTitleBean("特价"));

        if (item.getProductBrandInfo().getIsCloseouts() == 1)
            list.add(new HomeTitleBean("清仓"));

        if (item.getProductBrandInfo().getIsCooperationBrand() == 1)
            list.add(new HomeTitleBean("合作"));

        if (item.getProductBrandInfo().getIsChangeNoReturn() == 1)
            list.add(new HomeTitleBean("只换不退"));

        if (item.getProductBrandInfo().getIsNoChangeNoReturn() == 1)
            list.add(new HomeTitleBean("不退不换"));

        if (item.getProductBrandInfo().getIsNiceBigImg() == 1)
            list.add(new HomeTitleBean("精修大图"));

        // An empty list gives an empty tag row rather than a hidden one.
        GoodsDetailsTagAdapter goodsTagAdapter = new GoodsDetailsTagAdapter(list);
        recycler_view_tag.setAdapter(goodsTagAdapter);


        iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // matches where the row sits at that moment.
                collection(helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.lay_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless both the brand info and the phone info exist. When an
                // extension is present, the main number, a comma and the extension are dialed as
                // one string.
                if (item.getProductBrandInfo() != null && item.getPhone400Info() != null) {
                    if (!TextUtils.isEmpty(item.getPhone400Info().getExtensionNum()))
                        //拨打电话
                        CommonUtil.CALL(mContext, CommonUtil.stringEmpty(item.getPhone400Info().getMainNum()) + "," + CommonUtil.stringEmpty(item.getPhone400Info().getExtensionNum()));
                    else
                        CommonUtil.CALL(mContext, CommonUtil.stringEmpty(item.getPhone400Info().getMainNum()));
                }
            }
        });


        helper.getView(R.id.lay_all_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getBrandRefStallList() != null && item.getBrandRefStallList().size() > 0) {
                    // A navigation state of 1 opens MapActivity with the full address as "address"
                    // and the shop name as "city"; any other value opens ShopDetailsActivity with
                    // the brand id.
                    if (item.getBrandRefStallList().get(0).getNavigationState() == 1) {  //地图
                        mContext.startActivity(new Intent(mContext, MapActivity.class).putExtra("address", CommonUtil.stringEmpty(item.getBrandRefStallList().get(0).getFullAddress())).putExtra("city", CommonUtil.stringEmpty(item.getBrandRefStallList().get(0).getTheShopName())));
                    } else {//店铺详情
                        mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", item.getProductBrandInfo().getBid()));
                    }
                }
            }
        });

    }

    /**
     * 收藏
     */
    private void collection(int position) {
        // The same request, type 1 with the brand id as CollectionId, is sent whether the shop is
        // followed or not.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 1);
        // The position must be valid in getData() when this runs; the callback updates the item
        // read here, wherever it sits by then.
        final ShopCommendBean bean = getData().get(position);
        params.put("CollectionId", bean.getProductBrandInfo().getBid());
        // tag(this) lets OkGo cancel pending requests by this adapter as the tag.
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest")).params(params).tag(this).execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // The flag and count are toggled from their current local values, and the response
                // body is not read. For example, collected 1 with a count of 10 becomes 0 and 9.
                if (bean.getProductBrandInfo().getIsCollected() == 1) {
                    bean.getProductBrandInfo().setIsCollected(0);
                    bean.getProductBrandInfo().setCollectionCount(bean.getProductBrandInfo().getCollectionCount() - 1);
                } else {
                    bean.getProductBrandInfo().setIsCollected(1);
                    bean.getProductBrandInfo().setCollectionCount(bean.getProductBrandInfo().getCollectionCount() + 1);
                }
                // Redraws every row so the follow icon updates wherever the bean now sits in the
                // list.
                notifyDataSetChanged();

            }

        });
    }
}
