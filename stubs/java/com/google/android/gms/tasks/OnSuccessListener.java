// Stand-in for Google Play services' tasks API (com.google.android.gms.tasks), whose host app is not
// here: told the result of a Task that succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
