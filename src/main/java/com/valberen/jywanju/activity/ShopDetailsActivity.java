/*
 * Shows one shop's page: a header with the shop's name, age, fan count, tags and closure notice, a
 * row of coupons, and a ViewPager that holds a goods page and an info page. initData loads the
 * shop detail once. Each onResume reloads the coupon list, and for a logged-in user it first
 * reloads the follow state, because the coupon popup depends on that flag. Following is toggled
 * through one endpoint, which updates isCollection and the fan count and then reloads the coupons.
 * Text typed in the search box is delayed by mHandler and sent to other screens as a
 * ShopGoodsMsgEvent. A ShopDetailsMsgBean event can expand the app bar. The EventBus registration
 * and pending handler messages live from onCreate until onDestroy.
 */
package com.valberen.jywanju.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.adapter.ShopDetailsCouponTagAdapter;
import com.valberen.jywanju.adapter.ShopListTagAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.CouponBean;
import com.valberen.jywanju.beans.GoodsCollectionStateBean;
import com.valberen.jywanju.beans.ShopDetailsBean;
import com.valberen.jywanju.beans.ShopDetailsMsgBean;
import com.valberen.jywanju.beans.ShopGoodsMsgEvent;
import com.valberen.jywanju.dialog.GoodsDetailsReceiveCouponDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.ShopCouponDialog;
import com.valberen.jywanju.dialog.ShopShareDialog;
import com.valberen.jywanju.fragment.ShopGoodsFragment;
import com.valberen.jywanju.fragment.ShopInfoFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.ScreenShotUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XToast;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺详情 Activity
 */

public class ShopDetailsActivity extends BaseFullScreenActivity {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_years)
    TextView tvShopYears;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.recycler_view_shop_tag)
    RecyclerView mRecyclerViewShopTag;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView mRecyclerViewCoupon;
    @BindView(R.id.lay_coupon)
    LinearLayout layCoupon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.lay_notice)
    LinearLayout layNotice;
    @BindView(R.id.lay_top)
    LinearLayout layTop;

    /**
     * Holds the pages in order, goods at index 0 and info at index 1; the adapter builds the
     * ViewPager from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();//模块列表
    private IndexFragmentAdapter adapter;//首页fragment adapter

    /**
     * Shop id read from the launching intent's "id" extra, 0 when the extra is absent; it is sent
     * as BrandId, CollectionIds or CollectionId, and passed to the coupon, remind, info and share
     * calls.
     */
    private int shopId = 0;
    private int CouponId = 0;
    private int mScrollY = 0;
    /**
     * 1 when the user follows this shop, otherwise 0; it picks the follow icon, the direction of
     * the toggle in getCollection and whether the coupon popup may appear.
     */
    private int isCollection = 0;
    private int IsPowerBrand = -1;//是否是特权品牌
    /**
     * Latest text of the search box, overwritten on every change and sent by search().
     */
    private String mSearchKey = "";

    private ShopDetailsBean mData;//店铺详情数据

    /**
     * The same list instance is handed to mCouponAdapter, so getCouponList clears and refills it
     * in place and then notifies the adapter instead of replacing it.
     */
    private ArrayList<CouponBean> mCouponDatas = new ArrayList<>();
    private ShopDetailsCouponTagAdapter mCouponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Coupons scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewCoupon.setLayoutManager(manager);
        mCouponAdapter = new ShopDetailsCouponTagAdapter(mCouponDatas);
        mRecyclerViewCoupon.setAdapter(mCouponAdapter);

        etSearch.addTextChangedListener(etChangedListener);
        etSearch.setOnEditorActionListener(etListener);

        shopId = getIntent().getIntExtra("id", 0);
        CouponId = getIntent().getIntExtra("CouponId", 0);

        fragments.add(new ShopGoodsFragment());
        fragments.add(new ShopInfoFragment());
        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching, so the
        // goods page keeps its state.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fades layTop in step with how far the app bar has collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int lastScrollY = 0;
            // Fade distance: 100dp converted to pixels.
            private int h = SmartUtil.dp2px(100);

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example with h=300px and offset -60: curY=240; while lastScrollY is below h,
                // scrolledY becomes min(h, lastScrollY+offsetY), which equals min(h, curY)=240, so
                // the alpha is 0.8; at offset 0, curY equals h and the alpha is 1.
                int curY = h - Math.abs(verticalOffset);//当前滑动的距离
                int scrolledY = curY;//滑动的距离
                int offsetY = curY - lastScrollY;//偏移量
                if (lastScrollY < h) {
                    scrolledY = Math.min(h, lastScrollY + offsetY);
                    mScrollY = scrolledY <= h ? scrolledY : h;
                    layTop.setAlpha(1.0f * mScrollY / h);
                }
                // Saved even when the branch is skipped, so the next offset is measured from the
                // latest position.
                lastScrollY = scrolledY;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The detail loads once here; the follow state and coupons reload in onResume so they stay
        // current after the user returns from other screens.
        getShopDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-in user gets the follow state first, which then calls getCouponList, so the
        // popup check sees the current flag; a guest goes straight to the coupon list.
        if (CommonUtil.isLogin(mContext, false)) {
            getCollectionState();
        } else {
            getCouponList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters and drops queued search messages so no event or delayed search reaches the
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    //获取店铺详情
    private void getShopDetail() {
        HttpParams params = new HttpParams();
        params.put("BrandId", shopId);
        params.put("IsWantAutoUpCount", 1);
        // Posts BrandId and IsWantAutoUpCount=1; the reply fills mData and the header.
        PostRequest request = OkGo.post(Api.getUrlFilter("/server/Common/BrandGet"));
        request.params(params).tag(this)
                .execute(new JsonCallback<BaseResult<ShopDetailsBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<ShopDetailsBean>> response) {

                        // When the reply carries no data, nothing on the page changes and the
                        // years label and search bar stay as they were.
                        if (response.body().getData() != null) {
                            mData = response.body().getData();
                            if (mData.getProductBrandInfo() != null) {
                                tvShopName.setText(CommonUtil.stringEmpty(mData.getProductBrandInfo().getName()));
                                // Shop age in whole years from the check-in timestamp to now, both
                                // read with the same pattern and shown with the 年店 suffix.
                                tvShopYears.setText(XDateUtils.getTimeDeviationYear(
                                        XDateUtils.timeStamp(mData.getProductBrandInfo().getCheckInDate(), "yyyy-MM-dd HH:mm:ss"),
                                        XDateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")) + "年店");
                                tvFollow.setText(mData.getProductBrandInfo().getCollectionCount() + "粉丝");

                                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                mRecyclerViewShopTag.setLayoutManager(manager);
                                // Tag items come from CommonUtil.ShopListTagChange on the brand
                                // info; the 3 is passed through to the adapter as given.
                                ShopListTagAdapter adapter = new ShopListTagAdapter(CommonUtil.ShopListTagChange(mData.getProductBrandInfo()), 3);
                                mRecyclerViewShopTag.setAdapter(adapter);
                            }
                            // The closure notice shows only when the stop-business flag equals 1;
                            // its text gives the expected reopening date and adds the cause only
                            // when it is non-empty.
                            if (mData.getProductBrandInfo() != null && mData.getProductBrandInfo().getIsStopBusiness() == 1) {
                                layNotice.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(mData.getProductBrandInfo().getStopBusinessCause())) {
                                    tvNoticeContent.setText("预计" + mData.getProductBrandInfo().getBeginBusinessDate() + "营业，原因："
                                            + mData.getProductBrandInfo().getStopBusinessCause());
                                } else {
                                    tvNoticeContent.setText("预计" + mData.getProductBrandInfo().getBeginBusinessDate() + "营业");
                                }
                            } else {
                                layNotice.setVisibility(View.GONE);
                            }

                            // Applies the follow icon again in case the follow state arrived
                            // before the detail.
                            collectionStateHandle();

                            // The years label and search bar appear only after a successful load
                            // with data.
                            tvShopYears.setVisibility(View.VISIBLE);
                            laySearch.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    //获取未领取的优惠券
    private void getCouponList() {
        // The callback rebuilds mCouponDatas from the reply items; a null items list leaves it
        // empty.
        NetWorkRequest.getCouponPickList(this,0, shopId, new JsonCallback<BaseResult<List<CouponBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<CouponBean>>> response) {
                mCouponDatas.clear();
                if (response.body().getItems() != null)
                    mCouponDatas.addAll(response.body().getItems());
                mCouponAdapter.notifyDataSetChanged();
                // The coupon entry shows the count, so three coupons give "3个优惠>"; the entry is
                // hidden when the list is empty.
                if (mCouponDatas.size() > 0) {
                    tvCoupon.setText(mCouponDatas.size() + "个优惠>");
                    layCoupon.setVisibility(View.VISIBLE);
                } else {
                    layCoupon.setVisibility(View.GONE);
                }
                if (CommonUtil.isLogin(mContext, false)) {
                    // A popup needs a logged-in user who does not follow the shop, at least one
                    // coupon, and a shop id missing from SPUtils.getShowCouponShopIds; one dialog
                    // then opens for the first coupon whose user limit is 3 and get status is 0.
                    if (mCouponDatas.size() > 0 && isCollection == 0 && !SPUtils.getShowCouponShopIds(mContext).contains(shopId + "")) {
                        for (final CouponBean bean : mCouponDatas) {
                            if (bean.getUserLimit() == 3) {
                                if (bean.getGetStatus() == 0) {
                                    final ShopCouponDialog shopCouponDialog = new ShopCouponDialog(mContext, bean, shopId);
                                    shopCouponDialog.show();
                                    // Confirming the popup follows the shop through getCollection,
                                    // then closes the dialog.
                                    shopCouponDialog.setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getCollection();
                                            shopCouponDialog.dismiss();
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    //获取收藏状态
    private void getCollectionState() {
        HttpParams params = new HttpParams();
        params.put("CollectionType", 1);
        params.put("CollectionIds", shopId);
        PostRequest request = OkGo.post(Api.getUrlFilter("/server/Collection/CollectionInfoListGet"));
        request.params(params).tag(this)
                .execute(new JsonCallback<BaseResult<List<GoodsCollectionStateBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsCollectionStateBean>>> response) {
                        // Null data resets the flag to 0, an empty list leaves the previous flag
                        // unchanged, and otherwise the first item's IsCollected value is used.
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                isCollection = response.body().getData().get(0).getIsCollected();
                            }
                        } else {
                            isCollection = 0;
                        }
                        collectionStateHandle();
                        // Coupons load only after the flag is set, because the popup condition
                        // reads it.
                        getCouponList();
                    }
                });
    }

    //收藏
    private void getCollection() {
        HttpParams params = new HttpParams();
        params.put("CollectionType", 1);
        params.put("CollectionId", shopId);
        // The same request both follows and unfollows; a true reply means the toggle took effect,
        // so the flag flips and the fan count moves by one without a detail reload, for example 10
        // fans drop to 9 on unfollow.
        PostRequest request = OkGo.post(Api.getUrlFilter("/server/Collection/CollectionAddRequest"));
        request.params(params).tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        if (response.body().getData()) {
                            boolean hasInfo = mData != null && mData.getProductBrandInfo() != null;
                            if (isCollection == 1) {
                                isCollection = 0;
                                if (hasInfo)
                                    mData.getProductBrandInfo().setCollectionCount(mData.getProductBrandInfo().getCollectionCount() - 1);
                            } else {
                                isCollection = 1;
                                if (hasInfo)
                                    mData.getProductBrandInfo().setCollectionCount(mData.getProductBrandInfo().getCollectionCount() + 1);
                            }
                            if (hasInfo)
                                tvFollow.setText(mData.getProductBrandInfo().getCollectionCount() + "粉丝");
                            collectionStateHandle();
                            // Coupons reload because the follow state changes the popup condition.
                            getCouponList();
                        }
                    }
                });
    }

    //提醒上新
    private void remindShopNew() {
        // Shows the server's reply message as a toast after passing it through
        // CommonUtil.stringEmpty.
        NetWorkRequest.postRemindShopNew(this, shopId, new JsonCallback<BaseResult<Integer>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Integer>> response) {
                XToast.toast(mContext, CommonUtil.stringEmpty(response.body().getMsg()));
            }
        });
    }

    //收藏视图
    private void collectionStateHandle() {
        // The filled icon is used only for 1; any other value gets the plain icon.
        if (isCollection == 1) {
            ivFollow.setImageResource(R.mipmap.icon_shop_details_follows2_a);
        } else {
            ivFollow.setImageResource(R.mipmap.icon_shop_details_follows2);
        }
    }

    /**
     * Search delay: message 1000 carries the text from one keystroke, and search runs only if the
     * box still holds that text when the message arrives 500ms later. For example, typing "a" and
     * then "ab" within 500ms means the "a" message finds "ab" and is dropped, and only the "ab"
     * message searches.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    if (msg.obj.toString().equals(etSearch.getText().toString())) {
                        //执行请求逻辑
                        search();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    TextWatcher etChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSearchKey = s.toString();
            // Every change queues its own message and earlier ones are not removed; the text
            // comparison in mHandler filters out the stale ones.
            Message message = Message.obtain();
            message.what = 1000;
            message.obj = mSearchKey;
            mHandler.sendMessageDelayed(message, 500);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    TextView.OnEditorActionListener etListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's search key calls CommonUtil.changeKeybroad and searches at once
            // without the delay, and returning true consumes the action; other actions return
            // false for default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.changeKeybroad(mContext, ShopDetailsActivity.this);
                search();
                return true;
            }
            return false;
        }
    };

    //搜索
    public void search() {
        // Both the delayed path and the keyboard path end here, posting type 1 with the current
        // key on the default EventBus.
        EventBus.getDefault().post(new ShopGoodsMsgEvent(1, mSearchKey));
    }

    /**
     * Runs on the main thread because it touches the app bar; type 2 expands it, and null or other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShopDetailsMsgBean detailsMsgBean) {
        if (detailsMsgBean != null) {
            switch (detailsMsgBean.getType()) {
                case 2:
                    appBarLayout.setExpanded(true);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_urge_new, R.id.tv_shop_name, R.id.lay_coupon, R.id.iv_follow, R.id.iv_share, R.id.iv_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_urge_new:
                remindShopNew();
                break;
            case R.id.tv_shop_name:
                // Opens the shop info screen with the same "id" extra key.
                startActivity(new Intent(mContext, ShopInfoActivity.class).putExtra("id", shopId));
                break;
            case R.id.lay_coupon:
                // Opens only when coupons are loaded and the user is logged in; on dismiss, the
                // follow state is queried again, which also reloads the coupon list.
                if (mCouponDatas.size() > 0 && CommonUtil.isLogin(mContext)) {
                    GoodsDetailsReceiveCouponDialog couponDialog = new GoodsDetailsReceiveCouponDialog(mContext, mCouponDatas);
                    couponDialog.show();
                    couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getCollectionState();
                        }
                    });
                }
                break;
            case R.id.iv_follow:
                if (!CommonUtil.isLogin(mContext)) {
                    return;
                }
                // Unfollowing asks for confirmation and the toggle runs from the dialog's cancel
                // listener; following needs no confirmation.
                if (isCollection == 1) {
                    final HintConfirmDialog dialog = new HintConfirmDialog(mContext, "取消订阅",
                            "取消订阅后将\u2f46法收到档\u2f1d上新以及店铺活动提醒");
                    dialog.setButtonText("取消订阅", "我再想想");
                    dialog.show();
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getCollection();
                        }
                    });
                } else {
                    getCollection();
                }
                break;
            case R.id.iv_share:
                // Repeated taps inside the interval checked by ClickUtils.isFastDoubleClickLong
                // are ignored; the share dialog receives a screenshot of this screen and the shop
                // id.
                if (ClickUtils.isFastDoubleClickLong()) {
                    return;
                }
                ShopShareDialog dialog = new ShopShareDialog(mContext, ScreenShotUtils.takeScreenShot(this), shopId);
                dialog.show();
                break;
            case R.id.iv_shopping_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            default:
                break;
        }
    }
}
