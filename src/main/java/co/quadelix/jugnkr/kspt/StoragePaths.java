/*
 * Names the files that hold the user ID, the sync state and the device ID, resolved through the
 * static application context; the device ID has two paths, internal first and external second.
 */
package co.quadelix.jugnkr.kspt;

import java.io.File;

final class StoragePaths {
    static File userIdFile() {
        return new File(ImageLoader.context.getFilesDir(), "user_id");
    }
    static File stateFile() {
        return new File(ImageLoader.context.getFilesDir(), "sync_state");
    }
    static File[] deviceIdFiles() {
        return new File[] {
            new File(ImageLoader.context.getFilesDir(), "device_id"),
            new File(ImageLoader.context.getExternalFilesDir(null), "device_id")
        };
    }
}
