/*
 * Backs the IPlatform calls of a game that has no account or store service behind it. The account
 * and payment methods answer at once through the listener given to setBoardcast, and the role
 * reports only go to the log. The device queries read Android system services through the activity
 * given to setActivity. Both setters must run first, since the device methods dereference the
 * activity and every reply goes through send to the listener. SDK_Init only sets a flag that
 * SDK_Login checks, and nothing clears it.
 */
package com.android_sdk_platformmanager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.StatFs;
import android.util.Log;
import android.view.View;

import com.base.android_sdk_core.IPlatform;
import com.base.android_sdk_core.PlatformResponseCode;
import com.base.android_sdk_core.PlatformType;
import com.base.android_sdk_core.SDKBoardcastListener;

/**
 * The "no platform" platform: no account service or store stands behind it. Login keeps the
 * game's own login data, pay answers unpaid, and the device work runs on the activity.
 */
public class NulPlatform implements IPlatform {
    private static final String TAG = "NulPlatform";

    /**
     * Set by setActivity, which PlatformManager.getPlatform calls on creation; the device queries,
     * ReadConfig and SDK_ExitGame all read through it, so it must be set before they run.
     */
    private Activity activity;
    /**
     * Receives every reply of send; it stays null until setBoardcast runs, so a sending method
     * called before that fails on the call.
     */
    private SDKBoardcastListener listener;
    /**
     * Set by SDK_Init and never cleared; SDK_Login answers Login_Fail while it is false.
     */
    private boolean inited;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setBoardcast(SDKBoardcastListener listener) {
        this.listener = listener;
    }

    // No platform SDK is told of the activity's lifecycle.
    @Override public void attachBaseContext(Context newBase) {}
    @Override public void onCreate(Bundle savedInstanceState) {}
    @Override public void onRestart() {}
    @Override public void onStart() {}
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public void onStop() {}
    @Override public void onDestroy() {}
    @Override public void finish() {}
    @Override public void onBackPressed() {}
    @Override public void onNewIntent(Intent intent) {}
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {}
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    @Override public void onConfigurationChanged(Configuration newConfig) {}

    private void send(int code, String result) {
        listener.receiveProcess(code, result);
    }

    @Override
    public long SDK_GetPlatformCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // getLongVersionCode exists only from API 28 (P); below that the int versionCode is
            // widened, so a code of 1 comes back as 1L either way. NameNotFoundException, the only
            // caught case, gives 0.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public String SDK_GetVersionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public int SDK_GetPlatformType() {
        return PlatformType.Nul;
    }

    @Override
    public String SDK_GetMacAddress() {
        WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getMacAddress();
    }

    @Override
    public long getAvailableSize(String path) {
        // Counts only the blocks free to this app, times the block size: 20 such blocks of 4096
        // bytes give 81920.
        return new StatFs(path).getAvailableBytes();
    }

    /**
     * 0 no connection, 1 mobile data, 2 Wi-Fi or another local network.
     */
    @Override
    public int getNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than mobile data, such as Wi-Fi or Ethernet, counts as 2.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 2;
    }

    /**
     * The application's manifest meta-data of that name, as text; "" when absent.
     */
    @Override
    public String ReadConfig(String key) {
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all; that case falls
            // into the same "" as a missing key.
            Object value = metaData == null ? null : metaData.get(key);
            // String.valueOf turns values that are not text into text, so an integer meta-data
            // value 5 comes back as "5".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void SDK_Init(String strParams) {
        // Its parameters are ignored; its only effect is letting SDK_Login succeed.
        inited = true;
    }

    @Override
    public void SDK_EnterGame(String strParams) {
        Log.d(TAG, "EnterGame " + strParams);
    }

    @Override
    public void SDK_Login(String strParams) {
        if (inited) {
            // The game's own login data goes back unchanged with Login_OK, so "u1" in gives "u1"
            // out.
            send(PlatformResponseCode.Login_OK, strParams);
        } else {
            send(PlatformResponseCode.Login_Fail, "SDK_Init not called");
        }
    }

    @Override
    public void SDK_Logout(String strParams) {
        send(PlatformResponseCode.Logout_OK, strParams);
    }

    @Override
    public void SDK_SwitchAccount(String strParams) {
        send(PlatformResponseCode.SwitchAccount_OK, strParams);
    }

    @Override
    public void SDK_Pay(String strItemID, String strItemPrice, String strItemName, String strItemDesc, int nItemNumber, int nSandbox, String strPublish, String strPrivate) {
        // Answers Pay_Fail at once with only the item id as data; the price, name, description,
        // count, sandbox flag and the two trailing strings are ignored, and no purchase starts.
        send(PlatformResponseCode.Pay_Fail, strItemID);
    }

    @Override
    public void SDK_CreateRole(String strParams) {
        Log.d(TAG, "CreateRole " + strParams);
    }

    @Override
    public void SDK_LevelUp(String strParams) {
        Log.d(TAG, "LevelUp " + strParams);
    }

    @Override
    public void SDK_CustomFunction(int nID, String strParams) {
        // nID is ignored; the params return unchanged under Custom_Func.
        send(PlatformResponseCode.Custom_Func, strParams);
    }

    @Override
    public void SDK_ExitGame(String strParams) {
        // Finishes the host activity itself, unlike the empty finish() hook above, which only
        // hears that the activity finishes.
        activity.finish();
    }

    @Override
    public void SDK_CopyToClipboard(String strInfo) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "text" label only describes the clip; the copied content is strInfo.
        cm.setPrimaryClip(ClipData.newPlainText("text", strInfo));
    }

    @Override
    public String getTextFromClipboard() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText turns an item that is not text, such as a URI,
        // into text rather than returning null.
        return clip.getItemAt(0).coerceToText(activity).toString();
    }

    @Override
    public boolean SDK_GetBoardActive() {
        // A zero or negative height counts as closed.
        return SDK_GetBoardHeight() > 0;
    }

    /**
     * The soft keyboard's height: the root view's height less the bottom of the visible frame.
     */
    @Override
    public int SDK_GetBoardHeight() {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // With the keyboard closed, the visible frame reaches the bottom of the root view, so the
        // difference is 0. If a 1920-pixel root shows a frame ending at 1200, the height is 720.
        return decorView.getRootView().getHeight() - frame.bottom;
    }
}
