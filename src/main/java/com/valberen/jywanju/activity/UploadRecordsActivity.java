/*
 * Lists upload records for one status tab at a time, pages through them, and keeps a count shown
 * for each of the three statuses. initView sets up the adapter and refresh listener, then
 * autoRefresh fires onRefresh, which resets paging and the time window and calls getList and
 * getUploadRecordCount. The tab, page and window fields are shared state: tab clicks change
 * UploadStatus, restyle the tabs through cutTab and refresh again, while load-more only moves
 * pageNum. Deleting a record removes it from the list and fetches the counts again.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.UploadRecordsAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.ClassifyRightBean;
import com.valberen.jywanju.beans.UploadRecordCountBean;
import com.valberen.jywanju.beans.UploadRecordsBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class UploadRecordsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;
    @BindView(R.id.tv_upload_success)
    TextView tvUploadSuccess;
    @BindView(R.id.tv_upload_fail)
    TextView tvUploadFail;
    @BindView(R.id.uploading_tag)
    View uploadingTag;
    @BindView(R.id.upload_success_tag)
    View uploadSuccessTag;
    @BindView(R.id.upload_fail_tag)
    View uploadFailTag;
    private UploadRecordsAdapter mAdapter;
    /**
     * The adapter is built on this exact list instance, so the code changes the list and then
     * notifies the adapter instead of handing it new data.
     */
    private List<UploadRecordsBean> mDatas = new ArrayList<>();
    /**
     * Starts at 1. onRefresh sets it back to 1 and load-more increments it before the request.
     * getList treats pageNum == 1 as "replace the list" and any higher page as "append".
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Sets both the status filter sent with the list request and the tab that cutTab highlights.
     * It starts at 3, so the first screen shows the uploading tab.
     */
    private int UploadStatus = 3;//UploadStatus 1上传成功 2上传失败 3上传中
    private List<ClassifyRightBean> mOldClassifyDatas = new ArrayList<>();
    /**
     * StartTime and EndTime are set only in onRefresh. Load-more pages reuse the window from the
     * last refresh, and both are null until the first refresh runs.
     */
    private String StartTime;
    private String EndTime;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_records;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_upload_records));
        tvRight.setText("上传设置");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_upload_set), null);
        tvRight.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UploadRecordsAdapter(mDatas);
        // The empty view is inflated with no parent. The adapter shows it in place of rows
        // whenever mDatas is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty_img);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_hint);
        ivEmpty.setImageResource(R.mipmap.icon_upload_records_empty);
        tvEmpty.setText("暂无上传记录");
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The window is recomputed on each refresh, so switching tabs or pulling down
                // queries a fresh range. Both values come from XDateUtils in the given pattern.
                StartTime = XDateUtils.getOldDate("yyyy-MM-dd HH:mm:ss", 3);
                EndTime = XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                mRecyclerView.scrollToPosition(0);
                // Clearing here, before the request returns, keeps the previous tab's rows from
                // showing while the new status loads.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                // A short page earlier may have switched load-more off, so a refresh has to turn
                // it back on.
                refreshLayout.resetNoMoreData();
                getList();
                // The counts are requested with the same window, so the tab labels match the list
                // period.
                getUploadRecordCount();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        if (mDatas.get(position).getProductInfo() != null) {
                            startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", mDatas.get(position).getProductInfo().getPro_ID()));
                        }
                        break;
                    case R.id.tv_delete: {
                        HintConfirmDialog dialogD = new HintConfirmDialog(mContext, "确定删除？", "");
                        dialogD.show();
                        dialogD.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogD.dismiss();
                                uploadRecordDelete(position);
                            }
                        });
                    }
                    break;
                }
            }
        });
        // autoRefresh runs the onRefresh listener above, which does the first load. cutTab styles
        // the initial tab, status 3.
        refreshLayout.autoRefresh();
        cutTab();
    }

    public void getList() {
        NetWorkRequest.getUploadRecordsList(this, UploadStatus, pageNum, pageSize, StartTime, EndTime, new JsonCallback<BaseResult<List<UploadRecordsBean>>>(mContext, false, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<UploadRecordsBean>>> response) {
                // This closes whichever indicator is active, so the same callback serves both
                // pull-to-refresh and load-more.
                refreshLayout.closeHeaderOrFooter();
                // On page 1 the response replaces the list, even if rows were added after the
                // clear in onRefresh.
                if (pageNum == 1) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (response.body().getItems() != null) {
                    mDatas.addAll(response.body().getItems());
                    mAdapter.notifyDataSetChanged();
                    // A full page of 20 leaves load-more on. A page of 7 is the last page, so the
                    // footer switches to no-more-data. If items are null, the list and footer stay
                    // as they were.
                    if (response.body().getItems().size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }


            }

            @Override
            public void onError(Response<BaseResult<List<UploadRecordsBean>>> response) {
                super.onError(response);
                if (pageNum > 1) {
                    pageNum--;
                }
                // The indicator is closed on error too, so a failed request does not leave the
                // refresh spinner running.
                refreshLayout.closeHeaderOrFooter();
            }
        });
    }
    //删除上传记录
    public void uploadRecordDelete(int position) {
        // The record ID is read from the adapter's data at the tapped position. The list changes
        // only after the server answers.
        NetWorkRequest.postUploadRecordDelete(this, mAdapter.getData().get(position).getRecordID(), new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // A row is removed only when the server returns true and the position is still in
                // range. With 5 rows, position 4 passes (5 >= 5) and position 5 does not.
                if (Boolean.TRUE.equals(response.body().getData()) && mDatas != null && mDatas.size() >= position + 1) {
                    mDatas.remove(position);
                    // One status count has changed, so the counts are requested again after the
                    // list updates.
                    mAdapter.setNewData(mDatas);
                   getUploadRecordCount();
                }
            }
        });

    }

    public void getUploadRecordCount() {
        NetWorkRequest.getUploadRecordCount(this, StartTime, EndTime, new JsonCallback<BaseResult<UploadRecordCountBean>>(mContext, false) {

            @Override
            public void onSuccess(Response<BaseResult<UploadRecordCountBean>> response) {
                // The labels change only when count data is present. Otherwise they keep their
                // last text.
                if (response.body().getData() != null) {
                    tvUploading.setText("上传中(" + response.body().getData().getUploadingCount() + ")");
                    tvUploadSuccess.setText("上传成功(" + response.body().getData().getSuccessCount() + ")");
                    tvUploadFail.setText("上传失败(" + response.body().getData().getFailCount() + ")");
                }

            }
        });
    }

    public void cutTab() {
        // First every tab is reset to plain 14sp text with its indicator hidden. The switch then
        // marks the tab for UploadStatus as bold 15sp with a visible indicator. A value other than
        // 1, 2 or 3 leaves all three plain.
        TextPaint paintUploading = tvUploading.getPaint();
        paintUploading.setFakeBoldText(false);
        tvUploading.setTextSize(14);
        uploadingTag.setVisibility(View.INVISIBLE);

        TextPaint paintSu = tvUploadSuccess.getPaint();
        paintSu.setFakeBoldText(false);
        tvUploadSuccess.setTextSize(14);
        uploadSuccessTag.setVisibility(View.INVISIBLE);

        TextPaint paintF = tvUploadFail.getPaint();
        paintF.setFakeBoldText(false);
        tvUploadFail.setTextSize(14);
        uploadFailTag.setVisibility(View.INVISIBLE);

        switch (UploadStatus) {
            case 1: {
                paintSu.setFakeBoldText(true);
                tvUploadSuccess.setTextSize(15);
                uploadSuccessTag.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                paintF.setFakeBoldText(true);
                tvUploadFail.setTextSize(15);
                uploadFailTag.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                paintUploading.setFakeBoldText(true);
                tvUploading.setTextSize(15);
                uploadingTag.setVisibility(View.VISIBLE);
            }

            break;
        }
    }


    @OnClick({R.id.iv_back, R.id.lay_upload_success, R.id.lay_upload_fail, R.id.lay_uploading, R.id.iv_right_img, R.id.tv_right})
    public void onViewClicked(View view) {
        // A click that follows another too quickly is dropped before any case runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_uploading:
                // Each tab case sets the status, restyles the tabs and starts a refresh. onRefresh
                // then clears the rows, resets paging and loads the new status.
                UploadStatus = 3;
                cutTab();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_upload_success:
                UploadStatus = 1;
                cutTab();
                refreshLayout.autoRefresh();
                break;
            case R.id.lay_upload_fail:
                UploadStatus = 2;
                cutTab();
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_right:
                // Opens the settings screen with extra "type" set to 1.
                startActivity(new Intent(mContext, AuthShopSettingActivity.class).putExtra("type", 1));
                break;

        }
    }
}
