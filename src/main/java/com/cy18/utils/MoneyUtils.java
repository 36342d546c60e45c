/*
 * Independent helpers for date strings, masking, price formatting and progress-bar drawables. The
 * date helpers expect text in the form yyyy-MM-dd HH:mm:ss. The price helpers parse decimal text
 * with Double.parseDouble. setProgressBarDrawable chooses between a public API and a reflective
 * call depending on the SDK level.
 */
package com.cy18.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.format.Time;
import android.widget.ProgressBar;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MoneyUtils {
    private SimpleDateFormat dateFormat = null;

    /**
     * 获得手机时间
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String now() {
        // android.text.format.Time counts months from 0, hence the +1. pad2 makes each field two
        // digits, giving for example 2018-03-06 14:05:09.
        Time time = new Time();
        time.setToNow();
        return
                pad2(time.year)
                        + "-"
                        + pad2(time.month + 1)
                        + "-"
                        + pad2(time.monthDay)
                        + " "
                        + pad2(time.hour)
                        + ":"
                        + pad2(time.minute)
                        + ":"
                        + pad2(time.second);
    }

    /**
     * Adds a leading zero only for values below 10, so 7 gives "07" and 123 stays "123".
     */
    public static String pad2(int num) {
        return (num < 10 ? "0" + num : "" + num);
    }


    //转换日期格式为yyyy-MM-dd    源数据格式为yyyy-MM-dd HH:mm:ss
    public static String toDateOnly(String strTime) {

        Date date = null;
        try {
            // Input must match yyyy-MM-dd HH:mm:ss. A ParseException is only printed and leaves
            // date null.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.format(date);
    }

    //获取字符串日期时间中的日期或时间  源数据格式为yyyy-MM-dd HH:mm:ss
    //Option : 1=年 2=月 3=日 4=时:分 5=秒
    public String getDatePart(String strTime, int Option) {

        // Splits by separator positions. For "2018-03-06 14:50:31" the indexes are 4, 7, 10 and
        // 16, giving year "2018", month "03", day "06", hourMinute "14:50" and second "31".
        int index1 = strTime.indexOf("-");
        int index2 = strTime.lastIndexOf("-");
        int index3 = strTime.indexOf(" ");
        int index4 = strTime.lastIndexOf(":");
        int index5 = strTime.length();

        String year = strTime.substring(0, index1);
        String month = strTime.substring(index1 + 1, index2);
        String day = strTime.substring(index2 + 1, index3);
        String hourMinute = strTime.substring(index3 + 1, index4);
        String second = strTime.substring(index4 + 1, index5);

        // Any Option outside 1 to 5 falls through to null.
        switch (Option) {
            case 1:
                return year;
            case 2:
                return month;
            case 3:
                return day;
            case 4:
                return hourMinute;
            case 5:
                return second;
        }

        return null;
    }


    //获取字符串日期时间中的日期 源数据 yyyy-MM-dd HH:mm:ss     ；return 返回格式 yyyy-MM-dd
    public static String toDayString(String strTime) {

        Date date = null;
        try {
            // Does the same conversion as toDateOnly: "2018-03-06 14:50:31" gives "2018-03-06".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(strTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.format(date);
    }



	/* 时间计算
     *
	   都是String类型    ¦ 格式如2018-03-06 14:50:31
	   return long[天数，小时，分钟，秒数]
	 * */
    public static long[] timeDifference(String date, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;

        try {
            //时间1
            Date d1 = format.parse(date);
            //时间2
            Date d2 = format.parse(date2);

            //毫秒ms
            long diff;
            // The argument order does not matter, because the absolute difference is taken.
            if (d1.getTime() < d2.getTime()) {
                diff = d2.getTime() - d1.getTime();
            } else {
                diff = d1.getTime() - d2.getTime();
            }

            // Each unit subtracts the larger units already counted. 2018-03-06 14:50:31 and
            // 2018-03-07 16:52:35 differ by 93724000 ms, giving day 1, hour 26−24=2, min
            // 1562−1440−120=2 and sec 93724−86400−7200−120=4.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

        } catch (ParseException e) {
            // Unparsable input is printed and yields {0, 0, 0, 0}.
            e.printStackTrace();
        }

        return new long[]{day, hour, min, sec};
    }


    /***
     * 保留前front位和后after位，中间用*替换
     */
    public static String maskString(String strString, int front, int after) {
        // The string comes back unchanged when front or after is negative or not shorter than the
        // string, or when the two together cover it. Example: "13812345678" with front 3 and after
        // 4 becomes "138****5678".
        if (front >= strString.length() || front < 0) {
            return strString;
        }
        if (after >= strString.length() || after < 0) {
            return strString;
        }
        if (front + after >= strString.length()) {
            return strString;
        }
        String newStar = "";
        // Adds one star for each hidden character: length − front − after of them.
        for (int i = 0; i < (strString.length() - front - after); i++) {
            newStar = newStar + "*";
        }
        strString = strString.substring(0, front) + newStar + strString.substring(strString.length() - after, strString.length());
        return strString;
    }

    public static String formatPrice2(String price) {
        String newPrice;
        // Only the empty string maps directly to "0.00", and null throws. Other text goes through
        // parseDouble, so "5" gives "5.00" and "3.14159" gives "3.14"; non-numeric text throws
        // NumberFormatException.
        if (price.equals("")) {
            newPrice = "0.00";
        } else {
            DecimalFormat format = new DecimalFormat("0.00");
            newPrice = format.format(Double.parseDouble(price));
        }
        return newPrice;
    }

    public static String formatPrice3(String price) {
        String newPrice;
        // There is no empty check here, so "" makes parseDouble throw. The pattern always keeps
        // three decimals: "2" gives "2.000".
        DecimalFormat format = new DecimalFormat("0.000");
        newPrice = format.format(Double.parseDouble(price));
        return newPrice;
    }

    public static String formatPrice6(String price) {
        String newPrice;
        // The pattern always keeps six decimals, so "2" gives "2.000000"; empty or non-numeric
        // text throws.
        DecimalFormat format = new DecimalFormat("0.000000");
        newPrice = format.format(Double.parseDouble(price));
        return newPrice;
    }


    @SuppressLint("NewApi")
    public static void setProgressBarDrawable(@NonNull ProgressBar progressBar, @DrawableRes int drawableRes) {
        Drawable drawable = progressBar.getResources().getDrawable(drawableRes);
        // setProgressDrawableTiled exists only from Lollipop on. Below that, ProgressBar's private
        // tileify(Drawable, boolean) is called through reflection with false as the second
        // argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = invokeDrawableMethod("tileify", progressBar, new Object[]{drawable, false});
            progressBar.setProgressDrawable(drawable);
        } else {
            progressBar.setProgressDrawableTiled(drawable);
        }
    }

    /**
     * Looks up a method that ProgressBar itself declares with parameters (Drawable, boolean) under
     * methodName and invokes it on object. Any exception is printed and null is returned, and the
     * caller then sets that null as the progress drawable.
     */
    private static Drawable invokeDrawableMethod(String methodName, Object object, Object[] params) {
        Drawable result = null;
        Method method = null;
        try {
            method = ProgressBar.class.getDeclaredMethod(methodName, Drawable.class, boolean.class);
            method.setAccessible(true);
            result = (Drawable) method.invoke(object, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
