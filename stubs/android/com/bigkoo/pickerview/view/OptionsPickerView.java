// Stand-in for Android-PickerView 4.x (not served): up to three linked option wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                boolean restore = mPickerOptions.isRestoreItem;
                refresh(newVal, restore ? 0 : mWheel2.getValue(), restore ? 0 : mWheel3.getValue());
                changed();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh(mWheel1.getValue(), newVal, mPickerOptions.isRestoreItem ? 0 : mWheel3.getValue());
                changed();
            }
        });
        mWheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed();
            }
        });
        refresh(0, 0, 0);
    }

    /** The first column, and for each of its items the second, and for those the third; null leaves a column out. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        refresh(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        refresh(option1, option2, option3);
    }

    private void refresh(int option1, int option2, int option3) {
        setItems(mWheel1, labels(mOptions1), option1, mPickerOptions.cyclic1);
        int o1 = mWheel1.getValue();
        List<T> column2 = pick(mOptions2, o1);
        setItems(mWheel2, labels(column2), option2, mPickerOptions.cyclic2);
        List<T> column3 = pick(pick(mOptions3, o1), mWheel2.getValue());
        setItems(mWheel3, labels(column3), option3, mPickerOptions.cyclic3);
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
    }

    private void changed() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(index(mWheel1, mOptions1),
                    index(mWheel2, mOptions2), index(mWheel3, mOptions3));
        }
    }

    private static int index(NumberPicker wheel, List<?> column) {
        return column == null ? 0 : wheel.getValue();
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each label is String.valueOf of the item in this stub. The library's wheels show
            // getPickerViewText() for items that implement IPickerViewData, and toString() only
            // for other items.
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index(mWheel1, mOptions1), index(mWheel2, mOptions2),
                    index(mWheel3, mOptions3), v);
        }
    }
}
