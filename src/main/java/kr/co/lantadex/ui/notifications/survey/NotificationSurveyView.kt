/*
 * Renders one survey row. It shows the title with a tinted trailing arrow icon, the period, the
 * reward text and an optional reward logo loaded by Glide. The layout is inflated once at
 * construction, and bind fills it for each survey. A border's visibility follows the session's
 * LIVE_REQUEST_COUNT.
 */
package kr.co.lantadex.ui.notifications.survey

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.survey.Survey
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.binding.NotificationSurveyBinding
import kr.co.lantadex.ui.base.view.BaseView

class NotificationSurveyView(context: Context) : BaseView(context) {

    private val binding = NotificationSurveyBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(survey: Survey) {

        // If the drawable cannot be resolved, the title gets no icon and keeps its padding.
        AppCompatResources.getDrawable(context, R.drawable.icon_arrow_right_s)?.let {
            binding.txtTitle.compoundDrawablePadding = resources.getDimension(R.dimen.spacing_16).toInt()
            binding.txtTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
            // compoundDrawables is ordered left, top, right, bottom; only the right slot was set,
            // so the first non-null entry is the arrow being tinted.
            binding.txtTitle.compoundDrawables.firstOrNull { it != null }?.setTint(ContextCompat.getColor(context, R.color.contents200))
        }

        binding.txtTitle.text = survey.title
        binding.txtPeriod.text = survey.period
        binding.txtRewardValue.text = survey.reward.description

        // Visibility is set in both branches, so a reused view showing a survey without a logo
        // does not keep the previous one visible.
        if (survey.reward.imageUrl.isNullOrEmpty()) {
            binding.imgRewardLogo.isVisible = false
        } else {
            binding.imgRewardLogo.isVisible = true
            Glide.with(context).load(survey.reward.imageUrl).into(binding.imgRewardLogo)
        }

        // A count above zero hides the border; for example, 1 hides it, while 0 or a missing key
        // shows it.
        binding.viewBorder.isGone = SessionPreferences2.getInt("LIVE_REQUEST_COUNT", 0) > 0
    }

    fun interface OnSurveyClickListener {
        fun onClick(survey: Survey)
    }
}
