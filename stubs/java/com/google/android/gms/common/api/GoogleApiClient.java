// Stand-in for Google Play services' GoogleApiClient (com.google.android.gms.common.api), whose host
// app is not here: the app only declares a field of this type and never builds one.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
