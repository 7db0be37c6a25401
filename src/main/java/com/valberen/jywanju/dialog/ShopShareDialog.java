/*
 * Bottom-sheet dialog for sharing one shop, identified by shopId. The constructor inflates and
 * binds the layout and fills a two-entry share grid. It then starts a POST that loads the shop
 * details into mShopData. Both share entries are guarded by a null check on mShopData, so they do
 * nothing until that response arrives. Entry 0 builds a title from the brand and mall data and
 * hands it, with mPath and shopId, to WXShareUtil.shareShop. Entry 1 opens a ShopPosterDialog on
 * the same data. The close icon dismisses the dialog.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ShareAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ShareBean;
import com.valberen.jywanju.beans.ShopDetailsBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopShareDialog extends Dialog {
    @BindView(R.id.recycler_view_share)
    RecyclerView mRecyclerViewShare;

    private Context mContext;
    /**
     * Sent to the server as BrandId and passed to the share call.
     */
    private int shopId=0;
    private ShareAdapter mShareAdapter;
    private List<ShareBean> mShareDatas = new ArrayList<>();
    /**
     * Stays null if the request fails or returns null data, which disables both share actions.
     */
    private ShopDetailsBean mShopData;
    /**
     * Passed unchanged to WXShareUtil.shareShop.
     */
    private String mPath="";
    public ShopShareDialog(Context context,String path,int shopId) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.shopId=shopId;
        this.mPath=path;
        // Window features must be requested before setContentView, which is why this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);

        View view = View.inflate(context, R.layout.dialog_shop_share, null);
        setContentView(view);
        // Binding happens after setContentView so that mRecyclerViewShare is set before it is used
        // below.
        ButterKnife.bind(this, view);
        // Full width, content height and bottom gravity make the dialog a sheet along the screen's
        // lower edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // List order fixes the positions the click switch tests: 0 is the WeChat share and 1 is
        // the poster.
        mShareDatas.add(new ShareBean("微信好友", R.mipmap.icon_share_weixin));
        mShareDatas.add(new ShareBean("生成海报", R.mipmap.icon_share_pengyouquan));
        mShareAdapter = new ShareAdapter(mShareDatas);
        // Five columns, so the two entries take the left two fifths of the row.
        mRecyclerViewShare.setLayoutManager(new CustomGridLayoutManager(mContext, 5, false));
        mRecyclerViewShare.setAdapter(mShareAdapter);
        mShareAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Taps repeated within the interval used by ClickUtils are ignored.
            if (ClickUtils.isFastDoubleClickLong()) {
                return;
            }
            switch (view1.getId()) {
                case R.id.lay_all:
                    switch (position) {
                        case 0:
                            if (mShopData != null) {
                                if (mShopData.getProductBrandInfo() != null) {
                                // The title is the brand name, then "-", then the shop name, mall
                                // name and floor name joined with no separator.
                                String shopMallName="";
                                // The floor name is used only when mall info is also present;
                                // floor data alone is dropped.
                                if (mShopData.getMallInfo() != null && mShopData.getMallFloor() != null) {
                                    shopMallName = CommonUtil.stringEmpty(mShopData.getMallInfo().getTheShopName()) +
                                            CommonUtil.stringEmpty(mShopData.getMallInfo().getMallName()) + CommonUtil.stringEmpty(mShopData.getMallFloor().getFloorName());
                                } else if (mShopData.getMallInfo() != null) {
                                    // Without a floor, the suffix is the shop name plus the mall
                                    // name. With no mall info at all, the title ends in "-".
                                    shopMallName = CommonUtil.stringEmpty(mShopData.getMallInfo().getTheShopName()) + CommonUtil.stringEmpty(mShopData.getMallInfo().getMallName());
                                }
                                // This is reached only when brand info exists; otherwise the tap
                                // does nothing.
                                WXShareUtil.shareShop(mContext, mPath, shopId,
                                        mShopData.getProductBrandInfo().getName() + "-" + shopMallName,
                                        CommonUtil.stringEmpty(mShopData.getProductBrandInfo().getMainProduct()));
                                }
                            }
                            break;
                        case 1:
                            if (mShopData != null) {
                                // The poster dialog receives the same fetched object, not a copy
                                // made here.
                                ShopPosterDialog mShopPosterDialog = new ShopPosterDialog(mContext, mShopData);
                                mShopPosterDialog.show();
                            }
                            break;
                    }
                    break;
            }
        });
        // The request fires at construction, so any tap made before the reply is a no-op.
        getShopDetail();
    }
    private void getShopDetail() {
        HttpParams params = new HttpParams();
        params.put("BrandId", shopId);
        OkGo.<BaseResult<ShopDetailsBean>>post(Api.getUrlFilter("/server/Common/BrandGet"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<ShopDetailsBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<ShopDetailsBean>> response) {
                        // A null data field keeps the previous value rather than clearing it.
                        if (response.body().getData()!=null)
                        mShopData = response.body().getData();
                    }
                });

    }
    /**
     * Wired to the close icon by the generated binding class.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
