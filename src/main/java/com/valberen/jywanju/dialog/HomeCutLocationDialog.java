/*
 * Pops a bubble-style list of HomeCutLocationBean rows and reports which row's lay_all child was
 * tapped through the CallBack interface. The constructor sets up the bubble, inflates
 * layout_cut_location, binds the list to a HomeCutLocationAdapter and adds the view as the bubble
 * content. Callers register setOnCallBackListener to receive the tapped position.
 */
package com.valberen.jywanju.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.HomeCutLocationAdapter;
import com.valberen.jywanju.beans.HomeCutLocationBean;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页切换位置选择框
 */
public class HomeCutLocationDialog extends BubbleDialog {

    private Context mContext;
    private List<HomeCutLocationBean> mDatas = new ArrayList<>();
    private RecyclerView recyclerView;
    private HomeCutLocationAdapter mAdapter;
    private CallBack callBack;

    public HomeCutLocationDialog(Context context, List<HomeCutLocationBean> data){
        super(context);
        mContext = context;
        mDatas = data;

        // These calls give the bubble a transparent backdrop and Position.BOTTOM placement;
        // softShowUp asks the bubble to move when the soft keyboard opens.
        setTransParentBackground();
        setPosition(Position.BOTTOM);
        softShowUp();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_cut_location, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HomeCutLocationAdapter(data);
        recyclerView.setAdapter(mAdapter);
        // Only taps on a row's lay_all child report the adapter position. Nothing is sent if no
        // CallBack is set yet. The dialog never dismisses itself here, so the callback must do
        // that if the bubble should close.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.lay_all:
                        if (callBack != null){
                            callBack.onCallBack(position);
                        }
                        break;
                }
            }
        });
        addContentView(view);
    }


    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setOnCallBackListener(CallBack listener){
        this.callBack = listener;
    }

    public interface CallBack{
        void onCallBack(int pos);
    }
}
