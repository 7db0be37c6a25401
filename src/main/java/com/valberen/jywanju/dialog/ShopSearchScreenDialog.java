/*
 * Shows a filter panel anchored to the right edge, three quarters of the screen wide and full
 * height, with seven two-column grids of selectable options, each driven by its own
 * CurrencyScreenAdapter. The caller fills the grids through the set...Datas methods, shows the
 * dialog, and afterwards reads the adapters' items through the get...Datas methods to see which
 * ones are selected. Market and floor are linked: tapping a market rebuilds the floor grid from
 * the MallBean at the same position, so the option list and the MallBean list must be given in the
 * same order. Reset clears every selection and confirm only closes the dialog.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyScreenAdapter;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.beans.MallBean;
import com.valberen.jywanju.beans.MallFloorBean;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchScreenDialog extends Dialog {

    @BindView(R.id.recycler_view_service)
    RecyclerView mRecyclerViewService;
    @BindView(R.id.recycler_view_sales_volume)
    RecyclerView mRecyclerViewSalesVolume;
    @BindView(R.id.recycler_view_prescription)
    RecyclerView mRecyclerViewPrescription;
    @BindView(R.id.recycler_view_shortage)
    RecyclerView mRecyclerViewShortage;
    @BindView(R.id.recycler_view_return)
    RecyclerView mRecyclerViewReturn;
    @BindView(R.id.recycler_view_market)
    RecyclerView mRecyclerViewMarket;
    @BindView(R.id.recycler_view_floor)
    RecyclerView mRecyclerViewFloor;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.lay_market)
    RelativeLayout layMarket;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.lay_floor)
    RelativeLayout layFloor;
    private Context mContext;
    private CurrencyScreenAdapter mServiceAdapter;
    private CurrencyScreenAdapter mSalesVolumeAdapter;
    private CurrencyScreenAdapter mPrescriptionAdapter;
    private CurrencyScreenAdapter mShortageAdapter;
    private CurrencyScreenAdapter mReturnAdapter;
    private CurrencyScreenAdapter mMarketAdapter;
    private CurrencyScreenAdapter mFloorAdapter;
    /**
     * Parallel to mMarketDatas: entry i supplies the floor list for market option i.
     */
    private List<MallBean> mHMarketOldDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mMarketDatas = new ArrayList<>();
    /**
     * The lists start empty so the adapters can be built in the constructor before any data
     * arrives; each setter later swaps in the caller's list.
     */
    private List<CurrencyScreenBean> mFloorDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mServiceDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mSalesVolumeDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mPrescriptionDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mShortageDatas = new ArrayList<>();
    private List<CurrencyScreenBean> mReturnDatas = new ArrayList<>();

    public ShopSearchScreenDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ScreenStyle);//修改动画
        View view = View.inflate(context, R.layout.dialog_shop_search_screen, null);
        setContentView(view);
        // Binds after setContentView using the inflated view, which fills the @BindView fields and
        // wires tv_reset and tv_ok to onViewClicked.
        ButterKnife.bind(this, view);
        // Width is three quarters of the screen, multiplied before dividing in integer arithmetic:
        // a 1080 px screen gives 3240 / 4 = 810 px, and 1082 px gives 811 rather than the 810 that
        // dividing first would yield.
        getWindow().setLayout(CommonUtil.getScreenWidth(mContext) * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);

        // Every grid has two columns; the grids differ only in the extra boolean arguments passed
        // to their adapter constructors.
        mRecyclerViewService.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mServiceAdapter = new CurrencyScreenAdapter(mServiceDatas);
        mRecyclerViewService.setAdapter(mServiceAdapter);

        mRecyclerViewPrescription.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mPrescriptionAdapter = new CurrencyScreenAdapter(mPrescriptionDatas, true, true);
        mRecyclerViewPrescription.setAdapter(mPrescriptionAdapter);

        mRecyclerViewSalesVolume.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mSalesVolumeAdapter = new CurrencyScreenAdapter(mSalesVolumeDatas, true);
        mRecyclerViewSalesVolume.setAdapter(mSalesVolumeAdapter);

        mRecyclerViewFloor.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mFloorAdapter = new CurrencyScreenAdapter(mFloorDatas, true, true);
        mRecyclerViewFloor.setAdapter(mFloorAdapter);

        mRecyclerViewMarket.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mMarketAdapter = new CurrencyScreenAdapter(mMarketDatas, true, true);
        mRecyclerViewMarket.setAdapter(mMarketAdapter);

        // Runs when a market item is tapped: it finds the selected market and replaces the floor
        // grid with that market's floors.
        mMarketAdapter.setOnCallBackListener(new CurrencyScreenAdapter.CallBack() {
            @Override
            public void onCallBack(int position, int flag) {
                // Scans the whole list and keeps the last selected position, so if several markets
                // are marked selected the last one wins; -1 means none is selected.
                int index = -1;
                for (int i = 0; i < mMarketDatas.size(); i++) {
                    if (mMarketDatas.get(i).isSelect()) {
                        index = i;
                    }
                }
                // Shadows the field of the same name; setFloorDatas then stores this new list in
                // the field. With no market selected, or a market whose floor list is null, it
                // stays empty, which hides the floor section.
                List<CurrencyScreenBean> mFloorDatas = new ArrayList<>();
                if (index != -1) {
                    // Uses the market index to read the MallBean list, so that list must be at
                    // least as long as the market list or this throws IndexOutOfBoundsException.
                    if (mHMarketOldDatas.get(index).getMallFloorList() != null) {
                        for (int i = 0; i < mHMarketOldDatas.get(index).getMallFloorList().size(); i++) {
                            // Each floor option shows the floor's name and carries that floor's
                            // mall id.
                            mFloorDatas.add(new CurrencyScreenBean(mHMarketOldDatas.get(index).getMallFloorList().get(i).getFloorName(), mHMarketOldDatas.get(index).getMallFloorList().get(i).getMallID()));
                        }
                    }
                }
                setFloorDatas(mFloorDatas);
            }
        });

        mRecyclerViewShortage.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mShortageAdapter = new CurrencyScreenAdapter(mShortageDatas, true, true);
        mRecyclerViewShortage.setAdapter(mShortageAdapter);

        mRecyclerViewReturn.setLayoutManager(new CustomGridLayoutManager(mContext, 2, false));
        mReturnAdapter = new CurrencyScreenAdapter(mReturnDatas, true, true);
        mRecyclerViewReturn.setAdapter(mReturnAdapter);
    }

    /**
     * Replaces the listener that binding attached to tv_reset, so after this call a tap no longer
     * runs reset() unless the new listener calls it.
     */
    public void setResetListener(View.OnClickListener listener) {
        if (tvReset != null) {
            tvReset.setOnClickListener(listener);
        }
    }

    /**
     * Replaces the binding's listener on tv_ok, so confirm no longer dismisses the dialog unless
     * the new listener calls dismiss().
     */
    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears the select flag in place on each grid's items and redraws that grid; the item
        // lists themselves, including the current floor options and section visibility, are left
        // as they are.
        int serviceNum = mServiceAdapter.getData().size();
        for (int i = 0; i < serviceNum; i++) {
            mServiceAdapter.getData().get(i).setSelect(false);
        }
        mServiceAdapter.notifyDataSetChanged();

        int prescriptionNum = mPrescriptionAdapter.getData().size();
        for (int i = 0; i < prescriptionNum; i++) {
            mPrescriptionAdapter.getData().get(i).setSelect(false);
        }
        mPrescriptionAdapter.notifyDataSetChanged();

        int marketNum = mMarketAdapter.getData().size();
        for (int i = 0; i < marketNum; i++) {
            mMarketAdapter.getData().get(i).setSelect(false);
        }
        mMarketAdapter.notifyDataSetChanged();

        int floorNum = mFloorAdapter.getData().size();
        for (int i = 0; i < floorNum; i++) {
            mFloorAdapter.getData().get(i).setSelect(false);
        }
        mFloorAdapter.notifyDataSetChanged();

        int salesVolumeNum = mSalesVolumeAdapter.getData().size();
        for (int i = 0; i < salesVolumeNum; i++) {
            mSalesVolumeAdapter.getData().get(i).setSelect(false);
        }
        mSalesVolumeAdapter.notifyDataSetChanged();

        int shortageNum = mShortageAdapter.getData().size();
        for (int i = 0; i < shortageNum; i++) {
            mShortageAdapter.getData().get(i).setSelect(false);
        }
        mShortageAdapter.notifyDataSetChanged();

        int returnNum = mReturnAdapter.getData().size();
        for (int i = 0; i < returnNum; i++) {
            mReturnAdapter.getData().get(i).setSelect(false);
        }
        mReturnAdapter.notifyDataSetChanged();
    }

    /**
     * The getters expose each adapter's current items so a caller can read their isSelect() flags,
     * typically after the dialog closes.
     */
    public List<CurrencyScreenBean> getServiceDatas() {
        return mServiceAdapter.getData();
    }

    public List<CurrencyScreenBean> getPrescriptionDatas() {
        return mPrescriptionAdapter.getData();
    }

    public List<CurrencyScreenBean> getSalesVolumeDatas() {
        return mSalesVolumeAdapter.getData();
    }

    public List<CurrencyScreenBean> getMarketDatas() {
        return mMarketAdapter.getData();
    }

    public List<CurrencyScreenBean> getFloorDatas() {
        return mFloorAdapter.getData();
    }

    public List<CurrencyScreenBean> getShortageDatas() {
        return mShortageAdapter.getData();
    }

    public List<CurrencyScreenBean> getReturnDatas() {
        return mReturnAdapter.getData();
    }

    /**
     * Stores both lists together and shows the market section and its title only when the new list
     * has at least one item. Floors are not rebuilt here, so earlier floor options remain until a
     * market is tapped or setFloorDatas is called.
     */
    public void setMarketDatas(List<CurrencyScreenBean> marketDatas, List<MallBean> hMarketDatas) {
        mMarketDatas = marketDatas;
        mHMarketOldDatas = hMarketDatas;
        mMarketAdapter.setNewData(mMarketDatas);
        if (mMarketAdapter.getData().size() > 0) {
            layMarket.setVisibility(View.VISIBLE);
            tvMarket.setVisibility(View.VISIBLE);
        } else {
            layMarket.setVisibility(View.GONE);
            tvMarket.setVisibility(View.GONE);
        }
    }

    /**
     * Also called from the market callback; an empty list hides the floor section and its title,
     * and a non-empty one shows them again.
     */
    public void setFloorDatas(List<CurrencyScreenBean> floorDatas) {
        mFloorDatas = floorDatas;
        mFloorAdapter.setNewData(mFloorDatas);
        if (mFloorAdapter.getData().size() > 0) {
            layFloor.setVisibility(View.VISIBLE);
            tvFloor.setVisibility(View.VISIBLE);
        } else {
            layFloor.setVisibility(View.GONE);
            tvFloor.setVisibility(View.GONE);
        }
    }

    /**
     * This setter and the four below only swap the list in the adapter and change no visibility,
     * so their sections stay shown even when the list is empty.
     */
    public void setServiceDatas(List<CurrencyScreenBean> serviceDatas) {
        mServiceDatas = serviceDatas;
        mServiceAdapter.setNewData(mServiceDatas);
    }

    public void setSalesVolumeDatas(List<CurrencyScreenBean> salesVolumeDatas) {
        mSalesVolumeDatas = salesVolumeDatas;
        mSalesVolumeAdapter.setNewData(mSalesVolumeDatas);
    }

    public void setPrescriptionDatas(List<CurrencyScreenBean> prescriptionDatas) {
        mPrescriptionDatas = prescriptionDatas;
        mPrescriptionAdapter.setNewData(mPrescriptionDatas);
    }

    public void setShortageDatas(List<CurrencyScreenBean> shortageDatas) {
        mShortageDatas = shortageDatas;
        mShortageAdapter.setNewData(mShortageDatas);
    }

    public void setReturnDatas(List<CurrencyScreenBean> returnDatas) {
        mReturnDatas = returnDatas;
        mReturnAdapter.setNewData(mReturnDatas);
    }

    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Reached only for taps on tv_reset and tv_ok, and only while the listener set by binding
        // has not been replaced through the two setters above.
        switch (view.getId()) {
            case R.id.tv_reset:
                //重置
                reset();
                break;
            case R.id.tv_ok:
                //确定
                dismiss();
                break;
            default:
                break;
        }
    }

    public CallBack callBack;

    public interface CallBack {
        void onCallBack(int pos, int flag);
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }
}
