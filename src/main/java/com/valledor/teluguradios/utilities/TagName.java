/*
 * Keys of the station JSON; fm maps to name, station to URL.
 */
package com.valledor.teluguradios.utilities;

public class TagName {
	
	public static final String TAG_FMS = "fms";
	public static final String TAG_FM = "fm";
	public static final String TAG_STATION = "station";
	public static final String TAG_FREQUENCY = "frequency";
	public static final String TAG_IMAGE = "image";

	

}
