/*
 * The game's launcher activity runs the engine's onCreate and then sets up TSFunc and TTAdHolder.
 * When request code 1 comes back granted, it finishes the image save that TSFunc left pending.
 */
package org.cocos2dx.javascript;

import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: hands itself to TSFunc and starts the ad SDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TSFunc.init(this);
        TTAdHolder.init(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is TSFunc.checkPermission's: save the image remembered while it was pending.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            TSFunc.saveImgFromTmp();
        }
    }
}
