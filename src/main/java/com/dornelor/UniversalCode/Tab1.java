/*
 * Fragment that lists the downloaded codes in a grid, filters them by a name prefix typed in the
 * search box, and lets the user view a code or save it as a favorite. The static item list is
 * first filled by the splash screen. itemReferencia keeps the full list for searching, while item
 * holds whatever is currently shown. Every search runs GetAllCodigo: its onPreExecute hides the
 * grid, doInBackground filters, and onPostExecute hands the result to addVideoList to rebuild the
 * adapter. Saving a favorite also triggers Tab2's static refresh task.
 */
package com.dornelor.UniversalCode;

import Adapters.CodigoListAdapter;

import Util.Codigo;
import Util.Contantes;
import Util.Funciones;
import Util.PlayList;
import Util.SharedPreference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

public class Tab1 extends Fragment {

	/**
	 * Codes currently bound to the grid. AlertCodigo indexes into it with the clicked position, so
	 * it has to match the list given to the adapter.
	 */
	public static ArrayList<Codigo> item = new ArrayList<Codigo>();
	/**
	 * Full list used as the source for every search.
	 */
	public static ArrayList<Codigo> itemReferencia = new ArrayList<Codigo>();
	private GridView mGridView;
	CodigoListAdapter mListAdapter;
	private int position;
	LinearLayout progressBar;
	View rootView = null;
	private LinearLayout mSearchButton;
	public static EditText mEditText;
	SharedPreference sharedPreference;
	public AdView mAdView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.tab1, container, false);
		 sharedPreference = new SharedPreference();
		 mGridView = (GridView) rootView.findViewById(R.id.list);
		 progressBar=(LinearLayout)rootView.findViewById(R.id.loadingPanel);
		 mEditText = (EditText) rootView.findViewById(R.id.edit_seach);
	     mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	    	 @Override
	         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
							 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
								 performSearch();
								 return true;
							 }
							 return false;
						 }
					 });
			mSearchButton = (LinearLayout) rootView.findViewById(R.id.searchButtonLayout);
			mSearchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					performSearch();
				}
			});
			// Only one banner is added here. The AdMob flag takes priority, and the StartApp
			// banner is used only when that flag is off. Both flags come from the settings read by
			// the splash screen.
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
			}else if(Contantes.STARAPP_BANNER_ADS){
				RelativeLayout mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
				Banner startAppBanner = new Banner(getActivity());
				RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mainLayout.addView(startAppBanner, bannerParameters);
			}
			// Assigns the same list object rather than a copy. On first creation, item and
			// itemReferencia therefore refer to one list, the one the splash screen filled.
			if(Tab1.itemReferencia.isEmpty()) Tab1.itemReferencia=Tab1.item;
			// An empty query makes GetAllCodigo return the full reference list.
			new GetAllCodigo().execute("");
			EsconderTeclado();
			return rootView;
	}
	
	public void EsconderTeclado(){
		 // Reaches the input method service through MainActivity's static context to hide the
		 // keyboard for the search box.
		 InputMethodManager imm = (InputMethodManager) MainActivity._Cont.getSystemService(Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
	}
	
	public void performSearch() {
		try{
			String searchText = mEditText.getText().toString();
			new GetAllCodigo().execute(searchText);
		}catch(Exception e){}
	}
	
	private void addVideoList(ArrayList<Codigo> generosList) {
			// On a null or empty result nothing is rebound. The grid, hidden by onPreExecute,
			// stays hidden and item keeps its previous contents, so a search with no matches shows
			// an empty screen.
			if (generosList==null || generosList.size() == 0) {
				if (progressBar.isShown()) {
				} else {
				}

			} else {
					// Replaces the shown list with the result. When the query was empty, this is
					// the reference list itself.
					item=generosList;
					mListAdapter = new CodigoListAdapter(getActivity(), item, position, R.layout.grid_item_genero);
					if (mGridView != null) {
							mGridView.setAdapter(mListAdapter);
							}
					mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			             @Override
			                public void onItemClick(AdapterView parent, View v,int position, long id) {
			                	AlertCodigo(position);
			                }
			            });
					if (!generosList.isEmpty()) {
						mGridView.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.GONE);
					}
			}
	}
	
	public void AlertCodigo(final int position){
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity._Cont);
		builder.setCancelable(true);
		builder.setIcon(R.drawable.ic_action_about);
		// position comes from the grid click and indexes the list last bound by addVideoList.
		builder.setTitle(item.get(position).getNombre());
		builder.setMessage("Codigos: "+item.get(position).getCodigo());
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton(getString(R.string.TxtOK),
		  new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {
		    }
		  });
		builder.setNegativeButton(getString(R.string.TxtAddFavorito),
		  new DialogInterface.OnClickListener() {
			  @Override
			  public void onClick(DialogInterface dialog, int which) {  	
			  	// Calls remove and then add with an entry of the same name and code. It then
			  	// reloads Tab2's favorites through its static task, which needs Tab2's views to
			  	// have been created already.
			  	PlayList Emi = new PlayList(item.get(position).getNombre(), item.get(position).getCodigo());
			  	sharedPreference.removePlaylist(MainActivity._Cont, Emi);
				sharedPreference.addPlayList(MainActivity._Cont, Emi);
				Toast.makeText(MainActivity._Cont,MainActivity._Cont.getString(R.string.TxtToasFavoritoPlayList), Toast.LENGTH_LONG).show();
				new Tab2.GetPlayList().execute("");
				Funciones.showFullScreenAd((Activity)MainActivity._Cont);
	   	    }
		  });
		AlertDialog alert = builder.create();
		alert.show();
		}
	
	private class GetAllCodigo extends AsyncTask<String, Void, ArrayList<Codigo>>{
		 @Override
		    protected void onPreExecute() {
		        super.onPreExecute();		          
		        progressBar.setVisibility(View.VISIBLE);
		        mGridView.setVisibility(View.GONE);
		    }

		  @Override
		  protected ArrayList<Codigo> doInBackground(String... params){
			  ArrayList<Codigo> videoList=new ArrayList<Codigo>();
			  // Upper-casing both the query and each name makes the prefix match case-insensitive.
			  // The query "sam" becomes "SAM" and matches a name "Samsung TV" but not "TV
			  // Samsung".
			  String Text=params[0].toUpperCase();
			  try{
				  if(Text.equalsIgnoreCase("")){
					  videoList=itemReferencia;
				  }else{
					  ArrayList<Codigo> secondList=new ArrayList<Codigo>();
						for (Codigo codigo : Tab1.itemReferencia) {
							if(codigo.getNombre().toUpperCase().startsWith(Text)){
								secondList.add(codigo); 
							}
						}
						videoList=secondList;
				  }
			  }catch(Exception e){}
	    	  return videoList;
	      }
		
		  @Override
		  protected void onPostExecute(ArrayList<Codigo> result){
			      super.onPostExecute(result);
			      // The loading panel is hidden here whatever the result. addVideoList shows the
			      // grid again only when the result has items.
			      progressBar.setVisibility(View.GONE);
			      addVideoList(result);
		    }
		}
	
}
