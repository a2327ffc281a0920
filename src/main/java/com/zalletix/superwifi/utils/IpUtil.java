package com.zalletix.superwifi.utils;

public class IpUtil {
	/**
	 * The int from WifiInfo.getIpAddress() holds the address low byte first, so 0x0100A8C0 is
	 * 192.168.0.1.
	 */
	public static String formatIp(int ip) {
		// The & 0xFF after each shift drops the sign bits, so a top byte of 0xC0 still prints 192.
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "."
				+ ((ip >> 24) & 0xFF);
	}
}
