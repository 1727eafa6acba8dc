/*
 * Manual run of the whole app under Robolectric against the blog server named by the blog system
 * property, printing what each tab shows instead of asserting. It rewrites the blog.example prefix
 * in both splash URLs, runs AsyncTasks inline and drives the splash. If the splash started an
 * activity, it builds MainActivity from that same Intent and prints the names in both tabs' grids.
 */
package com.dornelor.UniversalCode;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dornelor.esounds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here, as a launcher would:
 * mvn test -Dtest=Lanzador -Dblog=http://localhost:8000
 * The blog's posts are read from the -Dblog server, keeping each post's path.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

	@Test
	public void iniciar() {
		String blog = System.getProperty("blog", "http://localhost:8000");
		// Only the exact prefix is replaced; URLs that already point elsewhere, such as ones set
		// by another test in the same run, stay as they are.
		InitSplashActivity.URLCONFIGURACION = InitSplashActivity.URLCONFIGURACION.replace("http://blog.example", blog);
		InitSplashActivity.URLCODIGO = InitSplashActivity.URLCODIGO.replace("http://blog.example", blog);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		InitSplashActivity splash = Robolectric.buildActivity(InitSplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent siguiente = shadowOf(splash).getNextStartedActivity();
		// With no started activity the splash stopped, for example when offline, so nothing more
		// is printed.
		if (siguiente == null) {
			System.out.println("La aplicacion no siguio despues de la pantalla de inicio.");
			return;
		}
		// Building from the splash's own Intent keeps any extras it carried.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, siguiente).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Tab1's grid is found by id on the activity, and Tab2's is read from its static field.
		System.out.println(main.getString(R.string.TxtTab1) + ": " + nombres((GridView) main.findViewById(R.id.list)));
		System.out.println(main.getString(R.string.TxtTab2) + ": " + nombres(Tab2.mGridView));
	}

	// The names that a tab's grid shows, one a row.
	static List<String> nombres(GridView grid) {
		List<String> nombres = new ArrayList<String>();
		ListAdapter adapter = grid.getAdapter();
		// A grid with no adapter yields an empty list. Otherwise each row is built by the adapter
		// with the grid as parent, and its itemTitle text is read.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			nombres.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.itemTitle)).getText().toString());
		}
		return nombres;
	}
}
