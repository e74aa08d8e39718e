/*
 * Shows the expert's name, profile photo, main career and job-seeking status, and opens the
 * screens that edit them. bind must be called first: it stores the profile and image presenter
 * that every later click handler reads, then fills the text and starts the photo load. The photo
 * load decides which click handlers the photo and its edit button get: "add" handlers when there
 * is no photo or it fails to load, "edit" handlers once a photo is shown. Until the load reports
 * back, those two views keep whatever click handlers they had before.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewExpertProfileMainCareerBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.update.main.ExpertMainCareerEditActivity
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.StringUtils

class ExpertProfileMainCareerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0)
    : BaseView(context, attrs, defStyleAttr) {

    var glide: RequestManager = Glide.with(context)
    private val binding : ViewExpertProfileMainCareerBinding = ViewExpertProfileMainCareerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set in bind; used only when the photo or its edit button is tapped, so a tap before bind
     * would hit an uninitialised property.
     */
    lateinit var imageEditor: ExpertProfileImagePresenter

    lateinit var profile: ExpertProfile

    fun bind(
        profile: ExpertProfile,
        imageEditor: ExpertProfileImagePresenter,
        onSeekingClick: (() -> Unit)? = null
    ) {
        // Must be assigned before bindCareer, which reads profile.jobSeekingStatus from this
        // property rather than from the parameter.
        this.profile = profile
        this.imageEditor = imageEditor
        ViewUtils.loadTextView(binding.txtName, binding.txtName, profile.name)
        setImage(profile)

        // find returns null when no career is marked main, and that null is still passed on, so
        // bindCareer shows empty position and company text.
        profile.careers.find { it.isMain }.let {
            bindCareer(it)
        }

        binding.btnEdit.setOnClickListener {
            openEditActivity(profile)
        }
        binding.boxSeeking.setOnClickListener {
            LogHelper.AnalyticsLogger.log(LoggerData("peJobSeekingStatus", "click"))
            onSeekingClick?.invoke()
        }
    }

    private fun setImage(profile: ExpertProfile) {
        val imageUrl = profile.profileImage?.original
        // With no image URL, the default avatar is shown and the "add" handlers are set at once,
        // because no load callback will follow.
        if (StringUtils.isEmpty(imageUrl)) {
            glide.load(R.drawable.img_pf_avatar)
                .into(binding.imgProfile)
            addImageListener()
        } else {
            val options = RequestOptions()
                .placeholder(R.drawable.img_pf_avatar)
                .error(R.drawable.img_pf_avatar)

            glide.load(imageUrl)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on and show the error drawable, which is the
                    // default avatar.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        addImageListener()
                        return false
                    }

                    // Returning false lets Glide place the loaded drawable into the view as usual.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        editImageListener()
                        return false
                    }
                })
                .into(binding.imgProfile)
        }
    }

    private fun bindCareer(career: Career?) {
        // Empty parts are dropped before joining, e.g. position "Manager" and department "Sales"
        // give "Manager | Sales", while an empty department gives just "Manager". A null career
        // gives an empty string.
        val position = listOfNotNull(career?.position, career?.department)
            .filterNot { StringUtils.isEmpty(it) }
            .joinToString(" | ")

        ViewUtils.loadTextView(binding.txtPosition, binding.txtPosition, position)
        ViewUtils.loadTextView(binding.txtCompany, binding.txtCompany, career?.company)

        // The three known status values become "label : value"; any other value, including null,
        // shows a single fallback string with no label.
        val seekingStatus: String = when(profile.jobSeekingStatus) {
            "inactive"-> "${ResourceUtil.getString(R.string.expert_job_seeking_status)} : ${ResourceUtil.getString(R.string.expert_job_seeking_status_inactive)}"
            "passive"-> "${ResourceUtil.getString(R.string.expert_job_seeking_status)} : ${ResourceUtil.getString(R.string.expert_job_seeking_status_passive)}"
            "active"-> "${ResourceUtil.getString(R.string.expert_job_seeking_status)} : ${ResourceUtil.getString(R.string.expert_job_seeking_status_active)}"
            else-> ResourceUtil.getString(R.string.expert_job_seeking_status_null)
        }
        ViewUtils.loadTextView(binding.txtSeekingStatus, binding.txtSeekingStatus, seekingStatus)
    }

    /**
     * Used when there is no photo, so tapping the photo or the button both log an "add" entry and
     * open the image edit popup.
     */
    private fun addImageListener() {
        binding.btnImgEdit.setOnClickListener {
            logPhotoEvent("entry", "add")
            showImageEditPopup()
        }
        binding.imgProfile.setOnClickListener {
            logPhotoEvent("entry", "add")
            showImageEditPopup()
        }
    }

    /**
     * Used once a photo is shown: the button opens the edit popup, while tapping the photo itself
     * opens the full photo screen with the profile attached.
     */
    private fun editImageListener() {
        binding.btnImgEdit.setOnClickListener {
            logPhotoEvent("entry", "edit")
            showImageEditPopup()
        }
        binding.imgProfile.setOnClickListener {
            ActivityStarter.startActivity(context,
                Intent(context, PhotoProfileActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
        }
    }

    private fun showImageEditPopup() {
        imageEditor.showEditPopup(binding.boxImage, profile)
    }

    private fun logPhotoEvent(location: String, type: String) {
        // A new logger is built for each event, with "pePhoto" as its name.
        PayloadLogger("pePhoto").log(location, type)
    }

    private fun openEditActivity(profile: ExpertProfile) {
        ActivityStarter.startActivity(
            context,
            Intent(context, ExpertMainCareerEditActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        )
    }
}
