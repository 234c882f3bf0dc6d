/*
 * Opens the front camera without a visible preview, takes one still, writes its JPEG bytes to a
 * new uniquely named file, then finishes. The camera is released inside the picture callback. The
 * activity finishes there, or at once when any step before takePicture throws.
 */
package zennerio.myphotoapplock;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one picture of whoever drew the wrong pattern, with the front camera, into the
 * Background/snapShot folder that SnapGallary reads, then closes.
 */
public class CameraView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Starts at camera 0 and keeps the last front-facing index found, so with no front
            // camera the first camera is used.
            int front = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    front = i;
                }
            }
            Camera camera = Camera.open(front);
            // takePicture needs a running preview; an offscreen SurfaceTexture provides one
            // without any view on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // Released before saving, so the camera is freed even when writing the file
                    // fails.
                    camera.release();
                    try {
                        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                + getPackageName() + "/Background/snapShot");
                        folder.mkdirs();
                        // createTempFile puts a unique number between the prefix and the suffix,
                        // so earlier snapshots are not overwritten.
                        FileOutputStream out = new FileOutputStream(File.createTempFile("snap_", ".jpg", folder));
                        out.write(data);
                        out.close();
                    } catch (Exception e) {
                        // A failed write is only logged; the activity still finishes below.
                        e.printStackTrace();
                    }
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
