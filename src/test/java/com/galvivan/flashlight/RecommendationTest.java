/*
 * Opens BulbLight or BlinkingLights with both static flags set alike and answers the dialog the
 * page shows. Download must open the transparentscreen store page and clear both flags. Cancel
 * must clear only the opening page's flag, and with both flags false no dialog may appear. Dialogs
 * are found as the latest one shown, so each click acts on the page opened just before.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The recommendation dialog of BulbLight (flag isappShow) and BlinkingLights (flag isapp2Show). */
@RunWith(RobolectricTestRunner.class)
public class RecommendationTest {
	private static AlertDialog dialog() {
		// Null when no AlertDialog has been shown in this test, which clearedFlagShowsNoDialog
		// relies on.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The dialog hands a button's click to its listener through the main looper. */
	private static void click(int button) {
		dialog().getButton(button).performClick();
		// Without idling, the flag checks would run before the listener has changed anything.
		ShadowLooper.idleMainLooper();
	}

	private static Activity openWithBothFlags(boolean shown, Class<? extends Activity> page) {
		MainActivity.isappShow = shown;
		MainActivity.isapp2Show = shown;
		// Chooses the page's own main-screen button from its class; any class other than BulbLight
		// is taken to be BlinkingLights.
		return Pages.open(page == BulbLight.class ? R.id.bulbLight : R.id.blinkingLights, page);
	}

	@Test
	public void downloadOpensTheStorePageAndClearsBothFlags() {
		// Each pass sets both flags back to true, so either page's positive click alone must clear
		// both.
		for (Class<? extends Activity> type : java.util.List.of(BulbLight.class, BlinkingLights.class)) {
			Activity page = openWithBothFlags(true, type);
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals("market://details?id=com.example.transparentscreen", shadowOf(page).getNextStartedActivity().getDataString());
			assertFalse(MainActivity.isappShow);
			assertFalse(MainActivity.isapp2Show);
		}
	}

	@Test
	public void cancelClearsOnlyThePagesOwnFlag() {
		openWithBothFlags(true, BulbLight.class);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(MainActivity.isappShow);
		assertTrue(MainActivity.isapp2Show);

		// Both flags are reset to true first, so the second half checks that BlinkingLights'
		// cancel clears isapp2Show only.
		openWithBothFlags(true, BlinkingLights.class);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(MainActivity.isappShow);
		assertFalse(MainActivity.isapp2Show);
	}

	@Test
	public void clearedFlagShowsNoDialog() {
		openWithBothFlags(false, BulbLight.class);
		openWithBothFlags(false, BlinkingLights.class);
		// With both flags false neither page shows a dialog, so none has been shown at all.
		assertNull(dialog());
	}
}
