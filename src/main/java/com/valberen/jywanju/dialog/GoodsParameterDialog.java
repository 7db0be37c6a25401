/*
 * Shows a product's parameters in a dialog anchored to the bottom of the screen. Fixed fields
 * (code, weight, listing time, season) are read from the GoodsBean. Any extra rows come from a
 * JSON string that is parsed into GoodsParameterBean items and shown in a list. Both the close and
 * OK buttons only dismiss the dialog.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.GoodsParameterAdapter;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsParameterBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Deacription 商品参数弹窗
 */
public class GoodsParameterDialog extends Dialog {
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_goods_time)
    TextView tvGoodsTime;
    @BindView(R.id.tv_goods_season)
    TextView tvGoodsSeason;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mContext;
    private GoodsBean mData;

    /**
     * Parameters is expected to be a JSON array of GoodsParameterBean objects; it may be null or
     * empty.
     */
    public GoodsParameterDialog(Context context, GoodsBean gb, String Parameters) {
        super(context, R.style.dialog);
        mContext = context;
        mData = gb;

        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(mContext, R.layout.dialog_goods_parameter, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The height is three-fifths of the screen height, computed in integers; for example, 1920
        // px gives 1152 px.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) * 3 / 5);
        getWindow().setGravity(Gravity.BOTTOM);

        // Concatenating with an empty string hands setText a String, whatever type getPro_ID
        // returns.
        tvGoodsCode.setText("" + gb.getPro_ID());
        // The weight is shown with a grams suffix, so a weight of 250 reads "250克(g)".
        tvGoodsWeight.setText(gb.getWeight() + "克(g)");
        tvGoodsTime.setText(CommonUtil.stringEmpty(gb.getAutoUpDate()));//上架时间
        tvGoodsSeason.setText(CommonUtil.seasonChange(gb.getSeason()));
        // When Parameters is null or empty, no layout manager or adapter is set, so the list area
        // shows nothing.
        if (!TextUtils.isEmpty(Parameters)) {
            Gson gson = new Gson();
            // An anonymous TypeToken keeps the generic list type at runtime, so Gson builds
            // GoodsParameterBean items instead of plain maps.
            List<GoodsParameterBean> dataList = gson.fromJson(Parameters, new TypeToken<ArrayList<GoodsParameterBean>>() {
            }.getType());
            mRecyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext, false));
            GoodsParameterAdapter mAdapter = new GoodsParameterAdapter(dataList);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Both buttons do the same thing and simply dismiss the dialog.
     */
    @OnClick({R.id.iv_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
