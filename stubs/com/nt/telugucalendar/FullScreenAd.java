package com.nt.telugucalendar;

/**
 * Stand-in for the ad network's full-screen ad, which is not available here. No ad server is
 * reached, so no ad ever loads: isReady() is false and show() shows nothing.
 */
public class FullScreenAd {
	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
