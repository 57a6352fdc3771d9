package app.catalog;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.CollageHomeActivity;

/**
 * The CollageHomeActivity argument is not stored, and a() does nothing.
 */
public class NoOpAdCallback extends com.google.android.gms.ads.c_2.a_2 {
    @Override
    public void a() {
    }

    public NoOpAdCallback(CollageHomeActivity homeActivity) {
    }
}
