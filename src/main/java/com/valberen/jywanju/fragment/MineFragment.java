/*
 * Builds the account tab. On each resume it shows one of two states. For a logged-in user it
 * fetches the profile, wallet balance, follow and coupon counts and order-status badges, and
 * prunes the locally stored browse history. For a logged-out user it resets those views to
 * placeholders. In both cases it reloads the floating buyer-zone banner. Each network reply is
 * handled by a JsonCallback subclass that writes straight into the ButterKnife-bound views.
 * EventBus links the fragment to the rest of the app: it is registered in initView and
 * unregistered in onDestroy. Through it the fragment receives unread IM counts and login events,
 * runs quick login, and posts the result back. One click handler suppresses fast repeats and puts
 * most screens behind a login check.
 */
package com.valberen.jywanju.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.activity.CollectGoodsActivity;
import com.valberen.jywanju.activity.CouponActivity;
import com.valberen.jywanju.activity.EmpowerManagementActivity;
import com.valberen.jywanju.activity.FollowShopActivity;
import com.valberen.jywanju.activity.GoodRecordActivity;
import com.valberen.jywanju.activity.HelpCenterActivity;
import com.valberen.jywanju.activity.MessageActivity;
import com.valberen.jywanju.activity.OrderActivity;
import com.valberen.jywanju.activity.OrderImportSetActivity;
import com.valberen.jywanju.activity.ServiceOrderActivity;
import com.valberen.jywanju.activity.SetActivity;
import com.valberen.jywanju.activity.ShippingInfoActivity;
import com.valberen.jywanju.activity.ShopMessageActivity;
import com.valberen.jywanju.activity.SynchroGoodsActivity;
import com.valberen.jywanju.activity.SynchroOrderActivity;
import com.valberen.jywanju.activity.UploadRecordsActivity;
import com.valberen.jywanju.activity.UserInfoActivity;
import com.valberen.jywanju.activity.VipActivity;
import com.valberen.jywanju.activity.WalletActivity;
import com.valberen.jywanju.activity.WebViewActivity;
import com.valberen.jywanju.adapter.MyActivitiesAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ImMsgBean;
import com.valberen.jywanju.beans.LoginBindingMsgBean;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.OrderCountBean;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.beans.UserInfoBean;
import com.valberen.jywanju.beans.UserInfoCountBean;
import com.valberen.jywanju.beans.WalletInfoBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.WXShareUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views below are injected by ButterKnife from R.layout.fragment_mine, so they can be used only
 * after the base class has bound the layout, which happens before initView.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tv_vip_hint)
    TextView tvVipHint;
    @BindView(R.id.bg_speed)
    View bgSpeed;
    @BindView(R.id.speed)
    View speed;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.iv_diamonds)
    ImageView ivDiamonds;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.lay_mine_weifukuan)
    RelativeLayout layMineWeifukuan;
    @BindView(R.id.lay_daifahuo)
    RelativeLayout layDaifahuo;
    @BindView(R.id.lay_yifahuo)
    RelativeLayout layYifahuo;
    @BindView(R.id.lay_wancheng)
    RelativeLayout layWancheng;
    @BindView(R.id.lay_shouhou)
    RelativeLayout layShouhou;
    @BindView(R.id.lay_speed)
    FrameLayout laySpeed;
    @BindView(R.id.recycler_view_my_activities)
    RecyclerView mRecyclerViewMyActivities;
    @BindView(R.id.lay_my_activities)
    LinearLayout layMyActivities;
    @BindView(R.id.tv_follow_shop)
    TextView tvFollowShop;
    @BindView(R.id.tv_follow_goods)
    TextView tvFollowGoods;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_footprint)
    TextView tvFootprint;
    @BindView(R.id.tv_weifukuan)
    TextView tvWeifukuan;
    @BindView(R.id.tv_weifukuan_count)
    TextView tvWeifukuanCount;
    @BindView(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_daifahuo_count)
    TextView tvDaifahuoCount;
    @BindView(R.id.tv_yifahuo)
    TextView tvYifahuo;
    @BindView(R.id.tv_yifahuo_count)
    TextView tvYifahuoCount;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;
    @BindView(R.id.tv_wancheng_count)
    TextView tvWanchengCount;
    @BindView(R.id.tv_shouhou)
    TextView tvShouhou;
    @BindView(R.id.tv_shouhou_count)
    TextView tvShouhouCount;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_bg)
    View toolbarBg;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_buyer_zone)
    ImageView ivBuyerZone;
    @BindView(R.id.lay_balance)
    LinearLayout layBalance;
    @BindView(R.id.lay_footprint)
    LinearLayout layFootprint;

    /**
     * Holds the last UserBean returned by getUserInfo. It is replaced on every successful profile
     * reply whose data is non-null, and it is never cleared on logout.
     */
    private UserBean mData;
    private MyActivitiesAdapter mMyActivitiesAdapter;
    private int mOffset = 0;
    private int mScrollY = 0;
    /**
     * Starts as the empty list handed to the adapter in initView. getMyActivitiesMenu replaces it
     * with the response list, which may be null.
     */
    private List<BannerBean> mMyActivitiesDatas=new ArrayList<>();
    /**
     * Filled by getBuyerZoneAdvertisement and read by the iv_buyer_zone click. Only element 0 is
     * ever shown or used for navigation.
     */
    private List<BannerBean> mBuyerZoneAdvertisementDatas=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Registration must come before any post that this fragment should receive, including the
        // login results it posts to itself. onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Uses a two-column grid for the activity tiles.
        mRecyclerViewMyActivities.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        // The adapter starts with the empty field list, so the grid shows nothing until
        // getMyActivitiesMenu supplies data.
        mMyActivitiesAdapter = new MyActivitiesAdapter(mMyActivitiesDatas);
        mRecyclerViewMyActivities.setAdapter(mMyActivitiesAdapter);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is the new vertical scroll offset. At the very top the title and toolbar
                // background are hidden, and any scroll shows them.
                if (scrollY == 0) {
                    title.setVisibility(View.INVISIBLE);
                    toolbarBg.setVisibility(View.INVISIBLE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    toolbarBg.setVisibility(View.VISIBLE);
                }
            }
        });
        // The scroll listener only fires when the offset changes, so the hidden state for the
        // initial top position has to be set here by hand.
        title.setVisibility(View.INVISIBLE);
        toolbarBg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The activity menu is loaded once per view creation. The account data below is reloaded
        // on every onResume.
        getMyActivitiesMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The false argument is passed to CommonUtil.isLogin exactly as in onLoginEvent. Only the
        // branch taken depends on the result.
        if (CommonUtil.isLogin(mContext, false)) {
            getUserInfo();
            getWalletInfo();
            getUserInfoCount();
            getOrderCount();
            getGoodsRecord();
        }else{
            // Logged-out reset. It puts back the default VIP card, avatar, zero counts and hidden
            // balance and progress views, so data from a previous session does not stay on screen
            // after logout.
            nickname.setText("登录/注册");
            layBalance.setVisibility(View.GONE);
            ivVip.setImageResource(R.mipmap.icon_mine_vip_default);
            tvVipHint.setText("请您登录，查看您拥有的淘绒网会员权益");
            laySpeed.setVisibility(View.GONE);
            tvVipHint.setTextColor(ContextCompat.getColor(mContext, CommonUtil.getVipHintColor(0)));
            Glide.with(mContext).load(R.mipmap.icon_default_avatar).into(avatar);
            tvBalance.setText("0.00");
            tvFollowShop.setText("0");
            tvFollowGoods.setText("0");
            tvCoupon.setText("0");
            tvFootprint.setText("0");
            // Only the first three order badges are cleared here, matching the three statuses that
            // getOrderCount fills.
            CommonUtil.setMsgCountIsShow(tvWeifukuanCount,0);
            CommonUtil.setMsgCountIsShow(tvDaifahuoCount,0);
            CommonUtil.setMsgCountIsShow(tvYifahuoCount,0);
        }

        // Runs whether or not the user is logged in, so the banner can show for guests as well.
        getBuyerZoneAdvertisement();
    }

    //获取用户信息
    public void getUserInfo() {
        // A GONE bar becomes INVISIBLE. It stays hidden but takes part in layout. A bar that is
        // already VISIBLE is left as it is, so a refresh does not make it flicker. The bar is set
        // VISIBLE only once a VIP reply has been drawn.
        if (laySpeed.getVisibility()!=View.VISIBLE){
            laySpeed.setVisibility(View.INVISIBLE);
        }
        // The reply is ignored when mContext is null, which leaves all views unchanged.
        NetWorkRequest.getUserInfo(this,1,1,new JsonCallback<BaseResult<UserBean>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<UserBean>> response) {
                if (mContext==null){
                    return;
                }
                if (response.body().getData()!=null){
                    mData = response.body().getData();
                    // The fresh user is persisted through SPUtils before any view is updated, so
                    // other screens reading stored user data see the same values.
                    SPUtils.updateUser(mContext, mData);
                    if (mData.getUserInfo()!=null){
                        nickname.setText(CommonUtil.stringEmpty(mData.getUserInfo().getDisplayName()));
                        Glide.with(mContext).load(mData.getUserInfo().getIcon())
                                .apply(new RequestOptions().placeholder(R.mipmap.bg_loading_banner)).into(avatar);
                        // The UserBean is broadcast on EventBus only when userInfo is present. The
                        // UID fallback path posts nothing.
                        EventBus.getDefault().post(mData);
                    }else{
                        // With no userInfo the nickname falls back to the UID, or to an empty
                        // string when the UID is empty.
                        nickname.setText(!TextUtils.isEmpty(mData.getUID())?mData.getUID():"");
                    }

                    // All VIP views, including the progress bar, are updated only when both the
                    // VIP info and its current tier are present. Otherwise they keep whatever they
                    // showed before.
                    if (mData.getMemberVipInfo()!=null&&mData.getMemberVipInfo().getCurrVipManageInfo()!=null){
                        Glide.with(mContext).load(mData.getMemberVipInfo().getCurrVipManageInfo().getVipHalfCardPath()).into(ivVip);
                        // A shortfall of zero or less drops the "still missing" clause from the
                        // hint. For example, orderNum 12 and diffOrderNum 0 gives "当前拿货 12
                        // 单，下个结算周期升级为VIP" followed by the next tier.
                        if (mData.getMemberVipInfo().getDiffOrderNum()<=0){
                            tvVipHint.setText(Html.fromHtml("当前拿货 <strong>"+mData.getMemberVipInfo().getOrderNum()+"</strong> 单，下个结算周期升级为VIP"+mData.getMemberVipInfo().getNextVip()));
                        }else{
                            tvVipHint.setText(Html.fromHtml("当前拿货 <strong>"+mData.getMemberVipInfo().getOrderNum()+"</strong> 单，还差 <strong>"+mData.getMemberVipInfo().getDiffOrderNum()+"</strong> 单下个结算周期升级为VIP"+mData.getMemberVipInfo().getNextVip()));
                        }
                        // The same VIP level value picks the hint colour, the bar fill resource
                        // and the diamond icon, so the three always match.
                        tvVipHint.setTextColor(ContextCompat.getColor(mContext, CommonUtil.getVipHintColor(mData.getMemberVipInfo().getVip())));

                        speed.setBackgroundResource(CommonUtil.getVipSpeedColor(mData.getMemberVipInfo().getVip()));
                        ivDiamonds.setImageResource(CommonUtil.getVipDiamondsImg(mData.getMemberVipInfo().getVip()));

                        // bgWidth is read when the reply arrives. If bgSpeed has not been laid out
                        // yet it reads 0, and the filled bar is then 0 wide.
                        int bgWidth = bgSpeed.getWidth();
                        FrameLayout.LayoutParams alpha_params = (FrameLayout.LayoutParams) speed.getLayoutParams();
                        // With no next tier the user is at the top level. The bar is drawn full
                        // and the hint set just above is replaced with the top-level message.
                        if (mData.getMemberVipInfo().getNextVipManageInfo()==null){
                            alpha_params.width = bgWidth;
                            tvVipHint.setText(Html.fromHtml("当前拿货 <strong>"+mData.getMemberVipInfo().getOrderNum()+"</strong> 单，"+"恭喜您已是淘绒网尊贵会员最高等级"));
                        }else{
                            // Integer progress fill: bar width times orders taken over orders
                            // needed for the next level. For example, a 300px bar with 6 orders
                            // taken and 4 still missing gives 300*6/10 = 180px. The multiplication
                            // comes before the division so that integer division does not floor
                            // the ratio to zero first. A shortfall of zero or less draws the bar
                            // full.
                            alpha_params.width = mData.getMemberVipInfo().getDiffOrderNum()<=0 ? bgWidth : bgWidth*mData.getMemberVipInfo().getOrderNum()/(mData.getMemberVipInfo().getOrderNum()+mData.getMemberVipInfo().getDiffOrderNum());
                        }
                        // Setting the params again is what makes the new width apply. Changing the
                        // field alone does not trigger a layout pass.
                        speed.setLayoutParams(alpha_params);

                        laySpeed.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //获取用户钱包信息
    public void getWalletInfo() {
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<BaseResult<WalletInfoBean>>post(Api.getUrlFilter("/server/Deposit/Get"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<WalletInfoBean>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<WalletInfoBean>> response) {
                        if (mContext==null){
                            return;
                        }
                        if (response.body().getData()!=null){
                            // The balance is formatted by CommonUtil.decimal. The row only becomes
                            // visible once a non-null wallet reply has arrived, so a failed call
                            // leaves it hidden.
                            tvBalance.setText(CommonUtil.decimal(response.body().getData().getRemainMoney()));
                            layBalance.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //获取用户收藏、关注信息
    public void getUserInfoCount() {
        OkGo.<BaseResult<List<UserInfoCountBean>>>post(Api.getUrlFilter("/server/User/InfoCount"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<UserInfoCountBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<UserInfoCountBean>>> response) {
                        if (mContext==null){
                            return;
                        }
                        if (response.body().getData()!=null){
                            // Each entry updates the counter matching its countType: 1 for shops,
                            // 2 for goods, 3 for coupons. Other types are ignored. A type missing
                            // from the reply leaves its previous text, and for a duplicate type
                            // the last entry wins.
                            for (UserInfoCountBean bean : response.body().getData()) {
                                if (bean.getCountType()==1){
                                    tvFollowShop.setText(bean.getQuantity()+"");
                                }else if (bean.getCountType()==2){
                                    tvFollowGoods.setText(bean.getQuantity()+"");
                                }else if (bean.getCountType()==3){
                                    tvCoupon.setText(bean.getQuantity()+"");
                                }
                            }
                        }
                    }
                });
    }

    //获取订单状态数量
    public void getOrderCount() {
        // Reuses the same callback pattern as the other count requests. It silently does nothing
        // if mContext is null or the data is null.
        OkGo.<BaseResult<List<OrderCountBean>>>post(Api.getUrlFilter("/server/order/StatusCount"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<OrderCountBean>>>(mContext, false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<OrderCountBean>>> response) {
                        if (mContext==null){
                            return;
                        }
                        if (response.body().getData()!=null){
                            // Status 0, 1 and 2 drive the unpaid, to-ship and shipped badges. Any
                            // other status, including those of the completed and after-sales rows,
                            // is skipped.
                            for (OrderCountBean bean : response.body().getData()) {
                                if (bean.getOrderStatus()==0){
                                    CommonUtil.setMsgCountIsShow(tvWeifukuanCount,bean.getQuantity());
                                }else if (bean.getOrderStatus()==1){
                                    CommonUtil.setMsgCountIsShow(tvDaifahuoCount,bean.getQuantity());
                                }else if (bean.getOrderStatus()==2){
                                    CommonUtil.setMsgCountIsShow(tvYifahuoCount,bean.getQuantity());
                                }
                            }
                        }
                    }
                });
    }

    //清除过期的浏览记录
    public void getGoodsRecord(){
        // The browse history is local only: it is read from SPUtils with no network call.
        List<GoodsBean> lists = SPUtils.getBrowse(mContext);
        // A null or empty history shows 0 in tvFootprint.
        // The logged-out branch of onResume sets it to 0.
        if (lists!=null&&lists.size()>0){
            Calendar calendar = Calendar.getInstance();
            // The cutoff is 16 calendar days before now, formatted as yyyy-MM-dd so it can be
            // compared with each entry's browse time through XDateUtils.
            calendar.add(Calendar.DAY_OF_MONTH, -16);
            String time=XDateUtils.getCalendarTime(calendar,"yyyy-MM-dd");

            boolean hasChanged = false;
            // The list is reversed before pruning, and reversed back before it is saved when
            // anything is removed. The size shown at the end is read back from SPUtils, not
            // from the local list.
            Collections.reverse(lists);
            for (int i = 0; i < lists.size(); i++) {
                // An entry is dropped when XDateUtils.isDate2Bigger(browseTime, cutoff) returns
                // true.
                if (XDateUtils.isDate2Bigger(lists.get(i).getBrowseTime(), time)) {
                    lists.remove(i);
                    // Decrementing i after a removal makes the next pass read the element that
                    // moved into this slot. For example, removing index 1 from [a, b, c] leaves i
                    // at 1 again, now pointing at c, so no element is skipped.
                    --i;
                    hasChanged = true;
                }
            }
            if (hasChanged){
                Collections.reverse(lists);
                // The store is written only when something was removed, which avoids a needless
                // write on every resume.
                SPUtils.updateBrowse(mContext,lists);
            }
            tvFootprint.setText(SPUtils.getBrowse(mContext).size()+"");
        }else{
            tvFootprint.setText("0");
        }
    }


    //获取买手专区广告
    public void getBuyerZoneAdvertisement() {
        // This callback, unlike the account requests, has no mContext null guard. It runs on every
        // resume for guests and users alike.
        NetWorkRequest.getBuyerZoneAdvertisement(this,new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                if (response.body().getData()!=null){
                    // The field is replaced by the response list, so the click handler always
                    // navigates with the banner that is currently shown.
                    mBuyerZoneAdvertisementDatas=response.body().getData();
                    if (mBuyerZoneAdvertisementDatas.size()>0){
                        // Only the first banner is used. An empty or null list hides the floating
                        // image.
                        Glide.with(mContext).load(mBuyerZoneAdvertisementDatas.get(0).getImgUrl()).into(ivBuyerZone);
                        ivBuyerZone.setVisibility(View.VISIBLE);
                    }else{
                        ivBuyerZone.setVisibility(View.GONE);
                    }
                }else{
                    ivBuyerZone.setVisibility(View.GONE);
                }
            }
        });
    }

    //获取我的活动
    public void getMyActivitiesMenu(){
        // The placement key passed here selects the member-centre activity tiles. The 0 and the
        // key are passed through to NetWorkRequest as they stand.
        NetWorkRequest.getOtherAdvertisement(this,0,"App_MemberCenter_MyActivity",new JsonCallback<BaseResult<List<BannerBean>>>(mContext, false,false) {
            @Override
            public void onSuccess(Response<BaseResult<List<BannerBean>>> response) {
                // This assignment replaces the field list rather than filling it. setNewData then
                // hands the adapter the new list, because the adapter still holds the old one.
                mMyActivitiesDatas = response.body().getData();
                if (mMyActivitiesDatas!=null&&mMyActivitiesDatas.size()>0){
                    mMyActivitiesAdapter.setNewData(mMyActivitiesDatas);
                    layMyActivities.setVisibility(View.VISIBLE);
                }else{
                    layMyActivities.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * IM消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ImMsgBean message) {
        if (null!=message) {
            // Runs on the main thread because of ThreadMode.MAIN, so the badge view can be updated
            // directly from the posted total.
            CommonUtil.updateUnreadCount(tvMessageCount,message.getTotalMsgCount());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgBean message) {
        if (null!=message) {
            // Type 2 starts a plain quick login and type 6 a quick login with binding. Every other
            // type only reaches the refresh check below.
            switch (message.getType()) {
                case 2://快速登录
                    quickLogin(message.getToken());
                    break;
                case 6://快速登录并绑定
                    quickLoginBinding(message.getToken(), message.getAccess_token());
                    break;
                default:
                    break;
            }
        }
        // Any type other than -1 or 0 refreshes the profile when a login is stored. The
        // LoginMsgBean(1) or (3) that quickLogin posts on success comes back to this same method
        // and triggers that refresh. The failure event 0 does not.
        if (message.getType()!=-1&&message.getType()!=0) {
            if (CommonUtil.isLogin(mContext, false)) {
                getUserInfo();
            }
        }
    }

    //快捷登录
    public void quickLogin(String token){
        // On success the user is persisted and the first-login flag cleared before the result
        // event is posted. Subscribers reacting to the event therefore already see the stored
        // login.
        NetWorkRequest.quickLogin(this,token,new JsonCallback<BaseResult<UserInfoBean>>(mContext,false) {
            @Override
            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                SPUtils.updataUserInfo(mContext,response.body().getData());
                SPUtils.setIsFirstLogin(mContext,false);
                // A login count of 1 or less marks a new user, who gets event type 3. Anyone else
                // gets type 1.
                if (response.body().getData().getLogintimes()<=1){//新用户
                    EventBus.getDefault().post(new LoginMsgBean(3));//登录成功,此用户为新用户，初次登录
                }else {//老用户
                    EventBus.getDefault().post(new LoginMsgBean(1));//登录成功
                }
            }
            @Override
            public void onError(Response<BaseResult<UserInfoBean>> response) {
                super.onError(response);
                XLog.d(XLog.LOG_TAG, response.getException().getMessage());
                // The exception message is both logged and shown as a toast, and then event type 0
                // reports the failure to subscribers.
                XToast.toast(mContext, response.getException().getMessage());
                EventBus.getDefault().post(new LoginMsgBean(0));//登录失败
            }
        });
    }

    //快捷登录并绑定
    public void quickLoginBinding(String token,String access_token){
        // Mirrors quickLogin but also sends access_token. It reports through LoginBindingMsgBean,
        // which this fragment does not subscribe to, so no profile refresh follows from here.
        NetWorkRequest.quickLoginBinding(this,token,access_token,new JsonCallback<BaseResult<UserInfoBean>>(mContext,false) {
            @Override
            public void onSuccess(Response<BaseResult<UserInfoBean>> response) {
                SPUtils.updataUserInfo(mContext,response.body().getData());
                SPUtils.setIsFirstLogin(mContext,false);
                if (response.body().getData().getLogintimes()<=1){//新用户
                    EventBus.getDefault().post(new LoginBindingMsgBean(3));//登录成功,此用户为新用户，初次登录
                }else {//老用户
                    EventBus.getDefault().post(new LoginBindingMsgBean(1));//登录成功
                }
            }
            @Override
            public void onError(Response<BaseResult<UserInfoBean>> response) {
                super.onError(response);
                XLog.d(XLog.LOG_TAG, response.getException().getMessage());
                XToast.toast(mContext, response.getException().getMessage());
                EventBus.getDefault().post(new LoginBindingMsgBean(0));//登录失败
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus holds a strong reference to registered subscribers. Without this call it would
        // keep the destroyed fragment and deliver events to its stale views.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.iv_set, R.id.lay_msg, R.id.lay_mine_weifukuan, R.id.lay_daifahuo, R.id.lay_yifahuo, R.id.lay_wancheng, R.id.lay_shouhou, R.id.lay_user_info, R.id.lay_shop_new, R.id.lay_all_order,
            R.id.lay_vip, R.id.lay_balance, R.id.lay_import_set, R.id.lay_empower, R.id.lay_upload_records, R.id.lay_definition, R.id.lay_business_cooperation, R.id.lay_follow_shop,
            R.id.lay_follow_goods, R.id.lay_coupon, R.id.lay_footprint, R.id.lay_synchro_goods, R.id.lay_synchro_order, R.id.lay_help, R.id.lay_get_goods_guide,R.id.iv_buyer_zone})
    public void onViewClicked(View view) {
        // Taps that ClickUtils flags as fast repeats are dropped, so a double tap cannot open the
        // same screen twice.
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            // Settings, messages, the help centre, the goods guide, customer service and the
            // buyer-zone banner open without a login check. Every other case first passes
            // CommonUtil.isMineLogin.
            case R.id.iv_set://设置
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.lay_msg://消息
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.lay_mine_weifukuan://待付款
                if (CommonUtil.isMineLogin(mContext)) {
                    // The index extra picks the OrderActivity tab: 1 unpaid, 2 to ship, 3 shipped,
                    // 4 completed. The all-orders entry sends no index.
                    startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 1));
                }
                break;
            case R.id.lay_daifahuo://待发货
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 2));
                }
                break;
            case R.id.lay_yifahuo://已发货
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 3));
                }
                break;
            case R.id.lay_wancheng://已完成
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderActivity.class).putExtra("index", 4));
                }
                break;
            case R.id.lay_shouhou://售后
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, ServiceOrderActivity.class));
                }
                break;
            case R.id.lay_user_info://个人信息
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, UserInfoActivity.class));
                }
                break;
            case R.id.lay_shop_new://店铺消息
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, ShopMessageActivity.class));
                }
                break;
            case R.id.lay_all_order://所有订单
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderActivity.class));
                }
                break;
            case R.id.lay_vip://会员
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, VipActivity.class));
                }
                break;
            case R.id.lay_balance://钱包余额
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, WalletActivity.class));
                }
                break;
            case R.id.lay_import_set://导入设置
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderImportSetActivity.class));
                }
                break;
            case R.id.lay_empower://授权管理
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, EmpowerManagementActivity.class));
                }
                break;
            case R.id.lay_upload_records://上传记录
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, UploadRecordsActivity.class));
                }
                break;
            case R.id.lay_definition://发货信息
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, ShippingInfoActivity.class));
                }
                break;
            case R.id.lay_business_cooperation://帮助中心
                startActivity(new Intent(mContext, HelpCenterActivity.class));
                break;
            case R.id.lay_follow_shop://关注店铺
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, FollowShopActivity.class));
                }
                break;
            case R.id.lay_follow_goods://收藏商品
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, CollectGoodsActivity.class));
                }
                break;
            case R.id.lay_coupon://优惠券
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, CouponActivity.class));
                }
                break;
            case R.id.lay_footprint://浏览记录
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, GoodRecordActivity.class));
                }
                break;
            case R.id.lay_synchro_goods://同步商品管理
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, SynchroGoodsActivity.class));
                }
                break;
            case R.id.lay_synchro_order://同步订单
                if (CommonUtil.isMineLogin(mContext)) {
                    startActivity(new Intent(mContext, SynchroOrderActivity.class));
                }
                break;
            case R.id.lay_get_goods_guide://拿货必看
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "拿货必看")
                        .putExtra("url", Api.getUrlFilter("#/stockGuide")));
                break;
            case R.id.lay_help://咨询客服
                // Customer-service consultation is handed entirely to WXShareUtil, with no login
                // check.
                WXShareUtil.consultService();
                break;
            case R.id.iv_buyer_zone://买手专区悬浮
                // Navigation uses the route URL and parameters of banner 0. With no banner loaded
                // the tap navigates nowhere.
                if (mBuyerZoneAdvertisementDatas!=null&&mBuyerZoneAdvertisementDatas.size()>0) {
                    CommonUtil.activityJump(mContext, mBuyerZoneAdvertisementDatas.get(0).getRouteUrl(), mBuyerZoneAdvertisementDatas.get(0).getRoutePara(), false);
                }
                // The transition source fields are written even when no banner exists, and they
                // are written after activityJump has already been called.
                Constant.TRANSITION_VARIABLE_VALUE="买手专区悬浮";
                Constant.TRANSITION_SOURCE_ID ="";
                Constant.TRANSITION_SOURCE_TYPE=64;
                break;
        }
    }
}
