/*
 * Enumerates the two supported request methods, GET and POST.
 */
package com.paytm.utils;

public enum RequestType {
	GET, POST
}
