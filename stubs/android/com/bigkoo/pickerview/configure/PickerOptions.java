// Stand-in for Android-PickerView 4.x (not served): the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public Calendar startDate;
    public Calendar endDate;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = Color.BLACK;
    public int textColorCancel = Color.BLACK;
    public int textColorTitle = Color.BLACK;
    public int textSizeSubmitCancel = 16;
    public int textSizeTitle = 16;
    public int textSizeContent = 16;
    public int bgColorTitle = Color.WHITE;
    public int bgColorWheel = Color.WHITE;

    public boolean isCenterLabel = true;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public int option2;
    public int option3;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isRestoreItem;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
