/*
 * Registering an instance changes no behaviour, because every lifecycle event either keeps the
 * VideoLifecycleCallbacks default or reaches the empty onVideoEnd.
 */
package app.catalog;

import com.google.android.gms.ads.VideoController;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.HomeActivity;

/**
 * The HomeActivity argument is not stored, and onVideoEnd() does nothing.
 */
public class HomeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }

    public HomeVideoCallbacks(HomeActivity homeActivity) {
    }
}
