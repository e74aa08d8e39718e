/*
 * Creates one notification view with a count badge when the item is constructed, and wraps it in a
 * `ViewMenuItem` on each append. The label text comes from a string resource. `updateCount`
 * rebinds that same view, so the badge changes in place after the item has been appended.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dranotra.designsystem.R
import com.dranotra.designsystem.extension.throttleClick

class NotificationMenuItem(context: Context, count: Int, onClick: () -> Unit) : MenuItemAppender {

    private val notificationView: NotificationView = NotificationView(context)

    init {
        initView(count, onClick)
    }

    private fun initView(count: Int, onClick: () -> Unit) {
        notificationView.bind(count)
        notificationView.throttleClick {
            onClick()
        }
    }

    fun updateCount(count: Int) {
        notificationView.bind(count)
    }

    override fun append(menu: Menu) {
        val string = notificationView.context.getString(R.string.word_notification)
        ViewMenuItem(notificationView, string).append(menu)
    }

    class NotificationView(context: Context) : RelativeLayout(context) {

        private val badgeText: TextView

        init {
            inflate(context, R.layout.view_menu_alarm, this)
            badgeText = findViewById(R.id.txt_badge)
        }

        fun bind(count: Int) {
            // Counts above 99 are capped in the text. For example, 150 shows "99+" and 42 shows
            // "42". Zero or negative counts hide the badge.
            badgeText.text = if (count > 99) "99+" else "$count"
            badgeText.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
