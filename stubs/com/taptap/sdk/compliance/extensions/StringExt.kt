// Stand-in for the TapTap SDK function com.taptap.sdk.compliance.extensions.getRandomString.
package com.taptap.sdk.compliance.extensions

private const val CHARS = "abcdefghijklmnopqrstuvwxyz0123456789"

/**
 * Stand-in: a random string of letters and digits (session ids).
 */
fun getRandomString(length: Int): String = (1..length).map { CHARS.random() }.joinToString("")
