/*
 * Shows a caller-supplied list of cost lines in a RecyclerView, in a full-width sheet anchored to
 * the bottom of the screen. Both the close and OK buttons reach onViewClicked through the Butter
 * Knife binding and dismiss the dialog.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CostDetailedAdapter;
import com.valberen.jywanju.beans.CostDetailedBean;

import java.util.List;

/**
 * Bottom sheet listing the cost lines of an order or an after-sale (goods, freight, services,
 * coupons…), as built by the caller.
 */
public class CostDetailedDialog extends Dialog {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public CostDetailedDialog(Context context, List<CostDetailedBean> datas) {
        super(context, R.style.dialog);
        // The feature request precedes setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_cost_detailed, null);
        setContentView(view);
        // Binding with the inflated view as root sets mRecyclerView before the lines below use it.
        ButterKnife.bind(this, view);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the caller's list directly, and the dialog keeps no reference to
        // it.
        mRecyclerView.setAdapter(new CostDetailedAdapter(datas));
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Both ids fall through to one dismiss. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
