/*
 * Contract for objects that add their own item to a given Menu. ToolbarMenu passes in the
 * toolbar's menu.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.view.Menu

interface MenuItemAppender {
    fun append(menu: Menu)
}
