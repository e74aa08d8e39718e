/*
 * A list row showing a summary of one fill request, and a way into its detail screen. bind fills
 * the logo, the unread badge, the organization name, the date and the message. It then sets a
 * click handler that logs the tap and starts FillRequestActivity with the request id and the fixed
 * entry "crInfoRequest".
 */
package kr.co.lantadex.ui.career.request

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.FillRequestItemBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.data.entity.career.FillRequestStatus
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.intent.ActivityStarter

class FillRequestItemView(context: Context) : BaseView(context) {

    private val dateFormat = "yyyy.MM.dd"

    private val binding = FillRequestItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(request: FillRequest) {
        binding.imgCompanyLogo.argument =
            CareerCompanyLogo.Argument.Company(
                CareerCompanyLogo.Style.OUTLINE,
                request.organization.logo
            )
        // The badge shows only for UNREAD. Every other status removes it from the layout with
        // GONE.
        binding.imgNewBadge.visibility = if (request.status == FillRequestStatus.UNREAD) View.VISIBLE else View.GONE

        val recruiter = request.recruiter

        binding.txtTitle.text = request.organization.name
        binding.txtDate.text = DateUtils.convertFormat(request.createdAt, dateFormat)
        // A valid request shows the template filled with the recruiter name. An invalid one shows
        // the fixed invalid text.
        binding.txtMessage.text = binding.txtMessage.resources.run {
            if (request.isValid()) {
                val recruiterName = request.formatRecruiterName()
                String.format(getString(R.string.expert_profile_fill_request_message_template), recruiterName)
            } else {
                getString(R.string.expert_profile_fill_request_message_invalid_template)
            }
        }

        // The handler is registered on the row itself during each bind and captures that bind's
        // request, so a tap opens the request most recently bound.
        throttleClick {
            PayloadLogger("crInfoRequest").log("allReceivedInfoRequest", "preview")
            ActivityStarter.startActivity(
                context,
                FillRequestActivity.newIntent(context, request.id, "crInfoRequest", null)
            )
        }
    }
}
