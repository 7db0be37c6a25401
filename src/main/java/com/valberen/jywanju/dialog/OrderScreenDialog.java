/*
 * Shows a filter panel on the right edge with two date pickers and two selectable option grids.
 * The constructor binds views, sizes the window, and builds start and end TimePickerViews whose
 * selections are written into tvMinPrice and tvMaxPrice. It also fills two CurrencyScreenBean
 * lists for the grids. Callers read the choices through getGoodsSourceDatas, getDateDatas and the
 * two TextViews, and reset clears them all. Clicks on the four bound views go through
 * onViewClicked unless setResetListener or setOkListener replaces the listeners on reset and OK.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预约接单筛选
 */
public class OrderScreenDialog extends Dialog {
    @BindView(R.id.recycler_view_goods_source)
    RecyclerView mRecyclerViewGoodsSource;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.recycler_view_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private Context mContext;
    /**
     * Built once in the constructor; onViewClicked only calls show() on them.
     */
    private TimePickerView startTime, endTime;

    private CurrencyScreenAdapter mGoodsSourceAdapter, mDateAdapter;
    /**
     * Backing lists given to the two adapters; reset and the getters reach the items through
     * adapter getData() rather than these fields.
     */
    private List<CurrencyScreenBean> mGoodsSourceDatas = new ArrayList<>(), mDateDatas = new ArrayList<>();

    public OrderScreenDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);//设置window动画
        View view = View.inflate(context, R.layout.dialog_order_screen, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        // Width is three quarters of the screen (1080 pixels gives 810) and height fills it. With
        // RIGHT gravity, the panel sits against the right edge.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        //创建时间选择器
        startTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the formatted text is stored; no Date is kept, so callers must read the
                // string back from tvMinPrice.
                tvMinPrice.setText(XDateUtils.ConverToString(date));
            }
        })
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .build();
        //创建时间选择器
        endTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvMaxPrice.setText(XDateUtils.ConverToString(date));
            }
        })
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .build();

        // Five goods-source entries labelled 杭州0 to 杭州4, each created with 0 as the second
        // argument.
        for (int i = 0; i < 5; i++) {
            mGoodsSourceDatas.add(new CurrencyScreenBean("杭州" + i, 0));
        }
        // Six date entries; i + 1 makes the labels run from 1个月 to 6个月.
        for (int i = 0; i < 6; i++) {
            mDateDatas.add(new CurrencyScreenBean((i + 1) + "个月", 0));
        }

        mRecyclerViewGoodsSource.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mGoodsSourceAdapter = new CurrencyScreenAdapter(mGoodsSourceDatas, true);
        mRecyclerViewGoodsSource.setAdapter(mGoodsSourceAdapter);

        mRecyclerViewDate.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mDateAdapter = new CurrencyScreenAdapter(mDateDatas, true);
        mRecyclerViewDate.setAdapter(mDateAdapter);
    }

    /**
     * 重置
     */
    public void setResetListener(View.OnClickListener listener) {
        // Replaces the ButterKnife listener that called reset(), so the fields are no longer
        // cleared unless the new listener does it, for example by calling reset().
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * 确定
     */
    public void setOkListener(View.OnClickListener listener) {
        // Replaces the listener that sent OK to onViewClicked and dismissed, so OK no longer
        // closes the dialog unless the new listener does.
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears only the two result texts; the pickers themselves are left as they are.
        tvMinPrice.setText("");
        tvMaxPrice.setText("");

        int sizeA = mGoodsSourceAdapter.getData().size();
        for (int i = 0; i < sizeA; i++) {
            mGoodsSourceAdapter.getData().get(i).setSelect(false);
        }
        // Needed after setSelect so the grid redraws; without it the old selection stays on screen
        // while the data says otherwise.
        mGoodsSourceAdapter.notifyDataSetChanged();

        int sizeB = mDateAdapter.getData().size();
        for (int i = 0; i < sizeB; i++) {
            mDateAdapter.getData().get(i).setSelect(false);
        }
        mDateAdapter.notifyDataSetChanged();
    }

    /**
     * 获取货源
     */
    public List<CurrencyScreenBean> getGoodsSourceDatas() {
        // Returns the adapter's own list, so the selection set on its items reflects the user's
        // picks and is cleared by reset.
        return mGoodsSourceAdapter.getData();
    }

    /**
     * 获取日期
     */
    public List<CurrencyScreenBean> getDateDatas() {
        return mDateAdapter.getData();
    }

    @OnClick({R.id.tv_min_price, R.id.tv_max_price, R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_min_price:
                startTime.show();
                break;
            case R.id.tv_max_price:
                endTime.show();
                break;
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
