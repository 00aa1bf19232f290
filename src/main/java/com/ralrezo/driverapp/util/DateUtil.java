/*
 * Static helpers that cut a "date T time" string into display forms and test a string against a
 * vehicle plate pattern.
 */
package com.ralrezo.driverapp.util;

import java.util.regex.Pattern;

public class DateUtil {

    public static String splitT2YMD(String time) {
        if (time == null) return "";
        return time.split("T")[0];
    }

    public static String split2YMDH(String time) {
        if (time == null) return "";
        // Turns "yyyy-MM-ddTHH:mm:ss" into "yyyy/MM/dd HH点", keeping only the hour of the time
        // part.
        return time.split("T")[0].replace("-", "/") + " " + time.split("T")[1].split(":")[0] + "点";
    }

    public static boolean checkCarNum(String str) {
        if (str.length() == 7 || str.length() == 8) {
            LogUtil.d("checkCarNum-1-" + str);
            Pattern pattern = Pattern.compile("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Za-z](([0-9]{5}[DFdf])|([DFdf]([a-hj-np-zA-HJ-NP-Z0-9])[0-9]{4})))|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Za-z][a-hj-np-zA-HJ-NP-Z0-9]{5})");
            LogUtil.d("checkCarNum-2-" + pattern.matcher(str).matches());
            return pattern.matcher(str).matches();
        }
        return false;
    }


}
