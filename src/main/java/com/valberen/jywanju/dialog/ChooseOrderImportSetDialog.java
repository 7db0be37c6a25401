/*
 * Bottom sheet that shows one list of import-setting options under a given title and takes a
 * single choice. ButterKnife binds the title, the list and the close handler after the layout is
 * inflated. A tap on a row clears every other selection, selects that row and dismisses at once.
 * After dismissal, the caller reads the adapter's list, with the updated flags, through getDstas.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.OrderImportSetChooseAdapter;
import com.valberen.jywanju.beans.OrderImportSetChooseBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * Bottom sheet of the order import settings (express, quality check, packing, tag, card): one
 * choice per list. A tap selects the row and closes the sheet; the caller reads getDstas().
 */
public class ChooseOrderImportSetDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private OrderImportSetChooseAdapter mAdapter;

    public ChooseOrderImportSetDialog(Context context, List<OrderImportSetChooseBean> datas, String title) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_choose_order_import_set, null);
        setContentView(view);
        // Binding must follow setContentView and come before the lines below that use tvTitle and
        // mRecyclerView.
        ButterKnife.bind(this, view);
        // Half the screen height, pinned to the bottom by the next line.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) / 2);
        getWindow().setGravity(Gravity.BOTTOM);

        tvTitle.setText(CommonUtil.stringEmpty(title));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new OrderImportSetChooseAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // Clearing every row first keeps exactly one row selected.
                    for (OrderImportSetChooseBean bean : mAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    mAdapter.getData().get(position).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                    // Dismissing on the tap means there is no separate confirm step. The close
                    // button dismisses without changing any flag.
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the adapter's data list, whose flags the tap handler above edits.
     */
    public List<OrderImportSetChooseBean> getDstas() {
        return mAdapter.getData();
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
