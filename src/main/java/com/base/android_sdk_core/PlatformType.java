package com.base.android_sdk_core;

// 平台标记的定义
public class PlatformType {
    /**
     * Marks no platform. Its value is 1, not 0.
     */
    public static final int Nul = 1;        // No Platform Type
}
