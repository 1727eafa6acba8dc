package SolraLix;

import android.util.Log;

public class MyLog {

	/**
	 * Compile-time constants; changing any of them needs a rebuild.
	 */
	public static final boolean disableConnectionCheckForDebug = false;
	public static final boolean disableBannerAds = false;
	
	
	public static final boolean enableLog = true;	
	private static final String LOG_TAG = "TV";
	
	
	/*
	 * Custom Log 
	 * Writes debug logs while enableLog is set
	 */
	public static void Log(String msg){
		
		if(enableLog){			
			Log.i(LOG_TAG, msg);			
		}
	}
	
}
