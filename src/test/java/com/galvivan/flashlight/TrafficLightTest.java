/*
 * Opens TrafficLight from the main screen and checks full window brightness and a running
 * three-frame animation. It also checks the logged NO_FILL ad failure and the back and more
 * buttons.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrafficLightTest {
	@Test
	public void trafficLightRunsAtFullBrightnessAfterTheAdRequest() {
		TrafficLight page = Pages.open(R.id.trafficLight, TrafficLight.class);
		assertEquals(1f, Pages.brightness(page), 0.001f);
		assertTrue(page.splashAnimation.isRunning());
		assertEquals(3, page.splashAnimation.getNumberOfFrames());
		// InterstitialAd in stubs answers every loadAd with NO_FILL, so this is the first entry
		// under its tag.
		assertEquals("onFailedToReceiveAd (NO_FILL)", ShadowLog.getLogsForTag("Interstial Ad Fail").get(0).msg);
		Pages.assertBackAndMore(page, page.bak, page.mor);
	}
}
