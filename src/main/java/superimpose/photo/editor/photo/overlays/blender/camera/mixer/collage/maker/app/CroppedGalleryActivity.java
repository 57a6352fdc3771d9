/*
 * Lists the files of the cut-out folder and sorts them newest first. Each becomes a SavedImage of
 * a date label and an absolute path, and SavedImageAdapter shows them in a grid. A tap uses its
 * position to index the same cutOuts list and opens the chosen editor with that path. onDestroy
 * releases the adapter before the activity goes away.
 */
package superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.overlays.blendertool.MainActivitySuperimpose;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import app.catalog.CollageApplication;
import app.catalog.SavedImage;
import app.catalog.SavedImageAdapter;

/**
 * The cut-outs that FeatherActivity saves in saveFolder/cropFolderName, newest first. A tap opens
 * the blend editor with that cut-out, as FeatherActivity does after saving one.
 */
public class CroppedGalleryActivity extends Activity {
    /**
     * The adapter is built on this very list, so grid positions and list indices always match.
     */
    public ArrayList<SavedImage> cutOuts = new ArrayList<SavedImage>();
    public SavedImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropped_gallery);
        // listFiles returns null when the folder doesn't exist or can't be read; the grid is then
        // simply empty.
        File[] files = new File(CollageApplication.saveFolder, CollageApplication.cropFolderName).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    // The arguments are swapped to sort in descending order, so a file modified at
                    // 200 ms comes before one at 100 ms. Long.compare avoids the overflow that
                    // subtracting two longs could cause.
                    return Long.compare(file2.lastModified(), file1.lastModified());
                }
            });
            for (File file : files) {
                // The label is the modification time, formatted with CollageHomeActivity's shared
                // date format.
                cutOuts.add(new SavedImage(CollageHomeActivity.dateFormat.format(new Date(file.lastModified())),
                        file.getAbsolutePath()));
            }
        }
        adapter = new SavedImageAdapter(this, R.layout.k7531_21, cutOuts);
        GridView grid = (GridView) findViewById(R.id.collagegrid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openBlendEditor(cutOuts.get(position).path);
            }
        });
    }

    /** adFreeFlag, set by home's Superimpose buttons, picks the editor as in FeatherActivity. */
    public void openBlendEditor(String path) {
        // Either editor receives the file through the same "imgPath" extra.
        Intent intent = new Intent(this, CollageApplication.adFreeFlag ? SuperimposeActivity.class
                : MainActivitySuperimpose.class);
        intent.putExtra("imgPath", path);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        adapter.release();
        super.onDestroy();
    }
}
