/*
 * Binds each GoodsBean into a row of the linear goods list. Each row gets a title with at most one
 * leading badge icon, a price shown only to logged-in users, status and activity markers,
 * selection and favourite icons, and click handlers that open shop details, picture search or the
 * quick upload dialog. convert runs for every bound row and reports that row's layout position to
 * the optional OnCallBack. Edit mode and type live in adapter fields, and setType and setEditState
 * redraw all rows after changing them. Network callbacks write fetched values into the bean at the
 * adapter position minus the header count, then rebind that row with payload 0.
 */
package com.valberen.jywanju.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.PictureSearchActivity;
import com.valberen.jywanju.activity.ShopDetailsActivity;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.OneClickUploadTipsBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.QuickUploadDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.views.VerticalImageSpan;

import java.util.List;

public class GoodsLinearAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {


    private int OPEN_UPLOAD_POSITION = -1;
    /**
     * Holds the layout position of the row most recently bound in convert, and getPosition returns
     * it. It therefore follows binding order, not the row the user touched.
     */
    private int mPosition = 0;


    public GoodsLinearAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_linear, data);
        OPEN_UPLOAD_POSITION = -1;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * When true, every row shows its iv_select icon. It changes only through setEditState, which
     * redraws all rows.
     */
    private boolean isEdit = false;

    /**
     * When the type is 3, rows show the similar-items button and show the invalid marker for items
     * whose isDown is 1. Any other value hides both views.
     */
    private int mType = 0;

    /**
     * Redraws every row, because the type decides which per-row views are visible.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public void setEditState(boolean is) {
        isEdit = is;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {
        // Runs on every bind, including rebinds from notifyItemChanged. The callback therefore
        // fires again each time a row scrolls into view or is refreshed.
        mPosition = helper.getLayoutPosition();
        if (callBack != null) {
            callBack.onCallBack(mPosition);
        }

        // Routes taps on the whole row to the host's item-child click listener instead of handling
        // them here.
        helper.addOnClickListener(R.id.lay_all);

        // Keywords take precedence over the product name whenever they are non-empty, and the
        // chosen value passes through CommonUtil.stringEmpty.
        String title = CommonUtil.stringEmpty(TextUtils.isEmpty(item.getKeywords()) ? item.getProductName() : item.getKeywords());
        String tagStr = "";
        // At most one badge code is ever added, by priority: a gold brand gives "2", otherwise
        // cloud storage gives "0", otherwise send-fast gives "1". tagStr is therefore either empty
        // or one character long.
        if (item.getIsGoldBrand() == 1) {
            tagStr += "" + 2;
        } else {
            if (item.getIsCloudStorage() == 1) {
                tagStr += "" + 0;
            } else {
                if (item.getIsSendFast() == 1) {
                    tagStr += "" + 1;
                }
            }
        }
        if (!TextUtils.isEmpty(tagStr)) {
            // The badge characters are prepended to the title, and each one is then covered by an
            // image span. For example, tagStr "2" with title "Car" gives the text "2Car", where
            // index 0 draws the gold icon instead of the digit.
            SpannableString spannableString = new SpannableString(tagStr + title);

            for (int i = 0; i < tagStr.length(); i++) {

                if (TextUtils.equals(tagStr.substring(i, i + 1), "0")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning);
                    // An ImageSpan draws its drawable within the drawable's bounds, so without
                    // setBounds the icon would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(imageSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(tagStr.substring(i, i + 1), "1")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_lightning48);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(imageSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (TextUtils.equals(tagStr.substring(i, i + 1), "2")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_gold);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(imageSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            TextView textView = helper.getView(R.id.tv_subtitle);
            textView.setText(spannableString);
        } else {
            // With no badge the plain title is set directly, which also replaces any spanned text
            // left on a recycled view.
            helper.setText(R.id.tv_subtitle, title);
        }

        if (mType == 3) {
            if (item.getIsDown() == 1) {
                // In this adapter library, setGone(id, true) makes the view visible and false
                // makes it GONE. The same meaning holds for every setGone call below.
                helper.setGone(R.id.iv_invalid, true);
            } else {
                helper.setGone(R.id.iv_invalid, false);
            }
            helper.setGone(R.id.tv_new_resemble, true);
        } else {
            helper.setGone(R.id.iv_invalid, false);
            helper.setGone(R.id.tv_new_resemble, false);
        }

        // The price text is always filled in; the login check below only decides whether it is
        // visible.
        helper.setText(R.id.tv_new_amount, CommonUtil.decimalSmall(item.getTakePrice()));

        // The placeholder covers the image view while loading, so a recycled row does not briefly
        // show the previous item's picture.
        Glide.with(mContext).load(item.getImages()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into((ImageView) helper.getView(R.id.iv_img));

        //isLogin
        if (CommonUtil.isLogin(mContext, false)) {
            // Logged-in users see the price and its tag, and tv_new_amount_hint is hidden;
            // logged-out users see only the hint.
            helper.setGone(R.id.tv_new_amount_tag, true);
            helper.setGone(R.id.tv_new_amount, true);
            helper.setGone(R.id.tv_new_amount_hint, false);
        } else {
            helper.setGone(R.id.tv_new_amount_tag, false);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_new_amount_hint, true);
        }

        //业务状态标签
        if (item.getProductBusinessInfo() != null) {
            // A non-zero business status shows lay_tag and tv_sale, with a status-specific
            // background colour and text formatted as "【name】cause". Status 0, or missing business
            // info, hides both views.
            if (item.getProductBusinessInfo().getBusinessStatus() != 0) {
                helper.getView(R.id.lay_tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                helper.setBackgroundColor(R.id.tv_sale, ContextCompat.getColor(mContext, CommonUtil.getGoodsStateColor(item.getProductBusinessInfo().getBusinessStatus())));
                helper.setText(R.id.tv_sale, "【" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessStatusName()) + "】" + CommonUtil.stringEmpty(item.getProductBusinessInfo().getBusinessCause()));
            } else {
                helper.getView(R.id.lay_tag).setVisibility(View.GONE);
                helper.getView(R.id.tv_sale).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.lay_tag).setVisibility(View.GONE);
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        }

        //活动标签
        ImageView ivActivityTag = helper.getView(R.id.iv_activity_tag);
        // This check reads lay_tag's visibility, so it depends on the status block above running
        // first. The activity icon appears only when no business status tag is shown.
        if (item.getActivityProductInfo() != null && helper.getView(R.id.lay_tag).getVisibility() == View.GONE) {
            Glide.with(mContext).load(item.getActivityProductInfo().getNormalListPhoneIcon()).into(ivActivityTag);
            ivActivityTag.setVisibility(View.VISIBLE);
        } else {
            ivActivityTag.setVisibility(View.GONE);
        }

        //推荐商品标识
        if (item.getIsRecommendProduct() == 1) {
            helper.setGone(R.id.tv_extension, true);
        } else {
            helper.setGone(R.id.tv_extension, false);
        }

        //有无视频标识
        if (item.getIsVideo() == 1) {
            helper.getView(R.id.iv_videos).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_videos).setVisibility(View.GONE);
        }

        // The update time is formatted relative to today's date, passed as a yyyy-MM-dd string.
        helper.setText(R.id.tv_update_time, XDateUtils.goodsListConvertUpdateTimeToFormat(item.getAutoUpDate(), XDateUtils.getCurrentTime("yyyy-MM-dd")));
        helper.setText(R.id.tv_shop_name, CommonUtil.stringEmpty(item.getBrandName()));
        helper.setText(R.id.tv_group_number, CommonUtil.changeViewsNum(item.getOnClicks()) + "人浏览");

        //左侧标签图
        ImageView ivActivityLeft = helper.getView(R.id.iv_activity_left);
        if (!TextUtils.isEmpty(item.getTagImages())) {
            Glide.with(mContext).load(item.getTagImages()).into(ivActivityLeft);
            ivActivityLeft.setVisibility(View.VISIBLE);
        } else {
            ivActivityLeft.setVisibility(View.GONE);
        }

        if (item.getIsSellOut() == 1) {
            helper.setGone(R.id.iv_sell_out_tag, true);
        } else {
            helper.setGone(R.id.iv_sell_out_tag, false);
        }

        // Only the icon image follows the bean's select flag here; whether the icon is visible at
        // all is decided later by isEdit.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }

        if (item.getIsCollection() == 1) {
            helper.setImageResource(R.id.iv_collect, R.mipmap.icon_goods_collect);
        } else {
            helper.setImageResource(R.id.iv_collect, R.mipmap.icon_goods_collect_a);
        }

        TextView textView = helper.getView(R.id.tv_subtitle);
        // In this library setVisible(false) makes a view INVISIBLE, so the right content area
        // keeps its space while an open row shrinks its title to one line.
        if (item.isOpen()) {
            textView.setMaxLines(1);
            helper.setVisible(R.id.lay_content_right, false);
        } else {
            textView.setMaxLines(2);
            helper.setVisible(R.id.lay_content_right, true);
        }

        if (isEdit) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }

        //点击店铺名称
        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are set again on every bind, so each one captures the item currently
                // bound to this holder.
                mContext.startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", item.getBrandID()));
                // Records where the navigation came from in static fields of Constant, which stay
                // shared across the whole app.
                Constant.TRANSITION_VARIABLE_VALUE = "商品列表店铺名称";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
            }
        });

        //近似款
        helper.getView(R.id.tv_new_resemble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts picture search with the item's original image URL.
                mContext.startActivity(new Intent(mContext, PictureSearchActivity.class).putExtra("url", item.getOriginal()));
            }
        });

        //收藏按钮
        helper.getView(R.id.iv_collect).setOnClickListener(new View.OnClickListener() {
            // The flag is flipped and the row redrawn before the request, and postCollection
            // flips it back when the request fails. The payload 0 asks for a partial rebind.
            @Override
            public void onClick(View v) {
                if (item.getIsCollection() == 1) {
                    item.setIsCollection(0);
                } else {
                    item.setIsCollection(1);
                }
                // The layout position is read at click time, not captured at bind time, so it
                // stays correct if rows have moved since the bind.
                notifyItemChanged(helper.getLayoutPosition(), 0);

                // postCollection subtracts the header count from this adapter position to find the
                // bean.
                postCollection(helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quick upload dialog for this item's product ID.
                new QuickUploadDialog(mContext, item.getPro_ID()).show();
            }
        });

    }

    /**
     * 请求收藏状态
     */
    private void getCollectionState(int pos) {
        // Asks for the collection state of one product. pos is an adapter position, and
        // subtracting the header count turns it into a data index. Only the first element of the
        // returned list is applied, and the request is tagged with the context.
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);
        params.put("CollectionIds", getData().get(pos - getHeaderLayoutCount()).getPro_ID());
        PostRequest<BaseResult<List<GoodsCollectionStateBean>>> request = OkGo.<BaseResult<List<GoodsCollectionStateBean>>>post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet")).params(params).tag(mContext);
        request.execute(new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
                // A null or empty result leaves the bean's collection flag as it was.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    getData().get(pos - getHeaderLayoutCount()).setIsCollection(response.body().getData().get(0).getIsCollected());
                    notifyItemChanged(pos, 0);
                }
            }
        });
    }

    /**
     * Posts the product ID to the CollectionAddRequest endpoint whether the click set the flag to
     * 1 or to 0.
     */
    private void postCollection(int position) {
        HttpParams params = new HttpParams();
        params.put("CollectionType", 2);
        // The bean is captured before the request, so the error handler reverts that same bean.
        // The row it refreshes is still the position given at call time.
        final GoodsBean bean = getData().get(position - getHeaderLayoutCount());
        params.put("CollectionId", bean.getPro_ID());
        PostRequest<BaseResult<Boolean>> request = OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Collection/CollectionAddRequest")).params(params).tag(this);
        request.execute(new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // On success the request only logs; the flag already toggled by the click stays as
                // it is.
                XLog.d(XLog.LOG_TAG, "操作成功");
            }

            @Override
            public void onError(Response<BaseResult<Boolean>> response) {
                super.onError(response);
                // Flips the flag back to undo the click. For example, a click that took it from 0
                // to 1 returns it to 0 when the request fails.
                bean.setIsCollection(bean.getIsCollection() == 1 ? 0 : 1);
                notifyItemChanged(position, 0);
            }
        });
    }

    /**
     * Fetches upload tips for the product at adapter position pos. Each tip with a non-empty title
     * and an etp of "top", "pinduoduo", "doudian" or "alibaba" sets the matching flag on the bean
     * to true. This method never sets a flag back to false.
     */
    public void getOneClickUploadList(int pos) {

        NetWorkRequest.getOneClickUploadList(this, getData().get(pos - getHeaderLayoutCount()).getPro_ID(), new JsonCallback<BaseResult<List<OneClickUploadTipsBean>>>(mContext, false, false) {

            @Override
            public void onSuccess(Response<BaseResult<List<OneClickUploadTipsBean>>> response) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    for (OneClickUploadTipsBean bean : response.body().getData()) {
                        if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "top")) {
                            //置顶
                            getData().get(pos - getHeaderLayoutCount()).setUploadTop(true);
                        }
                        if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "pinduoduo")) {
                            //拼多多
                            getData().get(pos - getHeaderLayoutCount()).setUploadPinduoduo(true);
                        }
                        if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "doudian")) {
                            //抖店
                            getData().get(pos - getHeaderLayoutCount()).setUploadDoudian(true);
                        }
                        if (!TextUtils.isEmpty(bean.getUpLogRemindTitle()) && TextUtils.equals(bean.getEtp(), "alibaba")) {
                            //1688
                            getData().get(pos - getHeaderLayoutCount()).setUploadAlibaba(true);
                        }
                    }
                    // The row is rebound once, after all tips are applied, and only when the list
                    // was non-empty.
                    notifyItemChanged(pos, 0);
                }
            }
        });
    }

    /**
     * The callback is optional; convert checks it for null before each call.
     */
    public OnCallBack callBack;

    public void setOnCallBackListener(OnCallBack listener) {
        callBack = listener;
    }

    public interface OnCallBack {
        /**
         * Receives the layout position of each row as convert binds it.
         */
        void onCallBack(int position);
    }
}
