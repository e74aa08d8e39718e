/*
 * Renders a card as a design-system CardListItem. The front image goes on the right and the name,
 * position with department, and company go on the left. A status icon appears when the card is
 * uncertificated, a fixed "my card" badge is added, and the avatar is placed in a separate profile
 * image. Each bind call overwrites all of these, so the view can be rebound for a different card.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.component.card.CardListItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.MybookMasterStackBinding
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.manager.url.CardUrlManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.text.StringUtils

class MybookMasterStackView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView(context, attrs, defStyleAttr) {

    private val binding = MybookMasterStackBinding.inflate(LayoutInflater.from(context), this, true)
    // Holds the flag from the most recent bind; it is false until then.
    var uncertificated = false

    fun bind(card: Card, uncertificated: Boolean) {
        bindFrontImage(card.image.front)
        bindCardData(card.data, uncertificated)

        this.uncertificated = uncertificated
        // An empty avatar uses the profile placeholder directly. Otherwise Glide loads the preview
        // circle-cropped, falling back to the same placeholder on error.
        if (card.image.avatar.empty)
            binding.imgProfile.setImageResource(R.drawable.image_profile)
        else
            Glide.with(context)
                .load(card.image.avatar.preview)
                .apply(RequestOptions().circleCrop().error(R.drawable.image_profile))
                .into(binding.imgProfile)
    }

    private fun bindFrontImage(image: Image) {
        // An empty front image passes a null url alongside the empty-card drawable. Otherwise the
        // preview is resolved through CardUrlManager.
        val imageUrl = if (image.empty) {
            null
        } else {
            CardUrlManager.get().requestUrl(image.preview)
        }

        binding.rdsCardItem.rightArgument =
            CardListItem.RightArgument.CardWithDefaultImage(R.drawable.image_cardlist_emptycard, imageUrl)
    }

    private fun bindCardData(data: CardData, statusIconVisible: Boolean) {
        // The uncertificated flag from bind controls the status icon. A null company becomes an
        // empty string, and position and department are joined by StringUtils.concatSlash.
        binding.rdsCardItem.leftArgument = CardListItem.LeftArgument.Item(
            title = data.fullName,
            subTitle1 = StringUtils.concatSlash(data.position, data.department),
            subTitle2 = SpannableString(data.company ?: ""),
            statusIconVisibility = statusIconVisible
        )

        // Every bound card gets the same badge text, color and background.
        binding.rdsCardItem.badgeArgument = CardListItem.BadgeArgument.Text(
            textRes = R.string.word_my_card,
            textColorRes = R.color.contents000,
            backgroundRes = R.drawable.round_bg_black_stroke
        )
    }
}
