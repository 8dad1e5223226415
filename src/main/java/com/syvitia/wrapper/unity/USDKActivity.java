package com.syvitia.wrapper.unity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Base activity of the Unity player: hands the launch intent's "unity" command line to
 * updateUnityCommandLineArguments and shows the UnityPlayer view.
 */
public class USDKActivity extends Activity {
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.putExtra("unity", updateUnityCommandLineArguments(intent.getStringExtra("unity")));
        setContentView(new UnityPlayer(this));
    }
}
