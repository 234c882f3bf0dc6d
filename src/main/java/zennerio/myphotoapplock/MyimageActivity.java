/*
 * Shows one intruder photo, decoded at full size onto a black ImageView; back reopens the gallery
 * and closes this screen.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import utils.ThemeModel;

/**
 * One intruder photo full size: the one tapped in SnapGallary.
 */
public class MyimageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundResource(R.color.black);
        // The file is picked by the shared ThemeModel.position index into SnapGallary.listFile, so
        // both must already be set when this screen opens.
        image.setImageBitmap(BitmapFactory.decodeFile(SnapGallary.listFile[ThemeModel.position].getAbsolutePath()));
        setContentView(image);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SnapGallary.class));
        finish();
    }
}
