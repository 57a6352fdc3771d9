/*
 * Holds the shared request code and the two callback contracts the permission flow relies on;
 * below API 23, PermissionRequestRunnable casts the activity to LegacyCallback.
 */
package permission;

/**
 * The runtime-permission request's request code and the two callbacks that an activity may
 * implement to follow it.
 */
public class PermissionCompat {

    /**
     * Static and not final, so any caller can change it for every later request.
     */
    public static int defaultRequestCode = 1;

    /** Told the request code just before the system request (API 23 and later). */
    public interface PermissionRequestCallback {
        void notifyRequest(int requestCode);
    }

    /** Gets the result straight away below API 23, where permissions are granted at install. */
    public interface LegacyCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
