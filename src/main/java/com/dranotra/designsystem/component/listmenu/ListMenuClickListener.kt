/*
 * Callback that ListMenuGroup invokes with the item view the user has just selected.
 */
package com.dranotra.designsystem.component.listmenu

import android.view.View

interface ListMenuClickListener {
    fun onClick(view: View)
}
