/*
 * Hosts a five-page main screen: a pager holds five fragments, and the bottom bar picks one by
 * setting the shared index indexTag and calling changeBottomMenu, which restyles every tab,
 * applies the status-bar style through setStatusBar and moves the pager. Other screens drive the
 * same path by posting an IndexMsgBean on EventBus. Further events track home-list flags, open
 * goods, order or web screens, re-report online time after login and show or hide an upload icon.
 * onCreate registers the subscriber that onDestroy unregisters, and both onCreate and onNewIntent
 * hand any push payload in the intent to pushMessageHandle. initData reports online time and
 * clears per-day shop lists.
 */
package com.valberen.jywanju.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.HomeGoodsMsgBean;
import com.valberen.jywanju.beans.HomeGoodsSlidingMsgBean;
import com.valberen.jywanju.beans.IndexMsgBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.QYUrlClickMsgBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.HintConfirmCloseDialog;
import com.valberen.jywanju.fragment.MessageFragment;
import com.valberen.jywanju.fragment.MineFragment;
import com.valberen.jywanju.fragment.NewFactoryFragment;
import com.valberen.jywanju.fragment.NewHomeFragment;
import com.valberen.jywanju.fragment.ShoppingCartFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.ChannelUtil;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.NoScrollViewPager;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getLayoutId, initView and initData override hooks of BaseFullScreenActivity, and mContext used
 * throughout is inherited from it.
 */
public class MainActivity extends BaseFullScreenActivity {

    /**
     * Swiping is turned off in initView, so pages change only through changeBottomMenu and the
     * back key.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    /**
     * Visible only while an UploadRecordCountBean reports uploads in progress; clicking it opens
     * the upload dialog in onViewClicked.
     */
    @BindView(R.id.iv_upload_state)
    ImageView ivUploadState;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;

    /**
     * Time of the last back press on the first page; a second press within 2000 ms of it closes
     * all activities.
     */
    private long exitTime = 0;
    /**
     * Selected page, 0 to 4, read by setStatusBar and changeBottomMenu; a value outside that range
     * leaves every tab unhighlighted and the pager where it was.
     */
    public int indexTag = 0;
    /**
     * Holds 100 until the bar's measured height is copied in 300 ms after onCreate.
     */
    public int bottomHigh = 100;//底部菜单栏高度

    private IndexFragmentAdapter adapter;
    private List<Fragment> fragments;

    /**
     * Set by HomeGoodsMsgBean type 1 and cleared by type 2, and only while
     * isCanHandleRecommendShow is true.
     */
    private boolean isRecommendShow = false;
    private boolean isCanHandleRecommendShow = true;//是否可以处理首页推荐按钮状态
    /**
     * Set and cleared by HomeGoodsSlidingMsgBean events and reset to false on every resume.
     */
    private boolean isSliding = false;
    /**
     * Set by HomeGoodsMsgBean type 7 and cleared by type 8, whatever isCanHandleRecommendShow
     * holds.
     */
    private boolean isDarkFont = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with logoutToWx in onDestroy.
        WXShareUtil.regToWx(mContext);
        setStatusBar();
        // Needed for the @Subscribe methods below to receive events; EventBus keeps a reference to
        // this activity until the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // A view reports height 0 before layout, so the bar height is read after a 300 ms delay
        // instead of straight away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomHigh = layBottom.getHeight();
            }
        }, 300);
        // Debug builds point the two shared H5 page addresses in Api at the test host, release
        // builds at the live host; screens that open those pages read these static fields.
        if (CommonUtil.isApkInDebug(mContext)) {
            Api.H5_ACTIVITY = "https://test.mall.example:20049/activity618.html";
            Api.H5_TRAINING_CAMP = "https://test.mall.example:20049/trainingCampDetail.html";
        } else {
            Api.H5_ACTIVITY = "https://mp.mall.example/activity618.html";
            Api.H5_TRAINING_CAMP = "https://mp.mall.example/trainingCampDetail.html";
        }
        //获取安装渠道
        Constant.APP_CHANNEL = CommonUtil.channelChange(ChannelUtil.getChannel(mContext));
        // Covers a cold start from a notification, when the push extras arrive in the launch
        // intent.
        pushMessageHandle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // pushMessageHandle reads getIntent(), so the new intent must replace the old one first or
        // the previous payload would be routed again.
        setIntent(intent);
        pushMessageHandle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the current page's status-bar style each time the screen returns to the
        // front.
        setStatusBar();
        isSliding = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        viewPager.setNoScroll(true);
        // Add order fixes each fragment's pager position, and positions 0 to 4 must match the
        // indexTag cases in changeBottomMenu and setStatusBar.
        fragments = new ArrayList<>();
        fragments.add(new NewHomeFragment());
        fragments.add(new MessageFragment());
        fragments.add(new NewFactoryFragment());
        fragments.add(new ShoppingCartFragment());
        fragments.add(new MineFragment());
        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 5 is at least the page count minus one, so all five fragments stay alive and
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        // indexTag is still 0 here, so the first tab is highlighted and the first page shown.
        changeBottomMenu();
        viewPager.setCurrentItem(0);

        Glide.with(mContext).load(R.drawable.icon_upload_status).into(ivUploadState);
    }

    @Override
    public void initData() {
        // Type 1 reports online presence with no times whenever a logged-in user opens this
        // screen.
        if (CommonUtil.isLogin(mContext, false)) {
            postOnlineTime(1, "", "");
        }

        // Runs only when both stored session times exist: they are sent as type 2, then both are
        // reset to the current "yyyy-MM-dd HH:mm:ss" time to start a new session; for example
        // stored 10:00:00 and 10:25:00 are posted and both become the time of this launch.
        if (CommonUtil.isLogin(mContext, false) && (!TextUtils.isEmpty(SPUtils.getPrefString(mContext, Constant.ONLINE_START_TIME, "")))
                && (!TextUtils.isEmpty(SPUtils.getPrefString(mContext, Constant.ONLINE_END_TIME, "")))) {
            postOnlineTime(2, SPUtils.getPrefString(mContext, Constant.ONLINE_START_TIME, ""), SPUtils.getPrefString(mContext, Constant.ONLINE_END_TIME, ""));
            SPUtils.setPrefString(mContext, Constant.ONLINE_START_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            SPUtils.setPrefString(mContext, Constant.ONLINE_END_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // Runs once per calendar day: if the saved last-use day differs from today, including the
        // empty value on a first install, the two shown-shop id lists are cleared and today is
        // saved, so later launches that day skip this block.
        if (!TextUtils.equals(SPUtils.getPrefString(mContext, Constant.LATEST_USE_DATE, ""), XDateUtils.getCurrentTime("yyyy-MM-dd"))) {
            SPUtils.cleanShowCouponShopIds(mContext);
            SPUtils.cleanShowNewShopIds(mContext);
            SPUtils.setPrefString(mContext, Constant.LATEST_USE_DATE, XDateUtils.getCurrentTime("yyyy-MM-dd"));
        }
    }

    /**
     * 标记提醒消息已读
     *
     * @param context
     * @param msgId
     */
    public void postMessageReadFlag(Context context, String msgId) {
        // A push without a message id has nothing to mark, so no request is sent.
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        // On success the callback only logs the id.
        NetWorkRequest.postMessageReadFlag(MainActivity.this, msgId, new JsonCallback<BaseResult<Boolean>>(context, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XLog.d(XLog.LOG_TAG, "标记消息已读成功 MsgId = " + msgId);
            }
        });
    }

    public void setStatusBar() {
        // Pages 0 and 2 get light status-bar text, pages 1, 3 and 4 dark text; any other indexTag
        // leaves the bar unchanged.
        switch (indexTag) {
            case 0:
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
                break;
            case 1:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                break;
            case 2:
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
                break;
            case 3:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

                break;
            case 4:
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();//我的

                break;
        }
    }

    /**
     * Every tab is first reset to its normal icon and colour, then only the indexTag tab is
     * highlighted, so for 0 to 4 exactly one tab ends selected, whatever was selected before.
     */
    public void changeBottomMenu() {
        int color = getResources().getColor(R.color.theme_assist_color_220202);
        int normalColor = getResources().getColor(R.color.theme_assist_color_424040);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_index);
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_classify);
        Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.factory_normal);
        Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.icon_shopping_cart);
        Drawable drawable5 = mContext.getResources().getDrawable(R.mipmap.icon_mine);
        tvHome.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        tvClassify.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
        tvMessage.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
        tvShoppingCart.setCompoundDrawablesWithIntrinsicBounds(null, drawable4, null, null);
        tvMine.setCompoundDrawablesWithIntrinsicBounds(null, drawable5, null, null);
        tvHome.setText("首页");
        tvHome.setTextColor(normalColor);
        tvClassify.setTextColor(normalColor);
        tvMessage.setTextColor(normalColor);
        tvShoppingCart.setTextColor(normalColor);
        tvMine.setTextColor(normalColor);
        // Each redraw restores the home label and hides the home image view.
        tvHome.setVisibility(View.VISIBLE);
        ivHome.setVisibility(View.GONE);
        // Each case applies that page's status bar, swaps in the highlighted icon, colours the
        // label and moves the pager to the same index as indexTag.
        switch (indexTag) {
            case 0:
                setStatusBar();
                tvHome.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_index_a), null, null);
                tvHome.setTextColor(color);
                viewPager.setCurrentItem(0);
                break;
            case 1:
                setStatusBar();
                tvClassify.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_classify_a), null, null);
                tvClassify.setTextColor(color);
                viewPager.setCurrentItem(1);
                break;
            case 2:
                setStatusBar();
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.factory_click), null, null);
                tvMessage.setTextColor(color);
                viewPager.setCurrentItem(2);
                break;
            case 3:
                setStatusBar();
                tvShoppingCart.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_shopping_cart_a), null, null);
                tvShoppingCart.setTextColor(color);
                viewPager.setCurrentItem(3);
                break;
            case 4:
                setStatusBar();
                tvMine.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.mipmap.icon_mine_a), null, null);
                tvMine.setTextColor(color);
                viewPager.setCurrentItem(4);
                break;
        }
    }


    @OnClick({R.id.lay_home, R.id.lay_classify, R.id.lay_message, R.id.lay_shopping_cart, R.id.lay_mine, R.id.iv_upload_state})
    public void onViewClicked(View view) {
        // The five tab layouts map to indexes 0 to 4 in bar order; the upload icon opens a dialog
        // instead of changing page.
        switch (view.getId()) {
            case R.id.lay_home:
                indexTag = 0;
                changeBottomMenu();
                break;
            case R.id.lay_classify:
                indexTag = 1;
                changeBottomMenu();
                break;
            case R.id.lay_message:
                indexTag = 2;
                changeBottomMenu();
                // Choosing page 2 also overwrites the global transition label, source id and
                // source type held in Constant.
                Constant.TRANSITION_VARIABLE_VALUE = "找商家";
                Constant.TRANSITION_SOURCE_ID = "";
                Constant.TRANSITION_SOURCE_TYPE = 64;
                break;
            case R.id.lay_shopping_cart:
                indexTag = 3;
                changeBottomMenu();
                break;
            case R.id.lay_mine:
                indexTag = 4;
                changeBottomMenu();
                break;
            case R.id.iv_upload_state:
                // Nothing happens until an upload count has been stored in
                // Constant.UPLOAD_RECORD_COUNT.
                if (Constant.UPLOAD_RECORD_COUNT != null) {
                    // The message shows the failed and in-progress counts from that stored
                    // snapshot as they are at click time.
                    HintConfirmCloseDialog hintConfirmCloseDialog = new HintConfirmCloseDialog(mContext, "商品上传中", "上传失败：" + Constant.UPLOAD_RECORD_COUNT.getFailCount() + "   上传中：" + Constant.UPLOAD_RECORD_COUNT.getUploadingCount());
                    hintConfirmCloseDialog.setShowClose(true);
                    hintConfirmCloseDialog.setButtonText("上传设置", "上传列表");
                    hintConfirmCloseDialog.show();
                    // The OK button opens the upload records list and the cancel button opens
                    // AuthShopSettingActivity with type 1; each dismisses the dialog first.
                    hintConfirmCloseDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, UploadRecordsActivity.class));
                        }
                    });
                    hintConfirmCloseDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintConfirmCloseDialog.dismiss();
                            startActivity(new Intent(mContext, AuthShopSettingActivity.class)
                                    .putExtra("type", 1));
                        }
                    });
                }
                break;
        }
    }

    //消息通知事件总线----------------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexMsgBean indexMsgBean) {
        // Lets any screen switch pages: the posted index goes through the same indexTag and
        // changeBottomMenu path as a tab click.
        if (indexMsgBean != null) {
            indexTag = indexMsgBean.getIndex();
            changeBottomMenu();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeGoodsMsgBean homeGoodsMsgBean) {
        // Types 1 and 2 redraw the menu only when the flag actually changes, so repeated events of
        // the same type do nothing.
        if (homeGoodsMsgBean != null && isCanHandleRecommendShow) {
            switch (homeGoodsMsgBean.getType()) {
                case 1:
                    if (!isRecommendShow) {
                        isRecommendShow = true;
                        changeBottomMenu();
                    }
                    break;
                case 2:
                    if (isRecommendShow) {
                        isRecommendShow = false;
                        changeBottomMenu();
                    }
                    break;
            }
        }
        if (homeGoodsMsgBean != null) {
            switch (homeGoodsMsgBean.getType()) {
                case 7:
                    isDarkFont = true;
                    break;
                case 8:
                    isDarkFont = false;
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QYUrlClickMsgBean qyUrlClickMsgBean) {
        // Type 0 opens goods details, 1 a web page, 2 order details; any other type is ignored.
        switch (qyUrlClickMsgBean.getType()) {
            case 0:
                //商品详情
                try {
                    // A value that is not a whole number makes Integer.valueOf throw; the catch
                    // prints the trace and no screen opens, so "123" opens item 123 while "abc"
                    // opens nothing.
                    int goodsID = Integer.valueOf(qyUrlClickMsgBean.getValue());
                    startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodsID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                //网页链接
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", qyUrlClickMsgBean.getValue()));
                break;
            case 2:
                //订单详情
                try {
                    // Same parsing rule as the goods case: a non-numeric order id opens nothing.
                    int OrderId = Integer.valueOf(qyUrlClickMsgBean.getValue());
                    startActivity(new Intent(mContext, OrderInfoActivity.class).putExtra("id", OrderId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeGoodsSlidingMsgBean homeGoodsSlidingMsgBean) {
        if (homeGoodsSlidingMsgBean != null) {
            // Type 0 clears and type 1 sets the sliding flag; other types leave it as it is.
            switch (homeGoodsSlidingMsgBean.getType()) {
                case 0:
                    isSliding = false;
                    break;
                case 1:
                    isSliding = true;
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean loginMsgBean) {
        if (loginMsgBean != null) {
            // Login event types 0 and -1 are skipped; any other type re-reports online presence if
            // the user is now logged in.
            if (loginMsgBean.getType() != 0 && loginMsgBean.getType() != -1) {
                if (CommonUtil.isLogin(mContext, false)) {
                    postOnlineTime(1, "", "");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginBindingMsgBean loginBindingMsgBean) {
        if (loginBindingMsgBean != null) {
            // Every binding type except 0 re-reports online presence when the user is logged in.
            if (loginBindingMsgBean.getType() != 0) {
                if (CommonUtil.isLogin(mContext, false)) {
                    postOnlineTime(1, "", "");
                }
            }
        }
    }

    /**
     * 上传商品记录变化
     *
     * @param uploadRecordCountBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadRecordCountBean uploadRecordCountBean) {
        if (uploadRecordCountBean != null) {
            // Only in-progress uploads keep the icon visible; a count with failures but none
            // uploading hides it.
            if (uploadRecordCountBean.getUploadingCount() > 0) {
                ivUploadState.setVisibility(View.VISIBLE);
            } else {
                ivUploadState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理推送消息跳转
     */
    public void pushMessageHandle() {
        // Missing extras come back as null and are only logged; a jump and the read mark happen
        // only when RouteUrl is non-empty, and the try block keeps a bad payload from breaking
        // onCreate or onNewIntent.
        try {
            String routeUrl = getIntent().getStringExtra("RouteUrl");
            String routePara = getIntent().getStringExtra("RoutePara");
            String msgId = getIntent().getStringExtra("MsgId");
            XLog.d(XLog.LOG_TAG, "接收推送参数 RouteUrl = " + routeUrl + " RoutePara = " + routePara + " MsgId = " + msgId);
            if (!TextUtils.isEmpty(routeUrl)) {
                // Opens the screen named by the route with its parameter, then the message id is
                // marked read on the server.
                CommonUtil.activityJump(mContext, routeUrl, routePara, false);
                postMessageReadFlag(mContext, msgId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交在线时长
     *
     * @param types     1不带时间提交，2提交记录的开始和结束时间
     * @param startTime
     * @param endTime
     */
    public void postOnlineTime(int types, String startTime, String endTime) {
        // Success only logs; the types and time strings are passed to NetWorkRequest unchanged.
        NetWorkRequest.postOnlineTime(MainActivity.this, types, startTime, endTime, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XLog.d(XLog.LOG_TAG, "提交成功");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tear-down mirrors onCreate: share deregistration, EventBus unregister, then
        // RichText.recycle to release what RichText holds.
        WXShareUtil.logoutToWx(mContext);
        EventBus.getDefault().unregister(this);
        RichText.recycle();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on any page but the first returns to page 0 instead of leaving.
            if (viewPager.getCurrentItem() != 0) {
                indexTag = 0;
                changeBottomMenu();
                viewPager.setCurrentItem(0);
            } else {
                // exitTime starts at 0, so the first press always toasts; for example a press at
                // time T toasts, one at T+1500 ms closes every activity, and one at T+2500 ms
                // toasts again and restarts the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    XToast.toast(mContext, "再按一次");
                    exitTime = System.currentTimeMillis();
                } else {
                    ActivityTaskManager.getInstance().closeAllActivity();
                    super.onBackPressed();
                }
            }
        }
        return false;
    }

    /**
     * 准备动态快捷方式信息
     */
    private void getNewShortcutInfo() {
        // Builds three dynamic shortcuts and asks the launcher to pin the first; ShortcutManager
        // needs API 25 and requestPinShortcut needs API 26.
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        Intent intent2 = new Intent(this, SetActivity.class);
        intent2.setAction("com.valberen.jywanju.BACK");
        // With setIntents the last intent is the activity shown and earlier ones form its back
        // stack, so SetActivity opens on top of MainActivity.
        Intent[] intents = new Intent[]{intent, intent2};
        //第 1 个快捷方式，传递两个 Intent，
        ShortcutInfo shortcut1 = new ShortcutInfo.Builder(this, "shortcut")
                .setShortLabel("Web site")
                .setLongLabel("第一个")
                .setIcon(Icon.createWithResource(this, R.mipmap.icon_back_home_goods_details_a))
                .setIntents(intents)
                .build();
        //第 2 个快捷方式
        ShortcutInfo shortcut2 = new ShortcutInfo.Builder(this, "id2")
                .setShortLabel("Web site")
                .setLongLabel("第二个")
                .setIcon(Icon.createWithResource(this, R.mipmap.icon_alipay))
                .setIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.csdn.com/")))
                .build();
        //第 3 个快捷方式
        ShortcutInfo shortcut3 = new ShortcutInfo.Builder(this, "id3")
                .setShortLabel("Web site")
                .setLongLabel("第三个")
                .setIcon(Icon.createWithResource(this, R.mipmap.icon_goods_details_play))
                .setIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.github.com/")))
                .build();

        //设置动态快捷方式
        shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut1, shortcut2, shortcut3));

        //固定快捷方式
        Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcut1);
        // This broadcast is sent back to the app once the user confirms pinning of the first
        // shortcut.
        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, 0);
        shortcutManager.requestPinShortcut(shortcut1, successCallback.getIntentSender());
    }
}
