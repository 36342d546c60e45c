// Stands in for KeplerBufferOverflowException of the JD Kepler SDK: a plain stand-in for an
// outside service, not the library.
package com.kepler.jd.sdk.exception;

/**
 * Checked exception of the Kepler page calls; the app catches it around openSearchWebViewPage.
 * The stand-in never throws it.
 */
public class KeplerBufferOverflowException extends Exception {
}
