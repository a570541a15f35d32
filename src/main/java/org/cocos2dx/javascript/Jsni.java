package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * java2JsEvent("playADSuccess") evaluates cc.game.emit("playADSuccess"), which is the form the
 * reward tests check.
 */
public class Jsni {
    /**
     * Emits the event to the game's JavaScript (cc.game.emit) on the engine's GL thread.
     */
    public static void java2JsEvent(final String event) {
        ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(
                () -> Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit(\"" + event + "\")"));
    }
}
