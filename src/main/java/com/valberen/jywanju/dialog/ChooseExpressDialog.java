/*
 * Shows a bottom sheet of express options where tapping a row makes it the only selected entry,
 * changing the ChooseExpressBean list in place. The sheet closes after the tap unless the chosen
 * entry's getIsLc is "1". Callers read the choice back through getDstas. Height is half the
 * screen, so an 1800 px screen gives 900 px.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ChooseExpressAdapter;
import com.valberen.jywanju.beans.ChooseExpressBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

public class ChooseExpressDialog extends Dialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context mContext;
    private ChooseExpressAdapter mAdapter;

    public ChooseExpressDialog(Context context, List<ChooseExpressBean> list, String str) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_choose_express, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 1 / 2);
        getWindow().setGravity(Gravity.BOTTOM);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // str goes only to the adapter; this class does not read it.
        mAdapter = new ChooseExpressAdapter(list, str);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lay_all:
                        int size = mAdapter.getData().size();
                        // Clearing every row before setting the tapped one keeps exactly one
                        // selection, and tapping the same row again leaves it selected.
                        for (int i = 0; i < size; i++) {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                        mAdapter.getData().get(position).setSelect(true);
                        mAdapter.notifyDataSetChanged();

                        // TextUtils.equals treats null as unequal to "1", so a null getIsLc also
                        // closes the sheet.
                        if (!TextUtils.equals(mAdapter.getData().get(position).getIsLc(),"1")){
                            //IsLc不为1时关掉弹框
                            dismiss();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Returns the adapter's live list, holding the current selection.
     */
    public List<ChooseExpressBean> getDstas() {
        return mAdapter.getData();
    }

    /**
     * Closing here keeps whatever row was last tapped as the selection.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
