/*
 * main runs the nested Screen test through JUnitCore, prints each failure's trace and exits with 0
 * on success or 1 otherwise. Screen loads the activity class named by the launcher intent and
 * builds it through setup. It then draws the window's decor view into an ARGB_8888 bitmap and
 * saves it as a PNG.
 */
package com.galvivan.flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -q test-compile exec:java): builds the activity that the manifest's
 * launcher intent names under Robolectric and writes a screenshot of its screen.
 */
public class Start {
	public static void main(String[] args) {
		// Runs only Screen, so its Robolectric runner and GraphicsMode apply to this one test.
		Result result = JUnitCore.runClasses(Screen.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Robolectric leaves a non-daemon thread behind, which exec:java would wait for forever.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * NATIVE graphics mode makes draw put real pixels into the bitmap.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Screen {
		@Test
		public void start() throws Exception {
			Context context = RuntimeEnvironment.getApplication();
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			// The class comes from the intent, so the screenshot follows whatever activity is the
			// launcher entry; asSubclass throws if that class is not an Activity.
			Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			View screen = Robolectric.buildActivity(page, launch).setup().get().getWindow().getDecorView();
			// The decor view gets its size from setup's layout pass; a zero width or height would
			// make createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// Relative to the working directory, made absolute so the printed path can be opened
			// directly.
			File file = new File("target/screenshot.png").getAbsoluteFile();
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot of " + page.getSimpleName() + ": " + file);
		}
	}
}
