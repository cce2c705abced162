/*
 * Android external storage write and read permission names, in one array.
 */
package app.ui.util;

public final class StoragePermissions {
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
}
