/*
 * Adapts a platform to a host Android Activity. The Activity is handed in through setActivity and
 * a listener through setBoardcast, and the Activity's lifecycle, result, permission and
 * configuration callbacks are forwarded through same-named methods. It also carries the same SDK
 * calls as IActivityMethod, without the memory and brightness ones. Its listener is the one route
 * the interface offers for reporting outcomes back, as a message ID plus string.
 */
package com.base.android_sdk_core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;

public interface IPlatform {
    /**
     * 设置Activity
     */
    void setActivity(Activity activity);

    /**
     * 设置SDK广播
     */
    void setBoardcast(SDKBoardcastListener listener);

    /**
     * Mirrors ContextWrapper.attachBaseContext, which Android calls before onCreate, so an
     * implementation cannot rely on onCreate state here.
     */
    void attachBaseContext(Context newBase);

    void onCreate(Bundle savedInstanceState);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void finish();

    void onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Matches the Activity overload that Android invokes only for activities using the persistable
     * persistence mode, so other activities never reach it through that path.
     */
    void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onConfigurationChanged(Configuration newConfig);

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

    int getNetworkStatus();

    String ReadConfig(String key);

    void SDK_Init(String strParams);

    void SDK_EnterGame(String strParams);

    void SDK_Login(String strParams);

    void SDK_Logout(String strParams);

    void SDK_SwitchAccount(String strParams);

    /**
     * The price is a string here, as in IActivityMethod, and the quantity is the only numeric item
     * field besides the sandbox flag.
     */
    void SDK_Pay(String strItemID, String strItemPrice, String strItemName, String strItemDesc, int nItemNumber, int nSandbox, String strPublish, String strPrivate);

    void SDK_CreateRole(String strParams);

    void SDK_LevelUp(String strParams);

    void SDK_CustomFunction(int nID, String strParams);

    void SDK_ExitGame(String strParams);

    void SDK_CopyToClipboard(String strInfo);

    String getTextFromClipboard();

    boolean SDK_GetBoardActive();

    int SDK_GetBoardHeight();

}
