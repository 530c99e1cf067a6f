/*
 * Checks the main screen under Robolectric. The launcher intent must name MainActivity, and each
 * page button must start its page. The switch must drive the torch through the camera shadow, and
 * a launcher start must ignore a leftover isFromWidget mark. Each test first sets the static flags
 * it relies on, since MainActivity keeps torch and widget state in static fields shared across
 * instances.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Asks the package manager for this package's launcher entry, so the test sees what the
	 * manifest declares.
	 */
	private static Intent launcherIntent() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	@Test
	public void launcherOpensMainScreenWhoseButtonsOpenEachPage() {
		Intent launch = launcherIntent();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		int[] buttons = {R.id.screenLight, R.id.bulbLight, R.id.colorLight, R.id.trafficLight, R.id.blinkingLights, R.id.moreApps};
		Class<?>[] pages = {ScreenLight.class, BulbLight.class, ColorLight.class, TrafficLight.class, BlinkingLights.class, MoreApps.class};
		// Buttons and pages pair by index. Pages.started takes the next started intent off the
		// shadow's queue, so each pass reads only the intent its own click queued.
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(pages[i].getName(), Pages.started(main));
		}
	}

	@Test
	public void switchTurnsTheTorchOnAndOff() {
		// isFlashOn is static and may be left true by another test; false makes the first click
		// take the turnOnFlash path.
		MainActivity.isFlashOn = false;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.btnSwitch.performClick();
		// Read after the first click, because turnOnFlash stores a newly opened camera; the same
		// object is checked again after turning off.
		Camera camera = MainActivity.camera;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		assertTrue(MainActivity.isFlashOn);
		assertEquals(R.drawable.screenon, Pages.drawn(main.btnSwitch.getDrawable()));

		// The second click takes the turnOffFlash path: torch mode off, preview stopped, camera
		// released and the switch picture back to screenoff.
		main.btnSwitch.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertFalse(shadowOf(camera).isPreviewing());
		assertTrue(shadowOf(camera).isReleased());
		assertFalse(MainActivity.isFlashOn);
		assertEquals(R.drawable.screenoff, Pages.drawn(main.btnSwitch.getDrawable()));
	}

	@Test
	public void launcherLaunchLeavesTheFlashOffEvenAfterTheWidgetMarkedIt() {
		// The launcher intent's action is MAIN, not callActivity, so onCreate skips turnOnFlash
		// even though isFromWidget is true.
		MainActivity.isFromWidget = true;
		MainActivity.isFlashOn = false;
		Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
		assertFalse(MainActivity.isFlashOn);
	}
}
