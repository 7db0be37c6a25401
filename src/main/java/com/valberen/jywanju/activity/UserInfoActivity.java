/*
 * Shows and edits the signed-in user's profile: initData requests the user record, and on success
 * it fills the form, enables the save button and then loads the province/city/district tree. That
 * tree is flattened into three parallel name lists for a linked picker, which is then preselected
 * to the user's stored region. Confirming the picker stores the chosen region ids in mProvince,
 * mCity and mDistrict, which updateUserInfo later sends with the form fields as one DES-encrypted
 * JSON parameter. The avatar path runs from the storage permission to a single-image album pick,
 * Luban compression, upload, and a SetIcon call that reloads the image.
 */
package com.valberen.jywanju.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.FileBean;
import com.valberen.jywanju.beans.ProvinceCityDistrictbBean;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.DESUtil;
import com.valberen.jywanju.utils.PermissionInterceptor;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.utils.XToast;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for the profile form; the view fields are injected by ButterKnife from the layout
 * returned by getLayoutId.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_ww)
    EditText etWw;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_sev)
    TextView tvSev;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Three-level region picker; it gets its data only after getProvinceCityDistrictList succeeds.
     */
    private OptionsPickerView pvOptions;
    /**
     * Single-column sex picker built over sexDtats.
     */
    private OptionsPickerView sexOptions;
    /**
     * Picker rows for sex; index 0 maps to the "1" code and index 1 to "0" when saving.
     */
    private List<String> sexDtats = new ArrayList<>();
    /**
     * Last user record from GetInfo; null until that request succeeds, and it is read to preselect
     * the region picker.
     */
    private UserBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * 省市区数据
     */
    private List<ProvinceCityDistrictbBean> mProvinceCityDistrictDatas = new ArrayList<>();

    /**
     * Picker columns kept in step with mProvinceCityDistrictDatas, so the same index picks a
     * province here and in the tree, and options2Items/options3Items are indexed the same way per
     * province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Region ids sent on save; they start empty and are set only when the user confirms the region
     * picker, so saving without a pick sends empty ids.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        getUserInfo();

    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_user_info));
        // Save stays disabled until GetInfo returns data, so an empty form is never submitted over
        // the stored profile.
        tvSev.setEnabled(false);


        sexDtats.add("男");
        sexDtats.add("女");
        sexOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvSex.setText(sexDtats.get(options1));
            }
        })
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .build();
        // Only the first column is used; the two null lists give a one-wheel picker.
        sexOptions.setTitleText("请选择性别");
        sexOptions.setPicker(sexDtats, null, null);

        // 创建省市县收获地址选择器。
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                // The label is built from the picker name lists, while the ids below are read from
                // the tree at the same indexes.
                tvLocation.setText(tx);

                // Ids are reset first so a level missing from the tree stays empty instead of
                // keeping an older choice.
                mProvince = "";
                mCity = "";
                mDistrict = "";

                if (mProvinceCityDistrictDatas != null && mProvinceCityDistrictDatas.size() - 1 >= options1) {
                    mProvince = mProvinceCityDistrictDatas.get(options1).getId();
                }
                if (mProvinceCityDistrictDatas.get(options1).getSubList() != null && mProvinceCityDistrictDatas.get(options1).getSubList().size() - 1 >= options2) {
                    mCity = mProvinceCityDistrictDatas.get(options1).getSubList().get(options2).getId();
                }
                // A district id is taken only when both the city and its district list exist at
                // these indexes; for a city with no districts the picker shows the "" placeholder
                // at index 0 and mDistrict stays empty.
                if (mProvinceCityDistrictDatas.get(options1).getSubList() != null && mProvinceCityDistrictDatas.get(options1).getSubList().size() - 1 >= options2
                        && mProvinceCityDistrictDatas.get(options1).getSubList().get(options2).getSubList() != null && mProvinceCityDistrictDatas.get(options1).getSubList().get(options2).getSubList().size() - 1 >= options3) {
                    mDistrict = mProvinceCityDistrictDatas.get(options1).getSubList().get(options2).getSubList().get(options3).getId();
                }
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Wheel changes are only logged; the ids change only on confirm.
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                        XLog.d(XLog.LOG_TAG, str);
                    }
                })

                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(false)  //是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

    }

    /**
     * 获取省市区数据
     */
    public void getProvinceCityDistrictList() {
        // Parentid "0" asks for the whole tree from the top level; the callback is built with
        // false, unlike the other requests here.
        PostRequest r = OkGo.post(Api.getUrlFilter("/server/Common/ProvincesAllList")).tag(this);
        r.params("Parentid", "0");
        r.execute(new JsonCallback<BaseResult<List<ProvinceCityDistrictbBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ProvinceCityDistrictbBean>>> response) {
                // The tree is kept so the picker callback can map picker indexes back to ids.
                mProvinceCityDistrictDatas.addAll(response.body().getData());


                for (ProvinceCityDistrictbBean provinceCityDistrictbBean : mProvinceCityDistrictDatas) {
                    List<ProvinceCityDistrictbBean> citys = provinceCityDistrictbBean.getSubList();
                    options1Items.add(provinceCityDistrictbBean.getCityName());

                    // city collects one district-name list per city of this province, to become
                    // options3Items' entry for it.
                    ArrayList<ArrayList<String>> city = new ArrayList<>();
                    ArrayList<String> city01 = new ArrayList<>();

                    if (citys != null) {
                        for (ProvinceCityDistrictbBean city2 : citys) {
                            city01.add(city2.getCityName());
                            List<ProvinceCityDistrictbBean> area2 = city2.getSubList();
                            ArrayList<String> area01 = new ArrayList<>();
                            if (area2 != null) {
                                for (ProvinceCityDistrictbBean area : area2) {
                                    area01.add(area.getCityName());
                                }
                                city.add(area01);
                            } else {
                                // A city without districts gets a one-item [""] list so the third
                                // wheel always has an index 0.
                                area01.add("");
                                city.add(area01);
                            }
                        }
                        options2Items.add(city01);
                    } else {
                        // A province without cities gets a single "" city so the second wheel is
                        // never empty.
                        city01.add("");
                        options2Items.add(city01);
                    }

                    // After city is added, one more [""] list is appended to it, trailing the real
                    // cities. For a province with no cities this gives options2 [""] and options3
                    // [[""]], so index (p, 0, 0) resolves; for a province with two cities options3
                    // holds three lists, the last one past every city the second wheel can show.
                    options3Items.add(city);
                    ArrayList<String> area010 = new ArrayList<>();
                    area010.add("");
                    city.add(area010);
                }

                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                // The user's stored province, city and borough ids are matched against the tree to
                // find the picker indexes; a level that does not match stays at index 0.
                if (mData != null && mData.getUserInfo() != null && mProvinceCityDistrictDatas != null) {
                    int size = mProvinceCityDistrictDatas.size();
                    int provinceIndex = 0;
                    int cityIndex = 0;
                    int boroughIndex = 0;
                    // Cities are searched only inside the matched province and boroughs only
                    // inside the matched city, so an index found at one level is always valid for
                    // the next.
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals(mData.getUserInfo().getProvince(), mProvinceCityDistrictDatas.get(i).getId())) {
                            provinceIndex = i;
                            if (mProvinceCityDistrictDatas.get(i).getSubList() != null) {
                                int size1 = mProvinceCityDistrictDatas.get(i).getSubList().size();
                                for (int j = 0; j < size1; j++) {
                                    if (TextUtils.equals(mData.getUserInfo().getCity(), mProvinceCityDistrictDatas.get(i).getSubList().get(j).getId())) {
                                        cityIndex = j;
                                        if (mProvinceCityDistrictDatas.get(i).getSubList().get(j).getSubList() != null) {
                                            int size2 = mProvinceCityDistrictDatas.get(i).getSubList().get(j).getSubList().size();
                                            for (int k = 0; k < size2; k++) {
                                                if (TextUtils.equals(mData.getUserInfo().getBorough(), mProvinceCityDistrictDatas.get(i).getSubList().get(j).getSubList().get(k).getId())) {
                                                    boroughIndex = k;

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the wheels and the label are set here; mProvince, mCity and mDistrict
                    // stay as they are until the user confirms a pick.
                    pvOptions.setSelectOptions(provinceIndex, cityIndex, boroughIndex);

                    // Example: indexes (2, 1, 0) show the third province, its second city and that
                    // city's first district, space-separated.
                    String tx = options1Items.get(provinceIndex)
                            + " " + options2Items.get(provinceIndex).get(cityIndex)
                            + " " + options3Items.get(provinceIndex).get(cityIndex).get(boroughIndex);
                    tvLocation.setText(tx);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        PostRequest r = OkGo.post(Api.getUrlFilter("/server/User/GetInfo")).tag(this);

        r.execute(new JsonCallback<BaseResult<UserBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<UserBean>> response) {
                // With no data the form stays empty and save stays disabled.
                if (response.body().getData() != null) {
                    tvSev.setEnabled(true);
                    mData = response.body().getData();
                    // The region list is requested only after mData is set, so its callback can
                    // preselect the user's stored region.
                    getProvinceCityDistrictList();

                    if (mData.getUserInfo() != null) {
                        tvUserName.setText(CommonUtil.stringEmpty(mData.getUserInfo().getDisplayName()));
                        etName.setText(CommonUtil.stringEmpty(mData.getUserInfo().getTrueName()));
                        // Sex code "1" shows 男, any other non-empty code shows 女, and an empty
                        // code leaves the field blank.
                        tvSex.setText(TextUtils.isEmpty(mData.getUserInfo().getSex()) ? "" : mData.getUserInfo().getSex().equals("1") ? "男" : "女");
                        etAddress.setText(CommonUtil.stringEmpty(mData.getUserInfo().getAddress()));
                        etEmail.setText(CommonUtil.stringEmpty(mData.getUserInfo().getEamil()));
                        etQq.setText(CommonUtil.stringEmpty(mData.getUserInfo().getQQ()));
                        etWw.setText(CommonUtil.stringEmpty(mData.getUserInfo().getWW()));
                        // The placeholder shows while the icon loads.
                        Glide.with(mContext).load(mData.getUserInfo().getIcon()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_avatar)).into(ivHead);
                    }

                }

            }
        });
    }


    /**
     * 更新用户信息
     */
    public void updateUserInfo() {
        // Keys are the field names the Update endpoint receives; the map is sent as one JSON
        // string, not as separate form parameters.
        Map<String, String> map = new HashMap<>();
        map.put("Province", mProvince);
        map.put("City", mCity);
        map.put("Borough", mDistrict);
        map.put("ShopAddress", etAddress.getText().toString());
        map.put("Email", etEmail.getText().toString());
        map.put("QQ", etQq.getText().toString());
        map.put("TrueName", etName.getText().toString());
        // Inverse of the mapping used when loading: 男 becomes "1", any other non-empty text "0",
        // blank stays "".
        map.put("Sex", TextUtils.isEmpty(tvSex.getText().toString()) ? "" : TextUtils.equals(tvSex.getText().toString(), "男") ?
                "1" : "0");

        map.put("WW", etWw.getText().toString());
        // Zip and Birthday are not on this form and are always sent empty.
        map.put("Zip", "");
        map.put("Birthday", "");


        PostRequest r = OkGo.post(Api.getUrlFilter("/server/User/Update")).tag(this);
        // The JSON is encrypted by DESUtil and posted as the single EncryptSubmitInfo parameter.
        String encrpyt = DESUtil.encryptByDes(new Gson().toJson(map));
        r.params("EncryptSubmitInfo", encrpyt);

        r.execute(new JsonCallback<BaseResult<Object>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Object>> response) {
                XToast.toast(mContext, "保存成功");

            }
        });
    }

    /**
     * 修改头像
     *
     * @param img 图片url
     */
    public void updateUserHeadImgUrl(final String img) {
        // Sets the avatar to a URL already returned by the upload endpoint.
        HttpParams params = new HttpParams();
        params.put("Icon", img);

        PostRequest r = OkGo.post(Api.getUrlFilter("/server/User/SetIcon")).tag(this);
        r.params(params);
        r.execute(new JsonCallback<BaseResult<Boolean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                // The new image is shown only when the server returns true; false or null leaves
                // the old avatar with no message.
                if (Boolean.TRUE.equals(response.body().getData())) {
                    Glide.with(mContext).load(img).apply(new RequestOptions().placeholder(R.mipmap.icon_default_avatar)).into(ivHead);
                    XToast.toast(mContext, "更改成功");
                }

            }
        });
    }


    private void selectPicture() {
        // singleChoice ensures the result list holds one file, which onAction reads at index 0.
        Album.image(this)
                .singleChoice()
                .columnCount(4)
                .widget(Widget.newLightBuilder(mContext)
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(Color.WHITE)
                        .navigationBarColor(Color.WHITE).build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        compress(result.get(0).getPath());
                    }
                })
                .start();
    }


    /**
     * One handler for every tappable view; the fast-double-click check drops repeated taps before
     * any action, so one tap starts at most one request or dialog.
     */
    @OnClick({R.id.iv_back, R.id.lay_location, R.id.lay_head, R.id.lay_sex, R.id.tv_sev})
    public void onViewClicked(View view) {

        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sev:
                updateUserInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_sex:
                sexOptions.show();
                break;
            case R.id.lay_head:
                // The picker opens only when every requested permission is granted; the
                // interceptor shows the storage explanation string.
                XXPermissions.with(mContext).permission(Permission.MANAGE_EXTERNAL_STORAGE).interceptor(new PermissionInterceptor(getString(R.string.PERMISSION_STORAGE_EXPLAIN))).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            selectPicture();
                        }
                    }

                });
                break;
            case R.id.lay_location:
                // The region picker opens only once the tree has loaded, since before that its
                // columns are empty.
                if (mProvinceCityDistrictDatas != null && mProvinceCityDistrictDatas.size() > 0) {

                    CommonUtil.changeKeybroad(mContext, this);
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * Compresses the chosen image into CommonUtil.getPath's directory and uploads the result;
     * Luban's ignoreBy(100) leaves files under 100 KB unchanged.
     */
    public void compress(String path) {
        Luban.with(mContext)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(CommonUtil.getPath(mContext))
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is uploaded instead, so the
                        // avatar change still goes ahead.
                        uploadFile(new File(path));
                    }
                }).launch();
    }

    /**
     * Uploads the image as Filedata with ResNameType "11", then passes the returned full URL to
     * updateUserHeadImgUrl, which sets it as the avatar.
     */
    public void uploadFile(File file) {

        HttpParams params = new HttpParams();
        params.put("ResNameType", "11");
        params.put("Filedata", file);
        PostRequest r = OkGo.post(Api.getUrlFilter("/server/Common/UploadFile")).params(params).tag(this);
        r.execute(new JsonCallback<BaseResult<FileBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<FileBean>> response) {
                // The response may arrive late, so a null mContext ends the chain before the
                // follow-up request.
                if (mContext == null) return;
                if (response.body().getData() != null) {
                    String img = response.body().getData().getFullUrlPath();
                    updateUserHeadImgUrl(img);

                }

            }
        });
    }

}
