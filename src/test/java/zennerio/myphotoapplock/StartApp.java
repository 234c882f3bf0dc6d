/*
 * Walks the app from its launcher intent through each screen it opens in turn. Each intent is
 * built and set up as an activity, and that activity's window is rendered into a bitmap. The
 * bitmap is saved as a numbered PNG under target/, and the class name is printed. The loop then
 * takes the intent the screen started, and it stops when a screen starts nothing.
 */
package zennerio.myphotoapplock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: opens the app as the launcher does, then each screen that it opens in
 * turn, printing each screen's class and saving its picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("zennerio.myphotoapplock", StarterActivity.class.getName());
        for (int n = 1; intent != null; n++) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            String name = screen.getClass().getName();
            View decor = screen.getWindow().getDecorView();
            // Bitmap.createBitmap throws on a width or height of zero, so a screen that has not
            // been laid out still gets a 1 by 1 picture.
            Bitmap picture = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            decor.draw(new android.graphics.Canvas(picture));
            // The step number keeps the files in order, for example
            // target/screen-1-StarterActivity.png. The target folder must already exist, or the
            // stream throws.
            String file = "target/screen-" + n + "-" + screen.getClass().getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + name + " (picture: " + file + ")");
            // Only one intent from each screen is followed. A null intent ends the walk.
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }
}
