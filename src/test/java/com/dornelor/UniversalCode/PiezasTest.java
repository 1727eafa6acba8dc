/*
 * Robolectric tests of the smaller parts of the app, each run against a plain Activity built in
 * setUp. They cover the saved sounds list, the row adapters' titles and positions, the conditions
 * preference, the date field and its dialog, the progress task, and the network, cache and log
 * helpers. AsyncTasks run inline, and the main looper is drained wherever a result arrives through
 * it.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Adapters.CodigoListAdapter;
import Adapters.SearchListAdapterSerch;
import Adapters.SearchListAdapterSound;
import Adapters.VideoItem;
import SolraLix.ConnectionChecker;
import SolraLix.MyLog;
import SolraLix.Preferenc;
import Util.Codigo;
import Util.Funciones;
import Util.SharedPreference;
import Util.Sounds;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.dornelor.esounds.R;
import com.zenrerel.layouthelper.ui.TaskLoader;
import com.zenrerel.layouthelper.widget.DatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class PiezasTest {

	private Activity actividad;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		actividad = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void guardaQuitaYLeeLasListas() {
		SharedPreference preferencia = new SharedPreference();
		// With nothing saved the result is null, not an empty list, so callers must check for
		// null.
		assertNull(preferencia.getPlayList(actividad));
		assertNull(preferencia.getSounds(actividad));
		preferencia.addSounds(actividad, new Sounds("Lluvia"));
		preferencia.addSounds(actividad, new Sounds("Mar"));
		preferencia.addSounds(actividad, new Sounds("Lluvia fuerte"));
		// Removing Lluvia keeps Lluvia fuerte, so removal matches the whole name. The saved order
		// [Lluvia, Mar, Lluvia fuerte] becomes [Mar, Lluvia fuerte].
		preferencia.removeSounds(actividad, new Sounds("Lluvia"));
		assertEquals(2, preferencia.getSounds(actividad).size());
		assertEquals("Mar", preferencia.getSounds(actividad).get(0).getNombre());
	}

	private String titulo(android.widget.ArrayAdapter<?> adaptador, int posicion) {
		// Builds the row with no recycled view and no parent, as for a row shown for the first
		// time.
		return ((TextView) adaptador.getView(posicion, null, null).findViewById(R.id.itemTitle)).getText().toString();
	}

	@Test
	public void losAdaptadoresQuitanVideoYOficialDelTitulo() {
		// The sound adapter drops the words Video and Official but keeps their spaces, so Lluvia
		// Video Official becomes "Lluvia  " with two trailing spaces.
		assertEquals("Lluvia  ", titulo(new SearchListAdapterSound(actividad, new ArrayList<Sounds>(Arrays.asList(new Sounds("Lluvia Video Official"))), 0, R.layout.grid_item_search), 0));
		// The search adapter drops Oficial the same way, so Oficial Mar becomes " Mar".
		assertEquals(" Mar", titulo(new SearchListAdapterSerch(actividad, new ArrayList<VideoItem>(Arrays.asList(new VideoItem("Oficial Mar"))), 0, R.layout.grid_item_search), 0));
	}

	@Test
	public void losAdaptadoresDanLasFilasEnCualquierOrden() {
		ArrayList<Codigo> codigos = new ArrayList<Codigo>(Arrays.asList(new Codigo("LG", "0017"), new Codigo("Sony", "0000")));
		// Asking for position 1 shows that each adapter indexes its own list rather than handing
		// out rows in call order.
		assertEquals("Sony", titulo(new CodigoListAdapter(actividad, codigos, 0, R.layout.grid_item_genero), 1));
		assertEquals("Mar", titulo(new SearchListAdapterSound(actividad, new ArrayList<Sounds>(Arrays.asList(new Sounds("Lluvia"), new Sounds("Mar"))), 0, R.layout.grid_item_search), 1));
		SearchListAdapterSerch busqueda = new SearchListAdapterSerch(actividad, new ArrayList<VideoItem>(Arrays.asList(new VideoItem("Lluvia"), new VideoItem("Mar"))), 0, R.layout.grid_item_search);
		assertEquals("Mar", titulo(busqueda, 1));
		// The search adapter returns the same view object for a position on every call, so it
		// keeps rows once built.
		assertSame(busqueda.getView(1, null, null), busqueda.getView(1, null, null));
	}

	@Test
	public void laPreferenciaSeGuardaYSeLimpia() {
		Preferenc preferencia = new Preferenc(actividad);
		// createPreferen stores the value under KEY_Conticiones, and after LimpiarPreferen that
		// key reads null.
		preferencia.createPreferen("aceptadas");
		assertEquals("aceptadas", preferencia.getPreferen().get(Preferenc.KEY_Conticiones));
		preferencia.LimpiarPreferen();
		assertNull(preferencia.getPreferen().get(Preferenc.KEY_Conticiones));
	}

	@Test
	public void elCampoDeFechaAbreSuDialogoYGuardaLaFecha() {
		DatePicker fecha = new DatePicker(actividad);
		Calendar hoy = Calendar.getInstance();
		// A new field shows today as day-month-year with unpadded numbers and a trailing space;
		// the month is Calendar's zero-based month plus one.
		assertEquals(hoy.get(Calendar.DAY_OF_MONTH) + "-" + (hoy.get(Calendar.MONTH) + 1) + "-" + hoy.get(Calendar.YEAR) + " ", fecha.getText().toString());
		final boolean[] cambio = {false};
		fecha.onDateChange(() -> cambio[0] = true);
		// The field needs the activity before a click can show its dialog.
		fecha.setActivity(actividad);
		fecha.performClick();
		DatePickerDialog dialogo = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 1 is February, because months are zero-based. The text therefore reads 5-2-2020,
		// while the dd/MM/yyyy pattern pads it to 05/02/2020.
		dialogo.updateDate(2020, 1, 5);
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5-2-2020 ", fecha.getText().toString());
		// The listener given to onDateChange has run once the date is chosen.
		assertTrue(cambio[0]);
		assertEquals("05/02/2020", fecha.getDate("dd/MM/yyyy"));
		assertEquals(new GregorianCalendar(2020, 1, 5).getTime(), fecha.getDate());
	}

	@Test
	public void laTareaMuestraSuProgresoMientrasCorre() {
		// execute shows the progress dialog at once with the given title and message; draining the
		// looper delivers completion, which dismisses it.
		new TaskLoader(actividad, "Universal Code", "Cargando").execute();
		ProgressDialog progreso = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progreso.isShowing());
		assertEquals("Universal Code", shadowOf(progreso).getTitle());
		assertEquals("Cargando", shadowOf(progreso).getMessage());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progreso.isShowing());
		new TaskLoader(actividad, "Universal Code", "").execute();
		// With an empty message no new dialog opens, so the latest dialog is still the first one.
		assertSame(progreso, ShadowDialog.getLatestDialog());
	}

	@Test
	public void revisaLaRedVaciaLaCacheYRegistra() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) actividad.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric starts with a connected network. Both checks then agree on true, and on
		// false once the active network is cleared, which also requires MyLog's debug flag to be
		// off.
		assertTrue(Funciones.isNetworkAvailable(actividad));
		assertTrue(new ConnectionChecker(actividad, cm, actividad).isOnline());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(Funciones.isNetworkAvailable(actividad));
		assertFalse(new ConnectionChecker(actividad, cm, actividad).isOnline());
		File carpeta = new File(actividad.getCacheDir(), "imagenes");
		// A nested folder holding a file shows that the wipe recurses into subfolders.
		assertTrue(carpeta.mkdirs() && new File(carpeta, "portada.png").createNewFile());
		Funciones.deleteCache(actividad);
		// The cache directory itself remains; only its contents are removed.
		assertEquals(0, actividad.getCacheDir().list().length);
		MyLog.Log("Codigos listos");
		// MyLog writes its message under the TV tag.
		assertEquals("Codigos listos", ShadowLog.getLogsForTag("TV").get(0).msg);
	}
}
