/*
 * Checks, under Robolectric, the device helpers that PUSActivity offers to Unity: screen
 * brightness, memory figures, the low-memory message, the share chooser, the Android-version flag
 * and notch detection per brand. Each test starts from Unity.start, so the log holds only the
 * messages of that test. System state is set through Robolectric shadows before the activity is
 * called.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

/** PUSActivity's own device helpers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private PUSActivity activity;

    @Before
    public void start() {
        activity = Unity.start();
    }

    @Test
    public void brightnessSetsManualPercentThenAutomatic() throws Exception {
        // Starting in automatic mode shows that setting a level switches the mode back to manual.
        activity.changeScreenBrightnessAuto();
        activity.changeScreenBrightness(50);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        // 50 percent becomes 50 × 255 / 100 = 127 after integer truncation.
        assertEquals(127, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        activity.changeScreenBrightnessAuto();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @Test
    public void memoryIsAvailableAndTotal() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 1000;
        info.totalMem = 4000;
        // The shadow makes the activity's ActivityManager report these fixed byte counts.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        assertEquals(1000, activity.getAvailMemory());
        assertEquals(4000, activity.getTotalMemory());
    }

    @Test
    public void lowMemoryTellsUnity() {
        activity.onLowMemory();
        // Exactly one message is expected, so nothing else may reach Unity on low memory.
        assertEquals(List.of("DeviceInteract.LowMem()"), Unity.messages());
    }

    @Test
    public void shareStartsAChooserOverThePlainText() {
        activity.SDK_NativeShare("hi");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void androidNineAndAboveIsNotLow() {
        assertFalse(activity.SDKAndroidSymLow());
    }

    @Test
    public void notchFollowsTheBrandsProbe() throws Exception {
        // For the first probed brand, the expected notch size is the system status bar height,
        // looked up here the same way.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        ShadowBuild.setBrand("xiaomi");
        // With the system property unset, the first brand reports no notch; setting it to "1"
        // turns the answer into a notch.
        assertEquals("[{\"isNotch\":0,\"notchSize\":0}]", activity.SDKGetNotch());
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertEquals("[{\"isNotch\":1,\"notchSize\":" + statusBar + "}]", activity.SDKGetNotch());

        ShadowBuild.setBrand("OPPO");
        assertEquals("[{\"isNotch\":0,\"notchSize\":0}]", activity.SDKGetNotch());
        // For the second brand the probe is a package-manager system feature, and a notch found
        // this way has the fixed size 90.
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertEquals("[{\"isNotch\":1,\"notchSize\":90}]", activity.SDKGetNotch());

        for (String brand : new String[] {"HUAWEI", "VIVO", "samsung"}) {
            ShadowBuild.setBrand(brand);
            // The brand is the failure message, so a failing case names itself; each of these
            // brands reports no notch here.
            assertEquals(brand, "[{\"isNotch\":0,\"notchSize\":0}]", activity.SDKGetNotch());
        }

        ShadowBuild.setBrand("nokia");
        // A brand without a probe gives an empty string rather than JSON.
        assertEquals("", activity.SDKGetNotch());
    }
}
