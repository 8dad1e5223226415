/*
 * Receives a numeric message ID with a string payload.
 */
package com.base.android_sdk_core;

public interface SDKBoardcastListener {
    void receiveProcess(int msgID, String strMsg);
}
