// Stand-in for Google Play services' maps API (com.google.android.gms.maps.model), whose host app
// is not here: a marker's image, either the default pin in a hue or a
// bitmap. Made by BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final float hue;
    final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }
}
