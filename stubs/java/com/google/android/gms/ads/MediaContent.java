package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** Stand-in (see MobileAds): the main image of a native ad. */
public interface MediaContent {
    Drawable getMainImage();
}
