/*
 * Keeps four unread counters and the launcher badge in step with the server. onResume refreshes
 * the counts every time the screen comes back, so they change after returning from
 * OrderMessageActivity; a logged-out user gets zeros instead. getMessageNoReadCount stores the
 * response in mData, which showCounts renders and the hint click later reads. readGroup posts a
 * read flag and then calls getMessageNoReadCount again, so the screen reflects the server only
 * after both requests succeed.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.MessageNoReadCountBean;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 消息中心: the four message groups with their unread counts (Message/UserMessageNoReadCount).
 * Opening a group marks it read (Message/SetUserMessageReader with MsgGroupType 1 notices,
 * 2 goods, 3 orders, 4 after-sale; "全部已读" sends 0 for all groups); the order group opens
 * OrderMessageActivity. Users not following the service account get a hint bar that follows the
 * server's route.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_hint)
    LinearLayout layHint;
    @BindView(R.id.tv_notice_count)
    TextView tvNoticeCount;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;

    /**
     * Last non-null response; null until the first successful load, and read by the hint click for
     * its route.
     */
    private MessageNoReadCountBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息中心");
        // Hidden until a response decides whether to show it.
        layHint.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false)) {
            getMessageNoReadCount();
        } else {
            // Zeros hide all four labels and set the badge to 0.
            showCounts(0, 0, 0, 0);
        }
    }

    public void getMessageNoReadCount() {
        NetWorkRequest.getMessageNoReadCount(this, 1, new JsonCallback<BaseResult<MessageNoReadCountBean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<MessageNoReadCountBean>> response) {
                mData = response.body().getData();
                // A null payload keeps the previous counts, badge and hint as they were.
                if (mData == null) return;
                showCounts(mData.getNoticeNoReadCount(), mData.getProductNoReadCount(), mData.getOrderNoReadCount(), mData.getReturnNoReadCount());
                // The hint shows only when IsSubscribe is 0 and a route URL is present; if either
                // condition fails, it is hidden.
                layHint.setVisibility(mData.getIsSubscribe() == 0 && !TextUtils.isEmpty(mData.getRouteUrl()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showCounts(int notice, int goods, int order, int service) {
        setCount(tvNoticeCount, notice);
        setCount(tvGoodsCount, goods);
        setCount(tvOrderCount, order);
        setCount(tvServiceCount, service);
        // The badge is the plain sum: counts of 3, 0, 120 and 2 give a badge of 125, while the
        // order label reads "99+".
        ShortcutBadger.applyCount(mContext, notice + goods + order + service);
    }

    private void setCount(TextView view, int count) {
        // Counts above 99 read "99+", and 0 or less hides the label, so 5 shows "5" and 0 shows
        // nothing.
        view.setText(count > 99 ? "99+" : count + "");
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks one group (or all, with 0) read on the server and reloads the counts.
     */
    private void readGroup(int msgGroupType) {
        if (!CommonUtil.isLogin(mContext)) return;
        // The counts reload only on success; a failed request leaves them unchanged.
        NetWorkRequest.postMessageReadFlagExt(this, "", msgGroupType, new JsonCallback<BaseResult<Boolean>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                getMessageNoReadCount();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.lay_hint, R.id.lay_notice, R.id.lay_goods, R.id.lay_order, R.id.lay_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                readGroup(0);
                break;
            case R.id.lay_hint:
                if (mData != null) {
                    CommonUtil.activityJump(mContext, mData.getRouteUrl(), mData.getRoutePara(), false);
                }
                break;
            case R.id.lay_notice:
                readGroup(1);
                break;
            case R.id.lay_goods:
                readGroup(2);
                break;
            case R.id.lay_order:
                // The read request is asynchronous, and the new activity starts without waiting
                // for it; onResume reloads the counts on return.
                readGroup(3);
                startActivity(new Intent(mContext, OrderMessageActivity.class));
                break;
            case R.id.lay_service:
                readGroup(4);
                break;
        }
    }
}
