// Stand-in for Google Play services' maps API (com.google.android.gms.maps.model), whose host app
// is not here: makes marker images. Hues are in degrees on the colour
// wheel.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_VIOLET = 270f;

    /** The default pin in the given hue (0 to 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0f, image);
    }
}
