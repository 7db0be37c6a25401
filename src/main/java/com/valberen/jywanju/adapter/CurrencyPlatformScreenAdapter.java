/*
 * Binds filter chips whose background and text color follow each bean's isSelect flag, and handles
 * taps itself in one of three modes chosen at construction. The modes are multi-select toggle,
 * single select, and single select where tapping the selected chip clears it. After each tap it
 * rebinds all chips and reports the tapped position to the optional CallBack with type 0.
 */
package com.valberen.jywanju.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * 平台筛选
 */

public class CurrencyPlatformScreenAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {
    /**
     * Both flags default to false, which gives multi-select; isRadioCanCancel only matters when
     * isRadio is true.
     */
    private boolean isRadio = false;//true  单选
    private boolean isRadioCanCancel = false;// true  单选时允许反选

    public CurrencyPlatformScreenAdapter(List data) {
        super(R.layout.item_currency_platform_screen, data);
    }

    public CurrencyPlatformScreenAdapter(List data, boolean isRadio) {
        super(R.layout.item_currency_platform_screen, data);
        this.isRadio = isRadio;
    }

    public CurrencyPlatformScreenAdapter(List data, boolean isRadio, boolean isRadioCanCancel) {
        super(R.layout.item_currency_platform_screen, data);
        this.isRadio = isRadio;
        this.isRadioCanCancel = isRadioCanCancel;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CurrencyScreenBean item) {
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText())).addOnClickListener(R.id.tv_title);

        // Selected chips get the red background with white text, and the rest get the grey
        // background with the normal text color.
        if (item.isSelect()) {
            helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_red_pricess);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.bg_gary_pricesss);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
        }


        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRadio) {
                    if (isRadioCanCancel) {
                        // In single select with cancel, tapping the selected chip deselects it and
                        // leaves none selected. Tapping another chip clears all chips and then
                        // selects that one.
                        if (item.isSelect()) {
                            item.setSelect(!item.isSelect());
                        } else {
                            int num = getData().size();
                            for (int i = 0; i < num; i++) {
                                getData().get(i).setSelect(false);
                            }
                            item.setSelect(true);
                        }
                    } else {
                        // Plain single select always clears every chip and then selects the tapped
                        // one, so exactly one stays selected after a tap.
                        int num = getData().size();
                        for (int i = 0; i < num; i++) {
                            getData().get(i).setSelect(false);
                        }
                        item.setSelect(true);
                    }
                } else {
                    // Multi-select flips only this chip's flag.
                    item.setSelect(!item.isSelect());
                }
                notifyDataSetChanged();
                if (callBack != null) {
                    // type is always 0 here, and position is the holder's layout position at tap
                    // time.
                    callBack.onCallBack(0, helper.getLayoutPosition());
                }
            }
        });
    }


    public interface CallBack {
        void onCallBack(int type, int position);
    }

    /**
     * Null until setOnCallBackListener is called, and taps then skip the report.
     */
    public CallBack callBack;

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

}
