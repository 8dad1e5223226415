/*
 * Reads and writes the system-wide brightness mode and level through Settings.System. Each call
 * goes straight to the settings provider, and the writes need the app to hold permission to write
 * system settings.
 */
package com.base.android_sdk_base.util;

import android.app.Activity;
import android.provider.Settings;

/**
 * The screen brightness in the system settings.
 */
public class LightnessControl {
    public static boolean isAutoBrightness(Activity activity) {
        // A device with no mode stored is read as manual, so this returns false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void startAutoBrightness(Activity activity) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void stopAutoBrightness(Activity activity) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Sets the manual brightness to percent of the full 255.
     */
    public static void SetLightness(Activity activity, int percent) {
        // Integer division truncates: 50 gives 12750 / 100 = 127, and 100 gives 255; percent is
        // expected in 0 to 100.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
    }
}
