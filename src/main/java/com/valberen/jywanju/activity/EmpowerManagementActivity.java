/*
 * Lists the user's store authorisations and lets each row be opened, unbound or renewed. The list
 * mDatas is owned here and shared with the adapter: getEmpowerList clears and refills it from the
 * server, then notifies the adapter. It runs on every onResume and on every OneClickUploadMsgBean
 * event. cancelAuth posts that event itself after a successful unbind, so an unbind refreshes the
 * list without a direct call. The EventBus registration made in initView is undone in onDestroy,
 * and the two must stay paired.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.EmpowerManagementAdapter;
import com.valberen.jywanju.beans.AuthResultBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.OneClickUploadMsgBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权管理: the stores the user has authorised for upload and order sync (Auth/OneKeyAuthInfoList).
 * A row opens that store's upload settings (AuthShopSettingActivity type 0 with "Etp" and
 * "Etp_User_Id"); "解绑" cancels the authorisation (Auth/CancelAuth); "失效" (expired token) starts
 * a new authorisation in WebViewActivity. The list reloads on resume and when an auth completes.
 */
public class EmpowerManagementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * This is the same list instance given to the adapter. It is only cleared and refilled, never
     * replaced; replacing it would leave the adapter showing the old list.
     */
    private List<AuthResultBean.OnekeyAccessToken> mDatas = new ArrayList<>();
    private EmpowerManagementAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empower_management;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTitle.setText("授权管理");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EmpowerManagementAdapter(mDatas);
        // The adapter shows this view whenever mDatas is empty, including when the server returns
        // no items.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly because the adapter was built on that list.
                final AuthResultBean.OnekeyAccessToken item = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.auth_lay_all:
                        startActivity(new Intent(mContext, AuthShopSettingActivity.class)
                                .putExtra("type", 0)
                                .putExtra("Etp", item.getEtp())
                                .putExtra("Etp_User_Id", item.getEtp_user_id()));
                        break;
                    case R.id.auth_cancle_tv:
                        // A value of 0 means the token is still valid, so the button unbinds after
                        // a confirmation; any other value starts a new authorisation instead.
                        if (item.getEtp_token_isexpire() == 0) {
                            final HintConfirmDialog dialog = new HintConfirmDialog(mContext, "提示", "确定解除店铺“" + CommonUtil.stringEmpty(item.getEtp_user_name()) + "”的授权吗？");
                            dialog.show();
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog closes before the request starts; the request
                                    // runs without waiting for anything else.
                                    dialog.dismiss();
                                    cancelAuth(item);
                                }
                            });
                        } else {
                            reAuth(item.getEtp());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes made in the settings screen or in the web authorisation
        // once the user returns.
        getEmpowerList();
    }

    public void getEmpowerList() {
        NetWorkRequest.getEmpowerCheckList(this, new JsonCallback<BaseResult<List<AuthResultBean.OnekeyAccessToken>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<AuthResultBean.OnekeyAccessToken>>> response) {
                // The list is cleared first, so a null item list leaves it empty and the empty
                // view shows.
                mDatas.clear();
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void cancelAuth(AuthResultBean.OnekeyAccessToken item) {
        // Sends the store's Etp and Etp user id. The list is not touched here; it reloads through
        // the event posted on success.
        NetWorkRequest.AuthCancel(this, item.getEtp(), item.getEtp_user_id(), new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                XToast.toast(mContext, "解绑成功");
                // Upload and sync screens (and this list, through onMessageEvent) re-read which
                // stores are authorised.
                EventBus.getDefault().post(new OneClickUploadMsgBean(0));
            }
        });
    }

    /**
     * Asks for a fresh authorisation page of the platform, as the upload settings do, and opens it.
     */
    private void reAuth(String etp) {
        // Sends the platform code with View wap and IsAnewAuth 1. The callback address is built
        // with Api.getUrlFilter, the same way as the request URL, and the server answers with an
        // AuthUrl.
        HttpParams httpParams = new HttpParams();
        httpParams.put("Etp", etp);
        httpParams.put("View", "wap");
        httpParams.put("IsAnewAuth", 1);
        httpParams.put("CallBackUrl", Api.getUrlFilter("#/AuthCallBack"));
        OkGo.<BaseResult<AuthResultBean>>post(Api.getUrlFilter("/server/Auth/GetOneKeyAuthResult"))
                .params(httpParams)
                .tag(this)
                .execute(new JsonCallback<BaseResult<AuthResultBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<AuthResultBean>> response) {
                        AuthResultBean data = response.body().getData();
                        // With no data, nothing opens and no message is shown.
                        if (data != null) {
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("title", "授权")
                                    .putExtra("url", CommonUtil.stringUrl(data.getAuthUrl())));
                        }
                    }
                });
    }

    /**
     * MAIN delivery keeps the adapter update on the UI thread. Beyond the null check, the content
     * of the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OneClickUploadMsgBean msg) {
        if (msg != null) {
            getEmpowerList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in initView; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back view is wired here; row taps go through the adapter's listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
