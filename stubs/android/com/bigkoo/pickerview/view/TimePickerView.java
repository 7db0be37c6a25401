// Stand-in for Android-PickerView 4.x (not served): year/month/day wheels limited to the given range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final Calendar mStart;
    private final Calendar mEnd;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    /** First month and first day that the month and day wheels show now. */
    private int mMonthMin;
    private int mDayMin;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = dayOf(options.startDate != null ? options.startDate : date(1900, 0, 1));
        Calendar end = dayOf(options.endDate != null ? options.endDate : date(2100, 11, 31));
        mEnd = end.before(mStart) ? (Calendar) mStart.clone() : end;

        // This stub always preselects today, clamped to the range. The library starts at the
        // Calendar given to the builder's setDate when there is one, and uses today only
        // otherwise.
        Calendar selected = dayOf(Calendar.getInstance());
        if (selected.before(mStart)) {
            selected = (Calendar) mStart.clone();
        } else if (selected.after(mEnd)) {
            selected = (Calendar) mEnd.clone();
        }

        // This stub always builds exactly these three wheels. The library shows whichever of the
        // year, month, day, hour, minute and second wheels the options' type array turns on.
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh(selectedYear(), selectedMonth(), mDayMin + mDay.getValue());
            }
        };
        mYear.setOnValueChangedListener(relink);
        mMonth.setOnValueChangedListener(relink);
        refresh(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
    }

    /** Rebuilds the wheels for the wanted day, clamped to the range. */
    private void refresh(int year, int month, int day) {
        int startYear = mStart.get(Calendar.YEAR);
        year = Math.max(startYear, Math.min(mEnd.get(Calendar.YEAR), year));
        String[] years = new String[mEnd.get(Calendar.YEAR) - startYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (startYear + i) + "年";
        }
        setItems(mYear, years, year - startYear, false);

        int monthMin = year == startYear ? mStart.get(Calendar.MONTH) : 0;
        int monthMax = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) : 11;
        month = Math.max(monthMin, Math.min(monthMax, month));
        String[] months = new String[monthMax - monthMin + 1];
        for (int i = 0; i < months.length; i++) {
            months[i] = (monthMin + i + 1) + "月";
        }
        setItems(mMonth, months, month - monthMin, false);
        mMonthMin = monthMin;

        int dayMin = year == startYear && month == mStart.get(Calendar.MONTH) ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = date(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH)) {
            dayMax = mEnd.get(Calendar.DAY_OF_MONTH);
        }
        day = Math.max(dayMin, Math.min(dayMax, day));
        String[] days = new String[dayMax - dayMin + 1];
        for (int i = 0; i < days.length; i++) {
            days[i] = (dayMin + i) + "日";
        }
        setItems(mDay, days, day - dayMin, false);
        mDayMin = dayMin;
    }

    private int selectedYear() {
        return mStart.get(Calendar.YEAR) + mYear.getValue();
    }

    private int selectedMonth() {
        return mMonthMin + mMonth.getValue();
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(
                    date(selectedYear(), selectedMonth(), mDayMin + mDay.getValue()).getTime(), v);
        }
    }

    private static Calendar dayOf(Calendar calendar) {
        return date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
