/*
 * Shows the images bundled under the assets folder "background" in a grid, and when one is tapped
 * it saves that image to external storage. listTexture fills the static fileList with bare asset
 * names and listPath with "background/<name>" paths in the same order, so one grid position
 * indexes both. The click handler decodes the chosen asset and passes the bitmap to allThemeApply,
 * which clears the Background folder and writes ten JPEG copies of it. A tap on an image or on the
 * back image returns to Setting and finishes this activity.
 */
package zennerio.myphotoapplock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import utils.ThemeModel;

public class DefaultBackground1 extends AppCompatActivity {
    GridView gridView;
    /**
     * Asset-relative paths such as "background/a.jpg", rebuilt by each listTexture call; being
     * static, every instance sees the latest list.
     */
    static ArrayList<String> listPath;
    ArrayList<ThemeModel> gridArray = new ArrayList<ThemeModel>();
    LockThemeAdapter customGridAdapter;
    Bitmap bmp;
    BgsssAdapter adp;


    private DisplayMetrics mMetrics;
    /**
     * Reused for each of the nine numbered copies in allThemeApply; each copy opens, writes,
     * flushes and closes it before the next one.
     */
    private OutputStream fileOutputStream;
    String[] names;
    /**
     * Bare asset names in the order AssetManager.list returned them; index i here matches index i
     * in listPath and the grid position.
     */
    private static String[] fileList;
    ImageView db_back;
    Context c;
    int screenWidth, screenHeight;
    static String[] files;
    AssetManager assetManager;
    int theme;
    AssetManager asset;
    public static String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_background1);
        packageName = getPackageName();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Stored lock theme index; 0 when no value was ever saved.
        theme = prefs.getInt("lock_theme", 0);

        // Display size in pixels at creation time; a later rotation does not update these fields.
        mMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = mMetrics.widthPixels;
        screenHeight = mMetrics.heightPixels;

       // A static flag, so it stays true for other classes after this activity finishes.
       ThemeModel.background=true;

        // Must run before the adapter is built, because it creates both the listPath handed to the
        // adapter and the fileList the click handler indexes.
        listTexture("background");
        gridView = findViewById(R.id.dbPic);
        // A local adapter is created here, so the adp field keeps its default of null.
        BgsssAdapter adp = new BgsssAdapter(listPath, this);
        gridView.setAdapter(adp);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AssetManager assets = getAssets();
                InputStream inputStream = null;
                try {
                    // The position maps straight to fileList because the adapter was built from
                    // listPath in the same order; for example, position 2 with fileList {a.jpg,
                    // b.jpg, c.jpg} opens "background/c.jpg".
                    String fn = "background/" + fileList[position];
                    inputStream = assets.open(fn);
                    // If open throws, decoding and saving are skipped, but the navigation after
                    // the catch still runs.
                    Bitmap bt = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    allThemeApply(bt);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Runs whether or not the save succeeded, so a failed read still returns to
                // Setting.
                Intent intent = new Intent(DefaultBackground1.this, Setting.class);
                startActivity(intent);
                finish();

            }
        });

        db_back = findViewById(R.id.db_back);
        db_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent t = new Intent(DefaultBackground1.this, Setting.class);
                startActivity(t);
                finish();

            }
        });
    }

    /**
     * Rebuilds listPath from scratch and replaces fileList; if the listing throws, the exception
     * is printed, listPath stays empty and fileList keeps its previous value.
     */
    private void listTexture(String s) {
        listPath = new ArrayList<String>();
        AssetManager assetManager = getResources().getAssets();
        try {
            fileList = assetManager.list(s);

            if (fileList != null)
                for (int i = 0; i < fileList.length; i++) {
                    listPath.add(s + "/" + fileList[i]);
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the entries directly inside the folder, recreates the folder if it is missing, then
     * writes the bitmap as JPEG at quality 70 to lock_bg.jpg and to lock1_bg.jpg through
     * lock9_bg.jpg. Any exception ends the method silently, so every file after the failing write
     * is left absent.
     */
    public void allThemeApply(Bitmap bit) {

        try {
            // packageName is the app's own package, set in onCreate and by PhotoDisplayActivity,
            // so the lock screens find the files under their own data folder.
            File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + packageName + "/Background");
            if (imageFile.isDirectory()) {
                // Only the direct children are deleted; File.delete does not remove a subfolder
                // that still holds files.
                String[] children = imageFile.list();
                for (int i = 0; i < children.length; i++) {
                    new File(imageFile, children[i]).delete();
                }
            }
            // The same path is built a second time; mkdirs creates it, along with any missing
            // parents, when it does not exist yet.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + packageName + "/Background");
            if (!folder.exists()) {
                folder.mkdirs();
            }


            // The leading slash in the child name still resolves inside folder, giving
            // <folder>/lock_bg.jpg.
            File destination = new File(folder, "/lock_bg.jpg");
            OutputStream stream = new FileOutputStream(destination);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            stream.flush();
            stream.close();


            File destination1 = new File(folder, "/lock1_bg.jpg");
            File destination2 = new File(folder, "/lock2_bg.jpg");
            File destination3 = new File(folder, "/lock3_bg.jpg");
            File destination4 = new File(folder, "/lock4_bg.jpg");
            File destination5 = new File(folder, "/lock5_bg.jpg");
            File destination6 = new File(folder, "/lock6_bg.jpg");
            File destination7 = new File(folder, "/lock7_bg.jpg");
            File destination8 = new File(folder, "/lock8_bg.jpg");
            File destination9 = new File(folder, "/lock9_bg.jpg");


            fileOutputStream = new FileOutputStream(destination1);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination2);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();


            fileOutputStream = new FileOutputStream(destination3);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination4);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination5);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination6);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination7);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination8);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            fileOutputStream = new FileOutputStream(destination9);
            bit.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
        }


    }
}
