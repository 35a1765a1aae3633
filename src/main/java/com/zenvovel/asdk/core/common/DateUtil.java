/*
 * Formats a Unix timestamp given in seconds as a yyyyMMddHHmmss string in the device's default
 * time zone.
 */
package com.zenvovel.asdk.core.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * 将秒级时间戳转为 yyyyMMddHHmmss 格式的字符串
     *
     * @param time
     * @return
     */
    public static String timestampToDate(long time) {
        // Date expects milliseconds: an input of 1 becomes 1000 ms, which in UTC formats as
        // 19700101000001.
        time = time * 1000;
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return simpleDateFormat.format(date);
    }
}
