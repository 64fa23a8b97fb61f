/*
 * A home screen with today's date and four buttons: one opens the full calendar image, and the
 * other three start other activities. Pressing back shows an exit dialog with exit, more-apps and
 * rate buttons. Once a rating attempt has opened a store page, a flag in this activity's
 * preferences makes back just close the activity. The dialog buttons all go to this class's
 * onClick, while the four home buttons have their own listeners.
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
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

public class HomeActivity extends Activity implements View.OnClickListener{
	private Button firstButton,secondButton,thirdButton,fourthButton;
	private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	public static String separator = "##BR";
	/**
	 * Starts the store intent and sets moreApps to yes only if it started; when no app can handle
	 * the intent it returns false and writes nothing. This class never reads the flag.
	 */
	final boolean tryOpenMoreApps(Intent marketIntent)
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
	 * Works like tryOpenMoreApps but sets ratedalready, which onBackPressed reads to skip the exit
	 * dialog; commit() writes synchronously, so the flag is stored before true is returned.
	 */
	final boolean tryRateApp(Intent marketIntent)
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
	/**
	 * Created in onCreate and reused on every back press.
	 */
	private Dialog exitDialog;
	public void openFullImage()
	{
		Intent intent = new Intent(getApplicationContext(),FullImage.class);
		startActivity(intent);
	}
	@Override
	public void onBackPressed()
	{

		int idsExitButtons[] = new int[]{R.id.exit,R.id.moreApps,R.id.rateApp};
		// getPreferences is scoped to this activity class, so this rating flag is separate from
		// the one HomeActivityMnths keeps.
		SharedPreferences settings = this.getPreferences(Activity.MODE_PRIVATE);
		String ratedValue = settings.getString("ratedalready",null);

		if(ratedValue==null)
		{
			// The content is inflated again on each back press, so the three buttons are looked up
			// and given this listener again each time.
			exitDialog.setContentView(R.layout.close_window);
			exitDialog.show();
	    	for(int i=0;i<idsExitButtons.length;i++)
	    	{
	    		Button exitButton = exitDialog.findViewById(idsExitButtons[i]);
				exitButton.setOnClickListener(this);
	    	}
	    	
	        Window window = exitDialog.getWindow();
	        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			exitDialog.show();
		}
		else
		{
			finish();
		}
	}
	/**
	 * Handles the exit dialog buttons only. Any exception thrown while handling one dismisses the
	 * dialog and closes the activity.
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
				exitDialog.dismiss();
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
				// Tries the market: scheme first, which a store app handles, then the https page
				// for a browser; the toast shows only when both fail.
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
			exitDialog.dismiss();
			finish();
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        
        firstButton = findViewById(R.id.button1);
        secondButton = findViewById(R.id.button2);
        thirdButton = findViewById(R.id.button3);
        fourthButton = findViewById(R.id.button4);
        TextView dateView = findViewById(R.id.date);
        // The date is formatted once, at creation, and is not refreshed while the screen stays
        // open.
        CharSequence sysDate = DateFormat.format("MMM d, yyyy ", new Date().getTime());
        dateView.setText("Today : "+sysDate);
        firstButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					openFullImage();
			}
		});
        
        fourthButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					startActivity(new Intent(HomeActivity.this,HomeActivityBhakthi.class));
			}
		});
        
        secondButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					startActivity(new Intent(HomeActivity.this,HomeActivityMnths.class));
			}
		});
        
        thirdButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					startActivity(new Intent(HomeActivity.this,HomeActivityFestivals.class));
			}
		});

    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is taken as handled and nothing else is done.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
