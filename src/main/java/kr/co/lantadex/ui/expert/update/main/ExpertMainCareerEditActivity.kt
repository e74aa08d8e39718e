/*
 * Edits an expert's display name and profile image from a profile that must arrive in the intent.
 * The name field is prefilled, and the toolbar save button sends its current text to
 * ProfileNamePresenter. The presenter answers through the ProfileEditView methods with name
 * errors, the avatar popup, the photo screen or a new image. The image is loaded with Glide. Its
 * click listeners switch between "empty" and "present" handlers depending on whether a URL exists
 * and whether loading worked. A result subscription keeps the shown profile in step with updates
 * and closes the screen when the profile is deleted.
 */
package kr.co.lantadex.ui.expert.update.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertMainCareerEditBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.detail.ExpertProfileImagePresenter
import kr.co.lantadex.ui.expert.detail.PhotoProfileActivity
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.StringUtils

class ExpertMainCareerEditActivity :
    BaseActivity(),
    ProfileNamePresenter.ProfileEditView {

    lateinit var presenter: ProfileNamePresenter
    private lateinit var imageEditor: ExpertProfileImagePresenter
    lateinit var profile: ExpertProfile
    private lateinit var binding: ExpertMainCareerEditBinding

    lateinit var requestManager: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // view binding
        binding = ExpertMainCareerEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // profile
        profile = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: throw IllegalArgumentException()

        // presenter
        imageEditor = ExpertProfileImagePresenter(this)
        // The presenter gets the profile read from the intent as its originalProfile.
        presenter.originalProfile = profile

        // analytics
        PayloadLogger("peCrucial").log("entry")

        // setup views
        setupViews()
        // Draws the image the intent profile already has. Later changes arrive through the
        // subscription set up in initState.
        setImage(profile.profileImage?.original)
        initState()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes picker or camera results on so the image editor can handle them.
        imageEditor.onActivityResult(requestCode, resultCode, data)
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()

        setToolbarTitle(R.string.expert_edit_main_career)

        val toolbarMenu = ToolbarMenu(toolbar)

        val color = ContextCompat.getColor(this, R.color.secondary100)
        val text = getString(R.string.word_save)
        val item = TextMenuItem(this, color, text, {
            // Sends the field's text at the moment of the tap, not the text from when the toolbar
            // was built.
            presenter.save(binding.inputName.text)
        })

        toolbarMenu.append(item)
    }

    private fun initState() {
        // update
        subscribeResult(ExpertProfile::class.java) { result ->
            if (result.data.id != profile.id) {
                // Results for any other profile id are ignored.
                return@subscribeResult
            }

            when {
                result.updated() -> {
                    val data = result.data

                    if (data != null) {
                        // Replaces the held profile so the avatar popup and photo screen use the
                        // updated data.
                        profile = data
                        setImage(data.profileImage?.original)
                    }
                }
                result.deleted() -> {
                    // The profile being edited no longer exists, so the screen closes.
                    finish()
                }
            }
        }
    }

    private fun setupViews() {
        val inputName = binding.inputName
        inputName.text = profile.name ?: ""
    }

    private fun setEmptyImageListeners() {
        // img edit
        binding.btnImgEdit.setOnClickListener {
            presenter.onClickFromEmptyBtnImgEdit()
        }

        // img
        binding.imgProfile.setOnClickListener {
            presenter.onClickFromEmptyImgProfile()
        }
    }

    private fun setImageListeners() {
        // img edit
        binding.btnImgEdit.setOnClickListener {
            presenter.onClickFromBtnImgEdit()
        }

        // img
        binding.imgProfile.setOnClickListener {
            presenter.onClickFromImgProfile()
        }
    }

    override fun setImage(imageUrl: String?) {
        if (StringUtils.isEmpty(imageUrl)) {
            // With no URL, the default avatar is shown, and taps go to the presenter's empty-image
            // handlers.
            requestManager.load(R.drawable.img_pf_avatar).into(binding.imgProfile)
            setEmptyImageListeners()
        } else {
            // options
            val options = RequestOptions()
                .placeholder(R.drawable.img_pf_avatar)
                .error(R.drawable.img_pf_avatar)
                .centerCrop()

            // load
            requestManager.load(imageUrl)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // A failed load counts the same as having no image.
                        setEmptyImageListeners()
                        // Returning false lets Glide go on to show the error drawable set in the
                        // options.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide put the loaded drawable into the view as
                        // usual.
                        setImageListeners()
                        return false
                    }
                })
                .into(binding.imgProfile)
        }
    }

    override fun inputErrorName(message: String) {
        binding.inputName.errorText = message
    }

    override fun showAvatarEditPopup() {
        // Anchors the popup on the image box and passes the current profile, which may have been
        // replaced by an update.
        imageEditor.showEditPopup(binding.boxImage, profile)
    }

    override fun goToPhotoProfileActivity() {
        // Hands the current profile to the photo screen under the same intent key this screen
        // reads.
        ActivityStarter.startActivity(
            context,
            Intent(context, PhotoProfileActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile),
        )
    }
}
