/*
 * Holds mutable static ad settings: four on/off switches, each false by default, for banner and
 * fullscreen ads of two ad services, plus their account and unit ID strings.
 */
package Util;

public class Contantes {

	

	public static boolean ADMOB_FULLSCREEN_ADS = false;
	public static boolean ADMOB_BANNER_ADS = false;
	public static boolean STARAPP_FULLSCREEN_ADS = false;
	public static boolean STARAPP_BANNER_ADS = false;

	public static String STARAPP_DEVELOPERID = "YOUR_STARTAPP_DEVELOPER_ID";
	public static String STARAPP_APPID = "YOUR_STARTAPP_APP_ID";
	
	public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	public static String ADMOB_FULLSCREEN_ID = "YOUR_ADMOB_FULLSCREEN_ID";
  
}
