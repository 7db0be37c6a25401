package com.valberen.jywanju.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;

/**
 * Base for fragments that use ButterKnife view binding. Subclasses supply the layout through
 * getLayoutId(), set up views in initView() and load data in initData().
 * The view is built once per fragment: when a pager recreates the view, the same one is reused, so
 * initView() (which may register for EventBus) and initData() run only once.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    public Activity mActivity;
    private View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initView();
            initData();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }

    protected abstract int getLayoutId();

    /**
     * 在initView()之后调用，子类可覆盖以加载数据
     */
    public void initData() {
    }

    /**
     * 初始化
     */
    protected abstract void initView();
}
