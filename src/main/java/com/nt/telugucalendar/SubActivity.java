package com.nt.telugucalendar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * One month, opened from the month grid with the English month name in the "monthName" extra.
 */
public class SubActivity extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heading);
        ((TextView)findViewById(R.id.heading)).setText(getIntent().getStringExtra("monthName"));
    }
}
