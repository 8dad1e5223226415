/*
 * Holds integer result codes grouped in blocks of ten: login 1–3, pay 10–12, logout 20–22, account
 * switch 30–32, exit 50–52. Within each block the order is success, cancel, fail.
 */
package com.base.android_sdk_core;

public class PlatformResponseCode {
    // 登录响应函数参数的定义
    public static final int Login_OK = 1;
    public static final int Login_Cancel = 2;
    public static final int Login_Fail = 3;

    // 支付响应函数参数的定义
    public static final int Pay_Success = 10;
    public static final int Pay_Cancel = 11;
    public static final int Pay_Fail = 12;

    // 登出响应函数参数的定义
    public static final int Logout_OK = 20;
    public static final int Logout_Cancel = 21;
    public static final int Logout_Fail = 22;

    // 切换账号响应函数参数的定义
    public static final int SwitchAccount_OK = 30;
    public static final int SwitchAccount_Cancel = 31;
    public static final int SwitchAccount_Fail = 32;

    public static final int Exit_OK = 50;
    public static final int Exit_Cancel = 51;
    public static final int Exit_Fail = 52;

    /**
     * Single codes with no cancel or fail counterpart; 40–49 is left unassigned.
     */
    public static final int Custom_Func = 60;

    public static final int LowMem = 70;
}
