/*
 * Game activity that, after the engine's own setup, starts tracking and then creates the shared ad
 * holder in topOn.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /** The ads that the game's calls reach. */
    public static TopOn topOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ReYunTracking(this);
        topOn = new TopOn(this);
    }
}
