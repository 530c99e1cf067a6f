/*
 * Widget provider that, on every update, points the widget icon at MainActivity through a
 * PendingIntent with the action "callActivity". It also sets the static MainActivity.isFromWidget
 * to true, resets MainActivity.isFlashOn to false and sets its own isWidget flag.
 */
package com.galvivan.flashlight;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

public class WatchWidget extends AppWidgetProvider {
	/**
	 * Static, so it is shared process-wide and stays true after the first update.
	 */
	static Boolean isWidget = false;
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		try
		{
		
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
		R.layout.widget_lay);
		MainActivity.isFromWidget=true;
		MainActivity.isFlashOn = false;
		isWidget=true;
		Intent intent = new Intent (context,MainActivity.class);
		intent.setAction("callActivity");
		// FLAG_IMMUTABLE stops the host from changing the intent; request code 0 means repeated
		// updates reuse one PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_IMMUTABLE);
		remoteViews.setOnClickPendingIntent(R.id.iconwid, pendingIntent);
		// Updating by ComponentName applies the views to every instance of this widget, not only
		// to the ids passed in.
		appWidgetManager.updateAppWidget(new ComponentName(context,
		WatchWidget.class), remoteViews);
		
	}
	catch(Exception ex)
	{
		Log.e("WatchWidget", "Widget update failed", ex);
	}
	}
}
