/*
 * Shows a right-docked filter panel, three quarters of the screen wide, with two two-column grids
 * of CurrencyScreenBean options (classify and time) and reset and OK buttons. The constructor
 * inflates the layout, binds the views with ButterKnife and gives each grid its own
 * CurrencyScreenAdapter. Callers supply options through setClassifyDatas and setTimeDatas and read
 * selections back through the getters, which return the adapters' live lists. Reset clears every
 * select flag in both lists, and OK only dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BillScreenDialog extends Dialog {

    @BindView(R.id.recycler_view_classify)
    RecyclerView mRecyclerViewClassify;
    @BindView(R.id.recycler_view_time)
    RecyclerView mRecyclerViewTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Context mContext;

    /**
     * These start empty so both adapters can be built in the constructor before any options are
     * supplied.
     */
    private List<CurrencyScreenBean> mClassifyDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mTimeDatas = new ArrayList<>();
    private CurrencyScreenAdapter mClassifyAdapter, mTimeAdapter;

    public CallBack callBack;

    public BillScreenDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(context, R.layout.dialog_bill_screen, null);
        setContentView(view);
        // Binding must come after setContentView and before the RecyclerView setup below, because
        // the bound fields stay null until it runs.
        ButterKnife.bind(this, view);

        // Integer pixels, multiplied before dividing: on a 1080 px wide screen this gives 1080 * 3
        // / 4 = 810, at full height against the right edge.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mRecyclerViewClassify.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mClassifyAdapter = new CurrencyScreenAdapter(mClassifyDatas, true);
        mRecyclerViewClassify.setAdapter(mClassifyAdapter);

        mRecyclerViewTime.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mTimeAdapter = new CurrencyScreenAdapter(mTimeDatas, true);
        mRecyclerViewTime.setAdapter(mTimeAdapter);


    }


    /**
     * Replaces the click listener the binding put on tv_reset, so a tap then runs only the given
     * listener and no longer calls reset() by itself.
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * Clears the select flag on every item in both adapters and redraws both grids; an empty list
     * just skips its loop.
     */
    public void reset() {
        int classifySize = mClassifyAdapter.getData().size();
        for (int i = 0; i < classifySize; i++) {
            mClassifyAdapter.getData().get(i).setSelect(false);
        }
        mClassifyAdapter.notifyDataSetChanged();

        int timeSize = mTimeAdapter.getData().size();
        for (int i = 0; i < timeSize; i++) {
            mTimeAdapter.getData().get(i).setSelect(false);
        }
        mTimeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so select flags changed by taps or by reset() are visible
     * here.
     */
    public List<CurrencyScreenBean> getClassifyDatas() {
        return mClassifyAdapter.getData();
    }

    public List<CurrencyScreenBean> getTimeDatas() {
        return mTimeAdapter.getData();
    }

    /**
     * The field and the adapter both point at the caller's list, so later reads see the same
     * items.
     */
    public void setClassifyDatas(List<CurrencyScreenBean> classifyDatas) {
        this.mClassifyDatas = classifyDatas;
        mClassifyAdapter.setNewData(classifyDatas);
    }

    public void setTimeDatas(List<CurrencyScreenBean> timeDatas) {
        this.mTimeDatas = timeDatas;
        mTimeAdapter.setNewData(timeDatas);
    }

    /**
     * A reset tap clears both grids and keeps the dialog open, while an OK tap only closes it.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(int classifyPosition, int timePosition);
    }
}
