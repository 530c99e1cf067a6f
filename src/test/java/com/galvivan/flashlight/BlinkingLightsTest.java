/*
 * Opens BlinkingLights from the main screen's button with its recommendation flag cleared. It then
 * runs the main looper for 200 ms and checks four things: the red and blue strobe background, full
 * window brightness, the logged ad failure, and the back and more buttons.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BlinkingLightsTest {
	@Test
	public void strobeRunsRedAndBlueAtFullBrightnessAfterTheAdRequest() {
		// Clearing isapp2Show keeps the recommendation dialog away, so only the page itself is
		// checked.
		MainActivity.isapp2Show = false;
		BlinkingLights page = Pages.open(R.id.blinkingLights, BlinkingLights.class);
		// Runs the main looper's tasks that fall due within the next 200 ms before the background
		// is read.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		AnimationDrawable strobe = (AnimationDrawable) page.bkglay.getBackground();
		assertTrue(strobe.isRunning());
		assertEquals(Color.RED, ((ColorDrawable) strobe.getFrame(0)).getColor());
		assertEquals(Color.BLUE, ((ColorDrawable) strobe.getFrame(1)).getColor());
		assertEquals(1f, Pages.brightness(page), 0.001f);
		// InterstitialAd in stubs answers every loadAd with NO_FILL, so the first entry under this
		// tag is that failure.
		assertEquals("onFailedToReceiveAd (NO_FILL)", ShadowLog.getLogsForTag("Interstial Ad Fail").get(0).msg);
		Pages.assertBackAndMore(page, page.bak, page.mor);
	}
}
