/*
 * Finds which package the app's resources live under. It probes with one known string resource and
 * falls back to the context's package name when that resource can't be resolved.
 */
package g4;

import android.content.Context;
import android.content.res.Resources;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.R;

public final class PlayServicesResources {

    /**
     * Returns the package that owns the given string resource; if lookup throws NotFoundException,
     * the app's own package name is used.
     */
    public static String getPackageName(Context context) {
        String packageName;
        try {
            // The id comes from this app's R class, so the resource table reports the package that
            // holds it.
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            return packageName;
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
            return packageName;
        }
    }

}
