/*
 * Hosts the Unity player and bridges it to a platform SDK object, iplatform, which onCreate
 * fetches once from PlatformManager. Activity lifecycle events and most SDK_ calls go straight to
 * that object. Its results come back through boardcastListener and become UnitySendMessage calls
 * on the DeviceInteract object, which also hears about pause, resume and low memory. Brightness,
 * memory, sharing and notch queries are answered locally. The notch query picks a vendor helper by
 * phone brand and returns a one-element JSON array string with isNotch and notchSize.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import com.android_sdk_platformmanager.PlatformManager;
import com.base.android_sdk_base.util.LightnessControl;
import com.base.android_sdk_base.util.MemInfo;
import com.base.android_sdk_core.IActivityMethod;
import com.base.android_sdk_core.IPlatform;
import com.base.android_sdk_core.PlatformResponseCode;
import com.base.android_sdk_core.PlatformType;
import com.base.android_sdk_core.SDKBoardcastListener;
import com.syvitia.wrapper.unity.USDKActivity;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PUSActivity extends USDKActivity implements IActivityMethod {
    /**
     * Set by initPlatform during onCreate. Every lifecycle override and forwarding method below
     * dereferences it without a null check, so it must be set before any of them runs.
     */
    private IPlatform iplatform;

    /**
     * Name of the Unity object that receives every UnitySendMessage sent from this class:
     * lifecycle, low-memory and SDK result messages alike.
     */
    private String strReceiveObj = "DeviceInteract";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then the platform is created, given the saved state and
        // handed the listener. The listener field is built when the activity is constructed, so it
        // is already non-null here.
        super.onCreate(savedInstanceState);
        initPlatform();
        iplatform.onCreate(savedInstanceState);
        iplatform.setBoardcast(boardcastListener);
    }
    /*
        初始化SDK
     */
    private void initPlatform() {
        // The guard keeps an existing platform if initPlatform is reached again, so the object
        // already in use is not replaced.
        if (iplatform == null) {
            iplatform = PlatformManager.getInstance().getPlatform(PlatformType.Nul, this);
        }
    }

    @Override
    protected void onDestroy() {
        iplatform.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unity hears about the pause before the platform and the activity pause. onResume sends
        // UnityResume only after both have resumed.
        UnityPlayer.UnitySendMessage(strReceiveObj,"UnityPause","");
        iplatform.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        iplatform.onResume();
        super.onResume();
        UnityPlayer.UnitySendMessage(strReceiveObj,"UnityResume","");
    }

    @Override
    protected void onStart() {
        iplatform.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        iplatform.onStop();
        super.onStop();
    }

    /**
     * Returns the command line unchanged, so no extra Unity arguments are added.
     */
    @Override
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    public int SDK_GetPlatformType() {
        // Like the other SDK_ wrappers here, this only delegates to iplatform and adds no checks
        // of its own.
        return iplatform.SDK_GetPlatformType();
    }

    @Override
    public long SDK_GetPlatformCode() {
        return iplatform.SDK_GetPlatformCode();
    }

    @Override
    public String SDK_GetVersionName() {
        return iplatform.SDK_GetVersionName();
    }

    @Override
    public void SDK_Init(String strPara) {
        iplatform.SDK_Init(strPara);
    }

    @Override
    public void SDK_Login(String strPara) {
        iplatform.SDK_Login(strPara);
    }

    @Override
    public void SDK_Logout(String strPara) {
        iplatform.SDK_Logout(strPara);
    }

    @Override
    public void SDK_EnterGame(String strPara) {
        iplatform.SDK_EnterGame(strPara);
    }

    @Override
    public void SDK_CreateRole(String strPara) {
        iplatform.SDK_CreateRole(strPara);
    }

    @Override
    public void SDK_SwitchAccount(String strPara) {
        iplatform.SDK_SwitchAccount(strPara);
    }

    @Override
    public void SDK_Pay(String strProductID, String strProductName, String strProductDesc,
                        String strPrice, int nNumber, int nSandbox, String open_id, String appid) {
        // Arguments are not passed in declaration order: the price goes second, ahead of the
        // product name and description, and the remaining values keep their order.
        iplatform.SDK_Pay(strProductID,strPrice,strProductName,strProductDesc,nNumber,nSandbox,open_id,appid);
    }

    @Override
    public void SDK_ExitGame(String strPara) {
        iplatform.SDK_ExitGame(strPara);
    }

    @Override
    public void SDK_LevelUp(String strPara) {
        iplatform.SDK_LevelUp(strPara);
    }

    @Override
    public void SDK_CustomFunction(int function,String strPara) {
        iplatform.SDK_CustomFunction(function,strPara);
    }

    @Override
    public void SDK_CopyToClipboard(String strPara) {
        iplatform.SDK_CopyToClipboard(strPara);
    }

    @Override
    public String SDK_GetMacAddress() {
        return iplatform.SDK_GetMacAddress();
    }

    @Override
    public String ReadConfig(String keyName) {
        return iplatform.ReadConfig(keyName);
    }

    @Override
    public int SDK_GetBoardHeight() {
        return iplatform.SDK_GetBoardHeight();
    }

    @Override
    public boolean SDK_GetBoardActive() {
        return iplatform.SDK_GetBoardActive();
    }

    @Override
    public void changeScreenBrightness(int value) {
        // If the device is in automatic mode, that mode is switched off first so the given value
        // is applied in manual mode. Otherwise only SetLightness runs.
        if (LightnessControl.isAutoBrightness(this)) {
            LightnessControl.stopAutoBrightness(this);
        }
        LightnessControl.SetLightness(this, value);
    }

    @Override
    public void changeScreenBrightnessAuto() {
        // 屏幕是否是手动模式调节
        if (! LightnessControl.isAutoBrightness(this)) {
            // Switches to automatic mode only when it is not already on, so repeated calls do
            // nothing extra.
            LightnessControl.startAutoBrightness(this);
        }
    }

    @Override
    public String getTextFromClipboard() {
        return iplatform.getTextFromClipboard();
    }

    @Override
    public long getAvailableSize(String path) {
        return  iplatform.getAvailableSize(path);
    }

    @Override
    public int getNetworkStatus() {
        return  iplatform.getNetworkStatus();
    }

    @Override
    public long getAvailMemory() {
        // Memory figures are read locally through MemInfo with the application context instead of
        // going through iplatform.
        return MemInfo.getAvailMemory(getApplicationContext());
    }

    @Override
    public long getTotalMemory() {
        return MemInfo.getTotalMemory(getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        // Unity gets the LowMem message before the activity's own onLowMemory runs.
        UnityPlayer.UnitySendMessage(strReceiveObj,"LowMem","");
        super.onLowMemory();
    }
    /*
          监听平台SDK消息反馈
     */
    private  final SDKBoardcastListener boardcastListener = new SDKBoardcastListener() {
        // Receives results from iplatform once onCreate registers it with setBoardcast.
        @Override
        public void receiveProcess(int code, String result) {
            // Each handled code maps to one Unity message carrying result unchanged. Cancel and
            // fail share one message for login and for pay, while logout and switch-account cancel
            // or fail send nothing.
            switch (code) {
                case PlatformResponseCode.Login_OK:
                {
                    //登录成功
                    UnityPlayer.UnitySendMessage(strReceiveObj,"LoginSuccess", result);
                }
                break;
                case PlatformResponseCode.Login_Cancel:
                case PlatformResponseCode.Login_Fail:
                    //登录失败
                    UnityPlayer.UnitySendMessage(strReceiveObj, "LoginFail", result);
                    break;
                case PlatformResponseCode.Pay_Success:
                    //支付成功
                    UnityPlayer.UnitySendMessage(strReceiveObj,"PaySuccess", result);
                    break;
                case PlatformResponseCode.Pay_Cancel:
                case PlatformResponseCode.Pay_Fail:
                    //支付失败
                    UnityPlayer.UnitySendMessage(strReceiveObj,"PayFail", result);
                    break;
                case PlatformResponseCode.Logout_OK:
                    //注销成功
                    UnityPlayer.UnitySendMessage(strReceiveObj, "LogoutSuccess", result);
                    break;
                case PlatformResponseCode.Logout_Cancel:
                case PlatformResponseCode.Logout_Fail:
                    //注销失败
                    break;

                case PlatformResponseCode.SwitchAccount_OK:
                    //切换账号成功
                    UnityPlayer.UnitySendMessage(strReceiveObj, "SwitchAccountSuccess", result);
                    break;
                case PlatformResponseCode.SwitchAccount_Cancel:
                case PlatformResponseCode.SwitchAccount_Fail:
                    //切换账号失败
                    break;

                case PlatformResponseCode.Custom_Func:
                    //自定义回调,用于处理独特的回调
                    UnityPlayer.UnitySendMessage(strReceiveObj,"CustomFunction",result);
                // Reached for unknown codes and by fall-through from Custom_Func. It only breaks,
                // so unknown codes are ignored and Custom_Func sends just its one CustomFunction
                // message.
                default:
                    //未知错误
                    break;
            }
        }
    };

    /**
     * 分享文本
     *
     * @param str   分享的文本内容
     */

    public void SDK_NativeShare(final String str) {
        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the
        // receiving app each time.
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, str);
        startActivity(Intent.createChooser(textIntent, "share to："));
    }
    /*
     *   通过系统版本号检查设备是系统是否低于安卓九
     */
    public boolean SDKAndroidSymLow() {
        // Build.VERSION_CODES.P is Android 9, so this is true only below Android 9.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P ) {
            return true;
        }else {
            return false;
        }
    }
    /*
     *   区分Android安卓手机产商原则通过手机品牌
     */
    public static final String PHONE_HUAWEI1 = "Huawei";
    /**
     * Brand matching in SDKGetNotch uses String.contains, which is case-sensitive, so several
     * spellings of one brand are kept as separate constants.
     */
    public static final String PHONE_HUAWEI2 = "HUAWEI";
    public static final String PHONE_HUAWEI3 = "HONOR";
    public static final String PHONE_XIAOMI = "xiaomi";
    public static final String PHONE_OPPO = "OPPO";
    public static final String PHONE_VIVO1 = "Vivo";
    public static final String PHONE_VIVO = "VIVO";
    public static final String PHONE_SAMSUNG = "samsung";
    /*
        返回手机是否是异形屏
     */
    public final int VIVO_NOTCH = 0x00000020;// vivo是否是异性屏
    /**
     * Branches are tried in a fixed order, and the first brand substring found in Build.BRAND
     * wins. A brand containing none of them gets an empty string rather than JSON, so callers must
     * handle both forms. For example, a BRAND of HONOR fails the xiaomi and OPPO checks, matches
     * PHONE_HUAWEI3 and is answered by NotchHuawei.
     */
    public String SDKGetNotch() throws JSONException {
        // Huawei,vivo,oppo,xiaomi
        String brand = Build.BRAND;// 品牌
        Log.d("Unity","当前手机品牌 = " +brand);
        if (brand.contains(PHONE_XIAOMI)) {
            //Xiaomi
            return NotchXiaomi();

        } else if (brand.contains(PHONE_OPPO)) {
            //Oppo
            return NotchOPPO();

        } else if (brand.contains(PHONE_HUAWEI1)||brand.contains(PHONE_HUAWEI2)||brand.contains(PHONE_HUAWEI3)) {
            //Huawei
            return NotchHuawei();

        } else if (brand.contains(PHONE_VIVO) ||brand.contains(PHONE_VIVO1)) {
            //Vivo
            return NotchVivo();
        }else  if (brand.contains(PHONE_SAMSUNG)) {
            //Samsuang
            return NotchSamsung();
        }else {
            return "";
        }
    }
    private  String NotchHuawei() throws JSONException {//Huawei
        // The vendor class is reached by reflection. A missing class or method, or any other
        // failure, is caught and leaves the defaults: isNotch 0 and notchSize 0.
        boolean ret = false ;
        int[] notch_size = {0, 0};
        try {
            ClassLoader cl =  getApplicationContext().getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass ("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod ("hasNotchInScreen");
            Object hasNotch = get.invoke(HwNotchSizeUtil);
            // The returned object is compared as text to TRUE after upper-casing, so true in any
            // letter case counts, and a null result counts as no notch.
            ret = hasNotch != null && hasNotch.toString().toUpperCase().equals("TRUE") ;
            if (ret) {
                Method get_notch_size = HwNotchSizeUtil.getMethod ("getNotchSize") ;
                // If this call fails after hasNotchInScreen reported true, isNotch stays 1 while
                // notch_size keeps its {0, 0} default.
                notch_size = (int [])get_notch_size.invoke(HwNotchSizeUtil) ;
                Log.d("Unity", "异形屏 H = " + notch_size[0]);
                Log.d("Unity", "异形屏 W = " + notch_size[1]);
            }
        } catch (ClassNotFoundException e) {
            Log.d("Unity error", "error getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d("error", "error getNotchSize NoSuchMethodException") ;
        } catch (Exception e) {
            Log.d("error", "error getNotchSize Exception:" + e.getMessage()) ;
        }
        JSONArray ja= new JSONArray();
        JSONObject jo= new JSONObject();
        jo.put("isNotch", ret ? 1 : 0);
        // Element 1 of the array, the value logged as W above, is what Unity receives as
        // notchSize.
        jo.put("notchSize", notch_size[1]);
        ja.put(jo);
        Log.d("Unity error",ja.toString());
        return ja.toString();
    }
    private  String NotchXiaomi() throws JSONException {// Xiaomin
        int result = 0;// 0:不刘海屏，1：刘海屏
        int resultH = 0;// 刘海高度
        try {
            ClassLoader cl = getApplicationContext().getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            // The ro.miui.notch system property is read through SystemProperties.get by
            // reflection, and any value containing the character 1 counts as a notch.
            Object hasNotch = get.invoke(SystemProperties, "ro.miui.notch");
            if (hasNotch != null) {
                result = hasNotch.toString().contains("1") ? 1 : 0;
                // 小米手机适配高度
                if (result == 1){
                    // getIdentifier returns 0 when the resource is missing, hence the > 0 check.
                    // The reported notch height is the system status bar height in pixels, and
                    // stays 0 if that resource is not found.
                    int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if(resourceId > 0){
                        resultH = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
                        Log.d("Unity", "异形屏 H = " + resultH);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            Log.d("Unity error", "error hasNotchInScreen_Xiaomi ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d("Unity error", "error hasNotchInScreen_Xiaomi NoSuchMethodException");
        } catch (Exception e) {
            Log.d("Unity error", "error hasNotchInScreen_Xiaomi Exception:" + e.getMessage());
        }
        JSONArray ja= new JSONArray();
        JSONObject jo= new JSONObject();
        jo.put("isNotch", result );
        jo.put("notchSize", resultH);
        ja.put(jo);
        Log.d("Unity error",ja.toString());
        return ja.toString();
    }
    private  String NotchOPPO() throws JSONException {//OPPO
        // A system feature flag alone decides the notch, and a detected notch gets the fixed
        // height 90 rather than a measured value.
        boolean isOPPO = getApplicationContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        JSONArray ja= new JSONArray();
        JSONObject jo= new JSONObject();
        jo.put("isNotch", isOPPO ? 1 : 0);
        if (isOPPO) {//OPPO的具体高度
            jo.put("notchSize", 90);
        } else {
            jo.put("notchSize", 0);
        }
        ja.put(jo);
        Log.d("Unity error",ja.toString());
        return ja.toString();
    }
    private String NotchVivo() throws JSONException {// Vivo 和华为的判断的方式类似
        boolean ret = false;
        try {
            ClassLoader cl = getApplicationContext().getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            // isFeatureSupport is called with VIVO_NOTCH, and the cast unboxes its Boolean result.
            // Any reflective failure leaves ret false, and a detected notch again gets the fixed
            // size 90.
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Unity error", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Unity error", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Unity error", "hasNotchAtVivo Exception");
        }
        JSONArray ja= new JSONArray();
        JSONObject jo= new JSONObject();
        jo.put("isNotch",ret ? 1 :0);
        // vivo手机适配高度
        if(ret){
            jo.put("notchSize", 90);
        }else {
            jo.put("notchSize", 0);
        }
        ja.put(jo);
        Log.d("Unity error",ja.toString());
        return ja.toString();
    }
    /**
     * Public, unlike the other helpers, so it can also be called directly without going through
     * the brand check.
     */
    public  String NotchSamsung() throws JSONException {//samsuang
        boolean result = false;
        int notchH=0;
        try {
            Resources res =getApplicationContext ().getResources();
            int resId = res.getIdentifier("config_mainBuiltInDisplayCutout",  "string", "android");
            // A non-empty config_mainBuiltInDisplayCutout string resource marks a cutout. A
            // missing resource gives null and therefore isNotch 0.
            String spec = resId > 0 ? res.getString(resId) : null;
            // null and empty is no notch
            result = spec != null && !TextUtils.isEmpty(spec);
            if (result) {
                View decorView = getWindow().getDecorView();
                // Root insets are read only on API 23 and above. If the insets, the method or the
                // cutout is null, the invoke calls throw and the catch logs it, giving isNotch 1
                // with notchSize 0.
                WindowInsets windowInsets = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? decorView.getRootWindowInsets() : null;

                Method method = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? WindowInsets.class.getDeclaredMethod("getDisplayCutout") : null;
                // getDisplayCutout and getSafeInsetTop are called by reflection, and the cutout's
                // top safe inset becomes notchSize.
                Object displayCutout =  method.invoke(windowInsets);
                Method method1 = displayCutout.getClass().getDeclaredMethod("getSafeInsetTop");
                notchH = (Integer) method1.invoke(displayCutout);
            }
        } catch (Exception e) {
            Log.d("Unity error","Can not update hasDisplayCutout. " + e.toString());
        }
        JSONArray ja= new JSONArray();
        JSONObject jo= new JSONObject();
        jo.put("isNotch",result ? 1 :0);
        jo.put("notchSize",notchH);
        ja.put(jo);
        Log.d("Unity error",ja.toString());
        return ja.toString();
    }
}
