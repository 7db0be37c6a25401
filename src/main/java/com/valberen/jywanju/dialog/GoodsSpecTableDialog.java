/*
 * Shows a bottom sheet four fifths of the screen tall that lists the given spec and color rows in
 * a RecyclerView and closes from its close icon. The constructor must inflate and bind before it
 * touches the recycler view, because mRecyclerViewSpec is filled by ButterKnife.bind.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsDetailsSpecAdapter;
import com.valberen.jywanju.beans.ChooseSpecsColorBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecTableDialog extends Dialog {

    private Context mContext;
    /**
     * The initial empty list is always overwritten in the constructor with the caller's list,
     * which is also the list handed to the adapter.
     */
    private List<ChooseSpecsColorBean> colorDatas = new ArrayList<>();
    @BindView(R.id.recycler_view_spec)
    RecyclerView mRecyclerViewSpec;

    public GoodsSpecTableDialog(Context context, List<ChooseSpecsColorBean> datas) {
        super(context, R.style.dialog);
        mContext = context;
        colorDatas = datas;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        //把弹窗布局转换成一个普通的View，然后把这个View添加到弹窗
        View contentView = View.inflate(context, R.layout.dialog_goods_spec_table, null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);

        //调整弹窗的宽高
        Window dialogWindow = getWindow();
        // Multiplying before dividing keeps the integer math meaningful: for a 2340 px screen,
        // 2340*4/5 gives 1872, whereas 4/5 on its own would be 0 and collapse the height.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (CommonUtil.getScreenHeight(mContext)*4/5));
        //弹窗的起始位置
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Must run after ButterKnife.bind, because mRecyclerViewSpec is null until then.
        mRecyclerViewSpec.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
        GoodsDetailsSpecAdapter goodsDetailsSpecAdapter = new GoodsDetailsSpecAdapter(datas);
        mRecyclerViewSpec.setAdapter(goodsDetailsSpecAdapter);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Only iv_close is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
