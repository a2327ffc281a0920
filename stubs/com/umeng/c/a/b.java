// Stand-in for Umeng's common utilities: the outcome of a request.
package com.umeng.c.a;

public enum b {
	SUCCESS, FAILED
}
