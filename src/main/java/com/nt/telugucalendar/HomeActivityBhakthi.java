package com.nt.telugucalendar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The devotional (Bhakthi) screen. Its content is not part of this app yet, so it shows its heading.
 */
public class HomeActivityBhakthi extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heading);
        ((TextView)findViewById(R.id.heading)).setText(R.string.bhakthi);
    }
}
