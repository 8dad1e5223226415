package com.unity3d.player;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Unity's side of a test: the started PUSActivity, and the messages that the UnityPlayer stand-in logged. */
final class Unity {
    /** PUSActivity created, started and resumed, with the log cleared. */
    static PUSActivity start() {
        PUSActivity activity = Robolectric.buildActivity(PUSActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    static List<String> messages() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            out.add(item.msg);
        }
        return out;
    }
}
