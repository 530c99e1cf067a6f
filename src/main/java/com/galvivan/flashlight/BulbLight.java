/*
 * Turns the screen into a dimmable lamp shown as a bulb image, controlled only by fling gestures.
 * Touches on the background and on the bulb both go to one GestureDetector, and onFling passes the
 * start and end events to findSweep, which picks the dominant axis and calls a swipe handler.
 * Vertical swipes step the brightness field by 20, and setBrightness updates both the bulb image
 * and the window brightness. Horizontal swipes cycle the color index through six background
 * colors. The recommendation dialog appears on create when MainActivity.isappShow is set.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class BulbLight extends Activity implements GestureDetector.OnGestureListener  {


 	/**
 	 * Index 0-5 into the palette of setBackgroundColors; 0 is the brown shade.
 	 */
 	public int color = 0;
 	ImageButton bulb;
 	/**
 	 * A fling counts only if it travels more than this many pixels along its dominant axis and
 	 * that axis's velocity, in pixels per second, exceeds the threshold below.
 	 */
 	private final int GESTURE_THRESHOLD = 100;
 	private final int GESTURE_VELOCITY_THRESHOLD = 100;
 	RelativeLayout bkg;
 	private int brightness;
 	/**
 	 * Starting brightness percent; 40 selects the middle bulb image and a window brightness of
 	 * 0.4.
 	 */
 	private static int DEFAULT = 40;
 	GestureDetector detector;
   @Override
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.bulblight);
           try
           {
           if(MainActivity.isappShow)
			{
    		
    			showRateAppDialog();
			}
           }
           catch(Exception e)
   		{
   			
   		}
           try{ 
               brightness = DEFAULT;
               bulb = (ImageButton) findViewById(R.id.screenSwitch);
               bkg=(RelativeLayout)findViewById(R.id.bkgrnd);
              
               detector = new GestureDetector(this);
               
               setBrightness();
              // The background and the bulb forward raw touches to the same detector, so a fling
              // that starts on either one is recognised.
              bkg.setOnTouchListener(new View.OnTouchListener() 
              {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					return detector.onTouchEvent(event);
				}
			});
              
              bkg.setClickable(true);
              
              
              bulb.setOnTouchListener(new View.OnTouchListener() 
              {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					return detector.onTouchEvent(event);
				}
			});
              
              bulb.setClickable(true);
              
               
          }
          catch(Exception e)
          {
          }
          
}

   /**
    * Steps brightness by 20 and clamps it to 0-100; for example 100 plus 20 gives 120, which is
    * held at 100, and 0 minus 20 is held at 0.
    */
   public void onClickButton(Boolean plus) 
   {
	   try
	   {
	   if(plus)
	   {
		   brightness += 20;
		   if((brightness > 100))
		   {	
			   brightness = 100;
		   }	
	   }
	   else
	   {
		   brightness -= 20;
		   if((brightness < 0))
		   {	
			   brightness = 0;
		   }	
	   }
	   setBrightness();
	   }
	   catch(Exception e)
	   {
	   }
   }
   
   // Set Background update
   private void setBackgroundColors() 
   {
       
	   try
	   {
		   // Each index from 0 to 5 sets one color; any other index leaves the background
		   // unchanged.
		   if(color == 0) 
		   {	   
			   bkg.setBackgroundColor(Color.parseColor("#8B4513"));
		   	}
		   if(color == 1) 
		   {	   
			   bkg.setBackgroundColor(Color.BLUE);
		   	}
		   if(color == 2) 
		   {	   
			   bkg.setBackgroundColor(Color.RED);
		   	}
		   if(color == 3) 
		   {	   
			   bkg.setBackgroundColor(Color.GREEN);
		   	}
		   if(color == 4) 
		   {	   
			   bkg.setBackgroundColor(Color.YELLOW);
		   	}
		   if(color == 5) 
		   {	   
			   bkg.setBackgroundColor(Color.parseColor("#FF00FF"));
		   	}
		   
		  
	   }
	   catch(Exception e)
	   {
		   
	   }
	   
   }
   
   /**
    * Only the values 0, 20, 40, 80 and 100 select a bulb image. From the default 40, one step up
    * gives 60, which matches none and keeps the 40 image; a second step gives 80 and the next
    * image. Window brightness follows every value, with 0 raised to 0.01.
    */
   private void setBrightness() 
   {
	 try
	 {
		 if(brightness == 0) 
		 {	   
			   bulb.setBackgroundResource(R.drawable.bulb1);
		 }
		 
		 if(brightness == 20) 
		 {	   
			   bulb.setBackgroundResource(R.drawable.bulb2);
		 }
		 
		 if(brightness == 40) 
		 {	   
			   bulb.setBackgroundResource(R.drawable.bulb3);
		 }
		 
		 if(brightness == 80) 
		 {	   
			   bulb.setBackgroundResource(R.drawable.bulb4);
		 }
		 
		 if(brightness == 100) 
		 {	   
			   bulb.setBackgroundResource(R.drawable.bulb5);
		 }
		 
		 
		   
         // Change brightness of display
         Window w = getWindow();
         WindowManager.LayoutParams lp = w.getAttributes();
         lp.screenBrightness = brightness / (float)100;
         if (lp.screenBrightness < 0.01f)
        	 lp.screenBrightness = 0.01f;
         w.setAttributes(lp);
         updateTextLabel();
	 }
	 catch(Exception e)
	 {
		 
	 }
	}

		
	private void updateTextLabel() {
	}
	
	 @Override
	 public boolean onTouchEvent(MotionEvent event) 
	 {
	        return detector.onTouchEvent(event);

	 }
	 
	 /**
	  * Returning true for the down event lets the touch listeners consume the gesture from its
	  * start, so the detector keeps receiving moves and can report the fling.
	  */
	 public boolean onDown(MotionEvent e)
	    {
	    	return true;
	    }

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) 
		{
		
			findSweep(e1,e2,velocityX,velocityY);
			return false;
		}
	
		@Override
		public void onLongPress(MotionEvent e) 
		{
				
		}
	
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}
	
		@Override
		public void onShowPress(MotionEvent e) {
			
		}
	
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
			
		}
		
		/**
		 * Steps back one color and wraps from 0 to 5; any index outside 1-5 also lands on 5.
		 */
		public void onSwipeRight()
		{
			try
			{
			if(color > 0 && color <=5)
			{
				 color = color - 1;
			}
			else
			{
				 color=5 ;
			}
			 		setBackgroundColors();
				 
			}
			catch(Exception e)
			{
				
			}
		}
		
		/**
		 * Steps forward one color and wraps from 5 to 0; any index outside 0-4 also resets to 0.
		 */
		public void onSwipeLeft()
		{
			try
			{
			if(color >= 0 && color < 5)
			{
				   color = color + 1;
			}
			else
			{
				   color = 0 ;
			}
			  
			 setBackgroundColors();
			}
			catch(Exception e)
			{
				
			}
		
		}
		
		/**
		 * An upward swipe brightens and a downward swipe dims, because screen Y grows downward.
		 */
		public void onSwipeTop()
		{
			onClickButton(true);
		}
		
		public void onSwipeBottom()
		{
			onClickButton(false);
		}
		
		/**
		 * A move from x 50 to x 300 with a Y change of 30 and velocityX 800 is horizontal, and
		 * diffx 250 passes both thresholds. Because it is positive, onSwipeRight runs and the
		 * color index steps back. When the X and Y offsets are equal, the fling takes the vertical
		 * branch.
		 */
		public void findSweep(MotionEvent e1, MotionEvent e2, float d1,float d2)
		{
			
			
			try
			{
			    
				
			    float diffx = e2.getX() - e1.getX();	
				float diffy = e2.getY() - e1.getY();
							
				if (Math.abs(diffx) > Math.abs(diffy)) {
					
					if (Math.abs(diffx) > GESTURE_THRESHOLD
							&& Math.abs(d1) > GESTURE_VELOCITY_THRESHOLD) {
						if (diffx > 0) 
						{
							onSwipeRight();
						} else 
						{
							onSwipeLeft();
						}

					}
				} 
				else 
				{

					if (Math.abs(diffy) > GESTURE_THRESHOLD
							&& Math.abs(d2) > GESTURE_VELOCITY_THRESHOLD) {
						if (diffy > 0) {
							onSwipeBottom();
						} else {
							onSwipeTop();
						}
					}
				}
								
			}
			catch(Exception e)
			{
				Log.d("", e.getMessage());
			}
		}
		
		/**
		 * This dialog is gated by MainActivity.isappShow, and Cancel clears only that flag;
		 * Download clears both flags before opening the market page.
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
								Toast.makeText(BulbLight.this,
										"Exception occured", Toast.LENGTH_SHORT)
										.show();
							}
						}
					});

			alertbox.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							MainActivity.isappShow=false;
						}
					});
			alertbox.show();

		}
}
