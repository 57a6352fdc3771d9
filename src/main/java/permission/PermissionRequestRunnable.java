/*
 * Checks each permission with PackageManager.checkPermission and delivers the results with the
 * same request code through the activity's LegacyCallback, mirroring a system permission result.
 * The activity must implement LegacyCallback, or the cast throws ClassCastException.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Below API 23: hands the activity (a PermissionCompat.LegacyCallback) the grant state of each
 * permission, as the system request would.
 */
public class PermissionRequestRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionRequestRunnable(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        // grantResults runs parallel to permissions: entry i holds PERMISSION_GRANTED or
        // PERMISSION_DENIED for permissions[i]. An empty array still produces a callback, with
        // empty arrays.
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((PermissionCompat.LegacyCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
