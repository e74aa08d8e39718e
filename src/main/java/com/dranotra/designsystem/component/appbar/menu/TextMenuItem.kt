/*
 * Each append inflates a fresh text-menu view, sets the regular font, the text and the color,
 * attaches the click handler, and hands the view to a `ViewMenuItem` with the given id.
 */
package com.dranotra.designsystem.component.appbar.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dranotra.designsystem.R
import com.dranotra.designsystem.extension.throttleClick

class TextMenuItem(
    val context: Context,
    val textColor: Int,
    val text: String = "",
    val onClick: () -> Unit = {},
    val itemId: Int = 0
) : MenuItemAppender {

    override fun append(menu: Menu) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.view_text_menu, null)
        val textView = view.findViewById<TextView>(R.id.txt_menu)
        val font =
            ResourcesCompat.getFont(textView.context, R.font.pretendard_regular)
        textView.typeface = font
        textView.text = text
        textView.setTextColor(textColor)
        view.throttleClick(onClick)
        ViewMenuItem(view, text, itemId).append(menu)
    }
}
