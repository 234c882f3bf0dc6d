package utils;

import java.util.ArrayList;

/**
 * A lock theme of the main screen's grid, and the state that screens share through its statics.
 */
public class ThemeModel {
    /** The locked packages that MyAppLockService takes when its own list is gone. */
    public static ArrayList<String> locked_list1;
    /** The intruder photo that SnapGallary hands to MyimageActivity. */
    public static int position;
    /**
     * Like the other statics, this lives only in memory and is false again after the process
     * restarts.
     */
    public static boolean background;

    public String name;

    public ThemeModel(String name) {
        this.name = name;
    }
}
