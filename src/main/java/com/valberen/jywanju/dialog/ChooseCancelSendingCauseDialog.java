/*
 * Shows a bottom sheet, two thirds of the screen high, that lists cancellation causes as
 * CurrencyScreenBean items; tapping an item's lay_all makes it the only selected one. The caller
 * reads the choice from getDstas() and reacts to tv_submit through setSubmitListener. Every
 * dismissal clears all select flags in the list passed in, so the selection has to be read before
 * the dialog is dismissed.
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
import com.valberen.jywanju.adapter.ChooseCancelSendingCauseAdapter;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ChooseCancelSendingCauseDialog extends Dialog {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private Context mContext;

    private ChooseCancelSendingCauseAdapter mAdapter;

    public ChooseCancelSendingCauseDialog(Context context, List<CurrencyScreenBean> datas) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_choose_cancel_sending_cause, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Integer math, multiplied first: on a 1920 px tall screen this gives 1920 * 2 / 3 = 1280.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 2 / 3);
        getWindow().setGravity(Gravity.BOTTOM);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChooseCancelSendingCauseAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Single choice: every flag is cleared, then the tapped one is set. With
                        // items 0, 1 and 2 and item 0 selected, tapping 1 leaves only 1 selected.
                        int size = mAdapter.getData().size();
                        for (int i = 0; i < size; i++) {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                        mAdapter.getData().get(position).setSelect(true);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    /**
     * Replaces the click listener the binding put on tv_submit, so after this a tap no longer
     * dismisses unless the given listener does it.
     */
    public void setSubmitListener(View.OnClickListener listener) {
        if (tvSubmit != null) {
            tvSubmit.setOnClickListener(listener);
        }
    }

    /**
     * Returns the adapter's live list, so its select flags show the current choice until dismiss()
     * clears them.
     */
    public List<CurrencyScreenBean> getDstas() {
        return mAdapter.getData();
    }

    @Override
    public void dismiss() {
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            mAdapter.getData().get(i).setSelect(false);
        }
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
