/*
 * Tests TSFunc.saveImgToSystemAlbum. Without storage permission, it asks for write and read
 * storage with request code 1 and writes nothing. Once AppActivity receives the grant, it copies
 * the remembered file into the public Pictures folder, broadcasts a media scan of the copy and
 * shows a success toast. A missing source file instead shows the exception text in a toast and
 * saves nothing.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveImgTest {
    private AppActivity activity;
    private File pictures;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The saved copy is expected in this folder under the source file's own name.
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    @Test
    public void savesTheRememberedImageOncePermissionIsGranted() throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        File source = new File(activity.getCacheDir(), "shot.png");
        Files.write(source.toPath(), bytes);
        File saved = new File(pictures, "shot.png");

        TSFunc.saveImgToSystemAlbum(source.getPath());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Nothing is written while the permission request is pending.
        assertFalse(saved.exists());

        // Robolectric shows no permission dialog, so the grant is set on the application and the
        // result is delivered by calling the activity directly.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        int granted = PackageManager.PERMISSION_GRANTED;
        // Request code 1 with a first granted result makes AppActivity call TSFunc.saveImgFromTmp,
        // which saves the path remembered from the earlier call.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, granted});
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // The first broadcast must be the scan request for the new file, with a file Uri that
        // points at the copy.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingSourceShowsTheExceptionAndSavesNothing() {
        // Write permission is granted beforehand, so the save runs at once with no request; read
        // is not granted.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        File source = new File(activity.getCacheDir(), "missing.png");

        TSFunc.saveImgToSystemAlbum(source.getPath());
        // The toast carries the exception's toString, so its text starts with the class name and
        // the missing path.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException: " + source.getPath()));
        assertFalse(new File(pictures, "missing.png").exists());
    }
}
