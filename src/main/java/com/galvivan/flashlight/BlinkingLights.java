/*
 * Turns the screen into a light that alternates red and blue at full window brightness, and
 * requests an interstitial ad on start. onCreate binds the layout and asks for the ad, which
 * onReceiveAd shows once it arrives. It shows the recommendation dialog if MainActivity.isapp2Show
 * is set, wires the back and more-apps buttons, then applies brightness before starting the blink.
 * The static MainActivity flags are shared with other screens, and the dialog buttons clear them
 * so the prompt is not shown again.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class BlinkingLights extends Activity implements AdListener {
	public int color = 0;

	ImageView mor,bak;
	LinearLayout bkglay;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	/**
	 * Brightness in percent applied on start; 100 maps to a window brightness of 1.0.
	 */
	private static int DEFAULT = 100;
	private int brightness;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blinking);
		bkglay = (LinearLayout) this.findViewById(R.id.bkgrnd);
		bak = (ImageView) this.findViewById(R.id.bak);
		mor = (ImageView) this.findViewById(R.id.mor);
		
		// Any error while setting up the ad is swallowed, so the light screen still runs without
		// an ad.
		try
		{
			interstitial =new InterstitialAd(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			adRequest=new AdRequest();
			interstitial.setAdListener(this);

			
			interstitial.loadAd(adRequest);
		}
		catch(Exception e)
		{
			
		}
		try
		{
		if(MainActivity.isapp2Show)
		{
			
			showRateAppDialog();
		}
		}
		catch(Exception e)
		{
			
		}	

		bak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		mor.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(BlinkingLights.this, MoreApps.class);
				startActivity(i);
			}
		});
		brightness = DEFAULT;
		setBrightness();
		blink();
	}

	/**
	 * Converts the 0-100 brightness field to the window's 0.0-1.0 scale: 100 gives 1.0, while 0
	 * would give 0.0 and is raised to 0.01, so this method never sets the window to zero
	 * brightness.
	 */
	private void setBrightness() {
		// Change brightness of display
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.screenBrightness = brightness / (float) 100;
		if (lp.screenBrightness < 0.01f) {
			lp.screenBrightness = 0.01f;
		}
		w.setAttributes(lp);
	}

	/**
	 * Builds a looping two-frame animation, red then blue for 200 ms each, as the background of
	 * the root layout.
	 */
	public void blink() {
		final LinearLayout layout = (LinearLayout) findViewById(R.id.bkgrnd);
		final AnimationDrawable drawable = new AnimationDrawable();
		Handler handler = new Handler();
		drawable.addFrame(new ColorDrawable(Color.RED), 200);
		drawable.addFrame(new ColorDrawable(Color.BLUE), 200);
		drawable.setOneShot(false);
		layout.setBackgroundDrawable(drawable);
		// Starting is deferred 200 ms on the main thread until after onCreate returns, because an
		// AnimationDrawable started before its view is attached to a window may not animate.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				drawable.start();
			}
		}, 200);
	}

	/**
	 * Download clears both MainActivity flags and opens the recommended app's market page; Cancel
	 * clears only isapp2Show, the flag that gates this dialog on this screen.
	 */
	public void showRateAppDialog() {

		

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setIcon(R.drawable.transpa);

		alertbox.setTitle("Transparent Screen");
		alertbox.setMessage("1 Recommanded App for you.\nDownload Transparent screen App now.");
		alertbox.setPositiveButton("Download",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						
						MainActivity.isappShow=false;
						MainActivity.isapp2Show=false;
						try {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri
									.parse(String.format(
											"market://details?id=%1$s",
											"com.example.transparentscreen")));
							startActivity(i);

						} catch (Exception e) {
							// startActivity throws when no installed app handles the market URI,
							// so a toast reports it instead of the activity crashing.
							Toast.makeText(BlinkingLights.this,
									"Exception occured", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

		alertbox.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						MainActivity.isapp2Show=false;
					}
				});
		alertbox.show();

	}

	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode errorCode) {
	    String errorReason = "onFailedToReceiveAd ("+errorCode+")"; 
	    Log.d("Interstial Ad Fail",errorReason);
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		 
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("OK","Received ad");
	      // Shows the interstitial as soon as it loads, and only for the ad object this activity
	      // requested.
	      if (ad == interstitial){
	        interstitial.show();
	      }
	}
}
