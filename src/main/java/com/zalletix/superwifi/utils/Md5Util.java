/*
 * Hex-encodes the MD5 digest of a string's default-charset bytes, or returns an empty string if
 * MD5 is unavailable.
 */
package com.zalletix.superwifi.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	/** 
	 * 计算MD5摘要
	 * @param str 输入字符串
	 * @return 小写十六进制摘要
	 */ 
	public static String md5(String str) { 
		StringBuffer buf = new StringBuffer("");  
		try { 
			MessageDigest md = MessageDigest.getInstance("MD5"); 
			md.update(str.getBytes()); 
			byte b[] = md.digest(); 
			int i; 
			for (int offset = 0; offset < b.length; offset++) { 
				// Signed bytes become 0 to 255 with zero padding, so -1 gives 255 and "ff", and 10
				// gives "0a".
				i = b[offset]; 
				if(i<0) 
					i+= 256; 
				if(i<16) 
					buf.append("0"); 
				buf.append(Integer.toHexString(i)); 
			} 
		} catch (NoSuchAlgorithmException e) { 
			e.printStackTrace(); 
		} 
		return buf.toString(); 
	} 
}
