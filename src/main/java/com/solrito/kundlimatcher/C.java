/*
 * Hands the replacement to String.replace, so target is never read as a regular expression and s
 * must not be null.
 */
package com.solrito.kundlimatcher;

/** Small string helpers. */
public class C {

	// replaces every occurrence of target in s by replacement, taken literally (no regex)
	public static String replaceAll(String s, String target, String replacement) {
		return s.replace(target, replacement);
	}
}
