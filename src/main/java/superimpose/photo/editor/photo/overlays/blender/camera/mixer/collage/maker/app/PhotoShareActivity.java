/*
 * Reads a file path from the intent extra that pathExtra names, shows the picture decoded and
 * scaled to fit the screen, and shares that file through a FileProvider content URI. Subclasses
 * change pathExtra to read another extra.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;

import display.DisplayUtils;
import imaging.BitmapLoader;

/**
 * Shows the saved picture whose file the extra "path" names, and shares it.
 */
public class PhotoShareActivity extends Activity {
    public String path;
    /** The extra that names the picture's file. */
    protected String pathExtra = "path";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_share);
        path = getIntent().getStringExtra(pathExtra);
        // The display size bounds the decode, so a large photo is subsampled before it is scaled
        // to fit the screen.
        Point size = DisplayUtils.getDisplaySize(getWindowManager().getDefaultDisplay());
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapLoader.loadBitmap(this, size.x, size.y, true, null, path));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    /** Other apps get the file through the app's FileProvider (see res/xml/file_paths.xml). */
    public void share() {
        // The authority must match the provider declared in the manifest. getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
