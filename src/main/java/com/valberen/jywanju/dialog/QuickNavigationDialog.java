/*
 * Bottom sheet offering two four-column grids of shortcut entries, a navigation section and a hot
 * section. The constructor builds the window, binds the views, gives each RecyclerView its own
 * adapter over the caller's list, shows a section only when its list has entries, and routes item
 * child clicks to jump. jump hands the clicked entry's route URL and parameter to the registered
 * CallBack, if there is one, and then closes the dialog. The close text dismisses the dialog
 * without calling the callback.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.QuickNavigationAdapter;
import com.valberen.jywanju.beans.BannerBean;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class QuickNavigationDialog extends Dialog {

    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.recycler_view_navigation)
    RecyclerView mRecyclerViewNavigation;
    @BindView(R.id.recycler_view_hot)
    RecyclerView mRecyclerViewHot;

    private List<BannerBean> mNavigationData = new ArrayList<>();
    private List<BannerBean> mHotData = new ArrayList<>();

    private Context mContext;

    private QuickNavigationAdapter mNavigationAdapter;
    private QuickNavigationAdapter mHotAdapter;

    /**
     * Public, and also settable through setOnCallBackListener; while it is null, a tap on an entry
     * only dismisses the dialog.
     */
    public CallBack callBack;

    public QuickNavigationDialog(Context context, List<BannerBean> navigationData, List<BannerBean> hotData) {
        super(context, R.style.dialog);
        mContext = context;
        mNavigationData = navigationData;
        mHotData = hotData;
        // Window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_quick_navigation, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        //设置layoutManager， 这里设置的是4列，即格子布局
        mRecyclerViewNavigation.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mNavigationAdapter = new QuickNavigationAdapter(navigationData);
        mRecyclerViewNavigation.setAdapter(mNavigationAdapter);


        mRecyclerViewHot.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mHotAdapter = new QuickNavigationAdapter(hotData);
        mRecyclerViewHot.setAdapter(mHotAdapter);
        // Sections are made visible only for non-empty lists; for a null or empty list, the title
        // and grid keep whatever visibility the layout gives them.
        if(navigationData!=null&&navigationData.size()>0){
            tvNavigation.setVisibility(View.VISIBLE);
            mRecyclerViewNavigation.setVisibility(View.VISIBLE);
        }
        if(hotData!=null&&hotData.size()>0){
            tvHot.setVisibility(View.VISIBLE);
            mRecyclerViewHot.setVisibility(View.VISIBLE);
        }
        mNavigationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped entry by adapter position in the list passed to the
                // constructor and passes its route fields on.
                jump(navigationData.get(position).getRouteUrl(), navigationData.get(position).getRoutePara());
            }
        });
        mHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                jump(hotData.get(position).getRouteUrl(), hotData.get(position).getRoutePara());
            }
        });
    }

    /**
     * The callback runs before dismiss, so the receiver acts while the dialog is still showing.
     */
    public void jump(String url, String para){
        if (callBack!=null){
            callBack.onCallBack(url, para);
        }
        dismiss();
    }

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    public QuickNavigationDialog setOnCallBackListener(CallBack callBack){
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onCallBack(String url, String para);
    }

    @OnClick({R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
