/*
 * Lists the twelve month names in a grid; tapping one opens SubActivity with that name in the
 * monthName extra. Back-button handling matches the home screen: an exit dialog with exit,
 * more-apps and rate buttons appears until a rating attempt has opened a store page, after which
 * back just finishes. The rating flag is kept in this activity's own preferences, so rating from
 * another screen does not hide this dialog.
 */
package com.nt.telugucalendar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivityMnths extends AppCompatActivity implements View.OnClickListener {
	private GridView gridView;
	/**
	 * Grid position 0 is January; both MonthAdapter and the click handler read this array, so its
	 * order fixes which name each cell shows and sends.
	 */
	private String monthNames[] = new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"};
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	public static String separator = "##BR";
	/**
	 * Records moreApps only when the store intent starts, and returns false when no app can handle
	 * it.
	 */
	private boolean tryOpenMoreApps(Intent marketIntent)
	{
		try {
			this.startActivity(marketIntent);
			SharedPreferences settings = this.getPreferences(Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("moreApps", "yes");
			editor.commit();
			return true;
		} catch (ActivityNotFoundException anfe) {
			return false;

		}
	}
	/**
	 * Sets ratedalready only when the intent starts; onBackPressed reads it to decide whether to
	 * show the exit dialog.
	 */
	private boolean tryRateApp(Intent marketIntent)
	{
		try {
			this.startActivity(marketIntent);
			SharedPreferences settings = this.getPreferences(Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ratedalready", "yes");
			editor.commit();
			return true;
		} catch (ActivityNotFoundException anfe) {
			return false;

		}
	}
	private Dialog dialog;
	@Override
	public void onBackPressed()
	{
		int idsExitButtons[] = new int[]{R.id.exit,R.id.moreApps,R.id.rateApp};
		SharedPreferences settings = this.getPreferences(Activity.MODE_PRIVATE);
		String ratedValue = settings.getString("ratedalready",null);
		Log.d("tester","tester:"+ratedValue);
		if(ratedValue==null)
		{
			// The layout is set again on each back press, so the buttons get their listeners again
			// every time.
			dialog.setContentView(R.layout.close_window);
			dialog.show();
	    	for(int i=0;i<idsExitButtons.length;i++)
	    	{
	    		Button exitButton = dialog.findViewById(idsExitButtons[i]);
				exitButton.setOnClickListener(this);
	    	}
	    	
	        Window window = dialog.getWindow();
	        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		}
		else
		{
			finish();
		}
	}
	/**
	 * Handles only the exit dialog buttons. On any exception the dialog is dismissed and the
	 * activity closes.
	 */
	public void onClick(View v)
	{
		int buttonId = v.getId();
		Intent appOpenerIntent = new Intent(Intent.ACTION_VIEW);
		try
		{
			switch(buttonId)
			{
			case R.id.exit:
				dialog.dismiss();
				finish();
				break;
			case R.id.moreApps:
				appOpenerIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
				if(!tryOpenMoreApps(appOpenerIntent))
				{
					Toast.makeText(getBaseContext(),
							"Currently More apps not available.Visit again", Toast.LENGTH_SHORT).show();

				}
				break;
			case R.id.rateApp:
				// Tries the market: scheme first, then the https store page, and shows the toast
				// only if both fail.
				appOpenerIntent.setData(Uri.parse("market://details?id=com.nt.telugucalendar"));
				if(!tryRateApp(appOpenerIntent))
				{
					appOpenerIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nt.telugucalendar"));
					if(!tryRateApp(appOpenerIntent))
					{
					Toast.makeText(getBaseContext(),
							"Could not open Android market, please install the app from playstore.", Toast.LENGTH_SHORT).show();
				}
			}

				break;
    		}
		}
		catch (Exception e)
		{
			dialog.dismiss();
			finish();
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_home_mnths);
        gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new MonthAdapter(HomeActivityMnths.this,monthNames));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					// position indexes monthNames directly, so the adapter must show the same
					// array in the same order.
					String monthName = monthNames[position];
					Intent intent = new Intent(getApplicationContext(),SubActivity.class);
					intent.putExtra("monthName", monthName);
					startActivity(intent);
			}
		});
    }
}
