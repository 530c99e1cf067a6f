/*
 * Turns the screen into a plain colored light whose color and brightness change with fling
 * gestures. Touches on the background go to a GestureDetector, and onFling passes the events to
 * findSweep, which picks the dominant axis and calls a swipe handler. Horizontal swipes cycle the
 * color index through six colors, which setBackgroundColors paints. Vertical swipes step
 * brightness by 10, which setBrightness applies to the window.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class ColorLight  extends Activity implements GestureDetector.OnGestureListener  {


 	public int color = 0;
 	
 	private final int GESTURE_THRESHOLD = 100;
 	private final int GESTURE_VELOCITY_THRESHOLD = 100;
 	LinearLayout bkg;
 	private int brightness;
 	/**
 	 * Starting brightness percent, applied as a window brightness of 0.6.
 	 */
 	private static int DEFAULT = 60;
 	GestureDetector detector;
 	
 	@Override
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.colorlight);
          
           try{ 
        	   
        	   
               brightness = DEFAULT;
              
               bkg=(LinearLayout)findViewById(R.id.bkgrnd);
              
               detector = new GestureDetector(this);
               
               setBrightness();
              bkg.setOnTouchListener(new View.OnTouchListener() 
              {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					return detector.onTouchEvent(event);
				}
			});
              
              bkg.setClickable(true);
              
               
          }
          catch(Exception e)
          {
          }
          
}

   /**
    * Steps brightness by 10 and clamps it to 0-100. From the default 60, four upward swipes reach
    * 100 and further ones stay there, while six downward swipes reach 0.
    */
   public void onClickButton(Boolean plus) 
   {
	   try
	   {
	   if(plus)
	   {
		   brightness += 10;
		   if((brightness > 100))
		   {	
			   brightness = 100;
		   }	
	   }
	   else
	   {
		   brightness -= 10;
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
   
   
   
   /**
    * Index 0 is white; indexes outside 0-5 leave the background unchanged.
    */
   private void setBackgroundColors() 
   {
       
	   try
	   {
		   if(color == 0) 
		   {	   
			   bkg.setBackgroundColor(Color.WHITE);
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
   
   private void setBrightness() 
   {
	 try
	 {
		 
		   
         // Change brightness of display
         Window w = getWindow();
         WindowManager.LayoutParams lp = w.getAttributes();
         // The percent becomes the 0.0-1.0 fraction the window expects; 0 would give 0.0 and is
         // raised to 0.01.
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
	  * Returning true for the down event lets the background's touch listener consume the gesture
	  * from its start, so the detector keeps receiving moves and can report a fling.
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
		
		public void onSwipeTop()
		{
			onClickButton(true);
		}
		
		public void onSwipeBottom()
		{
			onClickButton(false);
		}
		
		/**
		 * A move from y 400 to y 150 with an X change of 20 and velocityY -900 is vertical: both
		 * 250 and 900 pass the thresholds, and because diffy is negative, onSwipeTop adds 10 to
		 * brightness. A fling covering only 80 pixels on its dominant axis is ignored at any
		 * speed.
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
}
