/*
 * A guide card view that inflates its layout once, when it is built. Each render fills the
 * background, icon, title and description from a ViewArgument and then rebuilds the row of
 * CardDetailGuideButtons, one for each ButtonArgument in order.
 */
package kr.co.lantadex.ui.cards.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import kr.co.lantadex.binding.CardDetailGuideBinding

class CardDetailGuideView : RelativeLayout {
    private val binding: CardDetailGuideBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CardDetailGuideBinding.inflate(LayoutInflater.from(context), this, true)
    }

    data class ViewArgument(
        val titleText: Int,
        val descriptionText: Int,
        val background: Int,
        val icon: Int,
        val buttons: List<CardDetailGuideButton.ButtonArgument>
    )

    fun render(argument: ViewArgument) {
        binding.boxRoot.setBackgroundResource(argument.background)
        binding.imgIcon.setImageResource(argument.icon)
        binding.txtTitle.setText(argument.titleText)
        binding.txtDescription.setText(argument.descriptionText)

        /**
         * Clearing first stops repeated renders from stacking buttons left over from earlier
         * arguments.
         */
        binding.boxButton.removeAllViews()
        argument.buttons.forEach { buttonArgument ->
            val button = CardDetailGuideButton(context)
            // Adding the button before rendering it gives it the parent's layout params, which its
            // render casts to MarginLayoutParams.
            binding.boxButton.addView(button)
            button.render(buttonArgument)
        }
    }
}
