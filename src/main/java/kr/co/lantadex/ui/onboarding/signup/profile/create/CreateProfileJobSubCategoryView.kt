/*
 * A custom ConstraintLayout row that shows one job sub-category as a labelled arrow input with a
 * delete button. The binding is inflated once, at construction. setArgument then wires both
 * controls to the Argument's callbacks. Each callback gets the row's text, so the owner can tell
 * which entry was tapped.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.component.input2.Input2Arrow
import kr.co.lantadex.binding.CreateProfileJobSubCategoryBinding

class CreateProfileJobSubCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this row.
     */
    private val binding: CreateProfileJobSubCategoryBinding =
        CreateProfileJobSubCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setArgument(argument: Argument) {
        binding.inputJobSubCategory.run {
            this.label = argument.label
            this.text = argument.text
            // Both callbacks get the displayed name rather than a position, so the owner
            // identifies entries by name.
            this.setOnClickListener { argument.onClickJobSubCategory(argument.text) }
            // The arrow state is reset to inactive on every setArgument call, whatever state it
            // had before.
            this.input2ArrowState = Input2Arrow.Input2ArrowState.RIGHT_ARROW_INACTIVE
        }

        binding.btnDelete.setOnClickListener { onDeleteClicked(argument, it) }
    }

    private fun onDeleteClicked(argument: Argument, view: View) {
        argument.onClickDelete(argument.text)
    }

    data class Argument(
        val label: String,
        val text: String,
        val onClickJobSubCategory: (String) -> Unit,
        val onClickDelete: (String) -> Unit,
    )
}
