/*
 * Shows six promoted-app tiles, each of which opens that app's listing in the device's app market.
 * onCreate binds the tiles, hides the exit and cancel buttons, gives every tile the same zoom-in
 * animation, and attaches one click listener per tile. Each listener builds an ACTION_VIEW intent
 * for a market details URI and shows a toast if it cannot be started.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class MoreApps extends Activity {
	ImageView App1,App2,App3,App4,App5,App6;
	Button exit,cancel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);
		
		App1=(ImageView)this.findViewById(R.id.app1);
		App2=(ImageView)this.findViewById(R.id.app2);
		App3=(ImageView)this.findViewById(R.id.app3);
		App4=(ImageView)this.findViewById(R.id.app4);
		App5=(ImageView)this.findViewById(R.id.app5);
		App6=(ImageView)this.findViewById(R.id.app6);
		
		exit=(Button)this.findViewById(R.id.exit);
		cancel=(Button)this.findViewById(R.id.cancel);
		
		
		// The exit and cancel buttons are bound only so they can be hidden on this screen.
		exit.setVisibility(View.GONE); 
		
		cancel.setVisibility(View.GONE); 
		
		
		// One Animation instance is shared by all six tiles, so they run on the same timing.
		Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		   App1.setAnimation(zoomin);
		   App2.setAnimation(zoomin);
		   App3.setAnimation(zoomin);
		   App4.setAnimation(zoomin);
		   App5.setAnimation(zoomin);
		   App6.setAnimation(zoomin);
		   
		
		App1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				try 
				{
					// The package id is placed into the details URI. startActivity throws
					// ActivityNotFoundException when no installed app handles market links, and
					// the catch turns that into a toast.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(String.format(
									"market://details?id=%1$s",
									"com.example.numberlocator")));
					startActivity(i);

				} 
				catch (Exception e) 
				{
					Toast.makeText(MoreApps.this, "Exception occured", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		// Same intent and failure handling as the first tile; only the package id differs, as it
		// does for the remaining tiles.
		App2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				try 
				{
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(String.format(
									"market://details?id=%1$s",
									"com.example.transparentscreen")));
					startActivity(i);

				} catch (Exception e) {
					Toast.makeText(MoreApps.this, "Exception occured", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		
		App3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(String.format(
									"market://details?id=%1$s",
									"com.example.namewallpaper")));
					startActivity(i);

				} catch (Exception e) {
					Toast.makeText(MoreApps.this, "Exception occured", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		
		App4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(String.format(
									"market://details?id=%1$s",
									"com.example.locationtracker")));
					startActivity(i);

				} catch (Exception e) {
					Toast.makeText(MoreApps.this, "Exception occured", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		
		App5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(String.format(
									"market://details?id=%1$s",
									"com.example.vehicletracker")));
					startActivity(i);

				} catch (Exception e) {
					Toast.makeText(MoreApps.this, "Exception occured", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		// The last tile follows the same pattern, with its own package id.
		App6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri
							.parse(String.format(
									"market://details?id=%1$s",
									"com.example.messages")));
					startActivity(i);

				} catch (Exception e) {
					Toast.makeText(MoreApps.this, "Exception occured", Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
		
		
		
	}

	
}
