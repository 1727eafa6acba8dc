/*
 * Robolectric tests of MainActivity and its two tabs: listing codes, searching by name prefix,
 * adding and removing favourites through a row's dialog, and placing banner views according to the
 * Contantes flags. setUp fills Tab1.item with three codes and clears Tab1.itemReferencia and both
 * banner flags, because these are static and survive between tests. The helpers open the activity
 * and drain the main looper after each action, so every change is applied before it is checked.
 */
package com.dornelor.UniversalCode;

import static com.dornelor.UniversalCode.Lanzador.nombres;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Util.Codigo;
import Util.Contantes;
import Util.PlayList;
import Util.SharedPreference;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dornelor.esounds.R;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity actividad;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The banner flags start off; only the ads test turns them on.
		Contantes.ADMOB_BANNER_ADS = Contantes.STARAPP_BANNER_ADS = false;
		Tab1.itemReferencia = new ArrayList<Codigo>();
		Tab1.item = new ArrayList<Codigo>(Arrays.asList(new Codigo("Samsung", "0060, 0587"), new Codigo("Sony", "0000"), new Codigo("Philips", "0556")));
	}

	private void abrir() {
		actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
		esperar();
	}

	private void esperar() {
		// Runs all pending main-thread work, such as list updates, before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private GridView codigos() {
		return (GridView) actividad.findViewById(R.id.list);
	}

	// Taps a row of the grid and presses a button of the dialog that it opens.
	private AlertDialog tocar(GridView grid, int posicion, int boton) {
		// With a null view, performItemClick still calls the grid's item listener with this
		// position and id.
		grid.performItemClick(null, posicion, posicion);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		dialogo.getButton(boton).performClick();
		esperar();
		return dialogo;
	}

	@Test
	public void muestraLasDosPestanasConLosCodigos() {
		abrir();
		assertSame(actividad, MainActivity._Cont);
		PagerAdapter pestanas = ((ViewPager) actividad.findViewById(R.id.pager)).getAdapter();
		// The titles come from the TxtTab1 and TxtTab2 strings.
		assertEquals("Códigos", pestanas.getPageTitle(0));
		assertEquals("Favoritos", pestanas.getPageTitle(1));
		assertEquals(Arrays.asList("Samsung", "Sony", "Philips"), nombres(codigos()));
		// Tab2's view is attached as well, because ViewPager also creates the page next to the
		// current one.
		assertTrue(Tab2.mGridView.isAttachedToWindow());
	}

	@Test
	public void buscaPorElComienzoDelNombre() {
		abrir();
		// The search matches the start of the name regardless of case: "s" keeps Samsung and Sony
		// and drops Philips.
		Tab1.mEditText.setText("s");
		Tab1.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		esperar();
		assertEquals(Arrays.asList("Samsung", "Sony"), nombres(codigos()));
		// Reopening shows all three names again, so the filter does not carry over to a new
		// activity.
		abrir();
		assertEquals(Arrays.asList("Samsung", "Sony", "Philips"), nombres(codigos()));
		Tab1.mEditText.setText("s");
		Tab1.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		esperar();
		// An empty query sent through the search button restores all three names.
		Tab1.mEditText.setText("");
		actividad.findViewById(R.id.searchButtonLayout).performClick();
		esperar();
		assertEquals(Arrays.asList("Samsung", "Sony", "Philips"), nombres(codigos()));
	}

	@Test
	public void agregaUnFavoritoUnaSolaVez() {
		abrir();
		// Choosing add twice for Sony stores it once. The dialog shows the name as its title and
		// the codes as its message.
		tocar(codigos(), 1, AlertDialog.BUTTON_NEGATIVE);
		AlertDialog dialogo = tocar(codigos(), 1, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Sony", shadowOf(dialogo).getTitle());
		assertEquals("Codigos: 0000", shadowOf(dialogo).getMessage());
		assertEquals(actividad.getString(R.string.TxtToasFavoritoPlayList), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Sony"), nombres(Tab2.mGridView));
	}

	@Test
	public void quitaUnFavorito() {
		SharedPreference favoritos = new SharedPreference();
		// Samsung Smart shares Samsung's prefix, yet removing row 0 below drops only Samsung, so
		// removal matches the exact entry.
		favoritos.addPlayList(RuntimeEnvironment.getApplication(), new PlayList("Samsung", "0060"));
		favoritos.addPlayList(RuntimeEnvironment.getApplication(), new PlayList("Sony", "0000"));
		favoritos.addPlayList(RuntimeEnvironment.getApplication(), new PlayList("Samsung Smart", "0178"));
		abrir();
		AlertDialog dialogo = tocar(Tab2.mGridView, 0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Codigos: 0060", shadowOf(dialogo).getMessage());
		assertEquals(Arrays.asList("Sony", "Samsung Smart"), nombres(Tab2.mGridView));
		// Removal also updates the stored list: three saved minus one leaves two.
		assertEquals(2, favoritos.getPlayList(actividad).size());
	}

	@Test
	public void ponLosAnunciosQuePidenLosAjustes() {
		// With both flags on, Tab1's layout ends with an AdMob view, and Tab2's ends with a
		// StartApp banner followed by an AdMob view, so ads come after the content.
		Contantes.ADMOB_BANNER_ADS = Contantes.STARAPP_BANNER_ADS = true;
		abrir();
		RelativeLayout tab1 = (RelativeLayout) actividad.findViewById(R.id.mainLayout);
		RelativeLayout tab2 = (RelativeLayout) Tab2.rootView.findViewById(R.id.mainLayout);
		assertTrue(tab1.getChildAt(tab1.getChildCount() - 1) instanceof AdView);
		assertTrue(tab2.getChildAt(tab2.getChildCount() - 2) instanceof Banner);
		assertTrue(tab2.getChildAt(tab2.getChildCount() - 1) instanceof AdView);
	}
}
