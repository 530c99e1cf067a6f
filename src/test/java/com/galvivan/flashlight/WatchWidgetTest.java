/*
 * Creates a WatchWidget through Robolectric's widget shadow, clicks its icon and follows the
 * resulting intent into MainActivity. Creating the widget must clear isFlashOn. The click must
 * start MainActivity with action callActivity through an immutable pending intent, and that start
 * must turn the torch on and clear isFromWidget. The nested WidgetManager shadow is installed for
 * the whole class so provider-wide updates reach the created widget.
 */
package com.galvivan.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WatchWidgetTest.WidgetManager.class)
public class WatchWidgetTest {
	/** Robolectric does not apply updateAppWidget(ComponentName, RemoteViews): hand the views on to the provider's widgets. */
	@Implements(AppWidgetManager.class)
	public static class WidgetManager extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	@Test
	public void iconOpensMainActivityWhichTurnsTheFlashOn() {
		// Starts true so the check below shows that creating the widget sets it false.
		MainActivity.isFlashOn = true;
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		int widget = widgets.createWidget(WatchWidget.class, R.layout.widget_lay);
		assertFalse(MainActivity.isFlashOn);

		widgets.getViewFor(widget).findViewById(R.id.iconwid).performClick();
		// The click starts the activity from the application context, so the intent is read from
		// the application's shadow rather than an activity's.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("callActivity", intent.getAction());
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// Android 12+ refuses a pending intent that states no mutability.
		assertNotNull(PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
		// Starting MainActivity with this intent runs onCreate with action callActivity, the path
		// that turns the torch on and clears isFromWidget.
		Robolectric.buildActivity(MainActivity.class, intent).setup();
		assertTrue(MainActivity.isFlashOn);
		assertFalse(MainActivity.isFromWidget);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, MainActivity.camera.getParameters().getFlashMode());
	}
}
