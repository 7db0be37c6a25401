/*
 * Bottom sheet for one shop's value-added services on the order page. It holds five option lists
 * (quality check, outer and inner packing, tag, after-sale cards) and a row that opens the gift
 * picker. The constructor swaps null lists for empty ones, binds each list through initSection,
 * and shows a VIP line when the member has a service discount. Every tap changes the select and
 * default flags on the beans and then calls count, which adds the selected options and gifts to
 * the base fee. The caller reads the same lists back through the getters.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.ChooseGoodsServiceSubAdapter;
import com.valberen.jywanju.beans.ChooseGoodsServiceSubBean;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.ProductSpecListBean;
import com.valberen.jywanju.beans.VipManageInfoBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务 of one shop on the order page: quality check, outer and inner packing and tag (one
 * option each), after-sale cards (any number, value 99 takes a remark) and the gifts
 * (ChooseGiftDialog). "设为默认" marks an option as the shop's default. The choices are made on the
 * caller's lists, which the getters hand back when the sheet closes. theShop (the id the order row
 * is grouped by) is not needed here.
 */
public class ChooseGoodsServiceDialog extends Dialog {

    private Context mContext;
    /**
     * Base fee that count starts from before adding any option or gift.
     */
    private double mTotalServiceFee;
    private List<ChooseGoodsServiceSubBean> mQualityTestingDatas;
    private List<ChooseGoodsServiceSubBean> mPackingDatas;
    private List<ChooseGoodsServiceSubBean> mPraiseDatas;
    private List<ChooseGoodsServiceSubBean> mTrademarkTagDatas;
    private List<ChooseGoodsServiceSubBean> mInnerPackingDatas;
    private List<GoodsBean> mGiftDatas;
    private TextView tvServiceAmount;
    private TextView tvGift;

    public ChooseGoodsServiceDialog(Context context, String theShop, double totalServiceFee,
                                    List<ChooseGoodsServiceSubBean> qualityTestingDatas, List<ChooseGoodsServiceSubBean> packingDatas,
                                    List<ChooseGoodsServiceSubBean> praiseDatas, List<ChooseGoodsServiceSubBean> trademarkTagDatas,
                                    List<ChooseGoodsServiceSubBean> innerPackingDatas, List<GoodsBean> giftDatas, VipManageInfoBean vipManageInfo) {
        super(context, R.style.dialog);
        mContext = context;
        mTotalServiceFee = totalServiceFee;
        mQualityTestingDatas = orEmpty(qualityTestingDatas);
        mPackingDatas = orEmpty(packingDatas);
        mPraiseDatas = orEmpty(praiseDatas);
        mTrademarkTagDatas = orEmpty(trademarkTagDatas);
        mInnerPackingDatas = orEmpty(innerPackingDatas);
        // Null inputs become new empty lists, so the getters then return a list the caller did not
        // pass in.
        mGiftDatas = giftDatas == null ? new ArrayList<GoodsBean>() : giftDatas;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        setContentView(R.layout.dialog_choose_goods_service);
        // Four fifths of the screen height, shown at the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) * 4 / 5);
        getWindow().setGravity(Gravity.BOTTOM);

        ((TextView) findViewById(R.id.tv_title)).setText("增值服务");
        tvServiceAmount = findViewById(R.id.tv_service_amount);
        tvGift = findViewById(R.id.tv_gift_tag);
        TextView tvVip = findViewById(R.id.tv_vip_hint);
        // The discount rate is multiplied by 10 to give the 折 figure; for example, 0.85 becomes
        // 8.5 before formatting.
        if (vipManageInfo != null && vipManageInfo.getIsServiceDiscount() == 1) {
            tvVip.setText("VIP" + vipManageInfo.getRank() + " 服务费尊享" + CommonUtil.decimalWipe(vipManageInfo.getServiceDiscount() * 10) + "折优惠");
            tvVip.setVisibility(View.VISIBLE);
        } else {
            tvVip.setVisibility(View.GONE);
        }

        // The first four sections allow one choice each with adapter type 0. The after-sale card
        // section allows several choices with type 2.
        initSection(R.id.lay_quality_testing, R.id.recycler_view_quality, mQualityTestingDatas, 0, true);
        initSection(R.id.lay_outer_packing, R.id.recycler_view_packing, mPackingDatas, 0, true);
        initSection(R.id.lay_inner_packing, R.id.recycler_view_inner_packing, mInnerPackingDatas, 0, true);
        initSection(R.id.lay_goods_tag, R.id.recycler_view_tag, mTrademarkTagDatas, 0, true);
        initSection(R.id.lay_praise_card, R.id.recycler_view_praise, mPraiseDatas, 2, false);

        // The gift row is hidden when the shop has no gifts.
        findViewById(R.id.lay_gift).setVisibility(mGiftDatas.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.lay_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift dialog edits mGiftDatas in place, so a recount on dismiss is enough to
                // reflect its changes here.
                ChooseGiftDialog giftDialog = new ChooseGiftDialog(mContext, mGiftDatas);
                giftDialog.show();
                giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        count();
                    }
                });
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(close);
        findViewById(R.id.tv_ok).setOnClickListener(close);
        count();
    }

    private static List<ChooseGoodsServiceSubBean> orEmpty(List<ChooseGoodsServiceSubBean> list) {
        return list == null ? new ArrayList<ChooseGoodsServiceSubBean>() : list;
    }

    /**
     * Binds one service list. single: a tap selects only that option; otherwise it toggles it.
     * "设为默认" also selects the option, and in both modes only one option is the default.
     */
    private void initSection(int layId, int recyclerId, final List<ChooseGoodsServiceSubBean> datas, int type, final boolean single) {
        // An empty list hides its whole section.
        findViewById(layId).setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = findViewById(recyclerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final ChooseGoodsServiceSubAdapter adapter = new ChooseGoodsServiceSubAdapter(datas, type);
        recyclerView.setAdapter(adapter);
        // Recounts whenever the adapter reports a change of its own through the callback.
        adapter.setOnCallBackListener(new ChooseGoodsServiceSubAdapter.CallBack() {
            @Override
            public void onCallBack() {
                count();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ChooseGoodsServiceSubBean bean = datas.get(position);
                switch (view.getId()) {
                    case R.id.lay_all:
                        // Single mode clears every option first, leaving exactly the tapped one
                        // selected. Multi mode toggles only the tapped option.
                        if (single) {
                            for (ChooseGoodsServiceSubBean b : datas) {
                                b.setSelect(false);
                            }
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(!bean.isSelect());
                        }
                        break;
                    case R.id.tv_default:
                        // Example in single mode with A (default, selected) and B: tapping B's
                        // 设为默认 leaves B as the default and the only selection. In multi mode, the
                        // other options keep their selection and only lose the default flag.
                        for (ChooseGoodsServiceSubBean b : datas) {
                            b.setDefault(false);
                            if (single) b.setSelect(false);
                        }
                        bean.setDefault(true);
                        bean.setSelect(true);
                        break;
                }
                // Redraws all rows, since flags on rows other than the tapped one may have
                // changed.
                adapter.notifyDataSetChanged();
                count();
            }
        });
    }

    /**
     * Shows the base service fee plus the selected options and gifts.
     */
    private void count() {
        // Example: a base fee of 5, one selected option at 3, and two gift items at 4 each give 合计
        // 16.
        double amount = mTotalServiceFee;
        List<List<ChooseGoodsServiceSubBean>> all = new ArrayList<>();
        all.add(mQualityTestingDatas);
        all.add(mPackingDatas);
        all.add(mInnerPackingDatas);
        all.add(mTrademarkTagDatas);
        all.add(mPraiseDatas);
        // Every list is summed the same way; the single or multi rule only limits how many options
        // can be selected.
        for (List<ChooseGoodsServiceSubBean> list : all) {
            for (ChooseGoodsServiceSubBean bean : list) {
                if (bean.isSelect()) amount += bean.getAmount();
            }
        }
        int giftSum = 0;
        // Same rule as ChooseGiftDialog.showTotal: only selected gifts and specs with a positive
        // quantity are counted.
        for (GoodsBean gift : mGiftDatas) {
            if (!gift.isSelect() || gift.getProductSpecList() == null) continue;
            for (ProductSpecListBean spec : gift.getProductSpecList()) {
                if (spec.getSum() > 0) {
                    giftSum += spec.getSum();
                    amount += spec.getTakePrice() * spec.getSum();
                }
            }
        }
        tvGift.setText(giftSum > 0 ? "已选" + giftSum + "个 >" : "未选择 >");
        tvServiceAmount.setText("合计 ¥" + CommonUtil.decimal(amount));
    }

    /**
     * Returns the edited list, which is the caller's own list unless null was passed in.
     */
    public List<ChooseGoodsServiceSubBean> getQualityTestingDstas() {
        return mQualityTestingDatas;
    }

    public List<ChooseGoodsServiceSubBean> getPackingDatas() {
        return mPackingDatas;
    }

    public List<ChooseGoodsServiceSubBean> getPraiseDstas() {
        return mPraiseDatas;
    }

    public List<ChooseGoodsServiceSubBean> getTrademarkTagDatas() {
        return mTrademarkTagDatas;
    }

    public List<ChooseGoodsServiceSubBean> getInnerPackingAdapterDstas() {
        return mInnerPackingDatas;
    }

    public List<GoodsBean> getGiftDatas() {
        return mGiftDatas;
    }
}
