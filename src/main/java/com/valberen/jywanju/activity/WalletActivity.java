/*
 * Shows the wallet balance with entries for recharge, withdrawal and bill history. The balance and
 * the payment-switch state are fetched on each onResume, so returning from a recharge or
 * withdrawal shows fresh values. The switch response hides the recharge entry when every payment
 * channel is off; withdrawal and bills stay reachable. Recharge and withdrawal open the same
 * RechargeActivity, told apart by the "type" extra.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.PayTypeSwitchBean;
import com.valberen.jywanju.beans.WalletInfoBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;

public class WalletActivity extends BaseFullScreenActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.lay_recharge)
  LinearLayout layRecharge;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_wallet;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .statusBarDarkFont(false, 0.2f)
        .init();
  }

  @Override
  protected void initView() {
    tvTitle.setText(getString(R.string.activity_wallet));
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetched here rather than in initData so both requests repeat each time the screen comes back
    // to the foreground.
    getWalletInfo();
    getPayTypeSwitch();
  }

  public void getWalletInfo() {
    OkGo.<BaseResult<WalletInfoBean>>post(Api.getUrlFilter("/server/Deposit/Get"))
        .tag(this)
        .execute(new JsonCallback<BaseResult<WalletInfoBean>>(mContext, false) {
          @Override
          public void onSuccess(Response<BaseResult<WalletInfoBean>> response) {
            if (response.body().getData() != null) {
              // Shown through CommonUtil.decimal; when data is null the previous text stays.
              tvBalance.setText(CommonUtil.decimal(response.body().getData().getRemainMoney()));
            }
          }
        });
  }

  public void getPayTypeSwitch() {
    NetWorkRequest.getPayTypeSwitch(this, new JsonCallback<BaseResult<PayTypeSwitchBean>>(mContext, false, false) {
      @Override
      public void onSuccess(Response<BaseResult<PayTypeSwitchBean>> response) {
        PayTypeSwitchBean payTypeBean = response.body().getData();
        // Only hides: a later response with a channel enabled leaves the entry hidden for the life
        // of this activity.
        if (payTypeBean != null) {
          // 所有支付方式都关闭时隐藏充值入口
          if (payTypeBean.getAlipaySwitch_Tailong() == 0 &&
              payTypeBean.getAlipayMinpgSwitch() == 0 &&
              payTypeBean.getAlipayAppSwitch() == 0 &&
              payTypeBean.getWxMinipgSwitch_Tailong() == 0 &&
              payTypeBean.getWxMinipgSwitch() == 0 &&
              payTypeBean.getTenpayAppSwitch() == 0) {
            layRecharge.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  @OnClick({R.id.iv_back, R.id.lay_recharge, R.id.lay_withdraw, R.id.lay_bill})
  public void onViewClicked(View view) {
    // Taps that come too soon after the previous one are dropped.
    if (ClickUtils.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.lay_recharge:
        // type 0 opens RechargeActivity for recharge, and the withdraw case below passes 1 to the
        // same screen.
        startActivity(new Intent(mContext, RechargeActivity.class).putExtra("type", 0));
        break;
      case R.id.lay_withdraw:
        startActivity(new Intent(mContext, RechargeActivity.class).putExtra("type", 1));
        break;
      case R.id.lay_bill:
        startActivity(new Intent(mContext, BillActivity.class));
        break;
    }
  }
}
