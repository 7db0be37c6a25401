/*
 * Turns epoch times, Date objects and pattern strings into display text, compares or subtracts
 * parsed times, and computes the start or end of a day, week, month, quarter or year. Nearly every
 * method builds its own SimpleDateFormat or Calendar in the device's default time zone and locale,
 * so results follow that setting. One lazily created instance holds a Date and a Calendar, and
 * format(Long, String) and getDays overwrite them on each call. The boundary helpers chain
 * together: the week, month and year ranges go through getDayStartTime and getDayEndTime, and the
 * quarter helpers map a quarter to a zero-based month before calling the month helpers. Many
 * methods catch parse errors and return a fallback such as an empty string, false, zero, null or
 * the current time instead of throwing.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间转换
 */
public class XDateUtils {
    /**
     * Full date-time pattern that most parsers here use. Inputs must begin with text in exactly
     * this shape, such as yyyy-MM-dd followed by 10:45:18, or parse throws ParseException.
     */
    public final static String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public final static String YMDHM_DATE_PATTERN = "yyyy-MM-dd HH:mm";

    public final static String YMD_DATE_PATTERN = "yyyy-MM-dd";

    public final static String MDHM_DATE_PATTERN = "MM-dd HH:mm";

    public final static String MDHM_DATE_CHINA_PATTERN = "MM月dd日 HH:mm";

    public final static String YMD_DATE_PATTERN_WITHOUT_UNDERLINE = "yyyyMMdd";

    public final static String HM_DATE_PATTERN = "HH:mm";

    public final static int  WEEKDAYS =  7;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Calendar numbers Sunday as 1 and Saturday as 7,
     * so the array must start with Sunday for DateToWeek to pick the right label.
     */
    public static String[] WEEK = {"周日", "周一", "周二", "周三", "周四",
            "周五", "周六"};

    /**
     * getInstance fills this mutable Calendar. getDays overwrites its time on every call, so its
     * value afterwards is whatever the last computation left.
     */
    private Calendar calendar;
    /**
     * format(Long, String) reuses this Date by resetting it with setTime before each format,
     * instead of allocating a new Date.
     */
    private Date date;
    private static XDateUtils instance = null;

    /**
     * Creates the instance and both shared fields on the first call only. Later calls return the
     * same object with whatever state earlier calls left in date and calendar.
     */
    public static XDateUtils getInstance() {
        if (instance == null) {
            instance = new XDateUtils();
            instance.date = new Date();
            instance.calendar = Calendar.getInstance();
        }
        return instance;
    }

    /**
     * 将单位为毫秒的Long时间转为字符串
     * @param date
     * @param format    格式
     * @return
     */
    public static String format(Long date, String format){
        // A null value and a zero value both give the empty string, so the zero epoch can't be
        // formatted through this method. An invalid pattern also lands in the empty catch and
        // returns the empty string.
        String strTime = "";
        if(date!=null && date!=0){
            try {
                // Calling getInstance here makes sure the shared Date exists. Its time is then
                // overwritten with the millisecond value, and the formatter below reads it back
                // through the static instance field.
                getInstance().date.setTime(date);
                SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
                strTime = formatter.format(instance.date);
            }catch (Exception e){

            }
        }
        return strTime;
    }

    public static String format(long seconds) {
        // Takes a duration in seconds, not an epoch. It splits the value into hours, minutes and
        // seconds and pads each to two digits. Hours are not wrapped at 24, so 90061 seconds gives
        // 25:01:01, and 100 hours or more gives three hour digits.
        if (seconds < 0) return "";
        String time = "";
        String hour = "", minute = "", second = "";
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 3600 % 60;
        hour = h < 10 ? "0" + h : "" + h;
        minute = m < 10 ? "0" + m : "" + m;
        second = s < 10 ? "0" + s : "" + s;
        time = hour + ":" + minute + ":" + second;
        return time;
    }

    // 获取当前的系统时间
    public static String getCurrentTime(String pattern) {
        // The one-argument SimpleDateFormat constructor uses the default locale. An invalid
        // pattern throws IllegalArgumentException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 计算指定日期+天数
     * @param start "yyyy-MM-dd HH:mm:ss"格式的时间
     * @param add 加多少天
     * @return
     */
    public String getDays(String start,int add){
        // Parses start with the full pattern, moves the shared calendar by add days (a negative
        // add moves back), and formats the result with the same pattern. Calendar.add carries
        // across month and year ends, so 23:30:00 on a month's last day plus 1 gives the next
        // month's first day at 23:30:00. A parse failure returns the literal 日期错误 instead of
        // throwing.
        try{
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(start);
            // This writes into the calendar field that getInstance sets up, so it needs an object
            // whose calendar is non-null.
            calendar.setTime(date);
            calendar.add(Calendar.DATE, add);
            return sdf.format(calendar.getTime());
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return "日期错误";
    }

    /**
     * 将Calendar的long时间转为字符串
     * @param calendar  time
     * @param format    格式
     * @return
     */
    public static String getCalendarTime(Calendar calendar, String format){
        // Formats the Calendar's current instant with the given pattern. Any exception, such as an
        // invalid pattern or a null calendar, is printed and turns into an empty string.
        try {
            SimpleDateFormat sdf=new SimpleDateFormat(format);
            return sdf.format(calendar.getTime());
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 计算两个时间的差值，按天、小时或分钟返回
     * @param format    格式
     * @return
     */
    public String misTime(String endDate,String startTime,final String format) {
        // Returns only the largest nonzero unit of end minus start: whole days if there are any,
        // otherwise whole hours, otherwise whole minutes. For example, a gap of 26 hours 30
        // minutes gives 1天, 90 minutes gives 1小时 and 45 minutes gives 45分. A parse failure gives
        // an empty string.
        Log.d("时间","endTime="+endDate+"     startTime="+startTime);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
                        /* 获取参数转换成Data类型 */
            Date endD = sdf.parse(endDate);
            Date startD = sdf.parse(startTime);
                    /* 相减得到相差多少毫秒 */
            long d = endD.getTime() - startD.getTime();
                    /* 将毫秒再处理 */
            long day = d / (24 * 60 * 60 * 1000);
            // Removes the whole days so that hour counts only the part of the gap left over after
            // them. The next subtraction does the same for minutes.
            d = d - day*(24 * 60 * 60 * 1000);
            long hour = d / (60 * 60 * 1000);
            d = d - hour*(60 * 60 * 1000);
            long min = d / (60 * 1000);
            Log.d("时间差",day +"天"+ hour +"小时"+min +"分");
            if(day!=0){
                return day +"天";
            }else {
                if (day == 0 && hour != 0) {
                    return hour +"小时";
                }else {
                    if (day == 0 && hour == 0){
                        return min +"分";
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    // 获取格林威治时间
    public static long getGMTime1() {
        // Formats now as wall-clock text in the Etc/Greenwich zone, then reparses that text in the
        // default zone. The result is UTC wall time read as local time. On a device at UTC+8 it is
        // 28800 seconds less than the true epoch seconds.
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        formatter.setTimeZone(TimeZone.getTimeZone("Etc/Greenwich"));
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        SimpleDateFormat formatter1 = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date date = null;
        try {
            date = formatter1.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }

    // 获取格林威治时间
    public static long getGMTime2() {
        // Current epoch seconds, narrowed to int and widened back to long on return.
        int now = (int) (System.currentTimeMillis() / 1000);
        return now;
    }

    public static String getCurrentTime() {
        // Formats now with the full pattern and returns the part after the whitespace, which is
        // the HH:mm:ss time. The fixed pattern always contains one space, so the split always
        // gives two parts.
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        String[] split = str.split("\\s");
        if (split.length > 1) {
            return split[1];
        }
        return null;
    }

    //精确到获取本地的时间（年月日，小时，分钟，秒）
    public static String getCurrentAccurateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    public static String current() {
        // Numbers are not padded; for example, 5 minutes past 9 appears as 9时5分. One is added to
        // MONTH because Calendar counts months from zero.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//获取年份
        int month = cal.get(Calendar.MONTH) + 1;//获取月份
        int day = cal.get(Calendar.DATE);//获取日
        int minute = cal.get(Calendar.MINUTE);//分
        int hour = cal.get(Calendar.HOUR_OF_DAY);//小时
        int second = cal.get(Calendar.SECOND);//秒
        return year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分" + second + "秒";
    }

    // 获取昨天的日期
    public static String getYesterdayDate() {
        // Calendar.add carries across month and year ends, so on the first day of a month this
        // gives the last day of the previous month.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        return sdf.format(cal.getTime());
    }

    // 获取当天时间
    public static String getTodayDate() {
        // Today's local date as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        return sdf.format(new Date());
    }

    // 获取明天的时间
    public static String getTomorrowDate() {
        // Like getYesterdayDate but one day ahead. On the last day of a month it gives the first
        // day of the next month.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, +1);
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        return sdf.format(cal.getTime());
    }

    // 时间戳转换成字符窜
    public static String timeStampToStr(long timeStamp) {
        // Takes epoch milliseconds. The long is boxed to a Number, which DateFormat.format(Object)
        // treats as milliseconds since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        return sdf.format(timeStamp);
    }

    // 获取n个月之前的时间
    public static String getOldDate(int distanceDay) {
        // Here distanceDay counts months; a value of 2 goes two months back. When the target month
        // is shorter, Calendar.add clamps the day, so day 31 minus one month into a 30-day month
        // becomes day 30.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -distanceDay);
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        return sdf.format(cal.getTime());
    }


    // 获取n个月之前的时间
    public static String getOldDate(String format, int distanceDay) {
        // Same month shift as the one-argument overload, formatted with the caller's pattern.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -distanceDay);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    // 获取n天之前的时间
    public static String getOldDayDate(String format, int distanceDay) {
        // Moves back distanceDay days, carrying across month and year ends. A negative value moves
        // forward.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -distanceDay);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    // 获取n天之后的时间
    public static String getNewDayDate(String format, int distanceDay) {
        // Moves forward distanceDay days from now and formats the result with the caller's
        // pattern.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, distanceDay);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    // 获取n年之前的时间
    public static String getOldDates(String format, int distanceDay) {
        // Here distanceDay counts years. A leap day moved back one year is clamped by Calendar.add
        // to the 28th of February.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -distanceDay);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(cal.getTime());
    }

    public static String timeStampToStr(long timeStamp, String simpleDate) {
        // Epoch milliseconds formatted with the caller's pattern, through the same Number overload
        // as the one-argument version.
        SimpleDateFormat sdf = new SimpleDateFormat(simpleDate);
        return sdf.format(timeStamp);
    }

    /**
     * 时间戳转换成字符串包括分钟
     *
     * @param timeStamp
     * @return
     */
    public static String timeStampToStr1(long timeStamp) {
        // Epoch milliseconds down to the minute, seconds dropped.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return sdf.format(timeStamp);
    }

    /**
     * 时间戳转换成小时和分钟
     * @param timeStamp
     * @return
     */
    public static String timeStampToTime(long timeStamp) {
        // Epoch milliseconds to the local HH:mm time of day only.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm");
        return sdf.format(timeStamp);
    }

    /**
     * 将日期格式的字符串转换成长整型
     */
    public static long getStringToDate(String date) {
        // Parses yyyy-MM-dd HH:mm in the default zone and returns epoch seconds. If parsing fails,
        // date1 keeps its starting value of now, so bad text quietly returns the current time in
        // seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = new Date();
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1.getTime() / 1000;// 格林威治时间
    }

    /**
     * 日期格式的字符串转换成长整型
     */
    public static long getString2Date(String date) {
        // Day-precision version: returns the epoch seconds of local midnight for that date. A
        // parse failure likewise falls back to the current moment.
        SimpleDateFormat formatter = new SimpleDateFormat(YMD_DATE_PATTERN);
        Date date1 = new Date();
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1.getTime() / 1000;// 格林威治时间
    }

    /**
     * 判断所选择的时间是否晚于当前时间
     *
     * @param date
     * @return boolean
     */
    public static boolean judgeCurrTime(String date) {
        // True only when the parsed time is strictly after now; an equal time or unparseable text
        // gives false. Because seconds are absent, a value naming the current minute parses to
        // that minute's start, which has already passed.
        SimpleDateFormat formatter = new SimpleDateFormat(YMDHM_DATE_PATTERN);
        Date date1 = new Date();
        try {
            date1 = formatter.parse(date);
            if ((date1.getTime() - System.currentTimeMillis()) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断所选择的时间是否晚于当前时间
     *
     * @param date
     * @return boolean
     */
    public static boolean judgeCurrTime(long date) {
        // Takes epoch milliseconds and is true only when the value is strictly in the future.
        return (date - System.currentTimeMillis()) > 0;
    }

    /**
     * 判断时间1和时间2的先后(to day)只限于当天的先后判断
     *
     * @param DATE1
     * @param DATE2
     * @return boolean
     */
    public static boolean isDateOneBigger(String DATE1, String DATE2) {
        // Compares at day precision and returns true only when DATE1's day is strictly later. When
        // the days are equal, neither branch runs and isBigger keeps its false default.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * 判断时间1和时间2的先后
     *
     * @param DATE1
     * @param DATE2
     * @return boolean
     */
    public static boolean isDate2Bigger(String DATE1, String DATE2) {
        // Compares at day precision and returns true when DATE1's day is the same as DATE2's or
        // earlier, so equal days count as true.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(DATE1);
            dt2 = sdf.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * 判断时间1和时间2的先后
     *
     * @param DATE1
     * @param DATE2
     * @return boolean
     */
    public static boolean isDate2BiggerDate(Date DATE1, Date DATE2) {
        // Compares the full millisecond values and returns true when DATE1 is not after DATE2,
        // equal instants included.
        boolean isBigger = false;
        Date dt1 = DATE1;
        Date dt2 = DATE2;

        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    /**
     * 判断时间1和时间2的先后
     * 判断当前时间点开始时间和终止时间点的第一次显示比较
     *
     * @param DATE1 开始时间
     * @param DATE2 终止时间
     * @return boolean =true是在范围之内，开始时间小于终止时间
     */
    public static boolean judgeTime2Time(String DATE1, String DATE2) {
        // Parses both at minute precision and returns true only when DATE2 is strictly later than
        // DATE1. Equal times, reversed order and parse failures all give false.
        SimpleDateFormat df = new SimpleDateFormat(YMDHM_DATE_PATTERN);
        try {
            Date date1 = df.parse(DATE1);
            Date date2 = df.parse(DATE2);
            long tk1 = date1.getTime() / 1000;
            long tk2 = date2.getTime() / 1000;
            long result = tk2 - tk1;//时间相差的秒数
            if (result > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断时间1和时间2的先后
     * 判断当前时间点开始时间和终止时间点的第一次显示比较
     *
     * @param DATE1 开始时间
     * @param DATE2 终止时间
     * @return boolean =true是在范围之内，开始时间小于终止时间
     */
    public static boolean judgeTime2Time(Date DATE1, Date DATE2) {
        try {
            Date date1 = DATE1;
            Date date2 = DATE2;
            // Both values are cut to whole seconds before subtracting, so two instants within the
            // same second compare as equal.
            long tk1 = date1.getTime() / 1000;
            long tk2 = date2.getTime() / 1000;
            long result = tk2 - tk1;//时间相差的秒数
            // Unlike the String overload, this uses >= so equal instants give true. A null
            // argument throws NullPointerException, which the catch turns into false.
            if (result >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断时间1和时间2的先后
     * 判断当前时间点开始时间和终止时间点的第一次显示比较
     *
     * @param DATE1 开始时间
     * @param DATE2 终止时间
     * @return boolean =true是在范围之内，开始时间小于终止时间
     */
    public static boolean judgeTime2Times(Date DATE1, Date DATE2) {
        try {
            Date date1 = DATE1;
            Date date2 = DATE2;
            long tk1 = date1.getTime() / 1000;
            long tk2 = date2.getTime() / 1000;
            long result = tk2 - tk1;//时间相差的秒数
            // Strict version of the Date comparison: equal seconds give false, and a null argument
            // is caught and also gives false.
            if (result > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 长整型转成年月日格式(2015-05-08)
    public static String formatDate(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat(YMD_DATE_PATTERN);
        // The argument is epoch seconds, not milliseconds, so it is multiplied by 1000 before it
        // becomes a Date.
        Date curDate = new Date(date * 1000);// 秒转化为毫秒
        return formatter.format(curDate);
    }

    // 获取时间
    public static String getTime(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        // Takes epoch seconds and returns only the HH:mm:ss part, split off after the space in the
        // full-pattern text.
        Date curDate = new Date(date * 1000);// 秒转化为毫秒
        String str = formatter.format(curDate);
        String[] split = str.split("\\s");
        if (split.length > 1) {
            return split[1];
        }
        return null;
    }

    /**
     * 计算长整型日期(秒)距当前时间相差的分钟数
     *
     * @param timestamp
     * @return
     */
    public static String timeStampToFormat(long timestamp) {
        String str = "";
        // Whole minutes since a timestamp given in epoch seconds, truncated toward zero: 150
        // seconds ago gives 2. A future timestamp gives a negative count.
        long currentTime = System.currentTimeMillis() / 1000;
        return str + (currentTime - timestamp) / 60;
    }

    // 计算当前与之前的时间间隔
    public static int nowCurrentTime(long timestamp) {
        // Seconds from now until timestamp, in epoch seconds: positive for the future, negative
        // for the past. The result is narrowed to int.
        long currentTime = System.currentTimeMillis() / 1000;
        return (int) (timestamp - currentTime);
    }

    // 获取小时和分钟
    public static String nowCurrentPoint(boolean isGetHours) {
        SimpleDateFormat formatter = new SimpleDateFormat(HM_DATE_PATTERN);
        // Formats now as HH:mm and returns the hour part when isGetHours is true, otherwise the
        // minute part. Both are always two digits.
        String str = formatter.format(System.currentTimeMillis());
        String[] split = str.split(":");
        if (isGetHours) {
            if (split.length > 1)
                return split[0];
        } else {
            if (split.length > 1)
                return split[1];
        }
        return null;
    }

    public static String StandardFormatStr(String datestr) {
        // Whole minutes since the parsed full-pattern time. st is in milliseconds and en in
        // seconds, so st is divided by 1000 before subtracting. A parse failure returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date d = null;
        try {
            d = sdf.parse(datestr);
            long st = d.getTime();
            long en = System.currentTimeMillis() / 1000;
            String str = "";
            return str + (en - st / 1000) / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将长整型日期数据转换成字符串表示几分钟之前,几个小时之前,几天之前,几个月之前
     *
     * @param timestamp
     * @return
     */
    public static String convertTimeToFormat(long timestamp) {
        // Puts the seconds since timestamp into buckets: under 60 gives 刚刚, then whole minutes,
        // hours, days, 30-day months and 360-day years. For example, 7200 seconds gives 2小时前 and
        // 40 days (3456000 seconds) gives 1个月前. A future timestamp gives a negative difference,
        // matches no branch and falls through to 刚刚.
        String strTime = "刚刚";

        long currentTime = System.currentTimeMillis() / 1000;
        long timedifference = currentTime - timestamp;
        if (timedifference < 60 && timedifference >= 0) {
            return "刚刚";
        } else if (timedifference >= 60 && timedifference < 60 * 60) {
            return timedifference / 60 + "分钟前";
        } else if (timedifference >= 60 * 60 && timedifference < 24 * 60 * 60) {
            return timedifference / 3600 + "小时前";
        } else if (timedifference >= 24 * 60 * 60 && timedifference < 30 * 24 * 60 * 60) {
            return timedifference / 3600 / 24 + "天前";
        } else if (timedifference >= 30 * 24 * 60 * 60 && timedifference < 12 * 30 * 24 * 60 * 60) {
            return timedifference / 3600 / 24 / 30 + "个月前";
        } else if (timedifference >= 12 * 30 * 24 * 60 * 60) {
            return timedifference / 3600 / 24 / 30 / 12 + "年前";
        }
        return strTime;
    }

    /**
     * 实现日期转换成星期
     *
     * @param datetime
     * @return
     */
    public static String DateToWeek(Date datetime) {
        Calendar c = Calendar.getInstance();
        c.setTime(datetime);
        int dayForWeek = 0;
        dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is always 1 to 7, so this range check always passes and the lookup maps
        // Sunday to WEEK[0].
        if (dayForWeek >= 1 && dayForWeek <= 7) {
            return WEEK[dayForWeek - 1];
        }
        return null;
    }


    //获取精确的时间（年月日 时分）
    public static String getPreciseTime(Context context, Calendar setcalendar) {
        // Formats a fresh Date taken at the moment of the call as yyyy-MM-dd HH:mm.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YMDHM_DATE_PATTERN);
        Date ti = new Date();
        String time = simpleDateFormat.format(ti);

        return time;
    }

    public static String ConverToString(Date d) {

        // Formats a Date as yyyy-MM-dd in the default zone.
        SimpleDateFormat ft = new SimpleDateFormat(YMD_DATE_PATTERN);
        return ft.format(d);

    }

    public static String ConverTo(Date d) {

        // Formats a Date as month and day with Chinese unit characters, without the year.
        SimpleDateFormat ft = new SimpleDateFormat("MM月dd日");
        return ft.format(d);

    }

    public static String ConverToString(Date d, String style) {

        // Formats a Date with any pattern the caller gives. An invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat ft = new SimpleDateFormat(style);
        return ft.format(d);

    }

    /**
     * 字符串转换成日期
     *
     * @param strDate
     * @return date
     * @throws Exception
     */

    public static Date ConverToDate(String strDate) throws Exception {

        // Parses yyyy-MM-dd and passes ParseException to the caller. Any text after the date, such
        // as a time part, is ignored because parse reads only from the start.
        SimpleDateFormat ft = new SimpleDateFormat(YMD_DATE_PATTERN);
        return ft.parse(strDate);

    }


    public static Date getConverToDate(String strDate) {

        // Same parse as ConverToDate, but a failure is printed and the current date and time come
        // back instead.
        try {
            SimpleDateFormat ft = new SimpleDateFormat(YMD_DATE_PATTERN);
            return ft.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date();

    }

    public static Date getConverToDates(String strDate) {

        try {
            // Full-pattern parse; a failure is printed and gives the current moment instead.
            SimpleDateFormat ft = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
            return ft.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date();

    }


    public static String getStringDateShort(String strDate) {
        // Sends the text through ConverToDate and back, so valid input comes out as yyyy-MM-dd
        // with any trailing time removed. Lenient parsing turns out-of-range fields such as month
        // 13 into the next year. Unparseable text gives today's date.
        Date da = new Date();
        try {
            da = ConverToDate(strDate);
        } catch (Exception ignored) {
        }
        SimpleDateFormat df;
        String currentdate;
        df = new SimpleDateFormat(YMD_DATE_PATTERN);
        currentdate = df.format(da);
        return currentdate;
    }

    public static String getStringDate(String strDate) {
        // Same round trip, but the output is month and day with Chinese unit characters. Bad input
        // gives today's month and day.
        Date da = new Date();
        try {

            da = ConverToDate(strDate);
        } catch (Exception ignored) {
        }
        SimpleDateFormat df;
        String currentdate;
        df = new SimpleDateFormat("MM月dd日");
        currentdate = df.format(da);
        return currentdate;
    }

    public static String getStringDateYMD(String strDate) {
        // Same round trip with a Chinese year, month and day output. Bad input gives today.
        Date da = new Date();
        try {
            da = ConverToDate(strDate);
        } catch (Exception ignored) {
        }
        SimpleDateFormat df;
        String currentdate;
        df = new SimpleDateFormat("yyyy年MM月dd日");
        currentdate = df.format(da);
        return currentdate;
    }

    public static String getStringDataTime(int day) {
        // Moves today by day days and returns yyyy-MM-dd. Calendar.add carries across month and
        // year ends.
        Date currentTime = new Date();
        Calendar calendar = new GregorianCalendar();

        calendar.setTime(currentTime);

        calendar.add(Calendar.DATE, day);//整数往后推,负数往前移动

        currentTime = calendar.getTime();   //推移后的日期

        SimpleDateFormat formatter;

        formatter = new SimpleDateFormat(YMD_DATE_PATTERN);

        return formatter.format(currentTime);
    }


    public static String getCount(String startDate, String endDate) {

        System.out.println("\n结束时间:");

        // Counts whole days from startDate to endDate at day precision. The millisecond difference
        // is divided as a long before it is stored in the double, so time already holds a whole
        // number when it is cast to int.
        SimpleDateFormat format = new SimpleDateFormat(YMD_DATE_PATTERN);
        Date datefa = null;
        Date dateEnd = null;
        try {
            datefa = format.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dateEnd = format.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        GregorianCalendar ca1 = new GregorianCalendar();
        GregorianCalendar ca = new GregorianCalendar();
        ca1.setTime(datefa);
        ca.setTime(dateEnd);
        //相隔多少天
        double time = (ca.getTimeInMillis() - ca1.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        System.out.println("\n相差" + time + "天");


        return "" + (int) time;
    }

    /*
     * 比较两个"MM月dd日"格式时间的先后
     */
    public static boolean compare(String s, String e) {
        // Parses month and day only, so both values fall in the formatter's default year of 1970.
        // Year boundaries are ignored. Returns true only when e is strictly later than s; a parse
        // failure gives false.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        try {
            Date date1 = df.parse(s);
            Date date2 = df.parse(e);
            long tk1 = date1.getTime() / 1000;
            long tk2 = date2.getTime() / 1000;
            long result = tk2 - tk1;//时间相差的秒数
            if (result > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public static Date getDetailTime(String strDate) throws Exception {
        // Full-pattern parse that passes ParseException to the caller instead of substituting a
        // value.
        SimpleDateFormat ft = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        return ft.parse(strDate);
    }

    /**
     * 判断当前时间是否在可提交的时间段内
     *
     * @param rangeTime 范围时间段
     * @return
     */
    public static boolean isCanSubmit(String rangeTime) {
        try {
            // rangeTime holds HH:mm-HH:mm windows separated by semicolons, and the method returns
            // true if the current HH:mm falls inside any of them. A null or empty rangeTime, and
            // any exception (such as the IllegalArgumentException isInTime throws for a malformed
            // window), all return true. A trailing semicolon does no harm because String.split
            // drops trailing empty strings.
            if (!TextUtils.isEmpty(rangeTime)) {
                //格式03:01-18:00;08:00-10:12;
                SimpleDateFormat sdf = new SimpleDateFormat(HM_DATE_PATTERN);
                String timeNow = sdf.format(System.currentTimeMillis());

                String[] range = rangeTime.split(";");
                for (String s : range) {
                    if (isInTime(s, timeNow)) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * @param sourceTime 时间段,格式为08:00-10:12,必须确保24小时
     * @param nowTime    当前时间，格式为10:12，必须确保24小时
     * @return
     */
    public static boolean isInTime(String sourceTime, String nowTime) {
        // Both strings are parsed as HH:mm on the formatter's default day, so only the time of day
        // is compared. Windows are half-open: the start minute is inside and the end minute is
        // not.
        if (sourceTime == null || !sourceTime.contains("-") || !sourceTime.contains(":")) {
            throw new IllegalArgumentException("Illegal Argument arg:" + sourceTime);
        }
        if (nowTime == null || !nowTime.contains(":")) {
            throw new IllegalArgumentException("Illegal Argument arg:" + nowTime);
        }
        String[] times = sourceTime.split("-");
        SimpleDateFormat sdf = new SimpleDateFormat(HM_DATE_PATTERN);
        try {
            // An end of 00:00 is rewritten as 24:00, which lenient parsing turns into midnight of
            // the next default day. This makes 22:00-00:00 run to the end of the day instead of
            // wrapping.
            if (times[1].equals("00:00")) {
                times[1] = "24:00";
            }

            long now = sdf.parse(nowTime).getTime();
            long start = sdf.parse(times[0]).getTime();
            long end = sdf.parse(times[1]).getTime();

            // When the end is earlier than the start, the window wraps past midnight. For
            // 22:00-06:00, both 23:30 and 05:00 are inside and 12:00 is not.
            if (end < start) {
                return now < end || now >= start;
            } else {
                return now >= start && now < end;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure is printed and rethrown as IllegalArgumentException naming the
            // window.
            throw new IllegalArgumentException("Illegal Argument arg:" + sourceTime);
        }
    }

    public String thanTen(int Time) {
        String timeStr;
        // Pads values below ten with a leading zero: 7 becomes 07 and 12 stays 12.
        if (Time < 10) {
            timeStr = "0" + Time;
        } else {
            timeStr = Time + "";
        }
        return timeStr;
    }

    /**
     * 计算时间差(小时)  float
     */

    public String getTimeDifferenceHour(String Time1, String Time2) {
        // Hours from Time1 to Time2 as a float string, parsed at minute precision; a 90-minute gap
        // gives 1.5. A parse failure gives an empty string.
        String result = "";
        SimpleDateFormat df = new SimpleDateFormat(YMDHM_DATE_PATTERN);
        try {
            Date d1 = df.parse(Time1);
            Date d2 = df.parse(Time2);
            long diff = d2.getTime() - d1.getTime();
            String a = Long.toString(diff);
            float c = Float.parseFloat(a);
            result = Float.toString(c / (3600000));


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析指定时间
     *
     * @param Time 时间，如 2017-07-18 10:45:18
     * @param type 返回值
     *             1 年
     *             2 月
     *             3 日
     *             4 时分
     *             5 秒
     * @return
     */
    public String getJsonParseShiJian(String Time, int type) {
        String year, month, day, time, miao;
        // Cuts the fields by separator positions instead of parsing. The year is before the first
        // '-', the month is between the first and last '-', and the day runs up to the first
        // space. Type 4 gives the HH:mm between the space and the last ':', and type 5 gives the
        // seconds after it, so a time part of 10:45:18 yields 10:45 and 18. All five cuts happen
        // before the switch, so a missing separator throws StringIndexOutOfBoundsException
        // whatever the type. A type outside 1 to 5 returns null.
        year = Time.substring(0, Time.indexOf("-"));
        month = Time.substring(Time.indexOf("-") + 1, Time.lastIndexOf("-"));
        day = Time.substring(Time.lastIndexOf("-") + 1, Time.indexOf(" "));
        time = Time.substring(Time.indexOf(" ") + 1, Time.lastIndexOf(":"));
        miao = Time.substring(Time.lastIndexOf(":") + 1, Time.length());
        switch (type) {
            case 1:
                return year;

            case 2:
                return month;

            case 3:
                return day;
            case 4:
                return time;

            case 5:
                return miao;
            default:
                break;
        }
        return null;
    }

    public int strToInt(String time) {

        // Throws NumberFormatException for non-numeric text, including leading or trailing spaces.
        return Integer.parseInt(time);

    }


    //------------------时间模块处理------------------
    public static String getDateToString(long time, String format) {
        // Epoch milliseconds formatted with the caller's pattern.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    public long dataOne(String time) {

        // Epoch milliseconds of a yyyy-MM-dd HH:mm string; a parse failure returns 0. Locale.CHINA
        // affects only locale-dependent pattern letters, and this pattern uses none.
        SimpleDateFormat sdr = new SimpleDateFormat(YMDHM_DATE_PATTERN, Locale.CHINA);
        long millis = 0;
        try {
            millis = sdr.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public boolean compareTwoTime(String time1, String time2) {

        // True when time2's day is the same as time1's or later. A parse failure leaves res false.
        SimpleDateFormat df = new SimpleDateFormat(YMD_DATE_PATTERN);
        boolean res=false;
        try {

            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            long tk1 = date1.getTime();
            long tk2 = date2.getTime();
            long result = tk2 - tk1;
            if (result >=0) {
                res= true;
            } else {
                res= false;
            }
        } catch (ParseException p) {
            p.printStackTrace();
        }
        return res;

    }

    public boolean compareTwoTime2(String time1, String time2) {

        // Minute-precision version of compareTwoTime: true when time2 is the same minute as time1
        // or later.
        SimpleDateFormat df = new SimpleDateFormat(YMDHM_DATE_PATTERN);
        boolean res=false;
        try {

            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            long tk1 = date1.getTime();
            long tk2 = date2.getTime();
            long result = tk2 - tk1;
            if (result >= 0) {
                res= true;
            } else {
                res= false;
            }
        } catch (ParseException p) {
            p.printStackTrace();
        }
        return res;

    }

    public String getTimeYear(String data) {
        // Returns everything before the last space, which is the date part of a full date-time
        // string. Text without a space throws StringIndexOutOfBoundsException.
        return data.substring(0, data.lastIndexOf(" "));
    }

    //转换服务时间
    private String convertTime(String time) {
        // Splits a decimal hour count at its last '.', turns the fractional digits into minutes
        // and keeps only their integer part. For example, 2.5 gives hour 2 and 0.5 × 60 = 30.0, so
        // the output is 2小时30分. Text without a '.' throws.
        String hour = time.substring(0, time.lastIndexOf("."));
        String min = "0." + time.substring(time.lastIndexOf(".") + 1, time.length());
        String minutes = Float.toString(Float.parseFloat(min) * 60);
        return hour + "小时" + minutes.substring(0, minutes.lastIndexOf(".")) + "分";
    }

    /**
     * 对两个时间进行比较，返回相差的小时、分、秒
     */
    public static String getTimeDifference(String time1, String time2) {
        // Returns total hours (not wrapped at 24), the minutes left after those hours, and the
        // seconds left after whole minutes. A gap of 1 day 2 h 3 min 4 s (93784000 ms) returns
        // 26小时3分4秒.
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        try {
            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            long diff = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);

            // days, hours and minutes are only steps toward second. The returned hours and minutes
            // are worked out again from diff on the return line.
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (1000 * 60)) - days * 24 * 60 - hours * 60);
            long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
            return "" + (diff / (1000 * 60 * 60)) + "小时" + (diff / (1000 * 60) - 60 * (diff / (1000 * 60 * 60))) + "分" + second + "秒";

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 对两个时间进行比较，返回相差的秒数
     */
    public static long getTimeDifferenceSecond(String time1, String time2) {
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        long aLong = 0l;
        try {
            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            aLong = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aLong / 1000;

    }


    /**
     * 对两个时间进行比较
     */
    public static String[] getTimeDifferenceCollection(String time1, String time2) {
        // Same split as getTimeDifference, returned as three strings: total hours, leftover
        // minutes and seconds. A parse failure returns 0, 0, 0.
        String[] strs = {"0", "0", "0"};

        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        try {
            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            long diff = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (1000 * 60)) - days * 24 * 60 - hours * 60);
            long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);

            String s = "";
            s += (diff / (1000 * 60 * 60)) + "," + (diff / (1000 * 60) - 60 * (diff / (1000 * 60 * 60))) + "" + "," + second;
            return s.split(",");
        } catch (ParseException e) {
            e.printStackTrace();
            return strs;
        }

    }

    /**
     * 比较一个时间比另一个时间大小
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean getTimeSmoll(String date1, String date2) {
        // True when date1 is strictly earlier than date2; equal times give false. A parse failure
        // returns true.
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            if (diff >= 0) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 对两个时间进行比较
     */
    public static String[] getTimeDeviation(String time1, String time2) {
        // Takes slash-separated yyyy/MM/dd HH:mm:ss input and returns days, hours, minutes and
        // seconds, each reduced to its own unit; the 1 day 2 h 3 min 4 s gap gives 1, 2, 3, 4. A
        // parse failure returns a one-element array, so callers must check its length before
        // reading past index 0.
        String[] strs = {"0"};
        final String pattern = "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            long diff = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = ((diff / (1000 * 60)) - days * 24 * 60 - hours * 60);
            long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
            String s = "";
            s += days + "," + hours + "," + minutes + "," + second;
            return s.split(",");
        } catch (ParseException e) {
            e.printStackTrace();
            return strs;
        }

    }

    /**
     * 对两个时间进行比较
     */
    public static int getTimeDeviationYear(String time1, String time2) {

        // Counts whole days between the times, then rounds up to 365-day years with a minimum of
        // 1. For example, 0 to 365 days give 1, 366 gives 2 and 730 gives 2. Negative gaps, and
        // parse failures (where days stays 0), also give 1.
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        long days = 0;
        try {
            Date date1 = df.parse(time1);
            Date date2 = df.parse(time2);
            long diff = date2.getTime() - date1.getTime();//这样得到的差值是毫秒级别
            days = diff / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        int i = (int) (days / 365);
        if (i < 1) {
            i = 1;
        } else {
            if (days % 365 != 0)
                i += 1;
        }
        return i;
    }


    /**
     * 获得当前时间 时间格式yyyy-MM-dd HH:mm
     *
     * @return 当前时间
     */
    public static String getCurrentDate() {
        // Current local time as yyyy-MM-dd HH:mm.
        SimpleDateFormat formatter = new SimpleDateFormat(YMDHM_DATE_PATTERN);
        return formatter.format(new java.util.Date());
    }

    /**
     * 按指定格式获得当前时间
     *
     * @return 当前时间
     */
    public static String getCurrentDate(String patternStr) {
        // Current local time in the caller's pattern. An invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(patternStr);
        return formatter.format(new java.util.Date());
    }

    /**
     * 获取日期所在的季度
     *
     * @param date
     * @return
     */
    public static int getQuarterOfYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(c.MONTH) + 1;
        // Maps months 1–3 to quarter 1, 4–6 to 2, 7–9 to 3 and 10–12 to 4. For example, month 8
        // gives 7 / 3 + 1 = 3.
        return (month - 1) / 3 + 1;
    }

    /**
     * 按照format格式获得日期
     *
     * @param date
     * @param format
     * @return
     */
    public static String getStringByFormat(Date date, String format) {
        // Returns null instead of throwing when the pattern is invalid or formatting fails.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateString = null;
        try {
            dateString = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static Date getTimesmorning() {
        // Today at 00:00:00.000 local time, with every field below the day cleared.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static Date getTimesnight() {
        Calendar cal = Calendar.getInstance();
        // Setting HOUR_OF_DAY to 24 relies on the lenient Calendar, which carries it into 00:00 of
        // the next day: the exclusive end of today.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getTimesWeekmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DATE), 0, 0, 0);
        // Weeks are made to start on Monday, so this moves back to the Monday on or before the
        // date whatever the locale says; a Sunday moves back six days.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return cal.getTime();
    }

    public static Date getTimesWeeknight() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getTimesWeekmorning());
        // Seven days after getTimesWeekmorning: the same time on the following Monday.
        cal.add(Calendar.DAY_OF_WEEK, 7);
        return cal.getTime();
    }

    public static Date getTimesMonthmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DATE), 0, 0, 0);
        // Day 1 of the current month at 00:00:00. Only the fields given to set, hour through
        // second, are reset.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DATE));
        return cal.getTime();
    }

    public static Date getTimesMonthnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DATE), 0, 0, 0);
        // Last day of the month, after which hour 24 carries into 00:00 of the first day of the
        // next month.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, 24);
        return cal.getTime();
    }

    /**
     * 取得当年当周的第一天
     * 取得当年当周的最后一天
     */
    public static Date getFirstDayOfWeek(int year, int week) {
        // Starts from the first day of year at the current time of day, adds (week − 1) × 7 days,
        // then snaps back to that week's Sunday. Week 1 is the week containing the first day of
        // the year, so its Sunday may fall in the previous year.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DATE, 1);

        Calendar cal = (Calendar) c.clone();
        cal.add(Calendar.DATE, (week - 1) * 7);

        return getFirstDayOfWeek(cal.getTime());
    }

    /**
     * Same week arithmetic as getFirstDayOfWeek(int, int), but it snaps to that week's Saturday.
     */
    public static Date getLastDayOfWeek(int year, int week) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DATE, 1);

        Calendar cal = (Calendar) c.clone();
        cal.add(Calendar.DATE, (week - 1) * 7);

        return getLastDayOfWeek(cal.getTime());
    }

    public static Date getFirstDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        // Forces Sunday as the first day of the week, so setting DAY_OF_WEEK goes back to the
        // Sunday on or before date whatever the locale says. The time of day is kept.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTime(date);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek()); // Sunday
        return c.getTime();
    }

    public static Date getLastDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.setTime(date);
        // SUNDAY (1) plus 6 is SATURDAY (7), the last day of the Sunday-based week.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6); // Saturday

        return c.getTime();
    }

    public static Date getLastDayOfLastWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // WEEK_OF_YEAR follows the default locale's week rules. In week 1, subtracting one gives
        // week 0, which getLastDayOfWeek turns into a start seven days before the first day of the
        // year.
        return getLastDayOfWeek(c.get(Calendar.YEAR), c.get(Calendar.WEEK_OF_YEAR) - 1);
    }

    public static Date getFirstDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // Moves to day 1 of the same month and keeps the time of day.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        return c.getTime();
    }

    public static Date getFirstDayOfMonth(Integer year, Integer month) {
        Calendar c = Calendar.getInstance();
        // Month is zero-based like Calendar.MONTH. A null year or month falls back to the current
        // one.
        if (year == null) {
            year = Integer.valueOf(c.get(Calendar.YEAR));
        }
        if (month == null) {
            month = Integer.valueOf(c.get(Calendar.MONTH));
        }
        c.set(year.intValue(), month.intValue(), 1);
        return c.getTime();
    }

    public static Date getLastDayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        // roll on DATE from day 1 by −1 wraps inside the same month without changing the month.
        // The result is the month's last day: 31 for a 31-day month, and 28 or 29 for February.
        c.roll(Calendar.DATE, -1);
        return c.getTime();
    }

    /**
     * Same zero-based month and null fallbacks as getFirstDayOfMonth, then the same roll to the
     * last day.
     */
    public static Date getLastDayOfMonth(Integer year, Integer month) {
        Calendar c = Calendar.getInstance();
        if (year == null) {
            year = Integer.valueOf(c.get(Calendar.YEAR));
        }
        if (month == null) {
            month = Integer.valueOf(c.get(Calendar.MONTH));
        }
        c.set(year.intValue(), month.intValue(), 1);
        c.roll(Calendar.DATE, -1);
        return c.getTime();
    }

    public static Date getLastDayOfLastMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // MONTH − 1 from January gives −1, which lenient resolution turns into December of the
        // previous year; the roll then gives that month's last day.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) - 1, 1);
        c.roll(Calendar.DATE, -1);
        return c.getTime();
    }

    public static Date getFirstDayOfQuarter(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses the year of date and its quarter from getQuarterOfYear, then the quarter-to-month
        // mapping below.
        return getFirstDayOfQuarter(Integer.valueOf(c.get(Calendar.YEAR)), Integer.valueOf(getQuarterOfYear(date)));
    }


    public static Date getFirstDayOfQuarter(Integer year, Integer quarter) {
        Calendar c = Calendar.getInstance();
        // Quarters 1 to 4 map to the zero-based start months 0, 3, 6 and 9. Any other value falls
        // back to the current month.
        Integer month = new Integer(0);
        if (quarter.intValue() == 1) {
            month = Integer.valueOf(0);
        } else if (quarter.intValue() == 2) {
            month = Integer.valueOf(3);
        } else if (quarter.intValue() == 3) {
            month = Integer.valueOf(6);
        } else if (quarter.intValue() == 4) {
            month = Integer.valueOf(9);
        } else {
            month = Integer.valueOf(c.get(Calendar.MONTH));
        }

        return getFirstDayOfMonth(year, month);
    }

    public static Date getLastDayOfQuarter(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses the year and quarter of date and ends on the last day of that quarter's final
        // month.
        return getLastDayOfQuarter(Integer.valueOf(c.get(Calendar.YEAR)), Integer.valueOf(getQuarterOfYear(date)));
    }


    public static Date getLastDayOfQuarter(Integer year, Integer quarter) {
        Calendar c = Calendar.getInstance();
        Integer month = new Integer(0);
        // Quarters 1 to 4 map to the zero-based end months 2, 5, 8 and 11. getLastDayOfMonth then
        // moves to that month's last day.
        if (quarter.intValue() == 1) {
            month = Integer.valueOf(2);
        } else if (quarter.intValue() == 2) {
            month = Integer.valueOf(5);
        } else if (quarter.intValue() == 3) {
            month = Integer.valueOf(8);
        } else if (quarter.intValue() == 4) {
            month = Integer.valueOf(11);
        } else {
            month = Integer.valueOf(c.get(Calendar.MONTH));
        }

        return getLastDayOfMonth(year, month);
    }

    public static Date getLastDayOfLastQuarter(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Passes on the year and quarter of date, so the next overload chooses the month.
        return getLastDayOfLastQuarter(Integer.valueOf(c.get(Calendar.YEAR)), Integer.valueOf(getQuarterOfYear(date)));
    }


    public static Date getLastDayOfLastQuarter(Integer year, Integer quarter) {
        Calendar c = Calendar.getInstance();
        Integer month = new Integer(0);
        // Quarters 2, 3 and 4 map to the end month of the quarter before (2, 5, 8). Quarter 1 maps
        // to month −1, which lenient resolution turns into December of the year before.
        if (quarter.intValue() == 1) {
            month = Integer.valueOf(-1);
        } else if (quarter.intValue() == 2) {
            month = Integer.valueOf(2);
        } else if (quarter.intValue() == 3) {
            month = Integer.valueOf(5);
        } else if (quarter.intValue() == 4) {
            month = Integer.valueOf(8);
        } else {
            month = Integer.valueOf(c.get(Calendar.MONTH));
        }

        return getLastDayOfMonth(year, month);
    }

    /*
     * 取得当天的开始
     */
    public static Date getDayBegin() {
        // Same result as getTimesmorning: local midnight that starts today.
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /*
     * 取得当天的最后一刻
     */
    public static Date getDayEnd() {
        GregorianCalendar cal = new GregorianCalendar();
        // 23:59:59 today. MILLISECOND is not set, so it keeps the value it had in the current
        // time.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

    /**
     * 返回昨天的开始时间
     *
     * @return Date
     */
    public static Date getBeginDayOfYesterday() {
        GregorianCalendar cal = new GregorianCalendar();
        // Today's midnight moved back one day; add carries across month and year ends.
        cal.setTime(getDayBegin());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTime();
    }

    /**
     * 返回昨天的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfYesterDay() {
        GregorianCalendar cal = new GregorianCalendar();
        // getDayEnd moved back one day, keeping the same time and millisecond.
        cal.setTime(getDayEnd());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTime();
    }

    /**
     * 返回明天的开始时间
     *
     * @return Date
     */
    public static Date getBeginDayOfTomorrow() {
        GregorianCalendar cal = new GregorianCalendar();
        // Today's midnight moved forward one day.
        cal.setTime(getDayBegin());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * 返回明天的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfTomorrow() {
        GregorianCalendar cal = new GregorianCalendar();
        // getDayEnd moved forward one day.
        cal.setTime(getDayEnd());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * 返回本周的开始时间(以周一为一周的开始)
     *
     * @return Date
     */
    public static Date getBeginDayOfWeek() {
        Date date = new Date();
        // Treats Monday as the week's start. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
        // and Sunday is raised to 8 so it counts as the last day. Moving by 2 − dayofweek days
        // lands on Monday: Wednesday (4) moves −2 and Sunday (8) moves −6.
        int dayofweek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (dayofweek == 1) {
            dayofweek += 7;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 2 - dayofweek);

        return getDayStartTime(cal.getTime());
    }

    /**
     * 返回本周的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getBeginDayOfWeek());
        // Monday plus six days is Sunday, which getDayEndTime sets to 23:59:59.999.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        return getDayEndTime(cal.getTime());
    }

    /**
     * 返回上周的开始时间
     *
     * @return Date
     */
    public static Date getBeginDayOfLastWeek() {
        Date date = new Date();
        int dayofweek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (dayofweek == 1) {
            dayofweek += 7;
        }
        // The extra seven days shift the Monday-based start back one whole week.
        dayofweek = dayofweek + 7;

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 2 - dayofweek);
        return getDayStartTime(cal.getTime());
    }

    /**
     * 返回上周的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfLastWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getBeginDayOfLastWeek());
        // Last week's Monday plus six days gives its Sunday at 23:59:59.999.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        return getDayEndTime(cal.getTime());
    }

    /**
     * 返回本月的开始时间
     *
     * @return Date
     */
    public static Date getBeginDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        // getNowMonth is 1-based while Calendar.MONTH is 0-based, hence the −1.
        cal.set(Calendar.YEAR, getNowYear().intValue());
        cal.set(Calendar.MONTH, getNowMonth() - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return getDayStartTime(cal.getTime());
    }

    /**
     * 返回本月的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, getNowYear().intValue());
        cal.set(Calendar.MONTH, getNowMonth() - 1);
        // Setting the day to 1 before asking for the maximum keeps a current day such as 31 from
        // overflowing a shorter target month while the fields are recalculated.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDayEndTime(cal.getTime());
    }

    /**
     * 返回上个月的开始时间
     *
     * @return Date
     */
    public static Date getBeginDayOfLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, getNowYear().intValue());
        // −2 turns the 1-based current month into the 0-based previous month. In January this
        // gives −1, which lenient resolution turns into December of the previous year.
        cal.set(Calendar.MONTH, getNowMonth() - 2);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return getDayStartTime(cal.getTime());
    }

    /**
     * 返回上个月的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, getNowYear().intValue());
        // Same previous-month adjustment as getBeginDayOfLastMonth. The day is reset to 1 before
        // the maximum is read, so it belongs to the previous month.
        cal.set(Calendar.MONTH, getNowMonth() - 2);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDayEndTime(cal.getTime());
    }

    /**
     * 返回今年的开始时间
     *
     * @return Date
     */
    public static Date getBeginDayOfYear() {
        Calendar cal = Calendar.getInstance();
        // The first day of the current year at 00:00:00.000.
        cal.set(Calendar.YEAR, getNowYear().intValue());
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return getDayStartTime(cal.getTime());
    }

    /**
     * 返回今年的结束时间
     *
     * @return Date
     */
    public static Date getEndDayOfYear() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, getNowYear().intValue());
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        // December always has 31 days, so this is the last day of the year, ended at 23:59:59.999.
        cal.set(Calendar.DAY_OF_MONTH, 31);
        return getDayEndTime(cal.getTime());
    }

    /**
     * 获取某天的开始
     *
     * @param date 要获取的日期
     * @return Timestamp 某天开始日期
     */
    public static Timestamp getDayStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date means today. The result is a java.sql.Timestamp, which is a Date subclass,
        // so callers can use it as a Date.
        if (null != date)
            calendar.setTime(date);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 获取某天的结束
     *
     * @param date 要获取的日期
     * @return Timestamp 某天结束日期
     */
    public static Timestamp getDayEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (null != date)
            calendar.setTime(date);
        // Last representable millisecond of the day, 23:59:59.999, so inclusive range checks cover
        // the whole day.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 返回当前年份
     *
     * @return Integer
     */
    public static Integer getNowYear() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Year of the current moment in the default time zone, returned boxed.
        return gc.get(Calendar.YEAR);
    }

    /**
     * 返回现在日期的月份 返回int类型的月份1-12
     *
     * @return int
     */
    public static int getNowMonth() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Calendar 的月份从 0 开始
        return gc.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param beginDate 日期对象
     * @param endDate 日期对象
     * @return int 天数
     */
    public static int getDiffDays(Date beginDate, Date endDate) {
        // Truncates toward zero, so 47 hours gives 1 and −47 hours gives −1. Null arguments throw
        // IllegalArgumentException.
        if (beginDate == null || endDate == null) {
            throw new IllegalArgumentException("getDiffDays param is null!");
        }
        long diff = (endDate.getTime() - beginDate.getTime())
                / (1000 * 60 * 60 * 24);
        return new Long(diff).intValue();
    }

    /**
     * 日期毫秒数之差
     *
     * @param date1
     * @param date2
     * @return
     */

    public static long dateDiff(Date date1, Date date2) {
        // Milliseconds from date1 to date2: positive when date2 is later.
        long time1 = date1.getTime();
        long time2 = date2.getTime();
        return time2 - time1;
    }

    /**
     * 两个Date类型求最大Date数
     *
     * @param date1
     * @param date2
     * @return date
     */
    public static Date max(Date date1, Date date2) {
        // Accepts nulls: if one argument is null the other is returned, and if both are null the
        // result is null. Equal dates return date2.
        if (date1 == null)
            return date2;
        if (date2 == null)
            return date1;
        return date1.after(date2) ? date1 : date2;
    }

    /**
     * 两个Date类型求最小Date数
     *
     * @param date1
     * @param date2
     * @return date
     */
    public static Date min(Date date1, Date date2) {
        // Same null handling as max. Equal dates return date1.
        if (date1 == null)
            return date2;
        if (date2 == null)
            return date1;
        return date1.after(date2) ? date2 : date1;
    }

    /**
     * 由某个date取得对应的当前季度的第一个月
     */
    public static Date getFirstSeasonDate(Date date) {
        // SEASON maps a zero-based month to its quarter, and sean × 3 − 3 gives that quarter's
        // first zero-based month. For example, month 7 is quarter 3, which gives month 6. The time
        // is kept, and the day of month too unless that month is shorter, which gives its last day.
        final int[] SEASON = {1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int sean = SEASON[cal.get(Calendar.MONTH)];
        cal.add(Calendar.MONTH, sean * 3 - 3 - cal.get(Calendar.MONTH));
        return cal.getTime();
    }

    /**
     * @param date
     * @param day
     * @return 增加指定天数后的时间
     */
    public static Date getNextDay(Date date, int day) {
        // Sets DATE to the day plus the offset, and lenient resolution carries any overflow into
        // later months. Day 30 plus 5 in a 31-day month becomes day 4 of the next month.
        Calendar gc = new GregorianCalendar();
        gc.setTime(date);
        int x = gc.get(Calendar.DATE) + day;
        gc.set(Calendar.DATE, x);
        return gc.getTime();
    }

    /**
     * @param date
     * @param day
     * @return 减少指定天数后的时间
     */
    public static Date getFrontDay(Date date, int day) {
        // Sets DATE to the day minus the offset, borrowing from earlier months when needed. Day 3
        // minus 5 gives −2, which resolves to the 29th of a preceding 31-day month.
        Calendar gc = new GregorianCalendar();
        gc.setTime(date);
        int x = gc.get(Calendar.DATE) - day;
        gc.set(Calendar.DATE, x);
        return gc.getTime();
    }

    /**
     * 从一个起始年月到另一个终止年月中间的java.util.Date
     *
     * @param y1,m1,y2,m2
     * @return dates[]
     */
    public static List getTimeList(int y1, int m1, int y2, int m2, int range) {
        // Months are zero-based. When y1 differs from y2, the list takes m1 to 11 of y1, every
        // month of the years in between, then 0 to m2 of y2. Within one year it takes m1 to m2,
        // and m1 greater than m2 gives an empty list. Each element is a List of Dates from the
        // three-argument overload.
        List list = new ArrayList();
        if (y1 != y2) {
            for (int i = m1; i < 12; i++) {
                list.add(getTimeList(y1, i, range));
            }
            for (int i = y1 + 1; i < y2; i++) {
                for (int m = 0; m < 12; m++) {
                    list.add(getTimeList(i, m, range));
                }
            }
            for (int m = 0; m <= m2; m++) {
                list.add(getTimeList(y2, m, range));
            }
        } else if (m1 <= m2) {
            for (int i = m1; i <= m2; i++) {
                list.add(getTimeList(y1, i, range));
            }
        } else
            return list;
        return list;
    }

    /**
     * 某年某月中按间隔天数取得的java.util.Date
     *
     * @param y,m,range
     * @return dates[]
     */
    public static List getTimeList(int y, int m, int range) {
        // Adds the first day of the month and every range days after it while the counter stays
        // below the month length, then always adds the month's last day. Range 10 in a 30-day
        // month gives days 1, 11, 21 and 30, and range 1 lists each day once.
        List list = new ArrayList();
        GregorianCalendar start = new GregorianCalendar(y, m, 1);
        int end = start.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i < end; i += range) {
            list.add(start.getTime());
            start.add(Calendar.DAY_OF_MONTH, range);
        }
        GregorianCalendar end1 = new GregorianCalendar(y, m, end);
        list.add(end1.getTime());
        return list;
    }

    //明天

    public static String getTomoData() {
        // Works out tomorrow by hand as zero-padded yyyy-MM-dd. Day 30 of a 30-day month moves to
        // the first of the next month, and day 30 of a 31-day month becomes 31. Day 31 moves to
        // the first of the next month, and the last day of December moves to the first day of the
        // next year. The last day of February moves to March 1, and other days just add one.
        String month31[] = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String month30[] = new String[]{"4", "6", "9", "11"};
        List<String> listmonth31 = Arrays.asList(month31);
        List<String> listmonth30 = Arrays.asList(month30);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (month == 2 && day == cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day = 1;
            month = 3;
        } else if (day == 30) {
            if (listmonth31.contains(String.valueOf(month))) {
                day = 31;
            }
            if (listmonth30.contains(String.valueOf(month))) {
                day = 1;
                if (month == 12) {
                    month = 1;
                    year = year + 1;
                } else {
                    month = month + 1;
                }
            }
        } else if (day == 31) {
            if (month == 12) {
                day = 1;
                month = 1;
                year = year + 1;
            } else {
                day = 1;
                month = month + 1;
            }
        } else {
            day = day + 1;
        }
        // Month and day are padded with a leading zero, so month 3 appears as -03.
        String monthStr = month < 10 ? "-0" + month : "-" + month;
        if (day < 10) {
            return year + monthStr + "-0" + day;
        } else {
            return year + monthStr + "-" + day;
        }
    }

    /**
     * 将时间戳转换为时间
     */
    public static String timeStamp2Date(long timestamp, String formats) {
        String format = formats;
        // A null or empty format falls back to the full pattern. The timestamp is epoch
        // milliseconds.
        if (formats == null || formats.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamp));
    }


    public static String timeStamp(String timeStamp, String format) {
        String date = "";
        // Handles three input shapes. Text containing Date goes through CommonUtil.pureNumbers, is
        // parsed as epoch milliseconds and is formatted with format. Text containing T has every T
        // replaced by a space and everything from the first '.' removed, so a time of 10:45:18.123
        // becomes 10:45:18. Anything else comes back unchanged. Null or empty input gives an empty
        // string.
        if (!TextUtils.isEmpty(timeStamp)) {
            if (timeStamp.contains("Date")) {
                long timeL = Long.parseLong(CommonUtil.pureNumbers(timeStamp));
                date = timeStamp2Date(timeL, format);
            } else if (timeStamp.contains("T")) {
                timeStamp = timeStamp.replaceAll("T", " ");
                if (timeStamp.contains(".")) {
                    String[] split = timeStamp.split("\\.");
                    if (split.length > 0) {
                        timeStamp = split[0];
                    }
                }
                date = timeStamp;
            } else {
                date = timeStamp;
            }
        }
        return date;
    }

    /**
     * @return如何功能描述:获取时间的月日
     */
    public static String getTimeMD(long time) {
        // Epoch milliseconds to local MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取时间的时分
     */
    public static String getTimeHM(long time) {
        // Epoch milliseconds to local 24-hour HH:mm.
        SimpleDateFormat sdf = new SimpleDateFormat(HM_DATE_PATTERN);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取时间的年月日时分秒
     */
    public static String getTimeByLong(long time) {
        // Epoch milliseconds to the full local date-time pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取YMD
     */
    public static String getYMD() {
        // Today's local date as yyyy-MM-dd, read from the system clock.
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取时间的月日时分秒
     */
    public static String getTimeByLongNoyear(long time) {
        // Epoch milliseconds to local MM-dd HH:mm:ss without the year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取时间的月日时分
     */
    public static String getTimeMDHM(long time) {
        // Epoch milliseconds to local MM-dd HH:mm.
        SimpleDateFormat sdf = new SimpleDateFormat(MDHM_DATE_PATTERN);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取时间的年月日
     */
    public static String getTimeYMDByLong(long time) {
        // Epoch milliseconds to local yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:获取时间的时分秒
     */
    public static String getTimeByLongHM(long time) {
        // Epoch milliseconds to local 24-hour HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }

    /**
     * @return如何功能描述:将时间的时分转换为int
     */
    public static int getIntTime(long time) {
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(time);
        return (startTime.get(Calendar.HOUR_OF_DAY) * 100) + startTime.get(Calendar.MINUTE);
    }

    /**
     * @return如何功能描述:转换为中文年月日加时分秒
     */
    public static String getTimeChinese(long time) {
        // Year, month and day are not padded and month gets +1 because Calendar counts from zero.
        // The time part is padded HH:mm:ss, which follows directly after 日 with no space.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(time);
        return startTime.get(Calendar.YEAR) + "年" + (startTime.get(Calendar.MONTH) + 1) + "月" + (startTime.get(Calendar.DAY_OF_MONTH)) + "日" + sdf.format(startTime.getTime());
    }


    /**
     * 显示时间的格式：<br/>
     * 1.刚刚 ：一分钟之内  <br/>
     * 2.100分钟前 ：大于一分钟，小于一小时 <br/>
     * 3.今天/昨天 10:00 ：大于一小时，小于24小时 <br/>
     * 4.昨天 10:00：大于24小时，小于48小时同时发布时间是昨天 <br/>
     * 5.日期 4-19 10:00：一年之内 <br/>
     * 6.日期 2015-04-19 10:00：其它 <br/>
     *
     * @param milliseconds 毫秒时间戳
     */
    public static String getTimeDescription(long milliseconds) {
        String timeStr = null;
        // Both times are formatted and reparsed with the full pattern before subtracting, which
        // drops their milliseconds. Only whole seconds decide the bucket.
        String createDate = timestamp2String(milliseconds, DEFAULT_DATE_PATTERN);
        String currentDate = timestamp2String(System.currentTimeMillis(), DEFAULT_DATE_PATTERN);
        SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        try {
            Date create = dateFormat.parse(createDate);
            Date current = dateFormat.parse(currentDate);
            long diff = current.getTime() - create.getTime();

            long diffSeconds = diff / 1000;
            // Buckets are checked from smallest to largest and the first match returns: under 60
            // seconds, under 60 minutes, then under 24 hours.
            if (diffSeconds < 60) {
                timeStr = "刚刚";
                return timeStr;
            }
            long diffMinutes = diff / (60 * 1000);
            if (diffMinutes < 60) {
                timeStr = diffMinutes + "分钟前";
                return timeStr;
            }
            long diffHours = diff / (60 * 60 * 1000);
            if (diffHours < 24) {
                // Date.getDay returns the weekday from 0 to 6, so this picks 今天 or 昨天 by comparing
                // the two weekdays.
                boolean isSameDay = create.getDay() == current.getDay();
                if (isSameDay) {
                    timeStr = "今天 " + timestamp2String(milliseconds, "HH:mm");
                } else {
                    timeStr = "昨天 " + timestamp2String(milliseconds, "HH:mm");
                }
                return timeStr;
            }
            // Between 24 and 48 hours, 昨天 is chosen only when the current weekday number is
            // exactly one after the creation weekday, with Sunday counted as following Saturday.
            if (diffHours < 48 && ((current.getDay() - create.getDay() + 7) % 7 == 1)) {
                timeStr = "昨天 " + timestamp2String(milliseconds, "HH:mm");
                return timeStr;
            }
            long diffDays = diff / (24 * 60 * 60 * 1000);
            // Gaps under 365 days show month, day and time; anything longer also shows the year.
            if (diffDays < 365) {
                timeStr = timestamp2String(milliseconds, "MM-dd HH:mm");
                return timeStr;
            }
            timeStr = timestamp2String(milliseconds, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return timeStr;
    }

    public static String timestamp2String(long timestamp, String pattern) {
        // Epoch milliseconds formatted with the caller's pattern in the default zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * @return如何功能描述:年月日转换为指定格式的字符串
     */
    public static String getString(int year, int month, int dayOfMonth, String format) {
        // The Date constructor takes the year minus 1900 and a zero-based month, hence both
        // adjustments. The result is local midnight of that day.
        Date date = new Date(year - 1900, month - 1, dayOfMonth);
        return timestamp2String(date.getTime(), format);
    }

    /**
     * 毫秒转换为 00:00 (分:秒)
     *
     * @param time
     * @return
     */
    public static String timeParse(long time) {
        String timeStr = "";
        long minute = 0;
        long second = 0;

        // Milliseconds to mm:ss with the total rounded to whole seconds first, so a rounded-up
        // minute carries. For example, 125400 ms rounds to 125 seconds: 02:05. Minutes are not
        // wrapped, so 61 minutes give 61:00.
        time = Math.round((double) time / 1000) * 1000;
        minute = time / 60000;
        long fen = time % 60000;

        second = Math.round((float) fen / 1000);
        if (minute < 10) {
            timeStr = "0";
        }
        timeStr += minute + ":";

        if (second < 10) {
            timeStr += "0";
        }
        timeStr += second;
        return timeStr;
    }

    public static String formatMiun(long time) {
        // Input is in seconds and each threshold is a strict >. 60 stays 60秒, while 61 gives 1分
        // with the remaining second dropped. 3700 s is 61 minutes and gives 1小时1分, and 90000 s is
        // 1500 minutes or 25 hours and gives 1天1小时0分.
        String timeStr = time + "秒";
        if (time > 60) {
            time = time / 60;
            timeStr = time + "分";
            if (time > 60) {
                long minute = time % 60;
                time = time / 60;
                timeStr = time + "小时" + minute + "分";
                if (time > 24) {
                    long hour = time % 24;
                    time = time / 24;
                    timeStr = time + "天" + hour + "小时" + minute + "分";
                }
            }
        }
        return timeStr;
    }

    public static String formatDHMS(long uptime) {
        // Multiplying and then dividing by 1000 leaves the seconds count as it was.
        long time = uptime * 1000;
        time /= 1000;
        String formatDay = "";
        long day = time / 86400;
        long hour = time % 86400 / 3600;
        long mimute = time % 3600 / 60;
        long second = time % 60 / 1;
        // Builds dd:hh:mm:ss with each part padded to two digits and a colon after the seconds.
        // For example, 90061 s gives 01:01:01:01: .
        if (day < 10) {
            formatDay += "0" + day;
        } else {
            formatDay += "" + day;
        }
        if (hour < 10) {
            formatDay += ":0" + hour;
        } else {
            formatDay += ":" + hour;
        }
        if (mimute < 10) {
            formatDay += ":0" + mimute;
        } else {
            formatDay += ":" + mimute;
        }
        if (second < 10) {
            formatDay += ":0" + second + ":";
        } else {
            formatDay += ":" + second + ":";
        }

        return formatDay;
    }

    public static String formatHMS(long uptime) {
        long time = uptime * 1000;
        time /= 1000;
        String formatDay = "";
        long day = time / 86400;
        // The hour comes from the remainder after whole days, so it wraps at 24. For example,
        // 90061 s gives 01:01:01.
        long hour = time % 86400 / 3600;
        long mimute = time % 3600 / 60;
        long second = time % 60 / 1;

        if (hour < 10) {
            formatDay += "0" + hour;
        } else {
            formatDay += "" + hour;
        }
        if (mimute < 10) {
            formatDay += ":0" + mimute;
        } else {
            formatDay += ":" + mimute;
        }
        if (second < 10) {
            formatDay += ":0" + second;
        } else {
            formatDay += ":" + second;
        }

        return formatDay;
    }


    /**
     * 列表特殊的转换
     *
     * @param timestamp
     * @return
     */
    public static String convertUpdateTimeToFormat(long timestamp) {
        String strTime = "刚刚上新";

        long currentTime = System.currentTimeMillis() / 1000;
        long timedifference = currentTime - timestamp;
        if (timedifference < 60 && timedifference >= 0) {
            return "刚刚上新";
        } else if (timedifference >= 60 && timedifference < 60 * 60) {
            return "上新" + (timedifference / 60) + "分钟";
        } else if (timedifference >= 60 * 60 && timedifference < 24 * 60 * 60) {
            return "上新" + timedifference / 3600 + "小时";
        } else if (timedifference >= 24 * 60 * 60 && timedifference < 30 * 24 * 60 * 60) {
            return "上新" + timedifference / 3600 / 24 + "天";
        } else if (timedifference >= 30 * 24 * 60 * 60) {
            return timestamp2String(timestamp * 1000, "yyyy.MM.dd") + "上新";
        }
        return strTime;
    }

    /**
     * 列表特殊的转换
     *
     * @param createTime
     * @param createNow
     * @return
     */
    public static String convertUpdateTimeToFormat(String createTime, String createNow) {
        // Compares the two yyyy-MM-dd dates at day precision. Zero days gives 刚刚上新, 1 to 30 days
        // gives 上新 plus the count and 天, and more than 30 returns createTime with '-' replaced by
        // '.' followed by 上新. A createTime one day after createNow gives a day count of −1, which
        // takes the nonzero branch and returns 上新-1天. Parse failures return an empty string.
        XLog.d(XLog.LOG_TAG, "startTime=" + createTime + "     endTime=" + createNow);

        String dateString = "";
                    /* 相减得到相差多少毫秒 */
        long day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(YMD_DATE_PATTERN);
                        /* 获取参数转换成Data类型 */
            Date endD = sdf.parse(createNow);
            Date startD = sdf.parse(createTime);
            long d = endD.getTime() - startD.getTime();
            day = d / (24 * 60 * 60 * 1000);
            Long.signum(day);
            try {
                // Because both dates are whole days, the leftover hour and minute are always zero
                // here. Either way a zero-day gap ends as 刚刚上新.
                d = d - day * (24 * 60 * 60 * 1000);
                long hour = d / (60 * 60 * 1000);
                d = d - hour * (60 * 60 * 1000);
                long min = d / (60 * 1000);

                if (day != 0) {
                    if (day <= 30) {
                        return "上新" + day + "天";
                    } else {
                        return createTime.replaceAll("-", ".") + "上新";
                    }
                } else {
                    if (day == 0 && hour != 0) {
                        dateString = "刚刚上新";
                    } else {
                        if (day == 0 && hour == 0) {
                            dateString = "刚刚上新";
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 列表上新日期转换，与当前日期相同时返回今日上新
     *
     * @param checkDate
     * @param currentDate
     * @return
     */
    public static String goodsListConvertUpdateTimeToFormat(String checkDate, String currentDate) {
        // TextUtils.equals handles nulls, so two nulls also count as equal and give 今日上新.
        // Otherwise checkDate goes through CommonUtil.stringEmpty.
        if (TextUtils.equals(checkDate, currentDate)) {
            return "今日上新";
        } else {
            return CommonUtil.stringEmpty(checkDate);
        }

    }

    /**
     * 距离明天零点剩余的秒数
     *
     * @return
     */
    public static int leftDayTime() {
        Calendar canlendar = Calendar.getInstance();
        // Keeps the current millisecond value, then moves the calendar to 00:00:00.000 of the next
        // day. add carries across month and year ends.
        long currentLong = canlendar.getTimeInMillis();
        canlendar.add(Calendar.DAY_OF_MONTH, +1);
        canlendar.set(Calendar.HOUR_OF_DAY, 0);
        canlendar.set(Calendar.MINUTE, 0);
        canlendar.set(Calendar.SECOND, 0);
        canlendar.set(Calendar.MILLISECOND, 0);
        // The cast to int applies to the millisecond difference before the division. It fits
        // because the gap is at most one day, 86,400,000 ms. The result is the remaining seconds,
        // truncated.
        return (int) (canlendar.getTimeInMillis() - currentLong) / 1000;

    }
}
