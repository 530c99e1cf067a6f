/*
 * Opens ScreenLight and presses its switch twice. On: full brightness, white backgrounds, the
 * screenon picture and the light_switch_on sound. Off: brightness back to 0.4, a black background,
 * the bkg picture and the light_switch_off sound. It ends with the back and more buttons.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScreenLightTest {
	@Test
	public void switchTogglesFullAndRestingLightWithItsSound() {
		// Gives every media source a 100 ms length and no preparation delay, so sounds can be set
		// and played without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ScreenLight page = Pages.open(R.id.screenLight, ScreenLight.class);
		assertEquals(0.4f, Pages.brightness(page), 0.001f);

		page.screenBtn.performClick();
		assertEquals(1f, Pages.brightness(page), 0.001f);
		assertEquals(Color.WHITE, Pages.colour(page.bkg));
		assertEquals(Color.WHITE, Pages.colour(page.bkg2));
		assertEquals(R.drawable.screenon, Pages.drawn(page.screenBtn.getDrawable()));
		// The shadow's source resource id shows which raw sound was set last.
		assertEquals(R.raw.light_switch_on, shadowOf(page.mp).getSourceResId());

		page.screenBtn.performClick();
		assertEquals(0.4f, Pages.brightness(page), 0.001f);
		assertEquals(Color.BLACK, Pages.colour(page.bkg));
		assertEquals(R.drawable.bkg, Pages.drawn(page.bkg2.getBackground()));
		assertEquals(R.drawable.screenoff, Pages.drawn(page.screenBtn.getDrawable()));
		assertEquals(R.raw.light_switch_off, shadowOf(page.mp).getSourceResId());

		Pages.assertBackAndMore(page, page.bak, page.mor);
	}
}
