package com.nt.telugucalendar;

import android.app.Application;

/**
 * The app's Application class. It holds the full-screen ad that FullImage offers.
 */
public class UILApplication extends Application {
	public FullScreenAd fullScreenAd = new FullScreenAd();
}
