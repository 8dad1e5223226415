/*
 * Replies are read from Unity.messages in call order, and role reports are read from the
 * NulPlatform log tag. Device queries are fed through Robolectric shadows: network, Wi-Fi,
 * file-system and clipboard state is set before the call, and the activity's answer is compared
 * with it. Each test starts from a freshly resumed activity with the log cleared.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.base.android_sdk_core.PlatformType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** The IActivityMethod jobs that PUSActivity hands on to the Nul platform. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    private PUSActivity activity;

    @Before
    public void start() {
        activity = Unity.start();
    }

    @Test
    public void platformInfoIsNulWithTheManifestVersion() {
        assertEquals(PlatformType.Nul, activity.SDK_GetPlatformType());
        // The version code and name are those of the package under test, read from its package
        // info.
        assertEquals(1L, activity.SDK_GetPlatformCode());
        assertEquals("1.0", activity.SDK_GetVersionName());
    }

    @Test
    public void loginFailsBeforeInitAndKeepsTheGameLoginAfter() {
        // A login before SDK_Init must fail with the reason text as data; the later login echoes
        // its parameter.
        activity.SDK_Login("u1");
        activity.SDK_Init("{}");
        activity.SDK_Login("u1");
        assertEquals(List.of("DeviceInteract.LoginFail(SDK_Init not called)", "DeviceInteract.LoginSuccess(u1)"),
                Unity.messages());
    }

    @Test
    public void logoutAndSwitchAccountSucceed() {
        activity.SDK_Logout("u1");
        activity.SDK_SwitchAccount("u2");
        assertEquals(List.of("DeviceInteract.LogoutSuccess(u1)", "DeviceInteract.SwitchAccountSuccess(u2)"),
                Unity.messages());
    }

    @Test
    public void payAnswersUnpaidWithTheItemId() {
        // Only the item id reaches Unity; the other seven arguments play no part.
        activity.SDK_Pay("gem100", "Gems", "100 gems", "6", 1, 0, "open1", "app1");
        assertEquals(List.of("DeviceInteract.PayFail(gem100)"), Unity.messages());
    }

    @Test
    public void customFunctionReturnsItsParams() {
        activity.SDK_CustomFunction(7, "{\"a\":1}");
        assertEquals(List.of("DeviceInteract.CustomFunction({\"a\":1})"), Unity.messages());
    }

    @Test
    public void roleReportsAreLogged() {
        // None of these three sends a message to Unity; each only writes to the NulPlatform log
        // tag, in call order.
        activity.SDK_EnterGame("r1");
        activity.SDK_CreateRole("r2");
        activity.SDK_LevelUp("r3");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NulPlatform")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("EnterGame r1", "CreateRole r2", "LevelUp r3"), logged);
    }

    @Test
    public void exitGameFinishesTheActivity() {
        activity.SDK_ExitGame("");
        // isFinishing turns true once finish() has run on the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readConfigGivesManifestMetaDataOrEmpty() {
        // A declared meta-data name gives its value as text; an absent one gives "" rather than
        // null.
        assertEquals("nul", activity.ReadConfig("channel"));
        assertEquals("", activity.ReadConfig("absent"));
    }

    @Test
    public void clipboardIsEmptyThenHoldsTheCopiedText() {
        // A fresh clipboard holds no clip, so the empty-string branch is taken first.
        assertEquals("", activity.getTextFromClipboard());
        activity.SDK_CopyToClipboard("hello");
        assertEquals("hello", activity.getTextFromClipboard());
    }

    @Test
    public void keyboardHeightIsRootHeightBelowTheVisibleFrame() {
        assertEquals(0, activity.SDK_GetBoardHeight());
        assertFalse(activity.SDK_GetBoardActive());
        View decorView = activity.getWindow().getDecorView();
        // Makes the root 300 pixels taller than the visible frame's bottom, so root height minus
        // frame bottom becomes 300 and the keyboard counts as open.
        decorView.layout(0, 0, decorView.getWidth(), decorView.getHeight() + 300);
        assertEquals(300, activity.SDK_GetBoardHeight());
        assertTrue(activity.SDK_GetBoardActive());
    }

    @Test
    public void macAddressIsTheWifiConnections() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The address is set on a shadow Wi-Fi connection, which SDK_GetMacAddress reads back
        // unchanged.
        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("02:11:22:33:44:55", activity.SDK_GetMacAddress());
    }

    @Test
    public void availableSizeIsTheFileSystemsAvailableBytes() {
        // The arguments are block count, free blocks and available blocks; only the 20 available
        // blocks count, at the shadow's 4096-byte block size, giving 81920.
        ShadowStatFs.registerStats("/data", 100, 50, 20);
        assertEquals(20L * 4096, activity.getAvailableSize("/data"));
    }

    @Test
    public void networkStatusIsNoneMobileOrLocal() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network gives 0 before the two connected cases.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, activity.getNetworkStatus());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, activity.getNetworkStatus());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi is not TYPE_MOBILE, so it reports 2.
        assertEquals(2, activity.getNetworkStatus());
    }
}
