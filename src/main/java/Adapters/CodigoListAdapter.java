/*
 * Array adapter that shows each Codigo's name in a row inflated from the given layout, and keeps
 * every row it builds in a per-position list so that a later request for the same position returns
 * that same View instead of inflating a new one.
 */
package Adapters;

import Util.Codigo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dornelor.esounds.R;

import java.util.ArrayList;

public class CodigoListAdapter extends ArrayAdapter<Codigo> {

	private final Activity context;
	private final ArrayList<Codigo> catObj;	
	private int resourceID, position;
	private ArrayList<View> mStactViewArray;
	
	
	
	public CodigoListAdapter(Activity context, ArrayList<Codigo> objects, int position, int resourceID) {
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
		
		View rowView = null;
		
		try{
			// A row is reused only if the list already reaches this position and holds a View
			// there; any exception from this check falls through to building a new row.
			if(this.mStactViewArray.size() > position && this.mStactViewArray.get(position) != null){
				rowView = this.mStactViewArray.get(position);
				return rowView;
			}
		}catch(Exception e){
			
		}
		
		
		LayoutInflater inflater = context.getLayoutInflater();
		rowView = inflater.inflate(resourceID, null, true);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.itemTitle);

		txtTitle.setText(catObj.get(position).getNombre());
		
		while(this.mStactViewArray.size() <= position) this.mStactViewArray.add(null);
		this.mStactViewArray.set(position, rowView);
		
		return rowView;
	}
	
	

}
