/*
 * Reports whether the device has a connected active network, using the ConnectivityManager it is
 * given, unless the MyLog debug flag forces the answer to true.
 */
package SolraLix;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

	private ConnectivityManager manager;

	public ConnectionChecker(Context context, ConnectivityManager manager, Activity activity) {
		this.manager = manager;
	}

	public boolean isOnline() {
		if (MyLog.disableConnectionCheckForDebug) {
			return true;
		}
		// When there is no active network, info is null and the result is false.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
