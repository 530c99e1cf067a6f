/*
 * Drives BulbLight with swipes from Pages.swipe and reads the window brightness, the bulb picture
 * and the background colour. An upward swipe raises brightness by one step and a downward one
 * lowers it, and the bulb drawable follows the level. Horizontal swipes step through a colour list
 * that wraps at both ends. Setup clears isappShow so no dialog opens over the page.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BulbLightTest {
	private BulbLight page;

	@Before
	public void open() {
		// Set before every open, so each test gets the page without the recommendation dialog.
		MainActivity.isappShow = false;
		page = Pages.open(R.id.bulbLight, BulbLight.class);
	}

	private void assertLight(float brightness, int bulb) {
		assertEquals(brightness, Pages.brightness(page), 0.001f);
		assertEquals(bulb, Pages.drawn(page.bulb.getBackground()));
	}

	@Test
	public void swipesStepBrightnessAndCycleColours() {
		assertLight(0.4f, R.drawable.bulb3);
		Pages.swipe(page.bkg, 0, -300, 100);
		// A swipe on the bulb view counts like one on the background: two upward swipes take 0.4
		// to 0.8.
		Pages.swipe(page.bulb, 0, -300, 100);
		assertLight(0.8f, R.drawable.bulb4);
		Pages.swipe(page.bkg, -300, 0, 100);
		assertEquals(Color.BLUE, Pages.colour(page.bkg));
	}

	@Test
	public void brightnessStepsClampAndPickTheBulb() {
		// Steps are 0.2 and the bottom clamps at 0.01, so 0.4 goes to 0.2, then 0.01, then stays
		// at 0.01. From 0.01 one step up lands on 0.2, not 0.21, so three ups give 0.6. The bulbs
		// map 0.01 to bulb1, 0.2 to bulb2, 0.4 and 0.6 to bulb3, 0.8 to bulb4 and 1 to bulb5.
		Pages.swipe(page.bkg, 0, 300, 100);
		assertLight(0.2f, R.drawable.bulb2);
		Pages.swipe(page.bkg, 0, 300, 100);
		Pages.swipe(page.bkg, 0, 300, 100);
		assertLight(0.01f, R.drawable.bulb1);
		Pages.swipe(page.bkg, 0, -300, 100);
		Pages.swipe(page.bkg, 0, -300, 100);
		Pages.swipe(page.bkg, 0, -300, 100);
		assertLight(0.6f, R.drawable.bulb3);
		Pages.swipe(page.bkg, 0, -300, 100);
		Pages.swipe(page.bkg, 0, -300, 100);
		Pages.swipe(page.bkg, 0, -300, 100);
		assertLight(1f, R.drawable.bulb5);
		Pages.swipe(page.bkg, 0, 300, 100);
		assertLight(0.8f, R.drawable.bulb4);
	}

	@Test
	public void coloursWrapAtBothEnds() {
		assertEquals(Color.parseColor("#8B4513"), Pages.colour(page.bkg));
		// A right swipe from the first colour wraps to the last, and a left swipe returns to the
		// first.
		Pages.swipe(page.bkg, 300, 0, 100);
		assertEquals(Color.parseColor("#FF00FF"), Pages.colour(page.bkg));
		Pages.swipe(page.bkg, -300, 0, 100);
		assertEquals(Color.parseColor("#8B4513"), Pages.colour(page.bkg));
	}

	@Test
	public void tooShortTooSlowAndDiagonalSwipesOnBothLights() {
		ColorLight light = Pages.open(R.id.colorLight, ColorLight.class);
		for (View view : new View[] {page.bkg, light.bkg}) {
			// Only the diagonal swipe, whose horizontal part is larger, changes anything: it steps
			// the colour once on each page. The short and the slow swipes leave colour and
			// brightness as they were.
			Pages.swipe(view, 80, 0, 50);
			Pages.swipe(view, 0, -150, 1900);
			Pages.swipe(view, -300, 200, 100);
		}
		assertEquals(Color.BLUE, Pages.colour(page.bkg));
		assertLight(0.4f, R.drawable.bulb3);
		assertEquals(1, light.color);
		assertEquals(0.6f, Pages.brightness(light), 0.001f);
	}
}
