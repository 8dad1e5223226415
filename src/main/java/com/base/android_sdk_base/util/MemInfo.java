/*
 * Reports the device's available and total memory in bytes; each getter fills a fresh
 * ActivityManager.MemoryInfo, so two calls may see different moments.
 */
package com.base.android_sdk_base.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory in bytes.
 */
public class MemInfo {
    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place rather than returning one.
        am.getMemoryInfo(mi);
        return mi;
    }

    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }
}
