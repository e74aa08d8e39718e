/*
 * Renders the master-card prompt. With no request card it shows an add guide; otherwise it shows a
 * status message and thumbnail chosen from the card's state string. Both paths set the root
 * background and both arguments of the card list item, so a rebind fully replaces the previous
 * look.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.card.CardListItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.MybookEmptyMasterBinding
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.ui.base.view.BaseView

class MybookEmptyMasterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val binding = MybookEmptyMasterBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(card: RequestCard?) {
        if (card == null) {
            bindEmptyGuide()
        } else {
            bindCardState(card)
        }
    }

    private fun bindEmptyGuide() {
        binding.boxRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.primary200))
        binding.rdsCardStatus.leftArgument = CardListItem.LeftArgument.Empty(
            R.string.master_card_guide, R.color.contents300
        )
        binding.rdsCardStatus.rightArgument = CardListItem.RightArgument.Add(
            R.drawable.image_cardthumb_empty
        )
    }

    private fun bindCardState(card: RequestCard) {
        binding.boxRoot.setBackgroundColor(ContextCompat.getColor(context, resolveBackgroundColor(card.state)))
        // Example: state "defer" gives the defer guide in accent100 and, through
        // resolveBackgroundColor, the accent background. An unlisted state such as "approved"
        // falls back to the empty guide text, but still gets the Card thumbnail below rather than
        // the Add argument.
        binding.rdsCardStatus.leftArgument = when (card.state) {
            "request" ->
                CardListItem.LeftArgument.Status(R.string.master_card_wait_guide, R.color.contents300)
            "defer" ->
                CardListItem.LeftArgument.Status(R.string.master_card_defer_guide, R.color.accent100)
            "uncertificated" ->
                CardListItem.LeftArgument.Status(R.string.master_card_uncertificated_guide, R.color.accent100)
            else ->
                CardListItem.LeftArgument.Empty(R.string.master_card_guide, R.color.contents300)
        }
        // Stays null when the front image is empty. Otherwise the preview is passed to Card.
        var cardImage: String? = null
        if (!card.image.front.empty) {
            cardImage = card.image.front.preview
        }
        // The empty-card drawable is passed together with cardImage, which is null when there is
        // no front image.
        binding.rdsCardStatus.rightArgument = CardListItem.RightArgument.Card(
            R.drawable.image_cardlist_emptycard, cardImage
        )
    }

    /**
     * Only "defer" and "uncertificated" get the accent background. "request" and any other value
     * use primary200, the same colour as the empty guide.
     */
    private fun resolveBackgroundColor(state: String): Int = when (state) {
        "defer", "uncertificated" ->
            R.color.background_accent100
        else ->
            R.color.primary200
    }

}
