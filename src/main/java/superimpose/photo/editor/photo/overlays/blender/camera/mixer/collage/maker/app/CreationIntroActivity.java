/*
 * Only inflates activity_creation_intro; it reads no extras and keeps no state, so every opening
 * looks the same.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * The empty state that home opens instead of the creations or the cut-outs when there are none.
 */
public class CreationIntroActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_intro);
    }
}
