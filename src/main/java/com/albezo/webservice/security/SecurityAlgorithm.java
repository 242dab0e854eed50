/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters. It returns an
 * empty string for empty input or when MD5 is unavailable.
 */
package com.albezo.webservice.security;

import com.albezo.webservice.util.Util;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityAlgorithm implements Serializable {

	private static final long serialVersionUID = -6450507473225210214L;

	public static String getMD5Encryption(String inputString) {

		String outputString = "";
		if (Util.isEmpty(inputString)) {
			return outputString;
		}
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, which decides the bytes hashed for
			// non-ASCII text.
			messageDigest.update(inputString.getBytes());
			byte[] bytes = messageDigest.digest();
			StringBuilder stringBuilder = new StringBuilder();
			for (byte b : bytes) {
				// Each byte as two hex digits
				StringBuilder hex = new StringBuilder(Integer.toHexString(b & 0xff));
				while (hex.length() < 2) {
					hex.insert(0, "0");
				}
				stringBuilder.append(hex);
			}
			outputString = stringBuilder.toString();
			return outputString;

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

}
