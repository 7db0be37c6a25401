package com.valberen.jywanju.dialog;

import android.content.Context;

import com.valberen.jywanju.adapter.ReturnMethodChooseAdapter;
import com.valberen.jywanju.beans.CurrencyScreenBean;

import java.util.List;

/**
 * Bottom sheet for choosing how goods go back (pick-up by courier or sent by the user): the
 * single-choice sheet of CurrencyChooseDialog with the return-method rows. A tap selects the method
 * and closes the sheet; the caller reads the choice from getDstas() on dismiss.
 */
public class ReturnMethodChooseDialog extends CurrencyChooseDialog {

    public ReturnMethodChooseDialog(Context context, String title, List<CurrencyScreenBean> datas) {
        super(context, title, new ReturnMethodChooseAdapter(datas));
    }
}
