package com.galvivan.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * Main screen: a switch for the camera's torch and one button for each light page.
 */
public class MainActivity extends Activity
{
	/**
	 * Only onCreate reads and clears this flag. It turns the torch on only together with the
	 * "callActivity" action.
	 */
	static Boolean isFromWidget = false;
	static Boolean isFlashOn = false;
	// BulbLight shows its recommendation dialog while isappShow is true, BlinkingLights while
	// isapp2Show is true.
	static Boolean isappShow = true;
	static Boolean isapp2Show = true;
	ImageButton btnSwitch;
	// Static like isFlashOn, so a later instance of this page can still turn the torch off.
	static Camera camera;
	static Camera.Parameters params;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		btnSwitch = (ImageButton) findViewById(R.id.btnSwitch);
		btnSwitch.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

	        	  // The switch follows the static flag, not the camera, so the flag must match the
	        	  // torch state.
	        	  if(isFlashOn){
	        		  turnOffFlash();
	        	  }
	        	  else{
	        		  turnOnFlash();
	        	  }
            }
        });

		openOnClick(R.id.screenLight, ScreenLight.class);
		openOnClick(R.id.bulbLight, BulbLight.class);
		openOnClick(R.id.colorLight, ColorLight.class);
		openOnClick(R.id.trafficLight, TrafficLight.class);
		openOnClick(R.id.blinkingLights, BlinkingLights.class);
		openOnClick(R.id.moreApps, MoreApps.class);
		// Set the picture here because isFlashOn is static and may already be true from an earlier
		// instance of this page.
		toggleButtonImage();

		// The widget marks the flash off before it opens this page, which turns it on.
		if(isFromWidget && "callActivity".equals(getIntent().getAction()))
		{
			isFromWidget = false;
			turnOnFlash();
		}
	}

	/**
	 * page is final so the click listener can use it.
	 */
	private void openOnClick(int id, final Class<?> page) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            	startActivity(new Intent(MainActivity.this, page));
            }
        });
	}

	/**
	 * Opens a new camera on every call. If any step throws, isFlashOn and the switch picture stay
	 * as they were.
	 */
	protected void turnOnFlash() {
		try
		{
		 camera = Camera.open();
		 params = camera.getParameters();
		 params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		 camera.setParameters(params);
		 camera.startPreview();
		 isFlashOn = true;
		 toggleButtonImage();
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Works on the camera and params that turnOnFlash stored. If the torch was never turned on,
	 * the first line throws, the exception is caught and nothing changes.
	 */
	protected void turnOffFlash() {
		try
		{
		 params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		 camera.setParameters(params);
		 camera.stopPreview();
		 // A released camera is not used again; the next turnOnFlash opens a new one.
		 camera.release();
		 isFlashOn = false;
		 toggleButtonImage();
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * The switch's picture follows isFlashOn only, so this must run after the flag changes.
	 */
	private void toggleButtonImage() {
		if(isFlashOn){
			btnSwitch.setImageResource(R.drawable.screenon);
		}else{
			btnSwitch.setImageResource(R.drawable.screenoff);
		}
	}
}
