/*
 * open builds a fresh MainActivity, clicks the given button and starts the page with the intent
 * that click produced, so the page gets the same action and extras as from a real tap. swipe sends
 * one down, nine moves and one up at evenly spaced times. The other helpers read window
 * brightness, background colour, the resource a drawable came from and the next started activity.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

/**
 * Test helpers: opens a page from the main screen's button, as a user does, and swipes across a
 * view with real touch events.
 */
final class Pages {
	static Intent intent(int button) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		// Removes the intent from the shadow's queue, so a later call sees only later clicks.
		return shadowOf(main).getNextStartedActivity();
	}

	static <T extends Activity> T open(int button, Class<T> page) {
		return Robolectric.buildActivity(page, intent(button)).setup().get();
	}

	/** Moves evenly by dx, dy over millis in ten steps. */
	static void swipe(View view, float dx, float dy, int millis) {
		// Every event shares this down time, as the events of one gesture do, and later events are
		// timed from it.
		long start = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 160, 240, 0));
		for (int step = 1; step <= 10; step++) {
			int action = step < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			// For dx = -300 over 100 ms, step 5 moves to x 10 at 50 ms, and step 10 is the up
			// event at x -140.
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + millis * step / 10, action, 160 + dx * step / 10, 240 + dy * step / 10, 0));
		}
	}

	static float brightness(Activity page) {
		// Returns the brightness last set on the page's window layout parameters; tests compare it
		// with a 0.001 tolerance.
		return page.getWindow().getAttributes().screenBrightness;
	}

	static int colour(View view) {
		// Throws ClassCastException when the background is not a ColorDrawable, such as a picture.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static int drawn(Drawable drawable) {
		// Robolectric records the resource id a drawable was loaded from, which lets tests compare
		// it with R.drawable values.
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String started(Activity page) {
		return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * A click on mor must start MoreApps, and a click on bak must leave the page finishing.
	 */
	static void assertBackAndMore(Activity page, View bak, View mor) {
		mor.performClick();
		assertEquals(MoreApps.class.getName(), started(page));
		bak.performClick();
		assertTrue(page.isFinishing());
	}
}
