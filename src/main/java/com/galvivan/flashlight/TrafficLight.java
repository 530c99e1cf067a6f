/*
 * Shows a full-brightness screen with a blinking traffic-light animation as the background of a
 * button. It also wires back and more-apps buttons. At startup it requests an interstitial ad and
 * registers itself as the ad listener, so the SDK calls back into onReceiveAd, which shows the ad,
 * or onFailedToReceiveAd, which logs the error. The ad setup has its own try block, so if it
 * fails, the button listeners are still attached.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class TrafficLight extends Activity implements AdListener
{
	
	ImageButton traffic;
	
	LinearLayout bkglay;
	ImageView bak,mor;
	AnimationDrawable splashAnimation;

	 private InterstitialAd interstitial;
	 AdRequest adRequest;
	private int brightness;
	/**
	 * 100 percent becomes 1.0f in setBrightness, so the lower clamp there never applies to this
	 * value.
	 */
	private static int DEFAULT = 100;
	
	public int color = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trafficlight);
		try
		{
			
		brightness = DEFAULT;
		setBrightness();
		traffic = (ImageButton)findViewById(R.id.btnSwitch);
		traffic.setBackgroundResource(R.drawable.blink);

        // The cast relies on the blink drawable being an animation; start() is needed, because an
        // AnimationDrawable shows only its first frame until it is started.
        splashAnimation = (AnimationDrawable) traffic.getBackground();
        splashAnimation.start();

		bak = (ImageView) findViewById(R.id.bak);
		mor = (ImageView) findViewById(R.id.mor);
		
		
	// If the ad setup fails, only this block is skipped, and the back and more-apps listeners
	// below are still set.
	try{	
		 
	    	// Interstitial Ad
         
         interstitial = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
         adRequest = new AdRequest();        
      
         // The listener is registered before loadAd so that the receive or failure callback
         // reaches this activity.
         interstitial.setAdListener(this);
         interstitial.loadAd(adRequest);

	}
	catch(Exception ex){}
			
		bak.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            					
            	onBackPressed();
            }
        });
		
		mor.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            							
            	Intent intent = new Intent(TrafficLight.this, MoreApps.class);
    			startActivity(intent);
            }
        });
		
		}
		catch(Exception ex)
		{
			
		}
     	
     }	

	 private void setBrightness() {
		 try
			{
	     Window w = getWindow();
	     WindowManager.LayoutParams lp = w.getAttributes();
	     lp.screenBrightness = brightness/100.0f;
	      if(lp.screenBrightness<0.01f)lp.screenBrightness = 0.01f;
	     w.setAttributes(lp);
			 }
			 catch(Exception ex)
			 {
			 }
	 }
	
	 
	 @Override
	    public void onReceiveAd(Ad ad){
	        Log.d("OK", "Received ad");
	        // Shows the ad only when the callback refers to this activity's interstitial.
	        if (ad == interstitial) {
	            interstitial.show();
	        }

	    }
	 @Override
	    public void onDismissScreen(Ad arg0) {
	    	    
	    }
	    @Override
	    public void onLeaveApplication(Ad ad)
	    {
	    }
	    @Override
	    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error)
	    {

	         // The SDK error code is put into the log message so the cause of a failed load can be
	         // seen.
	         String errorReason = "onFailedToReceiveAd (" + error + ")";
	         Log.d("Interstial Ad Fail", errorReason);
	    }
		@Override
		public void onPresentScreen(Ad arg0) {
			
			
			
		}

}
