package app.catalog;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.HomeActivity;

/**
 * The HomeActivity argument is not stored, and a() does nothing.
 */
public class NoOpAdLoadCallback extends com.google.android.gms.ads.c_2.a_2 {
    @Override
    public void a() {
    }

    public NoOpAdLoadCallback(HomeActivity homeActivity) {
    }
}
