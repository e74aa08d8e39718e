/*
 * Screen for writing an inquiry: an email field, a content field and a list of attached gallery
 * pictures that the presenter turns into files before sending. onCreate runs its setup in a fixed
 * order, and the adapter must already be set when initState runs, because initState attaches it to
 * the list and installs the remove-on-tap listener. Pictures are picked in InquiryGalleryActivity:
 * the current list goes out as an intent extra, and the new selection comes back as an
 * ArgumentStore key that replaces the list. Sending disables the inputs through offView, and the
 * error path of image preparation calls onView to re-enable them.
 */
package kr.co.lantadex.ui.inquiry

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding.view.RxView
import com.lantadex.util.isNotNullNorBlank
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.binding.InquiryBinding
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.StringUtils
import rx.functions.Func0
import rx.schedulers.Schedulers

class InquiryActivity : BaseActivity(), InquiryPresenter.InquiryView {

    /**
     * Source tags compared with fromSource: they decide whether the email is editable and which
     * navigation icon is shown.
     */
    companion object {
        const val FROM_SPLASH = "FROM_SPLASH"
        const val FROM_MORE = "FROM_MORE"
        const val FROM_COMMUNITY = "FROM_COMMUNITY"
    }

    private lateinit var binding: InquiryBinding

    lateinit var presenter: InquiryPresenter
    lateinit var adapter: InquiryImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupToolbar()
        initState()
        setupSendButton()
    }

    override fun onBackPressed() {
        // Blank content closes at once. Non-blank content with send enabled asks for confirmation,
        // and its positive button finishes. With text present but send disabled, as after offView
        // during sending, back does nothing.
        if (binding.inputContent.text.toString().isBlank()) {
            finish()
        } else if (binding.btnSend.isEnabled) {
            showDialog(AppDialog.DialogFactory.create(
                appContext,
                R.string.inquiry_cancel,
                { _, _ -> finish() },
                0,
                null,
                R.string.word_goback,
                0
            ))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored, whatever the request code.
        if (data == null) return

        when (requestCode) {
            10002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val key = data.getStringExtra("INQUIRY_GALLERY_INTENT")
                    // Throws IllegalArgumentException if the gallery result carries no key.
                    requireNotNull(key)
                    val cameraImages = ArgumentStore.pop(key) as Set<GalleryPicture>
                    // The new selection replaces the list rather than adding to it, because
                    // openGallery seeded the gallery with the current items.
                    adapter.clear()
                    cameraImages.forEach { adapter.add(it) }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.word_inquiry)
        // Entry from the community screen shows a close icon; any other source shows a back arrow.
        setNavigationIcon(if (FROM_COMMUNITY == fromSource) R.drawable.icon_close_m else R.drawable.icon_arrow_left_m)
    }

    override fun offView() {
        super.offView()
        KeyboardUtils.hideKeyboard(baseActivity)
        setInputsEnabled(false)
    }

    override fun onView() {
        super.onView()
        setInputsEnabled(true)
    }

    override fun inputEmailError(msgId: Int) {
        binding.inputEmail.error = ResourceUtil.getString(msgId)
    }

    override fun inputContentError(msgId: Int) {
        showToast(msgId)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // private methods
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initState() {
        setItemClickEnabled(true)
        with(binding.list) {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = this@InquiryActivity.adapter
        }
    }

    private fun setupViews() {
        // When opened from the splash screen, the user types the email. Otherwise it is filled
        // from the session and locked.
        if (FROM_SPLASH == fromSource) {
            binding.inputEmail.isEnabled = true
            binding.inputContent.placeholder = getString(R.string.inquiry_content_guide_signin)
        } else {
            binding.inputEmail.isEnabled = false
            binding.inputEmail.text = SessionPreferences.EMAIL_ID()
            binding.inputContent.placeholder = getString(R.string.inquiry_content_guide)
        }

        // Send is enabled only while the content is non-blank, so "   " keeps it disabled.
        binding.inputContent.doAfterTextChanged {
            setSendEnabled(it.isNotNullNorBlank())
        }
    }

    private fun setupToolbar() {
        binding.btnAddImage.setOnClickListener {
            // The gallery opens only once the write-storage permission is granted. A denial shows
            // the rationale dialog with code 103.
            PermissionUtils.requestPermissions(
                permissionHelper,
                viewContract,
                { if (it) {openGallery()} else {PermissionUtils.showRationalDialog(appContext, 103)} },
                *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    private fun setupSendButton() {
        // throttleFirst lets only the first click in each 1000 ms window through, so a double tap
        // cannot start two sends.
        subscriptions.add(RxView.clicks(binding.btnSend)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe({
                // The cleaned email is written back into the field before it is read, so
                // validation and the request use the text the user then sees.
                binding.inputEmail.text = StringUtils.removeSpace(binding.inputEmail.text)

                val email = binding.inputEmail.text
                val content = binding.inputContent.text.trim().toString()
                if (presenter.isValid(email, content)) {
                    // Inputs are locked before the background work starts, so the list and text
                    // cannot change while the files are prepared.
                    offView()
                    // Image files are built on a new thread, off the main thread, from the
                    // adapter's current items.
                    RxThreadUtils.runOnThreadObservable(Schedulers.newThread(), Func0 {
                        presenter.getImageFiles(adapter.items)
                    }).subscribe({
                        presenter.inquiry(email, content, it)
                    }, {
                        it.printStackTrace()
                        // A failure in preparing the files re-enables the inputs so the user can
                        // try again.
                        onView()
                    })
                }
            }, {it.printStackTrace()}))
    }

    /**
     * The email field is left alone, so the enabled state set in setupViews stays.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        binding.inputContent.setEnabled(enabled)
        binding.btnAddImage.setEnabled(enabled)
        setSendEnabled(enabled)
        setItemClickEnabled(enabled)
    }

    private fun setSendEnabled(enabled: Boolean) {
        binding.btnSend.setEnabled(enabled)
    }

    private fun setItemClickEnabled(enabled: Boolean) {
        // While enabled, a tap on a row (the delete button in InquiryImageNameItemView) removes
        // that picture. Passing null turns deletion off.
        if (enabled) adapter.setOnClickItemListener { adapter.remove(it) }
        else adapter.setOnClickItemListener(null)
        adapter.notifyDataSetChanged()
    }

    private fun openGallery() {
        val intent = Intent(appContext, InquiryGalleryActivity::class.java)
            .putParcelableArrayListExtra("INQUIRY_GALLERY_CHECKED_IMAGES", adapter.items as ArrayList<GalleryPicture>)
        ActivityStarter.startActivityForResult(compatible(), intent, 10002)
    }
}
