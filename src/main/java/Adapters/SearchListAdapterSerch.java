/*
 * Array adapter for VideoItem search results. It inflates one row per position from the given
 * layout and fills it with a cleaned-up title. It keeps each built row in a per-position list, so
 * a repeated request for the same position returns the stored View rather than a new one.
 */
package Adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dornelor.esounds.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class SearchListAdapterSerch extends ArrayAdapter<VideoItem> {

	private final Activity context;
	private final ArrayList<VideoItem> catObj;	
	private int resourceID, position;
	private ArrayList<View> mStactViewArray;
	
	
	
	public SearchListAdapterSerch(Activity context, ArrayList<VideoItem> objects, int position, int resourceID) {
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
			// Serves the stored row when the list reaches this position and holds a View there;
			// any exception from the check just leads to a fresh inflate.
			if(this.mStactViewArray.size() > position && this.mStactViewArray.get(position) != null){
				rowView = this.mStactViewArray.get(position);
				return rowView;
			}
		}catch(Exception e){
			
		}
		
		
		LayoutInflater inflater = context.getLayoutInflater();
		rowView = inflater.inflate(resourceID, null, true);

		TextView txtTitle = (TextView) rowView.findViewById(R.id.itemTitle);

		// Removes each listed spelling of the words, case-sensitively and in this order, so mixed
		// casings such as "OffiCial" stay; for example, "Song (Official Video)" loses "Video" and
		// then "Official", ending as "Song ( )".
		txtTitle.setText(catObj.get(position).getTitle().replace("Video", "").replace("Official", "").replace("Oficial", "").replace("video", "").replace("VIDEO", "").replace("OFFICIAL", "").replace("OFICIAL", "").replace("official", "").replace("oficial", ""));
		
		while(this.mStactViewArray.size() <= position) this.mStactViewArray.add(null);
		this.mStactViewArray.set(position, rowView);
		
		return rowView;
	}
	
	
	
	/**
	 * Opens the URL's content as a stream and decodes it into a Drawable; any exception is printed
	 * and yields null.
	 */
	private Drawable LoadImageFromWebOperations(String url) {
	    try {
	        InputStream is = (InputStream) new URL(url).getContent();
	        Drawable d = Drawable.createFromStream(is, "src name");
	        return d;
	    } catch (Exception e) {
	        System.out.println("Exc=" + e);
	        return null;
	    }
	}

}
