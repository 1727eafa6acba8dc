/*
 * Robolectric tests of the splash screen against a local HTTP server that serves blog pages from
 * files, so the configuration and code posts load offline. Each test points InitSplashActivity's
 * static URLs at the server, runs AsyncTasks inline, starts the splash and advances the main
 * looper one second. It then checks what was parsed into Tab1.item and Contantes and whether
 * MainActivity was started.
 */
package com.dornelor.UniversalCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Util.Codigo;
import Util.Contantes;
import Util.Funciones;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.dornelor.esounds.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InitSplashActivityTest {

	private HttpServer blog;
	private String direccion;

	// Serves the blog stand-in's posts; any other path is a page with no array.
	@Before
	public void setUp() throws Exception {
		// Runs AsyncTask work on the calling thread, so the download completes before the test
		// continues.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 makes the system pick a free port, which is read back below to build the base
		// address.
		blog = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		blog.createContext("/", intercambio -> {
			// The request path is appended to a local folder, so a post's URL path names its file.
			File entrada = new File("stubs/blog" + intercambio.getRequestURI().getPath());
			byte[] pagina = entrada.isFile() ? Files.readAllBytes(entrada.toPath()) : "<html><body><p>Sin entradas</p></body></html>".getBytes();
			// The exact byte length is sent, so the client reads a fixed-length body.
			intercambio.sendResponseHeaders(200, pagina.length);
			intercambio.getResponseBody().write(pagina);
			intercambio.close();
		});
		blog.start();
		direccion = "http://localhost:" + blog.getAddress().getPort() + "/2016/08/";
		InitSplashActivity.URLCONFIGURACION = direccion + "universal-codigo-control-android.html";
		InitSplashActivity.URLCODIGO = direccion + "guia-universal-code-remote-ios_17.html";
		// These fields are static and outlive a test, so they are reset here. The banner flag
		// starts false so the first test can show that the configuration post turned it on.
		Tab1.item = new ArrayList<Codigo>();
		Contantes.ADMOB_BANNER_ADS = false;
	}

	@After
	public void tearDown() {
		blog.stop(0);
	}

	private InitSplashActivity iniciar() {
		InitSplashActivity splash = Robolectric.buildActivity(InitSplashActivity.class).setup().get();
		// The splash must not move on during setup; advancing the looper's clock then runs any
		// work posted with up to one second of delay.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return splash;
	}

	@Test
	public void conRedLeeLasEntradasYAbreLaPantallaPrincipal() {
		InitSplashActivity splash = iniciar();
		// The code post holds six entries, and the first has name Samsung and code 0060, 0587,
		// 0178.
		assertEquals(6, Tab1.item.size());
		assertEquals("Samsung", Tab1.item.get(0).getNombre());
		assertEquals("0060, 0587, 0178", Tab1.item.get(0).getCodigo());
		// The configuration post sets the banner flags (AdMob on, StartApp off) and the version
		// string.
		assertTrue(Contantes.ADMOB_BANNER_ADS);
		assertFalse(Contantes.STARAPP_BANNER_ADS);
		assertEquals("1.2", InitSplashActivity.Version);
		// Success ends with MainActivity started and the splash finishing.
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void sinRedMuestraElAvisoYNoSigue() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes both network checks report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		InitSplashActivity splash = iniciar();
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(splash.getString(R.string.MsjNoInternet), shadowOf(aviso).getMessage());
		// When offline, the splash neither downloads codes nor moves on.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(Tab1.item.isEmpty());
		// The Settings button comes from Funciones' dialog and starts ACTION_SETTINGS.
		aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
	}

	@Test
	public void laEntradaDaSuArregloYSinArregloLaListaQuedaVacia() throws Exception {
		// First reads the code post directly to show that the parser finds the array, then swaps
		// the URL for a page with no array.
		assertEquals("Sony,0000,0810", Funciones.getJSONFromUrlBlogger(InitSplashActivity.URLCODIGO).getJSONObject(1).getString("Titulo"));
		InitSplashActivity.URLCODIGO = direccion + "sin-arreglo.html";
		InitSplashActivity splash = iniciar();
		// A post without an array leaves the list empty, but the app still opens MainActivity, so
		// a parse failure does not stop it.
		assertTrue(Tab1.item.isEmpty());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
