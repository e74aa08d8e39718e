/*
 * Shows the message thread for one job offer, where the user pages through earlier messages and
 * sends new ones. newIntent packs the launch options into one Parcelable Argument, and onCreate
 * unpacks it in initState before it builds the adapter, subscribes to message results and wires
 * the reversed list, then calls presenter.onCreate. The activity and adapter share one presenter,
 * and the activity hands it the job offer and sent text. The remaining overrides belong to
 * JobOfferMessageView and act on the bound views or the adapter. Every analytics event goes
 * through logEvent, which reuses the launch flags.
 */
package kr.co.lantadex.ui.career.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferMessagesBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.data.entity.log.JobOfferMessagePayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter

class JobOfferMessagesActivity : BaseActivity(),
    JobOfferMessagePresenter.JobOfferMessageView {
    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            jobOffer: JobOffer,
            showJobOfferDetailBtn: Boolean,
            fromComeBackPopup: Boolean = false,
            fromAcceptBtn: Boolean = false,
            fromMessageBtn: Boolean = false,
            careerTabExposedJobOfferId: Long? = null
        ): Intent {
            // Bundling every option into one Argument lets the whole launch state travel as a
            // single extra.
            val argument = Argument(
                jobOffer,
                showJobOfferDetailBtn,
                fromComeBackPopup,
                fromAcceptBtn,
                fromMessageBtn,
                careerTabExposedJobOfferId
            )
            // The extra key must match the one initState reads, or the screen finishes at once.
            return Intent(
                context,
                JobOfferMessagesActivity::class.java
            ).putExtra("JOB_OFFER_MESSAGES_ARGUMENT_KEY", argument)
        }
    }

    /**
     * Launch options for this screen, with a hand-written parcel layout that both sides must keep
     * in the same order.
     */
    data class Argument(
        val jobOffer: JobOffer,
        val showJobOfferDetailBtn: Boolean,
        val fromComeBackPopup: Boolean,
        val fromAcceptBtn: Boolean,
        val fromMessageBtn: Boolean,
        val careerTabExposedJobOfferId: Long?
    ) : Parcelable {
        /**
         * Writes the job offer first through its own writeToParcel, then each flag as an int, 1
         * for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            jobOffer.writeToParcel(parcel, flags)
            parcel.writeInt(if (showJobOfferDetailBtn) 1 else 0)
            parcel.writeInt(if (fromComeBackPopup) 1 else 0)
            parcel.writeInt(if (fromAcceptBtn) 1 else 0)
            parcel.writeInt(if (fromMessageBtn) 1 else 0)
            // A leading 0/1 marks whether the optional id follows
            if (careerTabExposedJobOfferId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(careerTabExposedJobOfferId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // Reads fields in exactly the order written, and any nonzero int counts as true. A
                // null id was written as a single 0 and reads back as null, while 42 was written
                // as 1 then 42 and reads back as 42.
                return Argument(
                    JobOffer.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    private lateinit var binding: JobOfferMessagesBinding

    lateinit var glide: com.bumptech.glide.RequestManager

    lateinit var presenter: JobOfferMessagePresenter

    private lateinit var adapter: JobOfferMessageAdapter

    private var showJobOfferDetailBtn: Boolean = false

    private var fromComeBackPopup: Boolean = false
    private var fromAcceptBtn: Boolean = false
    private var fromMessageBtn: Boolean = false
    private var careerTabExposedJobOfferId: Long? = null

    /**
     * Every event from this screen goes out under this tag, with "msgPage" as the page name in
     * logEvent.
     */
    private val logger = PayloadLogger("crJobMessages")

    private lateinit var jobOffer: JobOffer

    /**
     * initState must run before the adapter and event setup because both use jobOffer, and it also
     * needs presenter already set. presenter.onCreate comes last, after the list is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JobOfferMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
        adapter = JobOfferMessageAdapter(
            appContext,
            presenter
        )
        setEvent()
        setupToolbar()
        presenter.onCreate(showJobOfferDetailBtn, fromMessageBtn)
    }

    /**
     * When the keyboard opens, the list scrolls to position 0, which the reversed layout draws at
     * the bottom, and the bottom box gets a shadow. When the keyboard closes, the shadow is
     * removed. post defers the scroll until the resized window has been laid out.
     */
    override fun addKeyboardListener() {
        lifecycle.addObserver(
            KeyboardVisibilityListener(
                window,
                {
                    binding.list.post {
                        binding.list.smoothScrollToPosition(0)
                    }
                    ViewCompat.setElevation(
                        binding.boxBottom,
                        ResourceUtil.getDimension(R.dimen.shadow_bottom_navigation_elevation)
                    )
                },
                {
                    ViewCompat.setElevation(
                        binding.boxBottom,
                        0f
                    )
                }
            )
        )
    }

    override fun setJobOfferEditorEnabled(enabled: Boolean) {
        binding.viewJobOfferEditor.setEnable(enabled)
    }

    override fun logSendBtn() {
        logEvent("sendBtn")
    }

    override fun logInquiry() {
        logEvent("inquiry")
    }

    override fun showSoftKeyBoard() {
        binding.viewJobOfferEditor.showSoftKeyboard()
    }

    /**
     * Logs "exposure" each time the screen becomes visible, including on return from another
     * screen.
     */
    override fun onStart() {
        super.onStart()
        logEvent("exposure")
    }

    private fun initState() {
        // A missing extra sends the screen to onFinish instead of filling the fields.
        intent.getParcelableExtra<Argument>("JOB_OFFER_MESSAGES_ARGUMENT_KEY")?.let {
            this.jobOffer = it.jobOffer
            // Presenter and activity hold the same JobOffer instance.
            presenter.jobOffer = jobOffer
            this.showJobOfferDetailBtn = it.showJobOfferDetailBtn
            this.fromComeBackPopup = it.fromComeBackPopup
            this.fromAcceptBtn = it.fromAcceptBtn
            this.fromMessageBtn = it.fromMessageBtn
            this.careerTabExposedJobOfferId = it.careerTabExposedJobOfferId
        } ?: run {
            onFinish()
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.job_offer_message_list_title)
    }

    private fun setEvent() {
        // Reacts only to results for this offer's id, and among those only to added messages.
        subscribeResult(JobOfferMessage::class.java) { result ->
            val target = result.data

            // Messages of other job offers are ignored
            if (target.jobOfferId != jobOffer.id) {
                return@subscribeResult
            }

            if (result.added()) {
                // The presenter's list takes the new message first, then the adapter is told about
                // position 0, the newest slot at the bottom of the reversed list. The scroll is
                // posted so it runs after the insert is laid out.
                presenter.addMessage(target)
                adapter.notifyItemInserted(0)
                binding.list.post {
                    binding.list.scrollToPosition(0)
                }
            }
        }
    }

    private fun setupToolbar() {
        // With reverseLayout and stackFromEnd, position 0 sits at the bottom and a short list hugs
        // the bottom edge, as in a chat.
        val layoutManager = LinearLayoutManager(appContext)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(
            object : ScrollListener(5, true) {
                // Scrolling close to the end asks the presenter for the next page of messages.
                override fun onScrollAlmostBottom() {
                    presenter.load()
                }
            }
        )
    }

    /**
     * Fills the header from jobOffer and shows the detail button only when the flag is set.
     */
    override fun initializeView(showJobOfferDetailBtn: Boolean) {
        binding.imgCompany.argument =
            CareerCompanyLogo.Argument.Company(CareerCompanyLogo.Style.OUTLINE, jobOffer.organization.logo)
        binding.txtJobOfferTitle.text = jobOffer.jobTitle

        binding.btnJobOffer.apply {
            visibility = if (showJobOfferDetailBtn) View.VISIBLE else View.GONE
            setOnClickListener {
                logEvent("jobOfferDetail")
                ActivityStarter.startActivity(
                    appContext,
                    Intent(appContext, JobOfferDetailActivity::class.java).putExtra(
                        JobOffer.JOB_OFFER_INTENT_KEY,
                        jobOffer
                    )
                )
            }
        }

        binding.viewJobOfferEditor.apply {
            // The editor and the closed notice are mutually exclusive: a valid offer shows the
            // editor, an invalid one shows the notice.
            visibility = if (jobOffer.isValid()) View.VISIBLE else View.GONE
        }

        binding.boxClosed.visibility = if (!jobOffer.isValid()) View.VISIBLE else View.GONE
        // Measuring now makes measuredHeight available before any layout pass, so it can feed the
        // padding below.
        binding.boxClosed.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // Keep the last message visible above the closed notice
        binding.list.setPadding(
            binding.list.paddingLeft,
            binding.list.paddingTop,
            binding.list.paddingRight,
            binding.boxClosed.measuredHeight
        )

        // From here on, every size change of the editor resets the list's bottom padding through
        // updateListPadding, which uses only the new height.
        binding.viewJobOfferEditor.setOnSizeChangedListener { width, height, oldWidth, oldHeight ->
            updateListPadding(width, height, oldWidth, oldHeight)
        }
    }

    // Keeps the list's bottom padding equal to the editor's height
    private fun updateListPadding(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        binding.list.setPadding(
            binding.list.paddingLeft,
            binding.list.paddingTop,
            binding.list.paddingRight,
            height
        )
    }

    override fun clearMessage() {
        binding.viewJobOfferEditor.clearInputMessage()
    }

    /**
     * The payload records whether the adapter is empty, the offer id, two of the entry flags and
     * the career-tab id. adapter must already exist, which onCreate ensures before onStart.
     */
    private fun logEvent(action: String) {
        logger.log(
            "msgPage",
            action,
            JobOfferMessagePayload(
                adapter.itemCount == 0,
                jobOffer.id,
                fromComeBackPopup,
                fromAcceptBtn,
                careerTabExposedJobOfferId
            )
        )
    }

    /**
     * Redraws every row, since the load can change any part of the list.
     */
    override fun onItemsLoaded() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The editor reports overflow and sends through this listener. Overflow shows a toast with
     * 2000 filled into the guide text, and send forwards the text with the offer id to the
     * presenter.
     */
    override fun initMessageEditorView() {
        val listener = object : JobOfferEditorView.Listener {
            override fun showMaxMessageExceededToast() {
                val message = String.format(
                    resources.getString(R.string.input_max_length_guide),
                    2000
                )
                showToast(message)
            }

            override fun onClickSendMessage(message: String) {
                presenter.sendMessage(jobOffer.id, message)
            }
        }

        binding.viewJobOfferEditor.initialize(listener)
    }

    /**
     * Clears the adapter's loading flag.
     */
    override fun onViewAtList() {
        adapter.isLoading = false
    }

    /**
     * Sets the adapter's loading flag.
     */
    override fun offViewAtList() {
        adapter.isLoading = true
    }
}
