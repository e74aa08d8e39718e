/*
 * Wraps a Toolbar's menu. It clears the menu on creation, so earlier items are gone before any
 * `append`, which delegates to the item itself.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.view.Menu
import androidx.appcompat.widget.Toolbar

class ToolbarMenu(private val toolbar: Toolbar) {
    init {
        toolbar.menu.clear()
    }

    fun append(item: MenuItemAppender): ToolbarMenu {
        val menu: Menu = toolbar.menu
        item.append(menu)
        return this
    }

    fun clear(): ToolbarMenu {
        toolbar.menu.clear()
        return this
    }
}
