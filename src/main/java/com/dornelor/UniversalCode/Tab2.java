/*
 * Fragment that shows the user's saved favorites, read from SharedPreference, in a grid and lets
 * each one be viewed or removed. Most state is static so that GetPlayList and AlertCodigo can run
 * without a fragment instance, as Tab1 does after saving a favorite. GetPlayList hides the grid,
 * loads the stored list in the background and passes it to addVideoList, which rebuilds the
 * adapter and click listener. Those static views are set in onCreateView, which therefore has to
 * run before any refresh is started.
 */
package com.dornelor.UniversalCode;

import Adapters.SearchListAdapterPlayList;

import SolraLix.ConnectionChecker;

import Util.Contantes;
import Util.Funciones;
import Util.PlayList;
import Util.SharedPreference;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

public class Tab2 extends Fragment {

	public static String NombreAudio="", IDVideo="";
	public static ArrayList<PlayList> item = new ArrayList<PlayList>();
	/**
	 * Static so the static refresh path can reach it. It always holds the grid from the most
	 * recently created view.
	 */
	public static GridView mGridView;
	public static SearchListAdapterPlayList mListAdapter;
	public static int position;
	static LinearLayout progressBar;
    static View rootView = null; 
	/**
	 * Created in onCreateView and used by the static dialog and task to read and change the stored
	 * favorites.
	 */
	public static SharedPreference sharedPreference;
	public LinearLayout Reproductor;
	public static TextView txtCancion;
	public static MediaPlayer mediaPlayer = new MediaPlayer();
	public static ArrayList<String> idCancion = new ArrayList<String>();
	public static int CantidadCancionesIndex = 0;
	public AdView mAdView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tab2, container, false);
		// Clears the app cache through Funciones each time the view is built, then asks for a
		// garbage collection.
		Funciones.deleteCache(MainActivity._Cont);
		System.gc();
		sharedPreference = new SharedPreference();
		progressBar=(LinearLayout)rootView.findViewById(R.id.loadingPanel);
		mGridView = (GridView)rootView.findViewById(R.id.list);
		// Unlike in Tab1, the two banner checks are independent. When both flags are on, both
		// banners are added at the bottom of mainLayout.
		if(Contantes.STARAPP_BANNER_ADS){
			RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
			Banner startAppBanner = new Banner(getActivity());
			RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mainLayout.addView(startAppBanner, bannerParameters);
		}
		if(Contantes.ADMOB_BANNER_ADS){
			mAdView = new AdView(getActivity());
			mAdView.setAdUnitId(Contantes.ADMOB_BANNER_ID);
			mAdView.setAdSize(AdSize.BANNER);
			RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			layout.addView(mAdView, params);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		// Reloads the stored favorites into the grid every time the view is created.
		new GetPlayList().execute("");
		return rootView;
	}
	
	
	/**
	 * Returns true when ConnectionChecker reports the device online. Otherwise it shows the
	 * settings dialog and returns false.
	 */
	private boolean isConnectivityPresent() {
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		ConnectionChecker mConnectionDetector = new ConnectionChecker(getActivity(), cm,getActivity());
		if (mConnectionDetector.isOnline()) {
			return true;
		} else {
				showConnectivityErrorDialog();
		}
		return false;
	}
	
	private void showConnectivityErrorDialog(){
		 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		 builder.setCancelable(true);
		 builder.setIcon(null);
		 builder.setTitle(null);
		 builder.setMessage(getActivity().getString(R.string.MsjNoInternet));
		 builder.setInverseBackgroundForced(true);
		 builder.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent settingPage = new Intent(Settings.ACTION_SETTINGS);
   		    	    	// Opens the system settings through the hosting activity with request code
   		    	    	// 0.
   		    	    	getActivity().startActivityForResult(settingPage, 0);
   		    	     	dialog.dismiss();
						}
					});
		 builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						}
					});
		 AlertDialog alert = builder.create();
		 alert.show();
	}
	
	public static void addVideoList(ArrayList<PlayList> List) {
		// When the stored list is null or empty nothing is rebound. After the last favorite is
		// removed, the grid stays hidden by onPreExecute and the old entries are not drawn again.
		if (List==null || List.size() == 0) {
			if (progressBar.isShown()) {
			} else {
			}
		} else {
				// Replaces the static list that AlertCodigo indexes, which keeps click positions
				// aligned with the adapter.
				item=List;
				mListAdapter = new SearchListAdapterPlayList((Activity) MainActivity._Cont, item, position, R.layout.grid_item_search);
				if (mGridView != null) {
					mGridView.setAdapter(mListAdapter);
					}
				mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		            @Override
		            public void onItemClick(AdapterView parent, View v,int position, long id) {
		            	onListItemClick(((GridView) parent), v, position, id);
		            }
		        });
				if (!item.isEmpty()) {
					mGridView.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
				}
			}
	}
	
    public static void onListItemClick(GridView g, View v, int position, long id) {
	    	AlertCodigo(position);
  	}
    
	public static void AlertCodigo(final int position){
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity._Cont);
		builder.setCancelable(true);
		builder.setIcon(R.drawable.ic_action_about);
		builder.setTitle(item.get(position).getNombre());
		// Favorites keep the code text in their ID field, which is why it is shown here as the
		// codes.
		builder.setMessage("Codigos: "+item.get(position).getID());
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton(MainActivity._Cont.getString(R.string.TxtOK),
		  new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {
		    }
		  });
		builder.setNegativeButton(MainActivity._Cont.getString(R.string.TxtRemover),
		  new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {  	
			  	// Builds an entry with the same name and ID to pass to removePlaylist, then
			  	// reloads the grid from storage.
			  	PlayList Emi = new PlayList(item.get(position).getNombre(), item.get(position).getID());
			  	sharedPreference.removePlaylist(MainActivity._Cont, Emi);
				new GetPlayList().execute("");
	   	    }
		  });
		android.app.AlertDialog alert = builder.create();
		alert.show();
	}
	
	public static class GetPlayList extends AsyncTask<String, Void, ArrayList<PlayList>>{
	    protected void onPreExecute() {
	        super.onPreExecute();
	          // Uses the static views set by onCreateView, so the task needs that method to have
	          // run at least once.
	          progressBar.setVisibility(View.VISIBLE);
		        mGridView.setVisibility(View.GONE);
	    }
	      @Override
	      protected ArrayList<PlayList> doInBackground(String... params){
	    	  ArrayList<PlayList> videoList=null;
	    	  try{
	    		  // If reading fails, the exception is swallowed and null is returned, which
	    		  // addVideoList handles the same way as an empty list.
	    		  videoList=sharedPreference.getPlayList(MainActivity._Cont);
	    	  }catch(Exception e){}
	    	  return videoList;
	      }
	      @Override
	      protected void onPostExecute(ArrayList<PlayList> result){
	          super.onPostExecute(result);
	          progressBar.setVisibility(View.GONE);
			  addVideoList(result);
	      }
	  }

}
