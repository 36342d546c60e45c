// Stands in for KeplerApiManager of the JD Kepler SDK: a plain stand-in for an outside service,
// not the library.
package com.kepler.jd.login;

import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

/**
 * JD (京东) pages. The real SDK opens JD's search page in its own web screen or the JD app;
 * neither can be reached, so nothing outside the app is opened and the search is dropped.
 */
public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    /**
     * The service that opens JD web pages.
     */
    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /**
     * Opens nothing and returns.
     */
    public void openSearchWebViewPage(String keyword, String customerInfo) throws KeplerBufferOverflowException {
    }
}
