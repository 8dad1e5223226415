/*
 * Declares the calls the game side can make on the hosting activity: platform identity, device
 * storage, memory and network queries, screen brightness, config lookup, the account and payment
 * flow, clipboard access, board state and permission results. Most SDK actions take one parameter
 * string whose format the interface leaves to implementations.
 */
package com.base.android_sdk_core;

public interface IActivityMethod {
    /**
     * 返回平台编码
     */
    long SDK_GetPlatformCode();

    /**
     * 返回平台的版本名称
     */
    String SDK_GetVersionName();

    /**
     * 返回平台类型
     */
    int SDK_GetPlatformType();

    String SDK_GetMacAddress();

    long getAvailableSize(String path);

    long getTotalMemory();

    long getAvailMemory();

    int getNetworkStatus();

    void changeScreenBrightnessAuto();

    void changeScreenBrightness(int percent);

    String ReadConfig(String key);

    void SDK_Init(String strParams);

    void SDK_EnterGame(String strParams);

    void SDK_Login(String strParams);

    void SDK_Logout(String strParams);

    void SDK_SwitchAccount(String strParams);

    /**
     * The argument order differs from IPlatform.SDK_Pay, which puts the price second, before name
     * and description, so a bridge between the two must map arguments by meaning, not by position.
     */
    void SDK_Pay(String strProductID, String strProductName, String strProductDesc, String strPrice, int nNumber, int nSandbox, String open_id, String appid);

    void SDK_CreateRole(String strParams);

    void SDK_LevelUp(String strParams);

    void SDK_CustomFunction(int nID, String strParams);

    void SDK_ExitGame(String strParams);

    void SDK_CopyToClipboard(String strParams);

    String getTextFromClipboard();

    boolean SDK_GetBoardActive();

    int SDK_GetBoardHeight();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

}
