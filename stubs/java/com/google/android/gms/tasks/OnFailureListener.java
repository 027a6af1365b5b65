// Stand-in for Google Play services' tasks API (com.google.android.gms.tasks), whose host app is not
// here: told the exception of a Task that failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
