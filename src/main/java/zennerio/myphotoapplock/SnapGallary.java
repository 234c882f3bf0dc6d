/*
 * Shows the snapshot images saved under the app's external-storage folder in a grid, and opens the
 * one the user picks in MyimageActivity. onCreate first fills imagePaths from disk, then hands
 * that list to the adapter and wires the back icon and the item clicks. The chosen grid index
 * travels through the static ThemeModel.position, not an intent extra.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import utils.ThemeModel;

public class SnapGallary extends Activity {
    GridView gridView;
    ArrayList<String> imagePaths = new ArrayList<String>();
    static File[] listFile;
    Context context;
    private imageAdapter imageAdapter;
    ImageView theme_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_gallary);
        getFromSdcard();
        gridView = findViewById(R.id.gridView1);
        imageAdapter = new imageAdapter(this, imagePaths);
        gridView.setAdapter(imageAdapter);
        theme_back= findViewById(R.id.theme_back);
        theme_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SnapGallary.this,Setting.class));
                finish();

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i in the grid equals the index in imagePaths, which follows the order
                // listFiles returned.
                ThemeModel.position=i;
                startActivity(new Intent(getApplicationContext(),MyimageActivity.class));
                finish();

            }
        });
    }


    public void getFromSdcard() {
        // Every entry in the folder is added, subfolders included, with no filtering by file type.
        File file = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/" + getPackageName()
                + "/Background/snapShot");

        if (file.isDirectory()) {
            // listFiles() returns null on an I/O error even for a directory; the grid is empty then.
            listFile = file.listFiles();
            if (listFile != null)
            for (File file1 : listFile) {
                imagePaths.add(file1.getAbsolutePath());
            }
        }
    }
}
