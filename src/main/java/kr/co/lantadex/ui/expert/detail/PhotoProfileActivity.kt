/*
 * Shows an expert's profile photo full screen from the ExpertProfile in the launch intent, with an
 * edit menu in the toolbar. onCreate reads the profile, builds the image presenter, subscribes to
 * profile changes on DataBus, sets up the menu and then loads the image. The edit menu opens the
 * presenter's popup, and the activity results that follow are logged and then forwarded to the
 * presenter. The screen closes when the presenter reports a deleted image, or when DataBus
 * delivers an update or deletion for the same profile id.
 */
package kr.co.lantadex.ui.expert.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.lantadex.util.isNotNullNorEmpty
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.PhotoProfileBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.text.StringUtils
import kr.co.lantadex.util.decoration.ViewUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PhotoProfileActivity : BaseActivity() {

    @Inject
    lateinit var glide: RequestManager

    /**
     * Set once in onCreate from the intent and never reassigned; the DataBus filter, logging and
     * the edit popup all read it.
     */
    private lateinit var profile: ExpertProfile
    private lateinit var imageEditor: ExpertProfileImagePresenter
    private var profileMenuView: View? = null

    private lateinit var binding: PhotoProfileBinding

    private val tracker = PayloadLogger("crCareerTab")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PhotoProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val expertProfile = intent.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        // Without a profile the screen cannot work, so a missing extra fails at launch rather than
        // at a later lateinit read.
        if (expertProfile == null)
            throw IllegalArgumentException()

        profile = expertProfile

        imageEditor = ExpertProfileImagePresenter(this).apply {
            onImageDeletedListener = object : ExpertProfileImagePresenter.OnImageDeletedListener {
                override fun onImageDeleted() {
                    finish()
                }
            }
        }

        initState()
        setupViews()

        loadProfileImage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val isSuccess = resultCode == Activity.RESULT_OK

        logImageResult(requestCode, isSuccess)


        imageEditor.onActivityResult(requestCode, resultCode, data)

    }

    private fun logImageResult(requestCode: Int, isSuccess: Boolean) {
        if (!isSuccess) return

        // request code of the profile image edit flow
        if (requestCode == 40002) {
            // Reads the launch-intent profile, so replacePicture is true when that profile already
            // had a non-empty original image URL.
            val replaceImage = profile.profileImage?.original?.isNotNullNorEmpty() ?: false
            tracker.log("profileImage", "complete",
                    LogPayloadBuilder()
                            .add("replacePicture", replaceImage)
                            .build())
        }

    }

    private fun initState() {
        val activity = this
        // The lambda turns the stream DataBus hands over into the Subscription built by
        // createProfileSubscription.
        DataBus.get().register(subscription(), ExpertProfile::class.java) { results: Observable<DataResult<ExpertProfile>> ->
            createProfileSubscription(activity, results)
        }
    }

    private fun createProfileSubscription(activity: PhotoProfileActivity, results: Observable<DataResult<ExpertProfile>>): Subscription {
        // Results move to the main thread before filtering, so finish() runs there; an error is
        // only printed and ends the stream, after which no later changes close the screen.
        return results.observeOn(AndroidSchedulers.mainThread())
                .filter { result ->
                    isSameProfile(activity, result)
                }.subscribe({ result ->
                    handleProfileResult(activity, result)
                }, { e ->
                    logError(e)
                })
    }

    private fun isSameProfile(activity: PhotoProfileActivity, result: DataResult<ExpertProfile>): Boolean {
        // The cast throws if data is null or of another type, and that exception reaches logError
        // through the stream.
        val profile = result.data as ExpertProfile
        return profile.id == activity.profile.id
    }

    private fun handleProfileResult(activity: PhotoProfileActivity, result: DataResult<ExpertProfile>) {
        // Any result that is neither an update nor a deletion leaves the screen open.
        if (result.updated()) {
            activity.finish()
        } else if (result.deleted()) {
            activity.finish()
        }
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }


    private fun setupViews() {
        ViewUtils.setStatusBarColor(window, R.color.black_fixed)

        setNavigationIcon(R.drawable.ico_close_white)

        // Inflated with a null parent, so the layout's root layout params are not applied.
        val venueMenu = LayoutInflater.from(context).inflate(R.layout.view_text_menu, null)

        val menuText = venueMenu.findViewById<TextView>(R.id.txt_menu)
        menuText.setText(R.string.word_edit)
        menuText.setTextColor(ContextCompat.getColor(venueMenu.context, R.color.white_fixed))

        // Despite its name, setupToolbar opens the edit popup anchored to this menu view.
        venueMenu.throttleClick {
            setupToolbar()
        }

        ToolbarMenu(toolbar).append(ViewMenuItem(venueMenu, getString(R.string.word_edit)))

        profileMenuView = venueMenu
    }

    private fun setupToolbar() {
        profileMenuView?.let {
            val tracker = PayloadLogger("pePhoto")
            tracker.log("entry", "edit")
            imageEditor.showEditPopup(it, profile = this.profile)
        }
    }

    private fun loadProfileImage() {
        val imageUrl = profile.profileImage?.original

        // With no original URL nothing is loaded, so the error placeholder is not shown either.
        if (StringUtils.isEmpty(imageUrl))
            return

        val glideOption = RequestOptions()
                .error(R.drawable.img_profile)
        glide.load(imageUrl)
                .apply(glideOption)
                .into(binding.imgProfile)

    }


}
