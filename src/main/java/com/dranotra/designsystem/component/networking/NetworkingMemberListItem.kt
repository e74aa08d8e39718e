/*
 * Full-width row that splits a member entry into a left and a right module, both inflated from one
 * layout. Setting argument stores it and hands each module its own sub-argument. Setting it to
 * null leaves the modules as they were. Enabling or disabling the row passes the flag to its
 * direct children.
 */
package com.dranotra.designsystem.component.networking

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranotra.designsystem.R

class NetworkingMemberListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStype: Int = 0
): ConstraintLayout(context, attrs, defStype) {
    var argument: Argument? = null
        set(value) {
            field = value
            value?.let(::bindArgument)
        }

    private val leftModule: NetworkingMemberListItemLeftModule
    private val rightModule: NetworkingMemberListItemRightModule

    init {
        inflate(context, R.layout.layout_networking_member_list_item, this)
        // Default params: match the parent's width and wrap the content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        leftModule = findViewById(R.id.left_module)
        rightModule = findViewById(R.id.right_module)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Only direct children are touched. The left module's own setEnabled then passes the flag
        // further down and dims its image.
        children.forEach {
            it.isEnabled = enabled
        }
    }

    private fun bindArgument(argument: Argument) {
        leftModule.argument = argument.leftModuleArgument
        rightModule.argument = argument.rightModuleArgument
    }

    data class Argument(
        val leftModuleArgument: NetworkingMemberListItemLeftModule.Argument,
        val rightModuleArgument: NetworkingMemberListItemRightModule.Argument,
    )
}
