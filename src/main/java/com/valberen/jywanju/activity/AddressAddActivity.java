/*
 * Creates or edits one AddressManagementBean taken from the extras, and submits it to an endpoint
 * chosen by type and id. initView fills the form and builds an empty region picker. initData loads
 * the region tree, then fillPicker builds the three nested column lists and preselects the current
 * region. selectRegion writes the chosen codes and names back into the bean and updates the
 * ID-card row. submit validates the input, copies it into the bean and posts the fields as
 * DES-encrypted JSON; on success it returns the bean as the result. The picker can open only after
 * the region list has arrived.
 */
package com.valberen.jywanju.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.AddressManagementBean;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.OrderMsgEvent;
import com.valberen.jywanju.beans.ProvinceCityDistrictbBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.DESUtil;
import com.valberen.jywanju.utils.XToast;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑收货地址. Extra "type":
 * 0 new address (address book), 1 edit "data" (address book), 2 change the consignee of order
 * "OrderId" (prefilled from "data", sent to Order/ModifyAddress), 3 new address (order confirm),
 * 4 add the ID card number to address "data" (order confirm).
 * On success the screen returns RESULT_OK with the saved AddressManagementBean as "data".
 * Province, City and Area hold region codes (Common/ProvincesAllList ids), the *Name fields the text.
 */
public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.lay_id_card)
    LinearLayout layIdCard;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.lay_default)
    LinearLayout layDefault;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    /**
     * Read from the extra, where 0 is used when it is absent; it selects the title, the default
     * row, the ID-card rule and the endpoint.
     */
    private int type = 0;
    /**
     * Sent only for type 2.
     */
    private int mOrderId = 0;
    /**
     * Never null after initView, and it carries the region codes chosen in the picker until
     * submit.
     */
    private AddressManagementBean mBean;
    private boolean isDefault = false;
    /**
     * The value 1 marks an overseas region: it skips the mainland phone check and requires an ID
     * card.
     */
    private int isHaiWai = 0;

    private OptionsPickerView pvOptions;
    private List<ProvinceCityDistrictbBean> mRegionDatas = new ArrayList<>();
    /**
     * The three lists are parallel: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        mOrderId = getIntent().getIntExtra("OrderId", 0);
        mBean = (AddressManagementBean) getIntent().getSerializableExtra("data");
        if (mBean == null) {
            mBean = new AddressManagementBean();
        }
        if (TextUtils.isEmpty(mBean.getProvinceName())) {
            // The order screens pass the consignee's region names as Province/City/Area.
            mBean.setProvinceName(mBean.getProvince());
            mBean.setCityName(mBean.getCity());
            mBean.setAreaName(mBean.getArea());
        }
        switch (type) {
            case 1:
                tvTitle.setText("编辑收货地址");
                break;
            case 2:
                tvTitle.setText("修改收货地址");
                break;
            case 4:
                tvTitle.setText("填写身份证号");
                break;
            default:
                tvTitle.setText("新增收货地址");
                break;
        }
        etConsignee.setText(CommonUtil.stringEmpty(mBean.getUserName()));
        // An empty Phone falls back to Tel.
        etPhone.setText(CommonUtil.stringEmpty(TextUtils.isEmpty(mBean.getPhone()) ? mBean.getTel() : mBean.getPhone()));
        etAddress.setText(CommonUtil.stringEmpty(mBean.getAddressDetail()));
        etIdCard.setText(CommonUtil.stringEmpty(mBean.getIDCard()));
        isHaiWai = mBean.getIsHaiWai();
        // Stat 1 marks the default address; any other value counts as not default.
        isDefault = mBean.getStat() == 1;
        tvLocation.setText(CommonUtil.stringEmpty(mBean.getProvinceName()) + " " + CommonUtil.stringEmpty(mBean.getCityName())
                + " " + CommonUtil.stringEmpty(mBean.getAreaName()));
        // An order's consignee has no default flag.
        layDefault.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        setDefaultView();
        setIdCardView();

        // Built before the region data arrives; its columns are filled later by fillPicker.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectRegion(options1, options2, options3);
            }
        })
                .setTitleText("所在地区")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleColor(ContextCompat.getColor(mContext, R.color.all_text2_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.all_red_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.all_text7_color))
                .build();
    }

    @Override
    public void initData() {
        NetWorkRequest.getProvinceCityDistrictList(this, new JsonCallback<BaseResult<List<ProvinceCityDistrictbBean>>>(mContext, false) {
            @Override
            public void onSuccess(Response<BaseResult<List<ProvinceCityDistrictbBean>>> response) {
                // With null data the lists stay empty, so tapping lay_location never shows the
                // picker.
                if (response.body().getData() == null) return;
                mRegionDatas.clear();
                mRegionDatas.addAll(response.body().getData());
                fillPicker();
            }
        });
    }

    /**
     * Builds the three picker columns; a level without children gets one empty entry so that
     * every column index stays valid. The current region (code or name) is preselected.
     */
    private void fillPicker() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Each index stays 0 when nothing matches, so an unknown region preselects the first
        // province, city and district.
        int p = 0, c = 0, d = 0;
        for (int i = 0; i < mRegionDatas.size(); i++) {
            ProvinceCityDistrictbBean province = mRegionDatas.get(i);
            options1Items.add(province.getCityName());
            // p is assigned for every match, so the last matching province wins.
            if (matches(province, mBean.getProvince(), mBean.getProvinceName())) p = i;
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            List<ProvinceCityDistrictbBean> cityList = province.getSubList();
            if (cityList != null && cityList.size() > 0) {
                for (int j = 0; j < cityList.size(); j++) {
                    ProvinceCityDistrictbBean city = cityList.get(j);
                    cities.add(city.getCityName());
                    // Cities are matched only inside the province just chosen. For example, if
                    // province 3 matched and its city 2 matches, then c becomes 2 and districts
                    // are checked only under province 3, city 2.
                    if (p == i && matches(city, mBean.getCity(), mBean.getCityName())) c = j;
                    ArrayList<String> districts = new ArrayList<>();
                    if (city.getSubList() != null && city.getSubList().size() > 0) {
                        for (int k = 0; k < city.getSubList().size(); k++) {
                            districts.add(city.getSubList().get(k).getCityName());
                            if (p == i && c == j && matches(city.getSubList().get(k), mBean.getArea(), mBean.getAreaName())) d = k;
                        }
                    } else {
                        districts.add("");
                    }
                    areas.add(districts);
                }
            } else {
                cities.add("");
                ArrayList<String> districts = new ArrayList<>();
                districts.add("");
                areas.add(districts);
            }
            options2Items.add(cities);
            options3Items.add(areas);
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.setSelectOptions(p, c, d);
    }

    private boolean matches(ProvinceCityDistrictbBean bean, String code, String name) {
        // The code is compared with both the id and the name, because screens that pass region
        // names in the code fields still need to match. A null or empty code or name never
        // matches.
        return (!TextUtils.isEmpty(code) && (TextUtils.equals(code, bean.getId()) || TextUtils.equals(code, bean.getCityName())))
                || (!TextUtils.isEmpty(name) && TextUtils.equals(name, bean.getCityName()));
    }

    private void selectRegion(int options1, int options2, int options3) {
        // Indices outside the sublists leave city or area null, and they are stored as empty
        // strings. For example, a province without cities yields City "" and CityName "".
        if (options1 >= mRegionDatas.size()) return;
        ProvinceCityDistrictbBean province = mRegionDatas.get(options1);
        ProvinceCityDistrictbBean city = null;
        ProvinceCityDistrictbBean area = null;
        if (province.getSubList() != null && options2 < province.getSubList().size()) {
            city = province.getSubList().get(options2);
            if (city.getSubList() != null && options3 < city.getSubList().size()) {
                area = city.getSubList().get(options3);
            }
        }
        mBean.setProvince(province.getId());
        mBean.setProvinceName(province.getCityName());
        mBean.setCity(city == null ? "" : city.getId());
        mBean.setCityName(city == null ? "" : city.getCityName());
        mBean.setArea(area == null ? "" : area.getId());
        mBean.setAreaName(area == null ? "" : area.getCityName());
        // Overseas regions have no city/district levels and need the receiver's ID card.
        isHaiWai = province.getIsHaiWai();
        mBean.setIsHaiWai(isHaiWai);
        tvLocation.setText(mBean.getProvinceName() + " " + mBean.getCityName() + " " + mBean.getAreaName());
        setIdCardView();
    }

    private void setDefaultView() {
        ivDefault.setImageResource(isDefault ? R.mipmap.icon_switch_a : R.mipmap.icon_switch);
    }

    private void setIdCardView() {
        // The row is shown for type 4, for an overseas region, or when an ID card is already
        // stored, so an existing number stays editable.
        layIdCard.setVisibility(type == 4 || isHaiWai == 1 || !TextUtils.isEmpty(mBean.getIDCard()) ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        String name = etConsignee.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etAddress.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            XToast.toast(mContext, "请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            XToast.toast(mContext, "请输入手机号码");
            return;
        }
        // Mainland numbers must be exactly 11 digits and start with 1, so a 10-digit entry is
        // rejected; overseas phones are only checked for being non-empty.
        if (isHaiWai != 1 && !phone.matches("1\\d{10}")) {
            XToast.toast(mContext, "请输入正确的手机号码");
            return;
        }
        // Only the province code is required; an empty city or district passes.
        if (TextUtils.isEmpty(mBean.getProvince())) {
            XToast.toast(mContext, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            XToast.toast(mContext, "请输入详细地址");
            return;
        }
        // 18 characters are required: 17 digits and then a digit or X/x. The check applies only
        // when the card is mandatory, and an optional card is sent as typed.
        if ((type == 4 || isHaiWai == 1) && !idCard.matches("\\d{17}[\\dXx]")) {
            XToast.toast(mContext, "请输入正确的身份证号码");
            return;
        }
        mBean.setUserName(name);
        mBean.setPhone(phone);
        mBean.setAddressDetail(detail);
        mBean.setIDCard(idCard);
        mBean.setReceiver(name);
        // The default flag of an order's consignee is kept as it was received.
        if (type != 2) {
            mBean.setStat(isDefault ? 1 : 0);
        }

        Map<String, String> map = new HashMap<>();
        // A new bean's id goes as is; an id of 0 or less selects AddressAdd below.
        map.put("AddressId", mBean.getId() + "");
        map.put("UserName", name);
        map.put("Receiver", name);
        map.put("Phone", phone);
        map.put("Province", CommonUtil.stringEmpty(mBean.getProvince()));
        map.put("City", CommonUtil.stringEmpty(mBean.getCity()));
        map.put("District", CommonUtil.stringEmpty(mBean.getArea()));
        map.put("ProvinceName", CommonUtil.stringEmpty(mBean.getProvinceName()));
        map.put("CityName", CommonUtil.stringEmpty(mBean.getCityName()));
        map.put("AreaName", CommonUtil.stringEmpty(mBean.getAreaName()));
        map.put("AddressDetail", detail);
        map.put("IDCard", idCard);
        map.put("IsHaiWai", isHaiWai + "");
        // IsCollect carries the default flag from Stat.
        map.put("IsCollect", mBean.getStat() + "");
        String path;
        // Type 2 always goes to Order/ModifyAddress whatever the id; otherwise a positive id
        // updates and any other id adds.
        if (type == 2) {
            map.put("OrderId", mOrderId + "");
            path = "/server/Order/ModifyAddress";
        } else if (mBean.getId() > 0) {
            path = "/server/Address/AddressUpdate";
        } else {
            path = "/server/Address/AddressAdd";
        }
        // Personal data goes DES-encrypted in EncryptSubmitInfo, like the other address calls.
        OkGo.<BaseResult<Integer>>post(Api.getUrlFilter(path))
                .params("EncryptSubmitInfo", DESUtil.encryptByDes(new Gson().toJson(map)))
                .tag(this)
                .execute(new JsonCallback<BaseResult<Integer>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Integer>> response) {
                        // The server answers with the address id (new or existing).
                        if (response.body().getData() != null && response.body().getData() > 0 && type != 2) {
                            mBean.setId(response.body().getData());
                        }
                        XToast.toast(mContext, "保存成功");
                        if (type == 2) {
                            // Posts an OrderMsgEvent so that EventBus subscribers can react to the
                            // order's new address.
                            EventBus.getDefault().post(new OrderMsgEvent(0));
                        }
                        // Returns the updated bean, including a newly assigned id, as "data".
                        setResult(RESULT_OK, new Intent().putExtra("data", mBean));
                        finish();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.lay_location, R.id.lay_default, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_location:
                // The keyboard is closed first so that it does not cover the picker.
                CommonUtil.closeKeyboard(etAddress);
                if (options1Items.size() > 0) {
                    pvOptions.show();
                }
                break;
            case R.id.lay_default:
                // The toggle changes only local state; it reaches the server through Stat at
                // submit.
                isDefault = !isDefault;
                setDefaultView();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
}
