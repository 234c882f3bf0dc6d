/*
 * Holds static bitmaps, a bitmap list and a package name, shared by any class in the process that
 * reads or assigns them.
 */
package zennerio.myphotoapplock;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class Util {
    public static ArrayList<Bitmap> chunkedImages2 = new ArrayList<Bitmap>();
    public static Bitmap image;
    public static Bitmap temp;
    public static Bitmap bits;
    public static Bitmap bit;
    public static String packageName;
}
