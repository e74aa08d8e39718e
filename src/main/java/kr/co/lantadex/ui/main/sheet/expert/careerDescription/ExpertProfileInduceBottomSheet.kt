/*
 * Provides a reusable bottom sheet layout with a rounded top. The caller fills in its title, guide
 * text and bottom button through setters after construction.
 */
package kr.co.lantadex.ui.main.sheet.expert.careerDescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileBottomSheetBinding
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton

class ExpertProfileInduceBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent, so the setters below write into this view's own children.
     */
    private val binding: ExpertProfileBottomSheetBinding =
        ExpertProfileBottomSheetBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        // Gives the sheet its white, top-rounded background regardless of which setters are
        // called.
        setBackgroundResource(R.drawable.bg_white_round_top)
    }

    fun setTitle(title: CharSequence) {
        binding.txtTitle.text = title
    }

    fun setGuide(
        title: CharSequence,
        content: CharSequence
    ) {
        binding.txtGuideTitle.text = title
        binding.txtGuideContent.text = content
    }

    fun bindBottomSheetButton(argument: ExpertInduceBottomSheetButton.Argument) {
        binding.boxBottom.bind(argument)
    }
}
