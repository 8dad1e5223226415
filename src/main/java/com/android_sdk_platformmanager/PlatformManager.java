package com.android_sdk_platformmanager;

import android.app.Activity;

import com.base.android_sdk_core.IPlatform;
import com.base.android_sdk_core.PlatformType;

/**
 * Creates the IPlatform of a PlatformType for an activity.
 */
public class PlatformManager {
    private static final PlatformManager instance = new PlatformManager();

    public static PlatformManager getInstance() {
        return instance;
    }

    /**
     * Returns the platform of that type with its activity set, or null for an unknown type.
     */
    public IPlatform getPlatform(int type, Activity activity) {
        IPlatform platform = type == PlatformType.Nul ? new NulPlatform() : null;
        if (platform != null) {
            platform.setActivity(activity);
        }
        return platform;
    }
}
