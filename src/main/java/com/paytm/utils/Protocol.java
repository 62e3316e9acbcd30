/*
 * Enumerates the two protocol choices, HTTP and HTTPS.
 */
package com.paytm.utils;

public enum Protocol {
	HTTP, HTTPS
}
