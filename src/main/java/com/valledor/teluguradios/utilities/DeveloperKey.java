/*
 * Holds constants for push-messaging registration: the sender and app IDs, the register endpoint
 * URL and the request parameter names.
 */
package com.valledor.teluguradios.utilities;

public class DeveloperKey {


	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	
	
	public static final String APP_ID = "YOUR_APP_ID";
	

	private static final String GCM_SERVER_BASE_URL = "http://push-server.example";
	public static final String GCM_SERVER_REGISTER_URL = GCM_SERVER_BASE_URL
			+ "/api/registers";


	public static final String GCM_REG_PARAM = "reg_id";
	public static final String GCM_APP_PARAM = "app_id";
}
