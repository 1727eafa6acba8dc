/*
 * Shows a splash layout and, when the network is up, starts the ad SDK. It then runs a background
 * task that downloads remote settings and the list of codes before opening MainActivity.
 * getConfiguracion writes the ad flags in Contantes and Version, and getCodigo fills the shared
 * Tab1.item list that Tab1 later shows. When the task ends, onPostExecute arms SplashTimer, which
 * one second later calls startHomePageActivity. With no network only the error dialog is shown,
 * and the splash never moves on by itself.
 */
package com.dornelor.UniversalCode;

import Util.Codigo;
import Util.Contantes;
import Util.Funciones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;

import com.dornelor.esounds.R;
import com.zenrerel.layouthelper.ui.TaskLoader;
import com.startapp.android.publish.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitSplashActivity extends Activity {
	/**
	 * Delay in milliseconds between the end of the download task and the switch to MainActivity.
	 */
	private final static int			TIMER_INTERVAL	= 1000;

	private static SplashTimer			timer;

	/**
	 * Guards startHomePageActivity so MainActivity is launched at most once, even if the timer
	 * fires again.
	 */
	private boolean						activityStarted;
	private boolean networkCheck=false;
	
	public static String Version="", VersionURL="https://play.google.com/store/apps/details?id=com.DorneLor.UniversalCode";
	public static String URLCONFIGURACION="http://blog.example/2016/08/universal-codigo-control-android.html";
	public static String URLCODIGO="http://blog.example/2016/08/guia-universal-code-remote-ios_17.html";
	public static String CODIGO="";
	public Context myCont;
	private Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		myCont = this;
		mActivity=this;
		networkCheck = Funciones.isNetworkAvailable(InitSplashActivity.this);
		Funciones.deleteCache(this);
		if(!networkCheck){
			Funciones.showConnectivityErrorDialog(this);
		}else{

			try {
				// A failure to start the ad SDK is printed and ignored, so the splash still goes
				// on to load its data.
				StartAppSDK.init(InitSplashActivity.this, Contantes.STARAPP_DEVELOPERID, Contantes.STARAPP_APPID, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				try {
					StrictMode.ThreadPolicy tp=new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(tp);
				}
				catch (Exception t) {
					Log.w("Http Conecion","Cannot set the - "+t);
				}
			}

			TaskLoader task=new TaskLoader((Activity)myCont) {
				@Override
				protected void onPreExecute() {}

				@Override
				protected String doInBackground(Void... params) {
					try {
						// Connectivity is checked again here because the background work can run
						// some time after the check in onCreate.
						if (Funciones.isNetworkAvailable(InitSplashActivity.this)) {
							getConfiguracion();
							getCodigo();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(String result) {
					// Kept in a static field so the handler's runnable can clear it once it has
					// fired.
					timer = new SplashTimer();
					timer.sendEmptyMessageDelayed(1, TIMER_INTERVAL);
				}
			};
			task.execute();
		}
	}
	
	private void startHomePageActivity() {
	        if (!activityStarted) {
	            activityStarted = true;   
	            runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                    startActivity(new Intent(InitSplashActivity.this, MainActivity.class));
	                    finish();
	                }
	            });
	           
	        }
	    }
	
	final class SplashTimer extends Handler{ 
        @Override
		public void handleMessage(Message msg){
            post(new Runnable(){
                @Override
				public void run(){
                    timer = null;
                    startHomePageActivity();
                }
            });                    
        }
    };

	public void getConfiguracion(){
		try{
					JSONArray json;
					try {
						json = Funciones.getJSONFromUrlBlogger(URLCONFIGURACION);
						for(int i=0;i<json.length();i++){
			    			JSONObject c = json.getJSONObject(i);
			    			// Each array element overwrites the same flags, so when several
			    			// objects come back the last one wins. A missing key throws
			    			// JSONException and ends the loop, leaving the values already set in
			    			// place.
			    			Contantes.ADMOB_FULLSCREEN_ADS=c.getBoolean("ADMOB_FULLSCREEN_ADS");
			    			Contantes.ADMOB_BANNER_ADS=c.getBoolean("ADMOB_BANNER_ADS");
			    			Contantes.STARAPP_FULLSCREEN_ADS=c.getBoolean("STARAPP_FULLSCREEN_ADS");
			    			Contantes.STARAPP_BANNER_ADS=c.getBoolean("STARAPP_BANNER_ADS");
			    			Version=c.getString("Version");
			    		}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}catch(Exception e){}
    }

	public void getCodigo(){
		try{
			JSONArray json;
			try {
				json = Funciones.getJSONFromUrlBlogger(URLCODIGO);
				for(int i=0;i<json.length();i++){
					JSONObject c = json.getJSONObject(i);
					// Title holds the name followed by its comma-separated codes
					String[] parts = c.getString("Titulo").split(",");
					String Nombre = parts[0]; 
					String Codigo="";
					// Joins every part after the name with ", ". For Titulo "TV A,123,456" this
					// gives Nombre "TV A" and Codigo "123, 456". A title with no comma leaves
					// Codigo empty.
					for(int p=1;p<parts.length;p++){
					    if(p==1){
					    	Codigo=parts[p];
					    }else{
					    	Codigo+=", "+parts[p];
					    }
					}
					Codigo Emi = new Codigo(Nombre,Codigo);
					// Appends to the static list without clearing it, so entries build up in
					// Tab1.item for Tab1 to display.
					Tab1.item.add(Emi);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}catch(Exception e){}
	}
}
