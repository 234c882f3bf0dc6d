package applock.suport.act;

import android.graphics.drawable.Drawable;

/**
 * One row of the app list: an installed app and whether it is locked.
 */
public class Pinfo {
	String label;
	String packName;
	Drawable icon;
	/**
	 * Starts false because the constructor never sets it, so a new row shows as unlocked until
	 * setSelected.
	 */
	boolean isSelected;

	public Pinfo(String label, String packName, Drawable icon) {
		this.label = label;
		this.packName = packName;
		this.icon = icon;
	}

	public String getLabel() {
		return label;
	}

	public boolean getSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
