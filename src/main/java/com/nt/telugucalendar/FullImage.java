/*
 * Shows one calendar image per page, with a banner ad and a full-screen ad. On create it gets a
 * key string from the native library and sets up the shared decryptor with it. It then picks the
 * start page from the current month and loads it. The left and right buttons move the static
 * currentPage index and call loadPage, which decrypts that page's .enc file to disk and gives the
 * WebView an HTML page that points at the result. fileNames and encryptedFileNames are both
 * indexed by currentPage, so they must keep the same length and order.
 */
package com.nt.telugucalendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class FullImage extends Activity {
	private WebView webView;
	private ImageView imageView;
	/**
	 * Index into fileNames and encryptedFileNames. It is static, so every instance of this
	 * activity shares it for the life of the process, but onCreate sets it again on each start.
	 */
	static int currentPage;
	static int lastPage;
	private int pageNumber = 1;
	private ImageButton leftButton, rightButton;
	private Context context;
	private ImageDecryptor imageDecryptor = null;
	static {
        // Runs once when the class is initialised, so the native method below is bound before
        // onCreate calls it; if the library cannot be loaded, the class fails to initialise.
        System.loadLibrary("native-lib");
    }

	/**
	 * Implemented in native-lib. onCreate splits its result at character 16, so it must return at
	 * least 16 characters.
	 */
	public native String stringFromJNI();
	private UILApplication uiApplication = null;
	/**
	 * Removes a file from the app-private imageDir folder; the boolean from delete() is ignored,
	 * so a missing file is passed over without notice.
	 */
	final void deleteImageFile(String fileName)
	{
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
		File myImageFile = new File(directory,fileName);
		myImageFile.delete();
	}
	 /**
	  * Index 0 holds an extra image before January, and indices 1 to 12 run from January to
	  * December, which matches Calendar.MONTH + 1.
	  */
	 String fileNames[] = new String[]{"december_2021.jpg","january.jpg","february.jpg","march.jpg","april.jpg","may.jpg","june.jpg","july.jpg","august.jpg","september.jpg","october.jpg","november.jpg","december.jpg"};
	 String encryptedFileNames[] = new String[]{"december_2021.jpg.enc","january.jpg.enc","february.jpg.enc","march.jpg.enc","april.jpg.enc","may.jpg.enc","june.jpg.enc","july.jpg.enc","august.jpg.enc","september.jpg.enc","october.jpg.enc","november.jpg.enc","december.jpg.enc"};
 	final void loadPage() {
	    String fullPath = null;
	    try {

			fullPath = "file://" + imageDecryptor.decryptFile(encryptedFileNames[currentPage], fileNames[currentPage]) + "/" + fileNames[currentPage];
            // Load an image
        }catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	    // The toast is the only visible sign of a failed decrypt; the HTML below is still built
	    // and loaded.
	    if (fullPath == null) {
	        Toast.makeText(getBaseContext(), "Could not open this page.", Toast.LENGTH_SHORT).show();
	    }
	    // A minimal page around the image: max-width 100% with auto height scales the image to the
	    // view width and keeps its aspect ratio.
	    String html = "<html><head>" +
	                  "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +
	                  "<meta name=\"viewport\" content=\"width=device-width, initial-scale=-5, maximum-scale=3\">" +
	                  "</head>"+
	                  "<body><center><img src=\"" + fullPath +
	                  "\" /></center></body></html>";
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setSupportZoom(true);
	    webView.getSettings().setBuiltInZoomControls(true);
	    webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
	    webView.getSettings().setLoadWithOverviewMode(true);
	    webView.getSettings().setUseWideViewPort(true);
	    webView.setPadding(0, 0, 0, 0);
	    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	    webView.setBackgroundColor(Color.TRANSPARENT);
	    webView.getSettings().setAllowFileAccess(true);
	    // Each call replaces the page that was loaded before, so only the current page is held.
	    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");
	}
	
	public static int getZero()
	{
		return 0;
	}

	private int screenWidth,screenHeight;

	private AdView adView;
    private FrameLayout adContainer;

	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to density-independent pixels and truncates; for example, 1080 px at
		// density 2.625 gives 411.43, stored as 411 dp.
		int adWidth = (int) (widthPixels / density);

		// The current orientation anchored adaptive banner size has an
		// adaptive height that works well for banners.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Needs adView to exist with its ad unit id set. The size is set before loadAd because an
	 * AdView must have a size before its first request.
	 */
	private void loadAd() {
		// Create an ad request.

		AdRequest adRequest =
				new AdRequest.Builder().build();

		// Get the adaptive ad size.
		AdSize adSize =getAdSize();

		// Set the adaptive ad size on the ad view.
		adView.setAdSize(adSize);

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}
	/**
	 * Shows the application's full-screen ad only when it reports ready; the log line runs in both
	 * cases.
	 */
	public void showFullScreenAdIfReady() {
		if(uiApplication.fullScreenAd.isReady()) {
			uiApplication.fullScreenAd.show();
		}
		Log.d("test","fullscreen");
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps this window out of screenshots, screen recordings and non-secure
		// displays.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_SECURE,
				WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_full_image);
        try {
            String key  = stringFromJNI();
			imageDecryptor = ImageDecryptor.getInstance();
			// The key is split at character 16: the first 16 characters go as the second argument
			// and the rest as the first. A shorter key throws StringIndexOutOfBoundsException,
			// which this catch does not handle.
			imageDecryptor.initialize(key.substring(16),key.substring(0,16),this);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The ad checks here, in the buttons and in onPageFinished all go through this object, so
        // it must be assigned before any of them run.
        uiApplication = new UILApplication();
		if(uiApplication.fullScreenAd.isReady()) {
			uiApplication.fullScreenAd.show();
		}
        context = this;
		imageView = findViewById(R.id.imageView1);
		rightButton = findViewById(R.id.rightButton);
		leftButton = findViewById(R.id.leftButton);
		webView = findViewById(R.id.myWebView);

		// Starts the Mobile Ads SDK. The completion callback is empty, and loadAd below does not
		// wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Configure and load an ad.
		adContainer = findViewById(R.id.adView_container);
		// The AdView is built in code and added to adView_container rather than declared in the
		// layout.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adContainer.addView(adView);
		loadAd();

		Calendar calendar = Calendar.getInstance();
	    int currentMonth = calendar.get(Calendar.MONTH);
	    int currentYear = calendar.get(Calendar.YEAR);
	    // December 2021 has its own image at index 0
	    currentMonth = (currentYear==2021&&(currentMonth==Calendar.DECEMBER))?0:currentMonth+1;
	    // Keeps the page within 0..12, the valid indices of both file arrays.
	    if(currentMonth>12||currentMonth<0)
	    {
	    	currentMonth = 12;
	    }
	    currentPage = currentMonth;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenHeight = metrics.heightPixels;
	    screenWidth = metrics.widthPixels;
		loadPage();
	   leftButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Going back from page 0 wraps to page 12: it is set to fileNames.length, then decremented.
				if(currentPage==0)
	            {
	                currentPage=fileNames.length;
	            }
				currentPage--;
				if(uiApplication.fullScreenAd.isReady()) {
					uiApplication.fullScreenAd.show();
				}

				loadPage();
			}
		});
		
		rightButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Moving right past page 12 wraps to 1, not 0, so page 0 is reached only at
				// start-up or by going left from page 1.
				currentPage++;
				if(currentPage==fileNames.length)
				{
					currentPage=1;
				}
				if(uiApplication.fullScreenAd.isReady()) {
					uiApplication.fullScreenAd.show();
				}
				loadPage();
			}
		});
		Log.d("DEBUG:",""+getZero());
		// onPageFinished runs after each loadPage, so a ready full-screen ad can also appear after
		// a page change, besides the checks in the button handlers.
		webView.setWebViewClient(new WebViewClient(){

			public void onPageFinished(WebView view, String url)
			{

				if(uiApplication.fullScreenAd.isReady()) {
					uiApplication.fullScreenAd.show();
				}
			}
		});
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.full_image, menu);
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
        	// Back closes the activity at once; returning false reports the key as not handled,
        	// but finish() has already been called.
        	finish();
        	return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
    @Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
       int id = item.getItemId();
        // The settings item is taken as handled and nothing else is done.
        if (id == R.id.action_settings) {
            return true;
        }
		return super.onOptionsItemSelected(item);
	}


}
