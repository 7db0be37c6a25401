/*
 * Runs the first-launch guide: a four-page ViewPager of GuideFragment pages with a horizontal
 * RecyclerView indicator kept in step with the selected page, beneath a disclaimer overlay.
 * initView builds the disclaimer and privacy texts with clickable spans that open WebViewActivity,
 * and shows the overlay only while the stored agreement flag is false. Agreeing goes through
 * closeDisclaimer, which persists the flags and a reminder date, runs the application's delayed
 * init, opens MainActivity and finishes. Declining opens a dialog whose cancel button finishes the
 * activity. The view fields and the click routing are filled in by GuideActivity_ViewBinding.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberen.jywanju.MyApplication;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GuideTagAdapter;
import com.valberen.jywanju.adapter.IndexFragmentAdapter;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.dialog.DisagreePrivacyDialog;
import com.valberen.jywanju.fragment.GuideFragment;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 用户引导页
 */

public class GuideActivity extends BaseFullScreenActivity {

    /**
     * Assigned by GuideActivity_ViewBinding by id lookup in the window's decor view, and set back
     * to null by its unbind.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_view_tag)
    RecyclerView mRecyclerViewTag;
    @BindView(R.id.lay_disclaimer)
    LinearLayout layDisclaimer;
    @BindView(R.id.tv_disclaimer_content)
    TextView tvDisclaimerContent;
    @BindView(R.id.tv_disclaimer_privacy_content)
    TextView tvDisclaimerPrivacyContent;

    /**
     * fragments and mData are both built in initView with four entries; mData holds the page
     * indices 0 to 3 that the indicator adapter draws.
     */
    private List<Fragment> fragments;
    private IndexFragmentAdapter adapter;
    private List<Integer> mData;
    private GuideTagAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The spans below use fixed character offsets into this literal, so any edit to the text
        // must recompute each start and end or the links land on the wrong characters; offsets
        // past the text length make setSpan throw IndexOutOfBoundsException.
        SpannableString disclaimerSpannable = new SpannableString("请您了解,您需要注册成为青木铺用户后方可使用本软件的网上购物功能(关于注册,您可参考《青木铺用户注册协议》)。为便于您更直观了解我们如何保护您的个人信息,现提供《青木铺隐私政策(简要版)》。\n"
                + "1、为提供服务收集使用的个人信息:为了实现账户注册、登录与验证,我们可能需要收集账号、密码、手机号;为了实现网络身份识别,我们可能需要收集姓名、性别、头像及其他;为了实现商品或服务展示,我们可能需要收集设备信息;为了实现下单交易,我们可能需要收集下单商品、下单时间、支付信息;为了实现交付配送,我们可能需要收集收货人姓名、收货地址以及手机号码;为了实现客服与售后,我们可能需要收集账号信息、订单信息、联系方式及其他;为了实现安全风控,我们可能需要收集设备信息、订单信息及其他必要信息;为提供及时的消息通知,我们可能会开启消息推送及通知权限。\n"
                + "2、为提供服务申请使用的权限:图搜购物、设置头像、分享、售后沟通、填写收货人及其他功能,我们可能会申请使用您的摄像头(相机)、相册、麦克风、定位、通讯录及其他必要权限。\n"
                + "3、三方SDK信息收集：网易七鱼SDK、个推SDK、微信支付SDK、支付宝支付SDK、阿里云号码认证SDK、友盟SDK等，可能会收集设备标识信息IMEI，IMSI，AndroidID，MAC，SIM卡，DeviceID，手机号，硬件序列号，网络信息等信息；详见《第三方SDK列表清单》。\n"
                + "4、与第三方共享的个人信息:为向您提供商品或服务浏览、完成交易等功能,您的个人信息可能与第三方进行共享,我们将根据法律法规要求、青木铺隐私政策并参照行业最佳实践,不断完善和提升对您个人信息的安全保障水平；详见《个人信息共享清单》。\n"
                + "5、用户个人信息权益保障:可通过个性化开关、账号注销及其他页面提示方式撤回授权。");

        // Each span opens WebViewActivity with a "title" extra and a "url" extra built by
        // Api.getUrlFilter from a route fragment.
        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "青木铺用户服务协议")
                        .putExtra("url", Api.getUrlFilter("#/userAgreementUntitled"))
                );
            }

            // super sets the default link colour and underline first; the two lines after it
            // replace them with the app's red and no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                ds.setUnderlineText(false);
            }
        }, 42, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "第三方SDK列表")
                        .putExtra("url", Api.getUrlFilter("#/tripartiteSDKListExplain"))
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                ds.setUnderlineText(false);
            }
        }, 582, 594, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "个人信息共享清单")
                        .putExtra("url", Api.getUrlFilter("#/userInfoShareListExplain"))
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                ds.setUnderlineText(false);
            }
        }, 700, 710, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would draw but never open.
        tvDisclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvDisclaimerContent.setText(disclaimerSpannable);

        // Holds a single link at offsets 16 to 25, whose URL comes from
        // CommonUtil.getPrivacyStatementState rather than from Api.
        SpannableString privacySpannable = new SpannableString("关于您个人信息更详细的内容,详见《青木铺隐私政策》全文,请您认真阅读并充分理解。我们会不断完善技术和安全管理,保护您的个人信息。");
        privacySpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "青木铺隐私协议")
                        .putExtra("url", CommonUtil.getPrivacyStatementState(mContext))
                );
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.all_red_color));
                ds.setUnderlineText(false);
            }
        }, 16, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDisclaimerPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvDisclaimerPrivacyContent.setText(privacySpannable);

        // The flag defaults to false, so the overlay is visible until closeDisclaimer has stored
        // true; declining never writes it.
        boolean isAgree = SPUtils.getPrefBoolean(mContext, Constant.IS_AGREE_DISCLAIMER, false);
        if (isAgree) {
            layDisclaimer.setVisibility(View.GONE);

        } else {
            layDisclaimer.setVisibility(View.VISIBLE);

        }

        fragments = new ArrayList<>();
        mData = new ArrayList<>();

        // Builds four pages, each GuideFragment receiving its index as the "tag" argument; the
        // loop bound fixes both the page count and the indicator count.
        for (int i = 0; i < 4; i++) {
            mData.add(i);

            Fragment fragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 covers all three neighbours of any page, so every guide fragment stays
        // alive while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);

        mRecyclerViewTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GuideTagAdapter(mData);
        mRecyclerViewTag.setAdapter(mAdapter);

        // Only onPageSelected acts: it passes the new index to the indicator adapter so the
        // highlighted tag follows swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mAdapter.setTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 同意免责声明， 关闭页面
     */
    public void closeDisclaimer() {
        // Both flags are written before MainActivity starts, so a later launch skips the guide
        // overlay.
        SPUtils.setIsFirstGuide(mContext, false);
        SPUtils.setPrefBoolean(mContext, Constant.IS_AGREE_DISCLAIMER, true);
        MyApplication.getApplication().delayInit();

        //记录三天后的时间作为通知提醒检查的不提示日期
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so three days after the last day of a month
        // lands in the following month; the result is stored as a string in the yyyy-MM-dd
        // HH:mm:ss pattern.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        SPUtils.setPrefString(mContext, Constant.NOTICE_HINT_CHECK_NOT_HINT_DATE, XDateUtils.getCalendarTime(calendar, "yyyy-MM-dd HH:mm:ss"));
        // Finishing after starting MainActivity takes the guide off the back stack;
        // overridePendingTransition is called after finish so the fade applies to this switch.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @OnClick({R.id.tv_disclaimer_disagree, R.id.tv_disclaimer_agree})
    public void onViewClicked(android.view.View view) {
        // A second guard on top of the binding's debouncing: a click that ClickUtils reports as a
        // fast double click is dropped before the switch.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_disclaimer_disagree:
                // Only the cancel listener is set here; choosing it finishes the activity without
                // storing agreement, so the overlay shows again on the next launch.
                DisagreePrivacyDialog dialog = new DisagreePrivacyDialog(mContext);
                dialog.show();
                dialog.setButtonText("暂不同意", "再次查看");
                dialog.setCancelListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        finish();
                    }
                });
                break;
            case R.id.tv_disclaimer_agree:
                closeDisclaimer();
                break;
        }
    }
}
