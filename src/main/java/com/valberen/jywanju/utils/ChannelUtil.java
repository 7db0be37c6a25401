/*
 * Reads the build channel name from the application's manifest meta-data. It returns an empty
 * string when the entry is absent or the package lookup fails.
 */
package com.valberen.jywanju.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道工具类：渠道名写在 AndroidManifest 的 meta-data "CHANNEL" 中（huawei、xiaomi、baidu…）
 */
public class ChannelUtil {

    private static final String CHANNEL_KEY = "CHANNEL";

    /**
     * @return 渠道名，未配置时为 ""
     */
    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo has no metaData bundle.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    // The meta-data value may come back as a number or boolean rather than a
                    // string, so it is converted with toString.
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
