/*
 * Declares an empty package-private interface that has no members.
 */
package com.valtavo.msdk;

interface SdkMarker {
}
