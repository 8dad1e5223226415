/*
 * Runs the real activity lifecycle to check that the Nul platform is chosen, that its replies
 * reach Unity, and that resume and pause are reported in order.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;

import com.base.android_sdk_core.PlatformType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PUSActivityTest {
    @Test
    public void startGetsNulPlatformRegistersListenerAndTellsUnityOfResumeAndPause() {
        // The activity is built here rather than through Unity.start, so the log is not cleared
        // and the resume message is counted.
        ActivityController<PUSActivity> controller = Robolectric.buildActivity(PUSActivity.class).create().start().resume();
        PUSActivity activity = controller.get();

        assertEquals(PlatformType.Nul, activity.SDK_GetPlatformType());
        activity.SDK_Logout("p");
        controller.pause();

        assertEquals(List.of("DeviceInteract.UnityResume()", "DeviceInteract.LogoutSuccess(p)", "DeviceInteract.UnityPause()"),
                Unity.messages());
    }
}
