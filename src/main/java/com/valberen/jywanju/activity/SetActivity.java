/*
 * Settings screen. initView fills in the title, app version and image cache size, and hides the
 * account-only rows when no user is logged in. onViewClicked routes each tappable row to another
 * activity, a web page, a cache clear, an update check or a logout. Network calls are OkGo POST
 * requests tagged with this activity and parsed by JsonCallback into BaseResult wrappers. The
 * logout path ends in clearData whether the server call succeeds or fails; clearData wipes stored
 * user state, resets the badge and notifications, posts LoginMsgBean(-1) on EventBus and closes
 * the screen.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.LoginMsgBean;
import com.valberen.jywanju.beans.VersionBean;
import com.valberen.jywanju.dialog.DownloadDialog;
import com.valberen.jywanju.dialog.HintConfirmDialog;
import com.valberen.jywanju.dialog.NewVersionDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.GlideUtil;
import com.valberen.jywanju.utils.SPUtils;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;

import java.io.File;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.lay_binding)
    LinearLayout layBinding;
    @BindView(R.id.lay_address)
    LinearLayout layAddress;
    @BindView(R.id.lay_unsubscribe)
    LinearLayout layUnsubscribe;
    @BindView(R.id.tv_out_account)
    TextView tvOutAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_set));
        // Shows the installed version name with a "V" prefix. The same version name is sent to the
        // server in checkVersion.
        tvVersion.setText("V" + CommonUtil.versionName(mContext));
        // The cache row shows Glide's cache size as reported by GlideUtil. It is read again after
        // a clear so the row updates.
        tvCache.setText(GlideUtil.getInstance().getCacheSize(mContext));

        // When isLogin, called with false, reports no login, the binding, address, unsubscribe and
        // logout entries are set to GONE. They then take no space and cannot be tapped.
        if (!CommonUtil.isLogin(mContext, false)) {
            layBinding.setVisibility(View.GONE);
            layAddress.setVisibility(View.GONE);
            layUnsubscribe.setVisibility(View.GONE);
            tvOutAccount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.lay_version, R.id.lay_cache, R.id.lay_unsubscribe, R.id.lay_binding, R.id.lay_address, R.id.lay_definition, R.id.lay_empower, R.id.lay_message, R.id.lay_help, R.id.tv_out_account, R.id.lay_agreement, R.id.lay_privacy_statement,
            R.id.lay_permission_explain, R.id.lay_sdk_manage, R.id.lay_collection_list, R.id.lay_shared_list, R.id.tv_cut_account,R.id.lay_account_security,R.id.lay_about})
    public void onViewClicked(View view) {
        // A global guard on top of the ButterKnife debounce. A tap that ClickUtils treats as a
        // fast repeat is ignored for every entry.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_version:
                checkVersion();
                break;
            case R.id.lay_cache:
                final HintConfirmDialog hintConfirmDialog = new HintConfirmDialog(mContext, "提示", "您确定要清除缓存？");
                hintConfirmDialog.show();
                // The cache is cleared only after the user confirms. The ok listener deletes the
                // app cache directory, then Glide's image cache, rereads the size for the row and
                // closes the dialog.
                hintConfirmDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearCache();

                        GlideUtil.getInstance().clearImageAllCache(mContext);
                        tvCache.setText(GlideUtil.getInstance().getCacheSize(mContext));
                        hintConfirmDialog.dismiss();

                    }
                });
                break;
            case R.id.lay_unsubscribe:
                //注销
                startActivity(new Intent(mContext, UnsubscribeActivity.class));
                break;
            case R.id.lay_binding:
                startActivity(new Intent(mContext, BindAccountActivity.class));
                break;
            case R.id.lay_address:
                startActivity(new Intent(mContext, AddressManagementActivity.class));
                break;
            case R.id.lay_definition:
                startActivity(new Intent(mContext, ShippingInfoActivity.class));
                break;
            case R.id.lay_empower:
                startActivity(new Intent(mContext, EmpowerManagementActivity.class));
                break;
            case R.id.lay_message:
                startActivity(new Intent(mContext, SetMessageActivity.class));
                break;
            case R.id.lay_help:
                //消息中心
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.tv_out_account:
                loginOut();
                break;
            case R.id.lay_agreement:
                // Web entries open WebViewActivity with "title" and "url" extras. Most urls are
                // built by Api.getUrlFilter from a hash route, while the privacy page url comes
                // from CommonUtil.getPrivacyStatementState.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户服务协议").putExtra("url", Api.getUrlFilter("#/userAgreementUntitled")));
                break;
            case R.id.lay_privacy_statement:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "示例商城隐私声明").putExtra("url", CommonUtil.getPrivacyStatementState(mContext)));
                break;
            case R.id.lay_permission_explain:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "应用权限说明").putExtra("url", Api.getUrlFilter("#/competenceExplain")));
                break;
            case R.id.lay_sdk_manage:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "第三方SDK列表").putExtra("url", Api.getUrlFilter("#/tripartiteSDKListExplain")));
                break;
            case R.id.lay_collection_list:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "个人信息收集清单").putExtra("url", Api.getUrlFilter("#/userInfoCollectListExplain")));
                break;
            case R.id.lay_shared_list:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "个人信息共享清单").putExtra("url", Api.getUrlFilter("#/userInfoShareListExplain")));
                break;
            case R.id.tv_cut_account:
                // The switch-account entry only closes this screen.
                finish();
                break;
            case R.id.lay_account_security:
                //账户安全
                startActivity(new Intent(mContext, AccountSecurityActivity.class));
                break;
            case R.id.lay_about:
                //关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 检查版本
     */
    public void checkVersion() {


        // Sends the current version name as currVersionString. The VersionBean in the reply
        // carries CheckResult, which decides which dialog is shown.
        PostRequest<BaseResult<VersionBean>> request = OkGo.<BaseResult<VersionBean>>post(Api.getUrlFilter("/server/Home/CheckAndroidVersions"))
                .params("currVersionString", CommonUtil.versionName(mContext))
                .tag(this);

        request.execute(new JsonCallback<BaseResult<VersionBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<VersionBean>> response) {
                // If the data payload is null, nothing is shown at all, not even the up-to-date
                // toast.
                if (response.body().getData() != null) {
                    XLog.d(XLog.LOG_TAG, "更新地址：" + response.body().getData().DownloadUrl);
                    // CheckResult 1 is an optional update: the dialog is built with false, and its
                    // ok button opens a DownloadDialog for DownloadUrl.
                    if (response.body().getData().CheckResult == 1) {
                        NewVersionDialog newVersionDialog = new NewVersionDialog(mContext, response.body().getData().VersionDescription, false);
                        newVersionDialog.show();
                        newVersionDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new DownloadDialog(mContext, response.body().getData().DownloadUrl).show();
                            }
                        });
                    } else if (response.body().getData().CheckResult == 2) {
                        // CheckResult 2 is a forced update: the dialog is built with true and
                        // setCancelables(false), and ok still opens DownloadDialog. Any other
                        // value, for example 0, shows the "already latest" toast.
                        NewVersionDialog newVersionDialog = new NewVersionDialog(mContext, response.body().getData().VersionDescription, true).setCancelables(false);
                        newVersionDialog.show();
                        newVersionDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //强制更新
                                new DownloadDialog(mContext, response.body().getData().DownloadUrl).show();
                            }
                        });
                    } else {
                        XToast.toast(mContext, "当前已是最新版本");
                    }
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        PostRequest<BaseResult<Boolean>> request = OkGo.<BaseResult<Boolean>>post(Api.getUrlFilter("/server/User/LoginOut"))
                .tag(this);

        // JsonCallback receives extra flags (true, false) for this call. Both onSuccess and
        // onError end in clearData, so a failed server logout still logs the user out on this
        // device.
        request.execute(new JsonCallback<BaseResult<Boolean>>(mContext, true, false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                clearData();
            }

            @Override
            public void onError(Response<BaseResult<Boolean>> response) {
                // super.onError runs first to keep JsonCallback's default error handling, and
                // local data is cleared afterwards.
                super.onError(response);
                clearData();
            }
        });
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Stored user data is wiped, the launcher badge is set to 0 and all of this app's
        // notifications are cancelled before LoginMsgBean(-1) is posted. Subscribers that react to
        // the event therefore find the logged-out state already in place.
        SPUtils.setIsReminderRead(mContext, false);
        SPUtils.cleanUserInfo(mContext);
        ShortcutBadger.applyCount(mContext, 0);
        NotificationManagerCompat.from(mContext).cancelAll();

        EventBus.getDefault().post(new LoginMsgBean(-1));
        // Closes the settings screen last, after the event has been posted.
        finish();
    }



    private void clearCache() {
        try {
            // Deletes the app's internal cache directory recursively. Any exception is printed and
            // swallowed, so the confirm listener still goes on to clear Glide's cache.
            File file = getCacheDir();
            deleteFile(file.getAbsoluteFile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first delete: a directory's children are removed before the directory itself, because
     * File.delete fails on a non-empty directory. For example, for cache/a/b.txt the order is
     * b.txt, then a, then cache.
     */
    public void deleteFile(File file) {
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        this.deleteFile(files[i]);
                    }
                }
                file.delete();
            }
        } catch (Exception e) {
            // Failures are only printed. Each recursive call has its own try, so one failing entry
            // does not stop the loop over its siblings.
            e.printStackTrace();
        }
    }
}
