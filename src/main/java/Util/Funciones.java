/*
 * Stateless static helpers. Each takes the Context or Activity it needs and acts on it directly:
 * checking connectivity, emptying the cache folder, offering the system settings when the device
 * is offline, pulling a JSON array out of a blog post page, and showing a full-screen ad whose
 * provider is chosen by Contantes flags.
 */
package Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Html;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import org.json.JSONArray;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

public class Funciones {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void deleteCache(Context context) {
		vaciar(context.getCacheDir());
	}

	/**
	 * Works depth-first, emptying each child before deleting it, because File.delete fails on a
	 * non-empty folder. listFiles gives null for a plain file, which ends the recursion. The
	 * folder passed in is kept, so deleteCache leaves the cache directory in place but empty.
	 */
	private static void vaciar(File carpeta) {
		File[] archivos = carpeta.listFiles();
		if (archivos != null) {
			for (File archivo : archivos) {
				vaciar(archivo);
				archivo.delete();
			}
		}
	}

	public static void showConnectivityErrorDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setMessage(activity.getString(R.string.MsjNoInternet));
		builder.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Opens the system settings screen with request code 0, which returns to
						// this activity's onActivityResult.
						activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
						dialog.dismiss();
					}
				});
		// A null listener still closes the dialog, because AlertDialog dismisses itself after any
		// button press.
		builder.setNegativeButton("Cancel", null);
		builder.create().show();
	}

	// The post's body holds the JSON array, HTML-escaped as the blog stores it.
	public static JSONArray getJSONFromUrlBlogger(String url) throws Exception {
		// The \A delimiter makes next() return the whole stream as one token. An empty body throws
		// NoSuchElementException.
		Scanner lector = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
		String texto = Html.fromHtml(lector.next()).toString();
		lector.close();
		// The result keeps the text from the first [ to the last ] inclusive. For example,
		// <p>[{&quot;Titulo&quot;:1}]</p> unescapes to [{"Titulo":1}]. With no [ in the text,
		// substring(-1, …) throws, so callers must handle failure.
		return new JSONArray(texto.substring(texto.indexOf("["), texto.lastIndexOf("]") + 1));
	}

	public static void showFullScreenAd(Activity activity) {
		// AdMob wins when both flags are set. The interstitial is shown only from onAdLoaded, so
		// it appears once loading finishes rather than when it is requested.
		if (Contantes.ADMOB_FULLSCREEN_ADS) {
			final InterstitialAd interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(Contantes.ADMOB_FULLSCREEN_ID);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					interstitial.show();
				}
			});
			interstitial.loadAd(new AdRequest.Builder().build());
		} else if (Contantes.STARAPP_FULLSCREEN_ADS) {
			StartAppAd.showAd(activity);
		}
	}
}
