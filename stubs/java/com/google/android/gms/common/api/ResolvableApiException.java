// Stand-in for Google Play services' ResolvableApiException (com.google.android.gms.common.api),
// whose host app is not here: a failed check that the user can fix on a screen the exception
// names, e.g. the location source settings when GPS is off.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
    private final Intent resolution;

    /** resolution is the screen on which the user can fix the failed check. */
    public ResolvableApiException(String message, Intent resolution) {
        super(message);
        this.resolution = resolution;
    }

    /**
     * Opens the resolution screen; its answer comes back to activity's onActivityResult with
     * requestCode. Throws SendIntentException when no screen can be opened.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        try {
            activity.startActivityForResult(resolution, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
