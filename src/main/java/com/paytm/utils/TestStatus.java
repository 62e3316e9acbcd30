/*
 * Lists the four outcomes a compared request can have in reports.
 */
package com.paytm.utils;

public enum TestStatus {
	PASS,
	FAIL_COMPARABLE,
	FAIL_NOT_COMPARABLE,
	EXCEPTION
}
