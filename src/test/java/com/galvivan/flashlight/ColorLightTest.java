/*
 * Drives ColorLight with 100 ms swipes on its background and checks the window brightness and
 * background colour. The page starts white at 0.6. Each vertical swipe moves brightness by 0.1,
 * clamped between 0.01 and 1, and horizontal swipes step a colour list that wraps at both ends.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorLightTest {
	private ColorLight page;

	@Before
	public void open() {
		page = Pages.open(R.id.colorLight, ColorLight.class);
	}

	private void swipes(int count, float dx, float dy) {
		for (int i = 0; i < count; i++) {
			Pages.swipe(page.bkg, dx, dy, 100);
		}
	}

	@Test
	public void swipesStepBrightnessAndCycleColoursFromWhite() {
		assertEquals(Color.WHITE, Pages.colour(page.bkg));
		assertEquals(0.6f, Pages.brightness(page), 0.001f);
		swipes(1, 0, -300);
		assertEquals(0.7f, Pages.brightness(page), 0.001f);
		swipes(1, -300, 0);
		assertEquals(Color.BLUE, Pages.colour(page.bkg));
	}

	@Test
	public void brightnessClampsAtBothEnds() {
		// Four of the five ups reach 1 and the fifth stays there. Eleven downs would pass zero and
		// clamp at 0.01, and one up from there lands on 0.1, not 0.11.
		swipes(5, 0, -300);
		assertEquals(1f, Pages.brightness(page), 0.001f);
		swipes(11, 0, 300);
		assertEquals(0.01f, Pages.brightness(page), 0.001f);
		swipes(1, 0, -300);
		assertEquals(0.1f, Pages.brightness(page), 0.001f);
	}

	@Test
	public void coloursWrapAtBothEnds() {
		// Right from white wraps to the last colour, #FF00FF, and left comes back to white.
		swipes(1, 300, 0);
		assertEquals(Color.parseColor("#FF00FF"), Pages.colour(page.bkg));
		swipes(1, -300, 0);
		assertEquals(Color.WHITE, Pages.colour(page.bkg));
	}
}
