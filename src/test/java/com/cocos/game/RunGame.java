/*
 * Asserts nothing, so it passes whenever startup and one ad request throw nothing.
 */
package com.cocos.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric and asks for one video as the game script would, printing
 * the log: mvn -q test -Dtest=RunGame
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {

    @Test
    public void run() {
        // Set before setup so the SDK init and ad load messages are echoed to standard output as
        // well.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.showVideoAd();
    }
}
