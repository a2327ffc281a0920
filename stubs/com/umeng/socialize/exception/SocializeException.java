// Stand-in for the Umeng share SDK: a failed request, with its status code.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

	public final int errorCode;

	public SocializeException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}
}
