package SolraLix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class Preferenc {
	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	private static final int PRIVATE_MODE = 0;

	// Sharedpref file name
	private static final String PREF_NAME = "AndroidHivePref";

	// All Shared Preferences Keys

	// Make variable public to access from outside
	public static final String KEY_Conticiones = "name";

	/**
	 * All three keys equal "name", so they read and write one stored value.
	 */
	public static final String KEY_ComentaGooglePlay = "name";
	public static final String KEY_CodeVideo = "name";

	// Constructor
	public Preferenc(Context context) {
		this._context = context;
		// Mode 0 is Context.MODE_PRIVATE.
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();

	}

	


	public void createPreferen(String Condicion) {
		
		editor.putString(KEY_Conticiones, Condicion);

		// commit changes
		editor.commit();
		
	}

	/**
	 * Get stored preference data
	 * */
	public HashMap<String, String> getPreferen() {
		HashMap<String, String> user = new HashMap<String, String>();
		// The value is null when nothing has been stored yet.
		user.put(KEY_Conticiones, pref.getString(KEY_Conticiones, null));

		return user;
	}

	

	/**
	 * Clear stored preferences
	 * */
	public void LimpiarPreferen() {
		// Clearing all data from Shared Preferences
		editor.clear();
		// Clears every entry in "AndroidHivePref", not just this class's key.
		editor.commit();

	}




}
