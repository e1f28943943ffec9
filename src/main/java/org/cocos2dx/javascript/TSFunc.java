/*
 * Static bridge between the JS game and Android: init stores the activity, and the public methods
 * serve as entry points for ads, image saving, opening a group link and analytics events. adVerify
 * sends ad results back by evaluating cc.adVerify on the GL thread. Saving an image needs storage
 * permission: if it is missing, saveImgToSystemAlbum requests it and keeps the path in imageTmp,
 * and saveImgFromTmp saves that path on a later call. Toasts are posted to the UI thread.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;

import d.a.a.a.d_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class TSFunc {
    private static final String TAG = "HD_TSFunc";

    /**
     * Set by init; until then the entry points that check it log a warning and return.
     */
    static Cocos2dxActivity app;
    /**
     * Path waiting for storage permission; empty means none is pending, and it is not cleared
     * after saving.
     */
    static String imageTmp = "";
    /**
     * Gates only showToast, which carries error messages; shortToast always shows.
     */
    static Boolean isShowMore = true;

    public static void adVerify(Boolean verify) {
        // The JS engine runs on the GL thread, so the call is posted there; a Boolean.TRUE
        // argument produces cc.adVerify(true).
        app.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.adVerify(" + verify.toString() + ")"));
    }

    /**
     * Returns 1 when saving cannot go ahead now and 0 when write permission is granted. The
     * request (read and write, request code 1) is asynchronous, so a 1 means the caller must retry
     * later.
     */
    static int checkPermission() {
        if (app == null) {
            Log.w(TAG, "app为空");
            return 1;
        }
        if (ContextCompat.checkSelfPermission(app.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    app,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1
            );
            return 1;
        }
        return 0;
    }

    static void init(Cocos2dxActivity activity) {
        app = activity;
    }

    public static boolean joinQQGroup(String groupId) {
        if (app == null) {
            Log.w(TAG, "app为空");
            return false;
        }
        Intent intent = new Intent();
        // The group id is appended to the end of a fixed URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + groupId));
        try {
            // If no installed app handles the URI, startActivity throws; the exception is caught
            // and false is returned.
            app.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
            return false;
        }
    }

    public static void loadAd() {
        if (app == null) {
            Log.w(TAG, "app为空");
            return;
        }
        LoadAd.getLoader().loadAd(app);
    }

    private static void saveImg(String filePath) {
        try {
            // Copies into the public Pictures directory, keeping the name of the File returned by
            // d_2.d for the path.
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + d_2.d(filePath).getName());
            d_2.a(new FileInputStream(new File(filePath)), dest);
            // Media-scanner broadcast so the new file appears in the gallery.
            app.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
        } catch (Exception e) {
            e.printStackTrace();
            // Errors go through showToast (subject to isShowMore), while success always shows
            // through shortToast.
            showToast(e.toString());
            return;
        }
        shortToast("保存图片成功");
    }

    public static void saveImgFromTmp() {
        // Saves the path stored by saveImgToSystemAlbum; does nothing when none is stored.
        if (!imageTmp.isEmpty()) {
            saveImg(imageTmp);
        }
    }

    public static void saveImgToSystemAlbum(String filePath) {
        if (app == null) {
            Log.w(TAG, "app为空");
            return;
        }
        // Without permission, the save is deferred: the path is kept for saveImgFromTmp.
        if (checkPermission() == 1) {
            imageTmp = filePath;
            return;
        }
        saveImg(filePath);
    }

    static void shortToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    static void showToast(String msg) {
        if (isShowMore)
            toast(msg, Toast.LENGTH_SHORT);
    }

    static void toast(String msg, int duration) {
        // Toasts must be created on the UI thread, so the work is posted there.
        app.runOnUiThread(() -> {
            if (app == null) {
                shortToast("接口模块未初始化");
                return;
            }
            Toast toast = Toast.makeText(app, msg, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    public static void umEvent(String id, String strMap) {
        if (app == null) {
            Log.w(TAG, "app为空");
            return;
        }
        // A null id or map drops the event silently.
        if (id == null || strMap == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            // Copies only top-level keys, so nested objects stay as JSONObject values; for
            // example, {"level":3} becomes level→3. Invalid JSON logs a warning and sends nothing.
            JSONObject json = new JSONObject(strMap);
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                map.put(key, json.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, e.toString());
            return;
        }
        try {
            // Errors raised while sending are logged and not rethrown.
            MobclickAgent.onEventObject(app, id, map);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }
}
