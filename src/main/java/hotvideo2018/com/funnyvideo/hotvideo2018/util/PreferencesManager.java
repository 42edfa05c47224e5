/*
 * Keeps app-wide flags and counters in the default SharedPreferences behind a lazily created
 * singleton: the open count, the first-open flag, the EU cookie dialog flag, the opened-from-rate
 * flag, and a favourites string. Every setter writes with commit(), so the value is on disk before
 * the call returns. Every getter supplies a default when its key has never been written.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesManager {
	
	/* SINGLETON 
	 */
	
	protected static PreferencesManager	instancia;
	
	/**
	 * These strings are the keys stored on the device; changing one leaves values saved under the
	 * old key unread.
	 */
	private final String PREFERENCES_TIMES_OPENED 			= "prefrences_times_opened";
	private final String PREFERENCES_SHOW_EU_DIALOG 		= "prefrences_first_open";
	private final String PREFERENCES_FIRST_TIME 			= "preferences_first_time";
	private final String PREFERENCES_OPEN_FROM_RATE 		= "preferences_horoscope_from_rate";
	private final String PREFERENCES_FAVOURITES 			= "prefrences_new_favourites";
	
	protected Context 				context;
	protected SharedPreferences 	sharedPreferences;

	protected PreferencesManager(Context context) {
		this.context = context.getApplicationContext();
		sharedPreferences  = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * The first caller's application Context is kept for the life of the process, and later
	 * Context arguments are ignored. Creation is not synchronized.
	 */
	public static PreferencesManager getInstance(Context context){
		if(instancia == null) {
			instancia= new PreferencesManager(context);
		}
		return instancia;
	}

	public int getTimesOpened(){
		return sharedPreferences.getInt(PREFERENCES_TIMES_OPENED, 0);
	}

	public void incrementTimesOpened(){
		// Read-then-write: with no stored count, the getter gives 0 and this stores 1.
		int timesOpened = getTimesOpened();
		sharedPreferences.edit().putInt(PREFERENCES_TIMES_OPENED, timesOpened + 1).commit();
	}

	/**
	 * Returns true until setNotFirstOpen has been called once.
	 */
	public boolean isFirstOpen() {
		return sharedPreferences.getBoolean(PREFERENCES_FIRST_TIME, true);
	}

	public void setNotFirstOpen() {
		sharedPreferences.edit().putBoolean(PREFERENCES_FIRST_TIME, false).commit();
	}
	
	/**
	 * Defaults to true until setShowEuDialog(false) is called.
	 */
	public boolean showEuDialog() {
		return sharedPreferences.getBoolean(PREFERENCES_SHOW_EU_DIALOG, true);
	}
	
	public void setShowEuDialog(boolean show) {
		sharedPreferences.edit().putBoolean(PREFERENCES_SHOW_EU_DIALOG, show).commit();
	}
	
	public boolean isOpenFromRate() {
		return sharedPreferences.getBoolean(PREFERENCES_OPEN_FROM_RATE, false);
	}
	
	public void setOpenFromRate(boolean fromRate) {
		sharedPreferences.edit().putBoolean(PREFERENCES_OPEN_FROM_RATE, fromRate).commit();
	}
	
	public String getFavourites() {
		// Returns an empty string when nothing has been saved; callers decide what format the
		// string uses.
		return sharedPreferences.getString(PREFERENCES_FAVOURITES, "");
	}
	
	public void setFavourites(String favourites) {
		sharedPreferences.edit().putString(PREFERENCES_FAVOURITES, favourites).commit();
	}
}
