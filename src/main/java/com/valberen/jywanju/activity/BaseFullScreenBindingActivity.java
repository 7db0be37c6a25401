/*
 * Abstract base for data-binding activities that do not style the status bar. onCreate inflates
 * the layout through DataBindingUtil into the binding field, registers the activity with
 * ActivityTaskManager by simple class name, and then runs initView followed by initData. Online
 * time tracking in onResume and onPause and the cancelling of tagged OkGo requests in onDestroy
 * are the same as in the other base activities.
 */
package com.valberen.jywanju.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.utils.ActivityTaskManager;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XDateUtils;
import com.valberen.jywanju.utils.XLog;

public abstract class BaseFullScreenBindingActivity<T extends ViewDataBinding> extends FragmentActivity {


    /**
     * This holds the generated binding of type T. It is null until onCreate runs and is ready by
     * the time initView is called.
     */
    public T binding;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This logs under the same tag as BaseActivity, so the class name in the message is what
        // identifies the activity.
        XLog.i("BaseActivity", getClass().getSimpleName());
        // This inflates and installs the layout in one step. The layout must be a data binding
        // layout whose generated class matches T.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        ActivityTaskManager.getInstance().putActivity(getClass().getSimpleName(), this);
        initView();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.isLogin(mContext, false)) {
            // The start time is recorded only when none is stored, so later resumes keep the first
            // start. The end time begins equal to it.
            if (TextUtils.isEmpty(SPUtils.getPrefString(mContext, Constant.ONLINE_START_TIME, ""))) {
                SPUtils.setPrefString(mContext, Constant.ONLINE_START_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                SPUtils.setPrefString(mContext, Constant.ONLINE_END_TIME, XDateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            // When logged out, both times are reset to empty.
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
        // This cancels the OkGo requests tagged with this activity.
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
