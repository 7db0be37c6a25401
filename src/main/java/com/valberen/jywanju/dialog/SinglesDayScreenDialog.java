/*
 * Right-side filter panel showing a two-column grid of selectable classification entries. Callers
 * fill it with setClassifyDatas and read the selection back through getClassifyDatas. They may
 * also replace the reset and OK handlers. By default, reset clears every entry's select flag and
 * redraws the grid, and OK dismisses.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class SinglesDayScreenDialog extends Dialog {
    @BindView(R.id.recycler_view_classify)
    RecyclerView mRecyclerViewClassify;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private CurrencyScreenAdapter mClassifyAdapter;
    /**
     * Starts empty; replaced by the caller's list in setClassifyDatas.
     */
    private List<CurrencyScreenBean> mClassifyDatas = new ArrayList<>();
    private Context mContext;

    public SinglesDayScreenDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before the content view is set.
        getWindow().setWindowAnimations(R.style.ScreenStyle);

        View view = View.inflate(context, R.layout.dialog_singles_day_screen, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Width is three quarters of the screen, multiplied before dividing: 1080 px gives 3240 /
        // 4 = 810 px.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        mRecyclerViewClassify.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mClassifyAdapter = new CurrencyScreenAdapter(mClassifyDatas, true);
        mRecyclerViewClassify.setAdapter(mClassifyAdapter);
    }

    /**
     * A listener set here replaces the Butter Knife handler, so the default reset() call stops
     * unless the listener makes it.
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * Likewise, replacing this handler removes the default dismiss on OK.
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    public void reset() {
        // Loops over the adapter's current list, not mClassifyDatas, so entries set through
        // setNewData are the ones cleared.
        int size = mClassifyAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            mClassifyAdapter.getData().get(i).setSelect(false);
        }
        // A single full redraw after every flag has been cleared.
        mClassifyAdapter.notifyDataSetChanged();
    }

    public List<CurrencyScreenBean> getClassifyDatas() {
        // Returns the adapter's own list, so each entry's select flag reflects the user's taps.
        return mClassifyAdapter.getData();
    }

    public void setClassifyDatas(List<CurrencyScreenBean> classifyDatas) {
        // Keeps the caller's list as the field and hands it to the adapter in one step.
        mClassifyDatas = classifyDatas;
        mClassifyAdapter.setNewData(mClassifyDatas);
    }

    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                reset();
                break;
            case R.id.tv_ok:
                this.dismiss();
                break;
        }
    }

    public interface CallBack {
        void onCallBack(int data, int parentPosition);
    }

    /**
     * Public field, also settable through setOnCallBackListener.
     */
    public CallBack callBack;

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

}
