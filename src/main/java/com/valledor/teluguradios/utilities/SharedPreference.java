/*
 * Keeps app data in one private preferences file named by PREFS_NAME. It stores a push
 * registration ID tagged with the app's version code, and a JSON object of radio stations keyed by
 * category. putSharedPreference saves that JSON as a string, and getSharedPreference and
 * getCategories each re-parse it on every call. A saved ID reads as empty once the version code
 * changes.
 */
package com.valledor.teluguradios.utilities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.valledor.teluguradios.to.Category;
import com.valledor.teluguradios.to.RadioStation;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreference extends Application {

	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";

	public static final String PREFS_NAME = "TeluguFM";


	/**
	 * Returns an empty string when no ID is saved or when it was saved under a different version
	 * code, so the caller cannot tell these two cases apart.
	 */
	public String getRegistrationId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String registrationId = settings.getString(PROPERTY_REG_ID, "");
		if (registrationId.equals(""))	return "";

		// Defaulting to Integer.MIN_VALUE makes an ID saved without a version fail the comparison
		// below.
		int registeredVersion = settings.getInt(PROPERTY_APP_VERSION,
				Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) return "";
		
		return registrationId;
	}

	/**
	 * Saves the ID together with the current version code, which getRegistrationId later compares
	 * against; commit writes synchronously.
	 */
	public void storeRegistrationId(Context context, String regId) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.commit();
	}

	/**
	 * Reads versionCode for this app's own package; the checked lookup failure is rethrown as an
	 * unchecked exception.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Builds stations from the array stored under the given category key. Returns null if nothing
	 * is stored, if the key is missing or not an array, or if the stored text is not valid JSON.
	 */
	public ArrayList<RadioStation> getSharedPreference(Context context, String category) {
		ArrayList<RadioStation> radioStations = null;
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String radioStationJsonStringData = settings.getString("radioStationJSONString", null);
		if(null != radioStationJsonStringData){
			try {
				JSONObject jsonObject = new JSONObject(radioStationJsonStringData);
				JSONArray jRadioStationsArray = jsonObject.optJSONArray(category);
				if(null != jRadioStationsArray){
					radioStations = new ArrayList<RadioStation>();
					for (int i = 0; i < jRadioStationsArray.length(); i++) {
						RadioStation radioStation = new RadioStation();
						JSONObject jStation = jRadioStationsArray.getJSONObject(i);
						radioStation.setName(jStation.getString(TagName.TAG_FM));
						radioStation.setUrl(jStation.getString(TagName.TAG_STATION));
						radioStation.setFrequency(jStation.getString(TagName.TAG_FREQUENCY));
						radioStation.setImageUrl(jStation.getString(TagName.TAG_IMAGE));
						radioStations.add(radioStation);
					}
				}
			} catch (JSONException e) {
			}
		}
		return radioStations;
	}

	/**
	 * Replaces the whole stored JSON, so categories missing from the new object are gone
	 * afterwards.
	 */
	public void putSharedPreference(Context context, JSONObject jsonObject) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("radioStationJSONString", jsonObject.toString());
		editor.commit();
	}
	
	/**
	 * Returns one Category per top-level key, with count set to that key's array length. For
	 * example, {"News":[a,b]} gives title News and count 2. The list is empty when nothing is
	 * stored.
	 */
	public ArrayList<Category> getCategories(Context context){

		ArrayList<Category> categories = new ArrayList<Category>();
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		String radioStationJsonStringData = settings.getString("radioStationJSONString", null);
		if(null != radioStationJsonStringData){
			try {
				JSONObject jsonObject = new JSONObject(radioStationJsonStringData);
				Iterator iterator = jsonObject.keys();
				while(iterator.hasNext()){
					Category category = new Category();
					category.setTitle((String) iterator.next());
					category.setCount(jsonObject.optJSONArray(category.getTitle()).length());
					categories.add(category);
				}
			} catch (JSONException e) {
			}

		}

		return categories;
	}
	
	/**
	 * Removes every key in the file, including the registration ID and its version, not only the
	 * station data.
	 */
	public void clearSharedPreference(Context context){
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}

}
