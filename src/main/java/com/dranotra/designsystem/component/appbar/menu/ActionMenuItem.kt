/*
 * Adds a plain menu item with a title and an icon, optionally tinted, always shown as an action. A
 * click runs `onClick` and reports the click as handled.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.core.graphics.drawable.DrawableCompat

class ActionMenuItem(
    val text: String = "",
    val icon: Drawable = ColorDrawable(Color.TRANSPARENT),
    val iconColorInt: Int? = null,
    val onClick: () -> Unit = {}
) : MenuItemAppender {

    override fun append(menu: Menu) = with(menu.add(text)) {
        setIcon(this@ActionMenuItem.icon)
        // Inside `with`, `this.icon` is the icon read back from the MenuItem, so the tint applies
        // to what the item returned.
        if (iconColorInt != null) DrawableCompat.setTint(
            this.icon,
            iconColorInt
        )

        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        setOnMenuItemClickListener { onClick(); true }
    }.let { item: MenuItem -> Unit }
}
