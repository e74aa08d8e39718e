/*
 * Adds an always-shown menu item with the given id and title, whose action view is the supplied
 * view, so the view is drawn in the item's place.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.view.Menu
import android.view.MenuItem
import android.view.View

class ViewMenuItem(val view: View, val text: String = "", val itemId: Int = 0) : MenuItemAppender {
    override fun append(menu: Menu) = with(menu.add(Menu.NONE, itemId, Menu.NONE, text)) {
        this.actionView = view
        this.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }.let { item: MenuItem -> Unit }
}
