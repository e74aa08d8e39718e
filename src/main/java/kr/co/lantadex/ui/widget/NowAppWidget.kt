/*
 * Keeps the home-screen widget running and handles its clicks. onUpdate rebuilds each widget
 * instance through updateAppWidget. onReceive handles two custom broadcasts. The refresh action
 * tells the list to reload its data. The item-click action opens the deep link carried by the
 * tapped row.
 */
package kr.co.lantadex.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.lantadex.R
import kr.co.lantadex.util.intent.ActivityStarter

class NowAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Sent by the logo and refresh buttons (see initUpdateButton). It marks R.id.list
            // stale on every instance of this provider, which makes
            // NowWidgetListFactory.onDataSetChanged fetch again.
            NOW_WIDGET_UPDATE_ACTION -> {
                val manager = AppWidgetManager.getInstance(context)
                manager.notifyAppWidgetViewDataChanged(
                    manager.getAppWidgetIds(
                        ComponentName(
                            context.packageName,
                            NowAppWidget::class.java.name
                        )
                    ),
                    R.id.list
                )

            }
            NOW_WIDGET_GO_TO_WEB_VIEW_ACTION -> {
                // The extra comes from the row's fill-in intent, merged into the template from
                // initList. When it is absent, nothing is started.
                val deepLink = intent.getStringExtra(NOW_WIDGET_DEEP_LINK)
                deepLink?.let {
                    ActivityStarter.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }

            }
        }
        // Called after the custom cases so that standard widget broadcasts still reach onUpdate,
        // onEnabled and onDisabled.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
