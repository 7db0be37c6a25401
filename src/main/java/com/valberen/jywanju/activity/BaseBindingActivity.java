/*
 * Abstract base for activities that use data binding and a white status bar with dark icons.
 * onCreate styles the status bar, inflates the layout through DataBindingUtil into the binding
 * field and registers the activity with ActivityTaskManager under its simple class name. It then
 * calls initView and initData, in that order. onResume and onPause track the online start and end
 * times in preferences while the user is logged in. onDestroy cancels the OkGo requests tagged
 * with this activity.
 */
package com.valberen.jywanju.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.valberen.jywanju.R;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends FragmentActivity {


    /**
     * The generated binding for the layout from getLayoutId. It is null until onCreate assigns it,
     * and it is set before initView, so subclasses can use it from there on.
     */
    public T binding;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        // Here mContext is assigned before the layout is inflated, so it is already available if
        // getLayoutId or binding setup needs it.
        mContext = this;
        XLog.i("BaseActivity", getClass().getSimpleName());
        // DataBindingUtil.setContentView both inflates and installs the layout and returns its
        // binding. The layout has to be a data binding layout whose generated class matches T.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // The registry key is the simple class name, the same scheme the other base activities
        // use.
        ActivityTaskManager.getInstance().putActivity(getClass().getSimpleName(), this);
        initView();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false)) {
            // The start time is written only when empty, so later resumes during the same login
            // keep the original start. The end time begins equal to it.
            if (TextUtils.isEmpty(SPUtils.getPrefString(mContext, Constant.ONLINE_START_TIME, ""))) {
                SPUtils.setPrefString(mContext, Constant.ONLINE_START_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                SPUtils.setPrefString(mContext, Constant.ONLINE_END_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            // When logged out, both stored times are reset to empty.
            SPUtils.setPrefString(mContext, Constant.ONLINE_START_TIME, "");
            SPUtils.setPrefString(mContext, Constant.ONLINE_END_TIME, "");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (CommonUtil.isLogin(mContext, false)) {
            // Each pause while logged in moves the end time to the present.
            SPUtils.setPrefString(mContext, Constant.ONLINE_END_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels requests whose tag is this activity, so their callbacks do not touch the
        // binding after destruction.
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
