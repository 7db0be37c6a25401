/*
 * Shows the medal rule list as a bottom sheet three fifths of the screen tall, filling it with
 * HomeTitleBean rows through MedalExplainAdapter. ButterKnife binds mRecyclerView and routes both
 * the close icon and the OK button to onViewClicked, and each of them dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.MedalExplainAdapter;
import com.valberen.jywanju.beans.HomeTitleBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章规则提示Dialog
 */

public class MedalExplainDialog extends Dialog {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<HomeTitleBean> mDatas = new ArrayList<>();
    private Context mContext;
    private MedalExplainAdapter mAdapter;


    public MedalExplainDialog(Context context, List<HomeTitleBean> datas) {
        super(context, R.style.dialog);
        mContext = context;
        mDatas = datas;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View inflate = View.inflate(context, R.layout.dialog_medal_explain, null);
        setContentView(inflate);
        // bind must come before the RecyclerView setup below; until it runs, mRecyclerView is
        // still null.
        ButterKnife.bind(this, inflate);
        // The height is screen height * 3 / 5 in integer math; for example, 2340 px gives 1404 px.
        // With Gravity.BOTTOM the sheet spans the full width at the foot of the screen.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 3 / 5);
        getWindow().setGravity(Gravity.BOTTOM);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MedalExplainAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Both ids only dismiss; there is no separate confirm action.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
