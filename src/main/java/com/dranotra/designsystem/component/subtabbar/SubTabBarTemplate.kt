/*
 * Horizontal base bar that takes its whole setup through the argument property and leaves view
 * building and selection handling to subclasses. Setting an Argument stores it, clamps the
 * starting position, saves the callback and picks the background. It then calls setSubTabBar and
 * after that onSubTabBarChange, so subclasses build with a valid lastSelectedPosition.
 */
package com.dranotra.designsystem.component.subtabbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.R

abstract class SubTabBarTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    data class Argument @JvmOverloads constructor(
        val items: List<String>,
        val typoOption: TypoOption = TypoOption.Title2,
        val firstSelectedPosition: Int = 0,
        val itemDecoration: RecyclerView.ItemDecoration? = null,
        val modalType: Boolean = false,
        val subTabBarChangeCallback: ((position: Int) -> Unit)? = null,
    )

    enum class TypoOption(val style: Int) {
        Title2(R.style.TextAppearance_DesignSystem_Title2),
        SubTitle1(R.style.TextAppearance_DesignSystem_Subtitle1),
    }

    protected var subTabBarChangeCallback: ((position: Int) -> Unit)? = null
    protected var lastSelectedPosition = 0

    var argument: Argument? = null
        set(argument) {
            // Assigning null is ignored, so the previous argument stays.
            if (argument == null) return
            field = argument
            // An empty item list is stored, but nothing is rebuilt, so the old views remain.
            if (argument.items.isEmpty()) return

            // A start position out of range falls back to 0: with 3 items, 5 or -1 become 0, while
            // 2 stays 2.
            lastSelectedPosition =
                if (argument.firstSelectedPosition < argument.items.size &&
                    argument.firstSelectedPosition >= 0
                ) {
                    argument.firstSelectedPosition
                } else {
                    0
                }

            subTabBarChangeCallback = argument.subTabBarChangeCallback
            if (argument.modalType) {
                this.setBackgroundResource(R.color.background_modal100)
            } else {
                this.setBackgroundResource(R.color.background100)
            }
            setSubTabBar(argument)
            onSubTabBarChange(lastSelectedPosition)
        }

    init {
        orientation = HORIZONTAL
        // Default background until an argument picks the modal or normal color.
        setBackgroundColor(ContextCompat.getColor(context, R.color.background100))
    }

    protected abstract fun setSubTabBar(argument: Argument)

    abstract fun onSubTabBarChange(index: Int)
}
