package com.nt.telugucalendar;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows each month name as one grid cell, in the order of the given array.
 */
public class MonthAdapter extends ArrayAdapter<String> {
	public MonthAdapter(Context context, String[] monthNames) {
		super(context, android.R.layout.simple_list_item_1, monthNames);
	}
}
