/*
 * Address book screen: it loads Address/AddressList into a RecyclerView and offers set-default,
 * edit and delete, each followed by a reload. With type 0 a row tap opens the editor, and with
 * other types it returns the tapped address to the caller. Adding and editing both start
 * AddressAddActivity with REQUEST_EDIT, and the list reloads only when that screen returns
 * RESULT_OK.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.AddressManagementAdapter;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's address book (Address/AddressList), with set-default, edit and delete.
 * Extra "type": 0 (settings) manages the list; 1 (after-sale pick-up sender) and 2 (order
 * receiver) pick an address: a row tap returns RESULT_OK with the AddressManagementBean as "data".
 */
public class AddressManagementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shared by the add and edit launches, and both are handled by the same reload in
     * onActivityResult.
     */
    private static final int REQUEST_EDIT = 100;

    private int type = 0;
    /**
     * The adapter holds this same list, so it is changed in place and then notified, never
     * replaced.
     */
    private List<AddressManagementBean> mDatas = new ArrayList<>();
    private AddressManagementAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 0 ? "收货地址" : "选择地址");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressManagementAdapter(mDatas);
        // Shown by the adapter while mDatas is empty, including before the first response and
        // after the last address is deleted.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly, so the list must match what the adapter
                // shows.
                final AddressManagementBean bean = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.lay_all:
                        // In pick modes a row tap returns the address at once, and the edit and
                        // delete buttons still work.
                        if (type != 0) {
                            setResult(RESULT_OK, new Intent().putExtra("data", bean));
                            finish();
                        } else {
                            edit(bean);
                        }
                        break;
                    case R.id.lay_default:
                        // A tap on an address that is already the default sends no request.
                        if (bean.getStat() != 1) {
                            setDefault(bean.getId());
                        }
                        break;
                    case R.id.tv_edit:
                        edit(bean);
                        break;
                    case R.id.tv_delete:
                        // The delete request is sent only from the OK button; closing the dialog
                        // in any other way keeps the address.
                        final HintConfirmDialog dialog = new HintConfirmDialog(mContext, "提示", "确定删除该收货地址吗？");
                        dialog.show();
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                delete(bean.getId());
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        getAddressList();
    }

    private void edit(AddressManagementBean bean) {
        startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("type", 1).putExtra("data", bean), REQUEST_EDIT);
    }

    public void getAddressList() {
        OkGo.<BaseResult<List<AddressManagementBean>>>post(Api.getUrlFilter("/server/Address/AddressList"))
                .tag(this)
                .execute(new JsonCallback<BaseResult<List<AddressManagementBean>>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<AddressManagementBean>>> response) {
                        mDatas.clear();
                        // The list is read from getItems. Null items clear the list, which then
                        // shows the empty view.
                        if (response.body().getItems() != null) {
                            mDatas.addAll(response.body().getItems());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setDefault(int addressId) {
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Address/AddressDefaultSet"))
                .params("AddressId", addressId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        // The whole list is reloaded because setting a default also changes the
                        // flag on the former default row.
                        getAddressList();
                    }
                });
    }

    private void delete(int addressId) {
        OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/Address/AddressDelete"))
                .params("AddressId", addressId)
                .tag(this)
                .execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Boolean>> response) {
                        XToast.toast(mContext, "删除成功");
                        getAddressList();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the editor, or leaving it with back, does not reload the list.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // type 0 opens the editor with a blank bean, so it saves through
                // Address/AddressAdd.
                startActivityForResult(new Intent(mContext, AddressAddActivity.class).putExtra("type", 0), REQUEST_EDIT);
                break;
        }
    }
}
