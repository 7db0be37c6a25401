/*
 * Shows the browse history stored on the device in a list that starts in view mode and can switch
 * to an edit mode with a select-all bar, a delete-selected button and a clear-all button. mDatas
 * is the one list the adapter renders. loadRecords refills it from SPUtils, row taps flip each
 * bean's select flag, and deleteSelected or the clear dialog shrink it and write the change back
 * to SPUtils before notifying the adapter. Selection lives only on the in-memory beans, and
 * switching mode clears every flag.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsRecordAdapter;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 浏览记录: the goods the user viewed, kept on the device by GoodsDetailsActivity (SPUtils browse
 * list, oldest first), shown newest first and grouped by day. "编辑" switches to selection mode to
 * delete several rows; a row can also be swiped and deleted alone.
 */
public class GoodRecordActivity extends BaseActivity {

    /**
     * These fields are package-private so the generated GoodRecordActivity_ViewBinding in the same
     * package can assign them directly.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;

    /**
     * Handed to the adapter in initView and afterwards only changed in place (clear, addAll),
     * never reassigned, so the adapter and this class keep sharing the same rows.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    private GoodsRecordAdapter mAdapter;
    /**
     * True while the bottom bar is shown and a tap on the row body selects it instead of opening
     * it; only tv_right flips it.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("浏览记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsRecordAdapter(mDatas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = mDatas.get(position);
                switch (view.getId()) {
                    // lay_select toggles selection even outside edit mode; the row body (lay_all,
                    // content) toggles only in edit mode and otherwise opens goods details with
                    // the bean's Pro_ID as "id".
                    case R.id.lay_select:
                        bean.setSelect(!bean.isSelect());
                        mAdapter.notifyDataSetChanged();
                        setAllSelectView();
                        break;
                    case R.id.lay_all:
                    case R.id.content:
                        if (isEdit) {
                            bean.setSelect(!bean.isSelect());
                            mAdapter.notifyDataSetChanged();
                            setAllSelectView();
                        } else {
                            startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", bean.getPro_ID()));
                        }
                        break;
                }
            }
        });
        setEditView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped in edit mode, because a reload would replace the beans and drop the user's
        // selection. It needs mAdapter, which initView creates.
        if (!isEdit) {
            loadRecords();
        }
    }

    private void loadRecords() {
        List<GoodsBean> browse = SPUtils.getBrowse(mContext);
        // Turns the stored oldest-first order into newest first; for example, stored [A, B, C] is
        // shown as [C, B, A].
        Collections.reverse(browse);
        mDatas.clear();
        mDatas.addAll(browse);
        mAdapter.notifyDataSetChanged();
    }

    private void setEditView() {
        tvRight.setText(isEdit ? "完成" : "编辑");
        layBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mAdapter.setEditState(isEdit);
        setAllSelectView();
    }

    private boolean isAllSelect() {
        // An empty list counts as not all selected, so the icon stays unselected, and select-all
        // on an empty list sets nothing.
        if (mDatas.isEmpty()) return false;
        for (GoodsBean bean : mDatas) {
            if (!bean.isSelect()) return false;
        }
        return true;
    }

    private void setAllSelectView() {
        ivAllSelect.setImageResource(isAllSelect() ? R.mipmap.icon_select_a : R.mipmap.icon_select);
    }

    private void deleteSelected() {
        List<GoodsBean> keep = new ArrayList<>();
        for (GoodsBean bean : mDatas) {
            if (!bean.isSelect()) keep.add(bean);
        }
        // Equal sizes mean no row was selected, which is also the case for an empty list, so
        // nothing is saved and the user is asked to pick rows. For example, 5 rows with 2 selected
        // keep 3, and those 3 replace mDatas and are saved.
        if (keep.size() == mDatas.size()) {
            XToast.toast(mContext, "请选择要删除的记录");
            return;
        }
        mDatas.clear();
        mDatas.addAll(keep);
        // updateBrowse stores the list reversed, i.e. back in oldest-first order.
        SPUtils.updateBrowse(mContext, mDatas);
        mAdapter.notifyDataSetChanged();
        setAllSelectView();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.lay_all_select, R.id.tv_delete, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Every select flag is cleared both on entering and on leaving edit mode, so each
                // edit session starts with nothing selected.
                isEdit = !isEdit;
                for (GoodsBean bean : mDatas) {
                    bean.setSelect(false);
                }
                setEditView();
                break;
            case R.id.lay_all_select:
                // Works as a toggle: if every row is already selected it deselects all, otherwise
                // it selects all.
                boolean select = !isAllSelect();
                for (GoodsBean bean : mDatas) {
                    bean.setSelect(select);
                }
                mAdapter.notifyDataSetChanged();
                setAllSelectView();
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
            case R.id.tv_clear:
                final HintConfirmDialog dialog = new HintConfirmDialog(mContext, "提示", "确定清空全部浏览记录吗？");
                dialog.show();
                // Storage and the list are cleared only after the user confirms in the dialog.
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SPUtils.cleanBrowse(mContext);
                        mDatas.clear();
                        mAdapter.notifyDataSetChanged();
                        setAllSelectView();
                    }
                });
                break;
        }
    }
}
