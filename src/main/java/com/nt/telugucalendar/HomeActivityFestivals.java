package com.nt.telugucalendar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The festivals screen. Its festival list is not part of this app yet, so it shows its heading.
 */
public class HomeActivityFestivals extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heading);
        ((TextView)findViewById(R.id.heading)).setText(R.string.festivals);
    }
}
