/*
 * Shows a full-screen dialog anchored to the bottom, with a two-column grid of HomeCutLocationBean
 * entries. A tap on a child view inside a grid item reports that item's position through the
 * CallBack registered with setOnCallBackListener. The constructor builds the window, binds the
 * views and then calls initView, so the list must be passed in before any view exists. Tapping the
 * close icon or the background layer dismisses the dialog, unless ClickUtils flags the tap as a
 * fast double click.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SourceCutAdapter;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.valberen.jywanju.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class SourceCutDialog extends Dialog {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SourceCutAdapter mAdapter;
    private List<HomeCutLocationBean> mLocationDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Stays null until setOnCallBackListener is called, and position reports are dropped while it
     * is null.
     */
    public SourceCutDialog.CallBack callBack;
    /**
     * Returns this so the listener can be chained onto the constructor call.
     */
    public SourceCutDialog setOnCallBackListener(SourceCutDialog.CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onCallBack(int position);
    }

    public SourceCutDialog(Context context, List<HomeCutLocationBean> mData) {
        super(context, R.style.dialog);
        mContext = context;
        // The caller's list replaces the empty default list and is the one handed to the adapter
        // in initView.
        mLocationDatas = mData;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);
        View view = View.inflate(context, R.layout.dialog_source_cut, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // MATCH_PARENT for both width and height, so lay_bg covers the whole screen and a
        // tap outside the content can close the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new SourceCutAdapter(mLocationDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Only child-view clicks are forwarded; no listener for plain item clicks is set here.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null) {
                    callBack.onCallBack(position);
                }
            }
        });
    }



    @OnClick({R.id.iv_close, R.id.lay_bg})
    public void onViewClicked(View view) {
        // A tap flagged by ClickUtils as a fast double click is dropped before any dismiss
        // happens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_bg:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
