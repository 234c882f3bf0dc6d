/*
 * Lists theme names as single text rows. The row at index selected gets black text on the
 * pressed-key color, and every other row gets white text on the key color.
 */
package zennerio.myphotoapplock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import utils.ThemeModel;

/**
 * The lock themes of the main screen's grid; the chosen one stands out.
 */
public class LockThemeAdapter extends ArrayAdapter<ThemeModel> {
    int selected;

    public LockThemeAdapter(Context context, ArrayList<ThemeModel> themes) {
        super(context, android.R.layout.simple_list_item_1, themes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        // Both colors are set on every call because rows are recycled, and a reused highlighted
        // row would otherwise keep its look.
        view.setTextColor(getContext().getResources().getColor(position == selected ? R.color.black : R.color.white));
        view.setBackgroundResource(position == selected ? R.color.key_pressed : R.color.key);
        return view;
    }
}
