// Stands in for CallbackContext of the Alibaba auth (login) SDK: a plain stand-in for an outside
// service, not the library.
package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * Receives the activity results the login SDK's own screens return. The stand-in opens no such
 * screen, so there is nothing to receive.
 */
public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
