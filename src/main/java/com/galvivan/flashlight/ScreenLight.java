/*
 * Turns the screen into a light source by switching the window between a dim default brightness
 * and full brightness. On each switch it also swaps the button image and background colours and
 * plays an on or off click sound. The isScreenon flag is the shared state: turnOnScreen and
 * turnOffScreen set it and the brightness field first, then call setBrightness, playSound and
 * toggleButtonImage, each of which reads those fields. Any exception in these steps is caught and
 * ignored.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScreenLight extends Activity  
{
	MediaPlayer mp;
	ImageButton screenBtn;
	Button minus;
	Button plus;
	ImageView bak,mor;
	RelativeLayout bkg,bkg2;
	private int brightness;
	/**
	 * The value is a percentage; setBrightness turns 40 into a window brightness of 0.4f.
	 */
	private static int DEFAULT = 40;
	Camera.Parameters params ;
	/**
	 * This flag alone decides which way the next tap goes, which sound plays and which images and
	 * colours are shown.
	 */
	Boolean isScreenon = false;
	public int color = 0;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenlight);
		try
		{
				
		// The window opens dimmed to DEFAULT (0.4f), not at the system brightness.
		brightness = DEFAULT;
		setBrightness();
		
		screenBtn = (ImageButton) findViewById(R.id.screenSwitch);
		bkg = (RelativeLayout) findViewById(R.id.bkgrnd1);
		bkg2 = (RelativeLayout) findViewById(R.id.bkgrnd2);

	    bak = (ImageView) findViewById(R.id.bak);
		mor = (ImageView) findViewById(R.id.mor);
		
		bak.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            						
            	onBackPressed();
            }
        });
		
		mor.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            						
            	Intent intent = new Intent(ScreenLight.this, MoreApps.class);
    			startActivity(intent);
            }
        });
		
		
		// Each tap flips the state, so the same button both turns the light on and turns it off.
		screenBtn.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("static-access")
            public void onClick(View v) {

	        	  if(isScreenon){
	        		  turnOffScreen();
	        	  }
	        	  else{
	        		 turnOnScreen();
	        	  }
	            }
            

        });

		}
		catch(Exception e)
		{}
	}
	
	
	
	
	protected void turnOnScreen() {
		 try
			{
		  // Both fields must be set before the calls below, because setBrightness, playSound and
		  // toggleButtonImage read them rather than taking arguments.
		  brightness = 100;
		  isScreenon = true;
		  setBrightness();
		 playSound();
		  toggleButtonImage();
			}
			catch(Exception ex)
			{
			}
		
	}

	protected void turnOffScreen() { 
		try
		{
		 brightness = DEFAULT;
		 isScreenon=false;
		 setBrightness();
		 playSound();
		 toggleButtonImage();
			}
			catch(Exception ex)
			{
			}
	}
	
	
	private void toggleButtonImage() {
		try
		{
		  if(isScreenon){
		    screenBtn.setImageResource(R.drawable.screenon);
		    bkg.setBackgroundColor(Color.WHITE);
		    bkg2.setBackgroundColor(Color.WHITE);
		  }else{
		    screenBtn.setImageResource(R.drawable.screenoff);
		    bkg.setBackgroundColor(Color.BLACK);
		    // The off state restores a drawable on bkg2 but plain black on bkg, so the two
		    // backgrounds do not mirror each other.
		    bkg2.setBackgroundResource(R.drawable.bkg);
		  }
		  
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
	     // Float division maps the percentage to the 0 to 1 range: 100 gives 1.0f and 40 gives
	     // 0.4f. Integer division would turn 40 into 0.
	     lp.screenBrightness = brightness/100.0f;
	      // Sets a floor, so any brightness under 1 percent, such as 0, becomes 0.01f.
	      if(lp.screenBrightness<0.01f)lp.screenBrightness = 0.01f;
	     // The changed attributes must be written back to the window before the new brightness
	     // takes effect.
	     w.setAttributes(lp);
			 }
			 catch(Exception ex)
			 {
			 }
	 }
	 
	    private void playSound() { 
	    	try
			{        
		    if (isScreenon){
		    	
		        // A new player is created on every switch, so rapid taps can overlap two clips.
		        mp = MediaPlayer.create(this, R.raw.light_switch_on);
		      }
		      else {
		      	 mp = MediaPlayer.create(this, R.raw.light_switch_off);
		      }
	    	
		    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    
                	// Releases each player once its clip ends; the mp field can still refer to a
                	// released player afterwards.
                	mp.release();
                                 
                }
            });
		    mp.start();
		        
			}catch(Exception ex)
			{
				
				
			}
											    
	    }
	
}
