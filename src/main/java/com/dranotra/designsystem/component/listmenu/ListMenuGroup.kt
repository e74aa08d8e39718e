/*
 * Turns its ListMenuItem children into a single-choice group. Each item added gets handlers for
 * both the row and its control button. Either click unchecks every Control-type left argument,
 * checks the clicked item and then notifies the registered listener. Selection state lives in each
 * item's leftArgument, which is reassigned after every change.
 */
package com.dranotra.designsystem.component.listmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class ListMenuGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: ListMenuClickListener? = null

    fun setOnListMenuRadioControlListener(onListMenuRadioControlListener: ListMenuClickListener) {
        this.listener = onListMenuRadioControlListener
    }

    /**
     * Only children that are ListMenuItem when added get the handlers; other views are added
     * untouched.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is ListMenuItem) {
            child.setOnClickListener {
                selectItem(child)
            }
            child.setOnControlButtonClickListener {
                selectItem(child)
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Clearing first leaves the clicked item as the only checked one, even if it was already
     * checked.
     */
    private fun selectItem(item: ListMenuItem) {
        clearSelection()
        setSelectedButtonToSelectedState(item)
        notifyListener(item)
    }

    private fun clearSelection() {
        val childCount = this.childCount
        if (childCount > 0) {
            repeat(childCount) { index ->
                val item = getChildAt(index)
                if (item is ListMenuItem) {
                    // Items whose left argument is not a Control are skipped rather than
                    // unchecked.
                    val argument = item.leftArgument as? ListMenuItem.LeftArgument.Control ?: return@repeat
                    deselectItem(item, argument)
                }
            }
        }
    }

    private fun deselectItem(item: ListMenuItem, control: ListMenuItem.LeftArgument.Control) {
        control.checked = false
        item.leftArgument = control
    }

    private fun setSelectedButtonToSelectedState(item: ListMenuItem) {
        val argument = item.leftArgument
        if (argument is ListMenuItem.LeftArgument.Control) {
            argument.checked = true
            item.leftArgument = argument
            // Only the newly checked item's change callback fires, with true; items unchecked in
            // clearSelection get no callback.
            argument.buttonCheckedChangeListener?.invoke(item, true)
        }
    }

    private fun notifyListener(view: View) {
        listener?.onClick(view)
    }
}
