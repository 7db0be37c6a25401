/*
 * Builds a bottom-sheet poster for one shop from a ShopDetailsBean and lets the user save it as an
 * image. The constructor inflates and binds the layout and sizes the window, then initView fills
 * in the shop facts and starts three asynchronous requests. Two product-list POSTs differ only in
 * sort field and callback setting and fill the "new" and "hot" grids. A GET returns JSON whose URL
 * becomes the QR code image. Every request is tagged with the dialog so dismiss can cancel it, and
 * clicks toggle four stat rows or capture layContent as a bitmap.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ShopPosterGoodsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.QrCodeBean;
import com.valberen.jywanju.beans.ShopDetailsBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.List;

public class ShopPosterDialog extends Dialog {

    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_years)
    TextView tvShopYears;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_shop_names)
    TextView tvShopNames;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_size)
    TextView tvGoodsSize;
    @BindView(R.id.recycler_view_hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.recycler_view_new)
    RecyclerView mRecyclerViewNew;
    @BindView(R.id.lay_new)
    LinearLayout layNew;
    @BindView(R.id.lay_hot)
    LinearLayout layHot;
    @BindView(R.id.lay_content)
    LinearLayout layContent;
    @BindView(R.id.lay_goods_num)
    LinearLayout layGoodsNum;
    @BindView(R.id.lay_return)
    LinearLayout layReturn;
    @BindView(R.id.lay_volume)
    LinearLayout layVolume;
    @BindView(R.id.lay_shortage)
    LinearLayout layShortage;
    @BindView(R.id.tv_open_goods_num)
    TextView tvOpenGoodsNum;
    @BindView(R.id.tv_open_return)
    TextView tvOpenReturn;
    @BindView(R.id.tv_open_volume)
    TextView tvOpenVolume;
    @BindView(R.id.tv_open_shortage)
    TextView tvOpenShortage;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_shortage)
    TextView tvShortage;
    /**
     * Context used for Glide loads, colors, drawables, toasts and the permission request.
     */
    private Context mContext;
    /**
     * Last bitmap read from layContent's drawing cache by save; stays null until a save runs, and
     * dismiss recycles it when set.
     */
    private Bitmap bitmap;
    /**
     * Set through setOnCallBackListener; being public, it can also be assigned directly.
     */
    public CallBack callBack;
    /**
     * Shop data passed to the constructor; initView dereferences it without a null check, so
     * callers must pass a non-null bean.
     */
    private ShopDetailsBean mShopData;
    /**
     * Search filters sent with both product-list requests; nothing in this class changes them, so
     * every request carries these zero or empty defaults.
     */
    private int mTheShopId = 0;
    private int ClassId = 0;
    private int top = 0;
    private int SeasonType = 0;
    private int IsRefund = 0;
    private int IsPowerBrand = 0;
    private int IsOriginalImg = 0;
    private int IsFactory = 0;
    private int AgeGroupType = 0;
    private int styleId = 0;
    private String MinPrice = "";
    private String MaxPrice = "";
    private String IsBaoTaiHe = "";
    private String mSearchKey = "";
    /**
     * Visibility flags for the four stat rows, all starting visible to match the layout; each
     * click flips one flag, and the row and its check icon follow it.
     */
    private boolean isShowGoodsNum = true;
    private boolean isShowReturn = true;
    private boolean isShowVolume = true;
    private boolean isShowShortage = true;

    public ShopPosterDialog(Context context, ShopDetailsBean data) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mShopData = data;
        // The title feature must be requested before setContentView; Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_shop_poster, null);
        setContentView(view);
        // Binding must follow setContentView so every @BindView field is set before initView
        // touches the views.
        ButterKnife.bind(this, view);

        // Full width and 17/20 of screen height; a 2000-pixel-tall screen gives 2000 * 17 / 20 =
        // 1700 pixels, and multiplying before dividing avoids losing precision in integer math.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 17 / 20);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    public void initView() {
        // Both grids use a four-column CustomGridLayoutManager.
        mRecyclerViewNew.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mRecyclerViewHot.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));

        // When brand info is null, every field keeps its layout default and none of the three
        // network requests is made.
        if (mShopData.getProductBrandInfo() != null) {
            tvShopName.setText(CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getName()));
            tvShopNames.setText(CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getName()) + "官方店铺");
            // Shop age: the check-in date string is parsed with the pattern into a timestamp,
            // compared with the current time formatted the same way, and the year difference gets
            // a text suffix.
            tvShopYears.setText(XDateUtils.getTimeDeviationYear(XDateUtils.timeStamp(mShopData.getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"),
                    XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");
            Glide.with(mContext).load(mShopData.getProductBrandInfo().getTheShopIcon()).into(ivTag);
            tvFollow.setText(mShopData.getProductBrandInfo().getCollectionCount() + "");
            // Only the first stall's full name is shown; a null or empty stall list leaves the
            // address text untouched.
            if (mShopData.getBrandRefStallList() != null && mShopData.getBrandRefStallList().size() > 0) {
                tvAddress.setText(CommonUtil.stringEmpty(mShopData.getBrandRefStallList().get(0).getFullName()));
            }
            tvGoodsNum.setText(mShopData.getProductBrandInfo().getProductCount() + "  ");
            // Sales are shown as a range, e.g. begin 100 and end 500 give "100-500  ", with the
            // same trailing spaces as the goods count.
            tvVolume.setText(mShopData.getProductBrandInfo().getSale1YearBegin() + "-" + mShopData.getProductBrandInfo().getSale1YearEnd() + "  ");
            // A dash value is shown as-is with no percent sign; any other value gets "%" appended,
            // e.g. "12.5" shows as "12.5%".
            tvReturn.setText(TextUtils.equals(mShopData.getProductBrandInfo().getReturnRate1Year(), "—") ? "—" : mShopData.getProductBrandInfo().getReturnRate1Year() + "%");
            tvShortage.setText(TextUtils.equals(mShopData.getProductBrandInfo().getLackRate7Day(), "—") ? "—" : mShopData.getProductBrandInfo().getLackRate7Day() + "%");
            // Red text only when the rate is non-empty, not the dash, and parses above 20; e.g.
            // "25" turns red while "20" keeps the default color.
            if (!TextUtils.isEmpty(mShopData.getProductBrandInfo().getReturnRate1Year()) && !TextUtils.equals(mShopData.getProductBrandInfo().getReturnRate1Year(), "—")) {
                if (Float.valueOf(mShopData.getProductBrandInfo().getReturnRate1Year()) > 20) {
                    tvReturn.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                }
            }

            if (!TextUtils.isEmpty(mShopData.getProductBrandInfo().getLackRate7Day())&& !TextUtils.equals(mShopData.getProductBrandInfo().getLackRate7Day(), "—")) {
                if (Float.valueOf(mShopData.getProductBrandInfo().getLackRate7Day()) > 20) {
                    tvShortage.setTextColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                }
            }
            // The three requests run concurrently and their callbacks may arrive in any order;
            // each one writes only to its own views.
            getGoodsListNew(mShopData.getProductBrandInfo().getBid());
            getGoodsListHot(mShopData.getProductBrandInfo().getBid());
            getQrCode();
        }
    }

    /**
     * Posts the product search for brand bid with OrderFiled 4 and OrderType 0, and fills the
     * new-arrivals grid from the returned items.
     */
    private void getGoodsListNew(int bid) {//店铺上新
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", 4);
        params.put("OrderType", 0);
        params.put("styleId", styleId);
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);
        params.put("SelectKeyword", mSearchKey);
        params.put("SeasonType", SeasonType);
        params.put("MinPrice", MinPrice);
        params.put("MaxPrice", MaxPrice);
        params.put("IsRefund", IsRefund);//是否支持无忧退货 0无 1支持
        params.put("IsPowerBrand", IsPowerBrand);//是否国潮 0无 1支持
        params.put("IsOriginalImg", IsOriginalImg);//是否原图 0无 1支持
        params.put("IsFactory", IsFactory);//是否工厂直供 0无 1支持
        params.put("AgeGroupType", AgeGroupType);
        params.put("BrandId", bid);
        // Both list requests use the same path through Api.getUrlFilter; only the sort field and
        // the callback's constructor argument tell them apart.
        PostRequest<BaseResult<List<GoodsBean>>> request = OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList")).params(params);
        // The tag is the dialog itself, which lets dismiss's cancelTag(this) drop the request if
        // it is still running.
        request.tag(this).execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                // A null item list hides the whole section, but an empty non-null list still shows
                // the section with an empty grid.
                if (response.body().getItems() != null) {
                    mRecyclerViewNew.setAdapter(new ShopPosterGoodsAdapter(response.body().getItems()));
                    layNew.setVisibility(View.VISIBLE);
                } else {
                    layNew.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Same search as getGoodsListNew but with OrderFiled 2, filling the hot grid and toggling
     * layHot from the returned items.
     */
    private void getGoodsListHot(int bid) {
        HttpParams params = new HttpParams();
        params.put("TheShopId", mTheShopId);
        params.put("ClassId", ClassId);
        params.put("OrderFiled", 2);
        params.put("OrderType", 0);
        params.put("styleId", styleId);
        params.put("top", top);
        params.put("IsBaoTaiHe", IsBaoTaiHe);
        params.put("SelectKeyword", mSearchKey);
        params.put("SeasonType", SeasonType);
        params.put("MinPrice", MinPrice);
        params.put("MaxPrice", MaxPrice);
        params.put("IsRefund", IsRefund);//是否支持无忧退货 0无 1支持
        params.put("IsPowerBrand", IsPowerBrand);//是否国潮 0无 1支持
        params.put("IsOriginalImg", IsOriginalImg);//是否原图 0无 1支持
        params.put("IsFactory", IsFactory);//是否工厂直供 0无 1支持
        params.put("AgeGroupType", AgeGroupType);
        params.put("BrandId", bid);
        PostRequest<BaseResult<List<GoodsBean>>> request = OkGo.<BaseResult<List<GoodsBean>>>post(Api.getUrlFilter("/server/Search/ProductList")).params(params);
        // Unlike the new-arrivals call, this JsonCallback is built with a second argument of
        // false.
        request.tag(this).execute(new JsonCallback<BaseResult<List<GoodsBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                if (response.body().getItems() != null) {
                    mRecyclerViewHot.setAdapter(new ShopPosterGoodsAdapter(response.body().getItems()));
                    layHot.setVisibility(View.VISIBLE);
                } else {
                    layHot.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Requests the QR code with a GET carrying the brand id and type 1, parses the raw string body
     * with Gson into QrCodeBean, and loads its URL into ivQrCode with a default placeholder.
     */
    private void getQrCode() {//获取二维码
        GetRequest<String> request = OkGo.get("https://www.poster-host.example/getWechatBusiQrCode?prodId=" + mShopData.getProductBrandInfo().getBid() + "&type=1");
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body skips parsing, so the QR image keeps whatever it showed before.
                if (!TextUtils.isEmpty(response.body())) {
                    QrCodeBean bean = new Gson().fromJson(response.body(), QrCodeBean.class);
                    Glide.with(mContext).load(bean.getUrl()).apply(new RequestOptions().placeholder(R.mipmap.bg_img_default)).into(ivQrCode);
                }

            }
        });
    }

    /**
     * Captures layContent as it currently looks, so the saved poster contains only the stat rows
     * toggled on and whichever images have loaded by then.
     */
    private void save() {
        layContent.setDrawingCacheEnabled(true);
        layContent.buildDrawingCache();
        // A Handler created without a Looper binds to the calling thread; save is reached from
        // click and permission callbacks, so the delayed capture runs on that same thread.
        Handler handler = new Handler();
        // The 100 ms delay gives the drawing cache time to be built before the bitmap is read from
        // it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bitmap is kept in the field so dismiss can recycle it later.
                bitmap = layContent.getDrawingCache();
                ScreenShotUtils.saveLayoutBitmap(mContext, bitmap);
                // Destroying the cache after the save lets the next save build a fresh one that
                // reflects any row toggles made since.
                layContent.destroyDrawingCache();
                XToast.toast(mContext, "保存成功");
            }
        }, 100);

    }

    @Override
    public void dismiss() {
        // Closes the window first, then cancels every request tagged with this dialog so late
        // responses do not write to views that are gone.
        super.dismiss();
        OkGo.getInstance().cancelTag(this);
        if (null != bitmap) {
            bitmap.recycle();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_open_goods_num, R.id.tv_open_return, R.id.tv_open_volume, R.id.tv_open_shortage, R.id.tv_save})
    public void onViewClicked(View view) {
        // Rapid repeat clicks on any of these views are ignored through ClickUtils.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_open_goods_num:
                // Each toggle flips its flag, shows or hides its row, and swaps the left drawable
                // between icon_check_a when shown and icon_check when hidden.
                isShowGoodsNum = !isShowGoodsNum;
                if (isShowGoodsNum) {
                    layGoodsNum.setVisibility(View.VISIBLE);
                    tvOpenGoodsNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check_a),
                            null, null, null);
                } else {
                    layGoodsNum.setVisibility(View.GONE);
                    tvOpenGoodsNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check),
                            null, null, null);
                }
                break;
            case R.id.tv_open_return:
                // Same toggle pattern for the return-rate row.
                isShowReturn = !isShowReturn;
                if (isShowReturn) {
                    layReturn.setVisibility(View.VISIBLE);
                    tvOpenReturn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check_a),
                            null, null, null);
                } else {
                    layReturn.setVisibility(View.GONE);
                    tvOpenReturn.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check),
                            null, null, null);
                }
                break;
            case R.id.tv_open_volume:
                // Same toggle pattern for the sales-volume row.
                isShowVolume = !isShowVolume;
                if (isShowVolume) {
                    layVolume.setVisibility(View.VISIBLE);
                    tvOpenVolume.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check_a),
                            null, null, null);
                } else {
                    layVolume.setVisibility(View.GONE);
                    tvOpenVolume.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check),
                            null, null, null);
                }
                break;
            case R.id.tv_open_shortage:
                // Same toggle pattern for the shortage-rate row.
                isShowShortage = !isShowShortage;
                if (isShowShortage) {
                    layShortage.setVisibility(View.VISIBLE);
                    tvOpenShortage.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check_a),
                            null, null, null);
                } else {
                    layShortage.setVisibility(View.GONE);
                    tvOpenShortage.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_check),
                            null, null, null);
                }
                break;
            case R.id.tv_save:
                // From API 30 (Build.VERSION_CODES.R) up, the poster is saved directly; below
                // that, MANAGE_EXTERNAL_STORAGE is requested with an explanation interceptor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    save();
                } else {
                    XXPermissions.with(mContext)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .interceptor(new PermissionInterceptor(mContext.getString(R.string.PERMISSION_STORAGE_EXPLAIN)))
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Saving only happens when every requested permission was
                                    // granted; a partial grant or a denial does nothing here.
                                    if (all) {
                                        save();
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * Fluent setter returning the dialog, so a caller can chain it with show().
     */
    public ShopPosterDialog setOnCallBackListener(ShopPosterDialog.CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Single no-argument callback that a caller can attach through setOnCallBackListener.
     */
    public interface CallBack {
        void onCallBack();
    }
}
