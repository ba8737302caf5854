/*
 * Nothing reaches a script in this stub; each call only writes one "arg0: arg1" log line under tag
 * JsbBridge.
 */
package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the game engine's script bridge: the engine is not rebuilt here, so a message for
 * the game script goes to the log.
 */
public class JsbBridge {

    public static void sendToScript(String arg0, String arg1) {
        Log.i("JsbBridge", arg0 + ": " + arg1);
    }
}
