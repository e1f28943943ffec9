/*
 * Makes File objects from paths and copies a stream into a file 8 KB at a time. The result of
 * mkdirs is not checked, so a folder that cannot be made shows up as the IOException from opening
 * the FileOutputStream.
 */
package d.a.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for saving images.
 */
public class d_2 {

    public static File d(String path) {
        return new File(path);
    }

    /**
     * Copies in into dest, making dest's folder when it is missing. Both streams are closed.
     */
    public static void a(InputStream in, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Taking in as a resource here closes the caller's stream as well, even when opening dest
        // throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at end of stream, and only the n bytes actually read are written, so a
            // short last chunk is copied exactly.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
