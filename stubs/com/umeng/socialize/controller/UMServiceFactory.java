// Stand-in for the Umeng share SDK: hands out share services.
package com.umeng.socialize.controller;

public class UMServiceFactory {

	/** Each call gives a new service with its own entity. */
	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}
}
