/*
 * Draws one job offer message: the sender's name and picture, an optional contact box, the
 * formatted send time, and the message text with highlighted parts made clickable. The sender type
 * decides which of three image views is visible. Recruiters get a company logo. Open profiles with
 * an image URL get their loaded photo, and other open profiles get a tinted default avatar.
 */
package kr.co.lantadex.ui.career.message

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferMessageItemBinding
import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.career.JobOfferMessageSender
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.text.SpannableUtils

class JobOfferMessageItemView(context: Context) : BaseView(context) {
    /**
     * Nine tints for the default avatar, picked by sender id in bindAvatar.
     */
    private val avatarColors = arrayOf("#EAA9BC", "#8C75A3", "#757AA3", "#89B1F5", "#9089F5", "#93D2EC", "#69BFB9", "#69BF80", "#EEC391")

    /**
     * Pattern for DateUtils.convertFormat: four-digit year, two-digit month and day, then hour on
     * a 24-hour clock and minute.
     */
    private val dateFormat = "yyyy.MM.dd HH:mm"

    private val binding: JobOfferMessageItemBinding = JobOfferMessageItemBinding.inflate(LayoutInflater.from(context),this@JobOfferMessageItemView,true)
    fun bind(jobOfferMessage: JobOfferMessage, organizationId: Int?) {
        bindSenderType(jobOfferMessage.sender, organizationId)
        binding.boxContact.visibility = if (jobOfferMessage.isFirstMessageAfterJobOfferAccepted) View.VISIBLE else View.GONE
        binding.txtDate.text = DateUtils.convertFormat(jobOfferMessage.createdAt,dateFormat)
        binding.txtMessage.text = SpannableUtils.getHighlightExtraText(context, R.color.secondary100,SpannableString(jobOfferMessage.message))
        // LinkMovementMethod lets clickable spans in the message receive taps.
        binding.txtMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindSenderType(sender: JobOfferMessageSender, organizationId: Int?) {
        // For any other type nothing is set, so the name and image views keep whatever they showed
        // before.
        when(sender.type){
            JobOfferMessageSender.TYPE.OPEN_PROFILE -> bindOpenProfile(sender)
            JobOfferMessageSender.TYPE.RECRUITER -> bindRecruiter(sender, organizationId)
            else -> Unit
        }
    }

    private fun bindOpenProfile(sender: JobOfferMessageSender) {
        binding.txtName.text = sender.formatSenderName()
        val imageUrl = sender.profileImageUrl
        // An empty or missing URL falls back to the tinted avatar instead of an image load.
        if (imageUrl.isNullOrEmpty()) bindAvatar(sender.id)
        else bindProfileImage(sender)
    }

    private fun bindRecruiter(sender: JobOfferMessageSender, organizationId: Int?) {
        binding.imgCompany.visibility = View.VISIBLE
        binding.imgProfile.visibility = View.GONE
        binding.imgAvatar.visibility = View.GONE
        // With an organization id the sender's formatted name is shown, otherwise the company
        // name.
        binding.txtName.text = if (organizationId != null) sender.formatSenderName() else sender.company
        // The default company image shows both while loading and when loading fails.
        Glide.with(context)
            .load(sender.profileImageUrl)
            .circleCrop()
            .apply(RequestOptions().placeholder(R.drawable.img_company_default).error(R.drawable.img_company_default))
            .into(binding.imgCompany)
    }

    private fun bindProfileImage(sender: JobOfferMessageSender) {
        binding.imgCompany.visibility = View.GONE
        binding.imgAvatar.visibility = View.GONE
        binding.imgProfile.visibility = View.VISIBLE
        // Only a failure image is set here, with no loading placeholder.
        Glide.with(context)
            .load(sender.profileImageUrl)
            .apply(RequestOptions().error(R.drawable.img_career_profile_empty))
            .into(binding.imgProfile)
    }

    private fun bindAvatar(id: Long?) {
        binding.imgCompany.visibility = View.GONE
        binding.imgProfile.visibility = View.GONE
        binding.imgAvatar.visibility = View.VISIBLE
        // The sender id picks a stable tint for the default avatar
        val colorIndex =  ((id?:1L) % avatarColors.size).toInt()
        binding.imgAvatar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_community_member_empty))
        ImageViewCompat.setImageTintList(binding.imgAvatar, ColorStateList.valueOf(Color.parseColor(avatarColors[colorIndex])))
    }
}
