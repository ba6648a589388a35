/*
 * Runs under Robolectric and checks how the application class stores station lists, categories and
 * the registration id in shared preferences. Each test first asserts the empty state, then writes
 * with putSharedPreference or storeRegistrationId and reads back with the getters, so every write
 * must come before its reads. One STATIONS fixture feeds both the per-category station reads and
 * the category summary. The clear test shows that one call removes all three kinds of data.
 */
package com.valledor.teluguradios.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valledor.teluguradios.to.Category;
import com.valledor.teluguradios.to.RadioStation;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {

	/**
	 * Holds three categories: two complete stations, an empty array, and an array whose middle
	 * entry lacks "image". The keys fm, station, frequency and image map to name, url, frequency
	 * and imageUrl.
	 */
	private static final String STATIONS = "{"
			+ "\"Hits\":[{\"fm\":\"One\",\"station\":\"http://one\",\"frequency\":\"91.1\",\"image\":\"one.png\"},"
			+ "{\"fm\":\"Two\",\"station\":\"http://two\",\"frequency\":\"92.2\",\"image\":\"two.png\"}],"
			+ "\"Empty\":[],"
			+ "\"Broken\":[{\"fm\":\"Ok\",\"station\":\"s\",\"frequency\":\"f\",\"image\":\"i\"},"
			+ "{\"fm\":\"NoImage\",\"station\":\"s\",\"frequency\":\"f\"},"
			+ "{\"fm\":\"After\",\"station\":\"s\",\"frequency\":\"f\",\"image\":\"i\"}]}";

	/**
	 * This cast works only if the manifest names SharedPreference as the application class. The
	 * same object is passed as the Context argument of every call.
	 */
	private final SharedPreference app = (SharedPreference) RuntimeEnvironment.getApplication();

	@Test
	public void startsFromManifest() throws Exception {
		assertEquals("com.valledor.teluguradios", app.getPackageName());
		assertEquals(1, app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
	}

	@Test
	public void registrationIdIsReadBackUntilTheVersionChanges() {
		assertEquals("", app.getRegistrationId(app));
		app.storeRegistrationId(app, "reg-1");
		assertEquals("reg-1", app.getRegistrationId(app));

		// Raising the installed version code makes the stored id read back as empty, as after an
		// app update.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		assertEquals("", app.getRegistrationId(app));
	}

	@Test
	public void stationsOfACategory() throws Exception {
		assertNull(app.getSharedPreference(app, "Hits"));
		app.putSharedPreference(app, new JSONObject(STATIONS));

		ArrayList<RadioStation> hits = app.getSharedPreference(app, "Hits");
		assertEquals(2, hits.size());
		RadioStation first = hits.get(0);
		assertEquals("One", first.getName());
		assertEquals("http://one", first.getUrl());
		assertEquals("91.1", first.getFrequency());
		assertEquals("one.png", first.getImageUrl());
		assertEquals("Two", hits.get(1).getName());

		assertNull(app.getSharedPreference(app, "Absent"));
		assertTrue(app.getSharedPreference(app, "Empty").isEmpty());
		// The entry without "image" ends the parse, so "After" is dropped too and only "Ok" is
		// left.
		ArrayList<RadioStation> broken = app.getSharedPreference(app, "Broken");
		assertEquals(1, broken.size());
		assertEquals("Ok", broken.get(0).getName());
	}

	@Test
	public void categoriesInCachedOrderWithCounts() throws Exception {
		assertTrue(app.getCategories(app).isEmpty());
		app.putSharedPreference(app, new JSONObject(STATIONS));

		ArrayList<Category> categories = app.getCategories(app);
		assertEquals(3, categories.size());
		String[] titles = { "Hits", "Empty", "Broken" };
		// Counts are the raw array lengths, so "Broken" reports 3 even though only 1 of its
		// stations parses.
		int[] counts = { 2, 0, 3 };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], categories.get(i).getTitle());
			assertEquals(counts[i], categories.get(i).getCount());
		}
	}

	@Test
	public void clearRemovesStationsCategoriesAndRegistrationId() throws Exception {
		app.putSharedPreference(app, new JSONObject(STATIONS));
		app.storeRegistrationId(app, "reg-1");

		app.clearSharedPreference(app);
		assertNull(app.getSharedPreference(app, "Hits"));
		assertTrue(app.getCategories(app).isEmpty());
		assertEquals("", app.getRegistrationId(app));
	}
}
