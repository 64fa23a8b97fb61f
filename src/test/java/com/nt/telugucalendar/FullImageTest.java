/*
 * Builds the month viewer under Robolectric and checks its paging, secure window, ad banner,
 * Settings menu and Back. Each page is recognized by the image file named in the HTML last loaded
 * into its WebView.
 */
package com.nt.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest {
	/**
	 * Index 0 is the December 2021 page; indexes 1 to 12 are January to December.
	 */
	private static final String[] FILES = {"december_2021.jpg", "january.jpg", "february.jpg", "march.jpg", "april.jpg",
			"may.jpg", "june.jpg", "july.jpg", "august.jpg", "september.jpg", "october.jpg", "november.jpg", "december.jpg"};
	private final FullImage viewer = Robolectric.buildActivity(FullImage.class).setup().get();

	private void assertShows(int page) {
		// Expected src: a file URL in the private imageDir folder, which is where
		// ImageDecryptor.decryptFile points.
		String image = "file://" + viewer.getDir("imageDir", Context.MODE_PRIVATE).getAbsolutePath() + "/" + FILES[page];
		String html = shadowOf((WebView) viewer.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("<img src=\"" + image + "\""));
	}

	@Test
	public void opensOnThisMonthAndTurnsPagesWithWraps() {
		Calendar now = Calendar.getInstance();
		// December 2021 opens page 0; any other date opens its month's page, so MONTH 2 (March)
		// gives page 3.
		int page = now.get(Calendar.YEAR) == 2021 && now.get(Calendar.MONTH) == 11 ? 0 : now.get(Calendar.MONTH) + 1;
		assertTrue((viewer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
		assertShows(page);
		for (int i = 0; i < 13; i++) {
			viewer.findViewById(R.id.rightButton).performClick();
			// Page 12 gives 12 % 12 + 1 = 1, so paging right wraps to January and never returns to
			// page 0.
			page = page % 12 + 1;
			assertShows(page);
		}
		while (page != 12) {
			viewer.findViewById(R.id.leftButton).performClick();
			// Left from page 1 reaches page 0, then wraps to 12.
			page = page == 0 ? 12 : page - 1;
			assertShows(page);
		}
	}

	@Test
	public void holdsTheBannerAndSettingsAndBackCloses() {
		FrameLayout ads = viewer.findViewById(R.id.adView_container);
		assertTrue(ads.getChildAt(0) instanceof AdView);
		Menu menu = new RoboMenu(viewer);
		viewer.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		assertFalse(viewer.isFinishing());
		// One Back key-down is enough to finish this screen.
		viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(viewer.isFinishing());
	}
}
