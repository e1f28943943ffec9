// Stand-in for the Cocos2d-x JS engine's bridge: it logs each script under the tag "JSBridge" instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("JSBridge", script);
    }
}
