package com.zalletix.superwifi.utils;

/**
 * Decodes nothing: the service address that the app keeps as cipher text is not recovered here.
 * decrypt ignores its arguments and returns the address set in the Java system property
 * "superwifi.service" (e.g. the local stand-in service), or null when it is unset; the SOAP calls
 * then fail and the tasks' catch blocks handle it.
 */
public class CryptoUtil {

	public static String decrypt(String data, String key) {
		// Read on every call, so a property set after startup still takes effect; unset gives
		// null.
		return System.getProperty("superwifi.service");
	}
}
