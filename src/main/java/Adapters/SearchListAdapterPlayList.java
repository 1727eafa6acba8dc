/*
 * Adapter that turns a list of PlayList entries into rows, each showing only the entry's name in
 * the itemTitle text view of the row layout given at construction.
 */
package Adapters;

import Util.PlayList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dornelor.esounds.R;

import java.util.ArrayList;

public class SearchListAdapterPlayList extends ArrayAdapter<PlayList> {

	private final Activity context;
	private final ArrayList<PlayList> catObj;
	private int resourceID;

	public SearchListAdapterPlayList(Activity context, ArrayList<PlayList> objects, int position, int resourceID) {
		super(context, resourceID, objects);
		this.context = context;
		this.catObj = objects;
		this.resourceID = resourceID;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Each call inflates a fresh row and ignores the recycled view. The layout must hold a
		// TextView with id itemTitle, or setText below throws NullPointerException. A position
		// outside catObj throws IndexOutOfBoundsException.
		View rowView = context.getLayoutInflater().inflate(resourceID, null, true);
		TextView txtTitle = (TextView) rowView.findViewById(R.id.itemTitle);
		txtTitle.setText(catObj.get(position).getNombre());
		return rowView;
	}
}
