/*
 * Binds Pinfo rows to toggle rows showing each app's label and icon. A toggle change keeps three
 * stores in step: the Pinfo's selected flag, the AppDBHelper state (1 locked, 0 not), and
 * MyAppLockService.locked_list. The constructor seeds the selections from the packages the
 * database holds as true, limited to those in the passed list, and publishes them as the service's
 * list. Rows are recycled through ViewHolder, and the row position is carried in the toggle's tag.
 */
package applock.suport.act;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import zennerio.myphotoapplock.R;

import java.util.ArrayList;

public class MyAppAdapter extends ArrayAdapter<Pinfo> {
	private final Activity context;
	private final ArrayList<Pinfo> list;
	private ArrayList<String> data;

	public ImageLoader imageLoader;
	public AssetManager aManager;

	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	int h;

	boolean checkAll_flag = false;
	boolean checkItem_flag = false;

	AppDBHelper db;
	int w;
	Context context1;
	
	/**
	 * data is stored but getView takes icons from Pinfo, and h holds the screen height in pixels
	 * for sizing icons.
	 */
	public MyAppAdapter(Activity context, ArrayList<Pinfo> list,ArrayList<String> data) {
		super(context, R.layout.raw_item_bg, list);
		this.context = context;
		this.data = data;
		this.list = list;

		imageLoader = new ImageLoader(context.getApplicationContext());
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		edit = prefs.edit();
		DisplayMetrics d = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(d);
		h = d.heightPixels;
		db = new AppDBHelper(context);
		ArrayList<String> al = db.getApsHasStateTrue();
		
		// Replaces the service's static list with one built whole here, so the service never
		// walks a list that is still being filled.
		ArrayList<String> locked = new  ArrayList<String>();
		// Packages stored in the database but absent from list are left out of locked. A package
		// listed twice is added twice and both rows are marked.
		for(String packname:al){
			for(int i=0;i<list.size();i++){
				if(list.get(i).packName.equals(packname)){
					locked.add(packname);
					list.get(i).isSelected = true;
					
				}
			}
		}
		MyAppLockService.locked_list = locked;
		
		
		
	}
	static class ViewHolder {
		protected ToggleButton checkbox;
		protected TextView text;
		protected ImageView iv;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// / this code will install the listener ///////
		View rowView = view;
		ViewHolder viewHolder = null;
		if (rowView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.raw_item_lock, null);
			viewHolder = new ViewHolder();
			viewHolder.text = rowView.findViewById(R.id.textView_raw);
			viewHolder.iv = rowView.findViewById(R.id.imageView_raw);
			// The icon side scales with screen height at 60 px per 800; for example, a 1920 px
			// tall screen gives (60*1920)/800 = 144 px square.
			int il = (60*h)/800;
			RelativeLayout.LayoutParams rr = new RelativeLayout.LayoutParams(il,il);
			rr.addRule(RelativeLayout.CENTER_IN_PARENT);
			viewHolder.iv.setLayoutParams(rr);
			viewHolder.checkbox = rowView
					.findViewById(R.id.toggleButton_raw);
			


			viewHolder.checkbox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							// The position comes from the tag set in getView, because recycled
							// rows keep the listener from their first use. getView's setChecked
							// also lands here; a state that the row already holds changes nothing.
							int rowPosition = (Integer) buttonView.getTag();
							boolean b = buttonView.isChecked();
							if (list.get(rowPosition).getSelected() == b) return;
							list.get(rowPosition).setSelected(b);
							// A new list takes the change, as the service may be walking the old one.
							ArrayList<String> locked = new ArrayList<String>(MyAppLockService.locked_list);
							// Locking stores state 1 and sets the "whatsapp" preference to true.
							// Unlocking stores 0, sets "isAllChecked" to false and flags
							// ApplistActivity.removeCheck.
							if (b) {							
								db.updateApp(list.get(rowPosition).packName, 1);
								locked.add(list.get(rowPosition).packName);
								edit.putBoolean(
										"whatsapp", true);
								edit.commit();
						
							} else {
								
								db.updateApp(list.get(rowPosition).packName, 0);
								// remove(Object) drops only the first occurrence, so a package
								// that was added twice stays in the list once.
								locked.remove(list.get(rowPosition).packName);
								edit.putBoolean("isAllChecked", false);
								edit.commit();
								ApplistActivity.removeCheck =true;
							}
							MyAppLockService.locked_list = locked;
						}
					});

			rowView.setTag(viewHolder);
			rowView.setTag(R.id.textView_raw, viewHolder.text);
			rowView.setTag(R.id.toggleButton_raw, viewHolder.checkbox);

		} else {
			viewHolder = (ViewHolder) rowView.getTag();
		}
		// The tag must be set before setChecked below, because that call can fire the listener,
		// which reads this row's position from the tag.
		viewHolder.checkbox.setTag(position);
		viewHolder.text.setText(list.get(position).getLabel());
		viewHolder.iv.setImageDrawable(list.get(position).icon);		

		// setChecked fires the listener only when the state actually changes, and the listener
		// then finds the Pinfo already matching and returns.
		viewHolder.checkbox.setChecked(list.get(position).getSelected());
	
		return rowView;
	}
}
