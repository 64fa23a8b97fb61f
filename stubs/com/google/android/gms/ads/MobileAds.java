package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Google Mobile Ads entry point. There is no ad network here to initialize. */
public class MobileAds {
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
	}
}
