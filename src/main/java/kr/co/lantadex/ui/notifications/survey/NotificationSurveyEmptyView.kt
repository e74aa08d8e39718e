/*
 * Empty-state view for the survey list that inflates its layout into itself and attaches it.
 */
package kr.co.lantadex.ui.notifications.survey

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isGone
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.binding.NotificationSurveyEmptyBinding
import kr.co.lantadex.ui.base.view.BaseView

class NotificationSurveyEmptyView(context: Context) : BaseView(context) {

    private val binding = NotificationSurveyEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind() {
        // Border shows only while the stored LIVE_REQUEST_COUNT is zero or missing, and is re-read
        // on each bind; a count of 3 hides it.
        binding.viewBorder.isGone = SessionPreferences2.getInt("LIVE_REQUEST_COUNT", 0) > 0
    }

    fun interface OnEmptyClickListener {
        fun onClick()
    }
}
