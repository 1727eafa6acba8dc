/*
 * Array adapter for Sounds that inflates a row from the given layout and shows each sound's name
 * with video-title words stripped, recording each built row in a per-position list.
 */
package Adapters;

import Util.Sounds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dornelor.esounds.R;

import java.util.ArrayList;

public class SearchListAdapterSound extends ArrayAdapter<Sounds> {

	private final Activity context;
	private final ArrayList<Sounds> catObj;	
	private int resourceID, position;
	private ArrayList<View> mStactViewArray;
	
	
	
	public SearchListAdapterSound(Activity context, ArrayList<Sounds> objects, int position, int resourceID) {
		super(context, resourceID, objects);
		this.context = context;
		this.catObj = objects;
		this.position = position;		
		this.resourceID = resourceID;
		
		if (objects != null){
			this.mStactViewArray = new ArrayList<View>(objects.size());		
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// A new row is inflated on every call, because this method writes to the list but never
		// reads from it.
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(resourceID, null, true);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.itemTitle);

		// Case-sensitive removal of each listed spelling, in order; for example, "Beat OFFICIAL"
		// becomes "Beat " and keeps its trailing space.
		txtTitle.setText(catObj.get(position).getNombre().replace("Video", "").replace("Official", "").replace("Oficial", "").replace("video", "").replace("VIDEO", "").replace("OFFICIAL", "").replace("OFICIAL", "").replace("official", "").replace("oficial", ""));
		
		while(this.mStactViewArray.size() <= position) this.mStactViewArray.add(null);
		this.mStactViewArray.set(position, rowView);
		
		return rowView;
	}
	

}
