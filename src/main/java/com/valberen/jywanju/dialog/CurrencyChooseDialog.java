/*
 * Presents a titled list as a bottom sheet half the screen tall. The public constructor wraps the
 * beans in CurrencyChooseAdapter, and the protected one accepts any row adapter over the same
 * beans. A tap on a row's lay_all child clears every bean's select flag, sets it on the tapped
 * bean, refreshes the list and dismisses. The choice therefore lives in the beans, which the
 * caller reads back through getDstas.
 */
package com.valberen.jywanju.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.CurrencyChooseAdapter;
import com.valberen.jywanju.beans.CurrencyScreenBean;
import com.valberen.jywanju.utils.CommonUtil;

import java.util.List;

/**
 * Bottom sheet with a titled single-choice list (reasons, express companies, filters). A tap
 * selects the row and closes the sheet; the caller reads the choice from getDstas() on dismiss.
 */
public class CurrencyChooseDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the row data. The tap handler and getDstas both go through it, so the selection flags
     * live in its beans.
     */
    private BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> mAdapter;

    public CurrencyChooseDialog(Context context, String title, List<CurrencyScreenBean> datas) {
        // The caller's list is kept, so the selection flags land on the caller's beans.
        this(context, title, new CurrencyChooseAdapter(datas));
    }

    /** The same sheet over another row adapter of the same beans (e.g. ReturnMethodChooseDialog). */
    protected CurrencyChooseDialog(Context context, String title, BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> adapter) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.ChooseStyle);
        View view = View.inflate(context, R.layout.dialog_currency_choose, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The height is half the screen height from CommonUtil, for example 1920 px gives 960 px.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(context) / 2);
        getWindow().setGravity(Gravity.BOTTOM);

        tvTitle.setText(CommonUtil.stringEmpty(title));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
        // Only child clicks are handled, and among them only those from the lay_all view. Other
        // child ids change nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_all) {
                    // Clearing every flag first keeps at most one bean selected. For example, with
                    // A selected and a tap on C at position 2, A ends false and C ends true.
                    for (CurrencyScreenBean bean : mAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    mAdapter.getData().get(position).setSelect(true);
                    // The list is refreshed before dismiss so the flags show correctly if the same
                    // dialog is shown again.
                    mAdapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns the adapter's data. The bean whose flag the tap handler set is the user's choice.
     */
    public List<CurrencyScreenBean> getDstas() {
        return mAdapter.getData();
    }

    /**
     * Closing here leaves every flag as it was, so the caller sees the previous choice, or none.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
