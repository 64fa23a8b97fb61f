/*
 * Checks the month grid screen: its twelve cells, the intent a tap sends to SubActivity, and the
 * exit dialog, whose choices are saved in this screen's own preferences. It reuses
 * HomeActivityTest's helpers.
 */
package com.nt.telugucalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityMnthsTest {
	private final HomeActivityMnths months = Robolectric.buildActivity(HomeActivityMnths.class).setup().get();

	@Test
	public void gridShowsTheMonthsAndATapOpensThatMonth() {
		String[] names = {"January", "February", "March", "April", "May", "June", "July", "August", "September",
				"October", "November", "December"};
		GridView grid = months.findViewById(R.id.gridView);
		assertEquals(names.length, grid.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// A null convertView makes the adapter inflate a fresh cell, a TextView from
			// simple_list_item_1.
			assertEquals(names[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
		}
		// Position 4 is the fifth cell, so May.
		grid.performItemClick(null, 4, 4);
		Intent started = shadowOf(months).getNextStartedActivity();
		assertEquals(SubActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("May", started.getStringExtra("monthName"));
		assertEquals("May", HomeActivityTest.text(Robolectric.buildActivity(SubActivity.class, started).setup().get(), R.id.heading));
	}

	@Test
	public void exitDialogWorksWithThisScreensOwnPreferences() {
		// Exit finishes the screen it is clicked on, so a second instance is used and months stays
		// usable for the rest of the test.
		HomeActivityMnths other = Robolectric.buildActivity(HomeActivityMnths.class).setup().get();
		HomeActivityTest.clickInExitDialog(other, R.id.exit);
		assertTrue(other.isFinishing());
		HomeActivityTest.clickInExitDialog(months, R.id.rateApp);
		assertEquals("market://details?id=com.nt.telugucalendar", shadowOf(months).getNextStartedActivity().getDataString());
		assertEquals("yes", HomeActivityTest.preference(months, "ratedalready"));
		// getPreferences is keyed by activity class, so HomeActivity does not see the rating that
		// months recorded.
		assertNull(HomeActivityTest.preference(Robolectric.buildActivity(HomeActivity.class).setup().get(), "ratedalready"));
		// Once the app is rated, Back finishes the screen at once.
		months.onBackPressed();
		assertTrue(months.isFinishing());
	}
}
