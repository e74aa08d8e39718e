/*
 * Builds each widget's RemoteViews and holds the constants shared with NowAppWidget and
 * NowWidgetListFactory. updateAppWidget creates the layout, wires the refresh buttons and the list
 * adapter, and then pushes the views to the manager. A list click works in two parts: the
 * broadcast template from initList and the per-row fill-in intent from getViewAt.
 */
package kr.co.lantadex.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import kr.co.lantadex.R

const val NOW_WIDGET_UPDATE_ACTION = "kr.co.lantadex.ui.widget.NOW_WIDGET_UPDATE_ACTION"

const val NOW_WIDGET_GO_TO_WEB_VIEW_ACTION =
    "kr.co.lantadex.ui.widget.NOW_WIDGET_GO_TO_WEB_VIEW_ACTION"

const val NOW_WIDGET_DEEP_LINK = "kr.co.lantadex.ui.widget.NOW_WIDGET_DEEP_LINK"

/**
 * The two request codes give the refresh and item-click PendingIntents separate identities.
 */
const val NOW_WIDGET_UPDATE_REQUEST_CODE = 100000

const val NOW_WIDGET_ITEM_CLICK_REQUEST_CODE = 100001

fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    val views = RemoteViews(context.packageName, R.layout.now_app_widget)
    initUpdateButton(context, views)
    initList(context, views, appWidgetId)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

fun initUpdateButton(context: Context, remoteViews: RemoteViews) {
    val updateIntent = Intent(context, NowAppWidget::class.java).apply {
        action = NOW_WIDGET_UPDATE_ACTION
    }
    val updatePendingIntent = PendingIntent.getBroadcast(
        context,
        NOW_WIDGET_UPDATE_REQUEST_CODE,
        updateIntent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Immutable is enough here because nothing fills in extras on the refresh intent.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
    remoteViews.setOnClickPendingIntent(R.id.img_logo, updatePendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.img_refresh, updatePendingIntent)
}

fun initList(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
    val intent = Intent(context, NowEventWidgetService::class.java).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // 위젯마다 Intent가 구분되도록 데이터 URI 설정
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }
    remoteViews.setRemoteAdapter(R.id.list, intent)

    val goToWebIntent = Intent(context, NowAppWidget::class.java).apply {
        action = NOW_WIDGET_GO_TO_WEB_VIEW_ACTION
        // 위젯마다 Intent가 구분되도록 데이터 URI 설정
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // With the same request code for every widget, this data URI keeps one widget's
        // PendingIntent from replacing another's.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }

    val goToWebPendingIntent = PendingIntent.getBroadcast(
        context,
        NOW_WIDGET_ITEM_CLICK_REQUEST_CODE,
        goToWebIntent,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android S and later the template must be mutable, or the rows' fill-in extras
            // could not be merged in.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )

    // Pairs with setOnClickFillInIntent in NowWidgetListFactory.getViewAt.
    remoteViews.setPendingIntentTemplate(R.id.list, goToWebPendingIntent)
}
