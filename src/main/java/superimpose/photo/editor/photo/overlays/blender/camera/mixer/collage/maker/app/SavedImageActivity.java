/*
 * Reuses PhotoShareActivity unchanged except for the extra name.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

/**
 * Shows a saved creation, whose file the extra "imgPath" names, and shares it: the share screen
 * under the name that the creations list starts.
 */
public class SavedImageActivity extends PhotoShareActivity {
    {
        // This instance initializer runs after the superclass's field initializers and before
        // onCreate, so "imgPath" replaces "path" in time.
        pathExtra = "imgPath";
    }
}
