// Stand-in for the Umeng share SDK: the user centre; here only its callback type.
package com.umeng.socialize.view.controller;

public class UserCenterController {

	/** a() when a request starts, a(result) when it ends. */
	public interface ASYNCListener {
		void a();

		void a(com.umeng.c.a.b result);
	}
}
