package applock.suport.act;

import android.content.Context;

/**
 * Kept by MyAppAdapter; the rows set their icons directly, so it holds nothing.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}
}
