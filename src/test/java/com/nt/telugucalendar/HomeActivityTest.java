/*
 * Checks the home screen: today's date line, the four buttons and the screens they start, the
 * Settings menu item, and each exit-dialog choice, both when a store can open and when none can.
 * Its static helpers are shared with HomeActivityMnthsTest.
 */
package com.nt.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

	/**
	 * Reads a TextView's text by id as a String, so plain equality checks can be used.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Presses Back, checks that the exit dialog shows, and clicks one of its buttons. */
	static void clickInExitDialog(Activity activity, int buttonId) {
		activity.onBackPressed();
		// Taken as the most recently shown dialog, which should be the one Back just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(buttonId).performClick();
	}

	static String preference(Activity activity, String key) {
		// Reads from this activity's own preferences; null means the key was never written.
		return activity.getPreferences(Activity.MODE_PRIVATE).getString(key, null);
	}

	@Test
	public void showsTodayAndEachButtonOpensItsScreen() {
		// The format pattern ends in a space, so the expected text ends in one too.
		assertEquals("Today : " + DateFormat.format("MMM d, yyyy ", new Date().getTime()), text(home, R.id.date));
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
		// The three arrays line up by index: button, the screen it starts, and its label.
		Class<?>[] screens = {FullImage.class, HomeActivityMnths.class, HomeActivityFestivals.class, HomeActivityBhakthi.class};
		String[] labels = {"Calendar", "Months", "Festivals", "Bhakthi"};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(labels[i], text(home, buttons[i]));
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity consumes the started intent, so each click is checked on its
			// own.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void festivalsAndBhakthiShowTheirHeadings() {
		assertEquals("Festivals", text(Robolectric.buildActivity(HomeActivityFestivals.class).setup().get(), R.id.heading));
		assertEquals("Bhakthi", text(Robolectric.buildActivity(HomeActivityBhakthi.class).setup().get(), R.id.heading));
	}

	@Test
	public void optionsMenuHoldsSettings() {
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		// True means the menu item was handled.
		assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
	}

	@Test
	public void exitClosesTheScreen() {
		clickInExitDialog(home, R.id.exit);
		// Exit closes the dialog as well as finishing the screen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void moreAppsOpensTheDeveloperPageAndRecordsIt() {
		clickInExitDialog(home, R.id.moreApps);
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"),
				shadowOf(home).getNextStartedActivity().getData());
		// A successful open is recorded as moreApps = yes.
		assertEquals("yes", preference(home, "moreApps"));
	}

	@Test
	public void rateAppOpensTheMarketAndThenBackClosesAtOnce() {
		clickInExitDialog(home, R.id.rateApp);
		assertEquals(Uri.parse("market://details?id=com.nt.telugucalendar"), shadowOf(home).getNextStartedActivity().getData());
		assertEquals("yes", preference(home, "ratedalready"));
		// After rating, Back finishes the screen straight away instead of stopping at the dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.dismiss();
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateAppFallsBackToTheHttpsPage() {
		// With checkActivities on, startActivity throws ActivityNotFoundException when no activity
		// matches an intent, as on a device with no store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("browser", "browser.Main");
		// This browser views https URLs only: the market: link still fails, so rating falls back
		// to the https Play Store page.
		IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
		https.addCategory(Intent.CATEGORY_DEFAULT);
		https.addDataScheme("https");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, https);
		clickInExitDialog(home, R.id.rateApp);
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.nt.telugucalendar"),
				shadowOf(home).getNextStartedActivity().getData());
		assertEquals("yes", preference(home, "ratedalready"));
	}

	@Test
	public void toastsWhenNoStoreCanOpenAndTheDialogStays() {
		// No activity resolves either link, so each choice shows a toast, records nothing and
		// leaves the screen open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		clickInExitDialog(home, R.id.moreApps);
		assertEquals("Currently More apps not available.Visit again", ShadowToast.getTextOfLatestToast());
		assertNull(preference(home, "moreApps"));
		clickInExitDialog(home, R.id.rateApp);
		assertEquals("Could not open Android market, please install the app from playstore.", ShadowToast.getTextOfLatestToast());
		assertNull(preference(home, "ratedalready"));
		assertFalse(home.isFinishing());
	}
}
