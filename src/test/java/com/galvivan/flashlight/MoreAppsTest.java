/*
 * Creates MoreApps from the main screen's button and checks its six app images. Each must carry a
 * ScaleAnimation, and a click on each must start an ACTION_VIEW intent for that app's market
 * details URI. The exit and cancel views must be hidden.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
	@Test
	public void imagesZoomInAndOpenTheirStorePages() {
		// Created only: once the shared animation has been drawn to its end, views drop it.
		MoreApps page = Robolectric.buildActivity(MoreApps.class, Pages.intent(R.id.moreApps)).create().get();
		ImageView[] apps = {page.App1, page.App2, page.App3, page.App4, page.App5, page.App6};
		// Paired with apps by index; only the part after com.example. differs between the store
		// links.
		String[] ids = {"numberlocator", "transparentscreen", "namewallpaper", "locationtracker", "vehicletracker", "messages"};
		for (int i = 0; i < apps.length; i++) {
			assertTrue(apps[i].getAnimation() instanceof ScaleAnimation);
			apps[i].performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent store = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.example." + ids[i], store.getDataString());
		}
		assertEquals(View.GONE, page.exit.getVisibility());
		assertEquals(View.GONE, page.cancel.getVisibility());
	}
}
