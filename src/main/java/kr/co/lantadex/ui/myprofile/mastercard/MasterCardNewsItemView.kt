package kr.co.lantadex.ui.myprofile.mastercard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dranotra.designsystem.component.profile.ProfileListItem
import kr.co.lantadex.binding.MasterCardNewsItemBinding
import kr.co.lantadex.data.entity.profile.News
import kr.co.lantadex.util.DateUtils

/**
 * One news row of the master card: an event line item with the title, the description and how
 * long ago it was updated. The connecting lines above and below are drawn only between rows.
 */
class MasterCardNewsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = MasterCardNewsItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(news: News, isTopDividerVisible: Boolean, isBottomDividerVisible: Boolean) {
        binding.boxContent.argument = ProfileListItem.MidInformationArgument(
            showLineTop = isTopDividerVisible,
            showLineBottom = isBottomDividerVisible,
            lineImage = ProfileListItem.LeadingImage.EVENT,
            title = news.title,
            subTitle1 = news.description,
            subTitle2 = news.updatedAt?.let { DateUtils.convertPassedHourDayFormat(it) },
            cardImageUrl = null,
            cardTooltipArgument = null
        )
    }
}
