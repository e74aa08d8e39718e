/*
 * Shows received job offers as a passive view that JobOfferPresenter drives. User and lifecycle
 * events go to the presenter: the view being created, the tab being selected, item clicks,
 * scrolling near the bottom, pull-to-refresh, status picks and dialog buttons. The presenter
 * answers through the view overrides, which fill the list, count, status box, empty box and guide
 * box, or start other screens. All view access goes through a binding that exists only between
 * onCreateView and onDestroyView. The adapter exists only after setList has run.
 */
package kr.co.lantadex.ui.career.offer.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.add
import com.lantadex.util.setOnClickListenerWithBackground
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferReceivedFragmentBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardTabManager
import kr.co.lantadex.ui.career.offer.JobOfferStatusBottomSheet
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.career.offer.guide.JobOfferGuideActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.decoration.ViewUtils

/**
 * Besides the presenter's view interface, it implements the vertical button callbacks that the
 * accept-guide dialog's positive and neutral buttons report to.
 */
class JobOfferFragment : BaseFragment(), VerticalButtonAreaListener, JobOfferPresenter.JobOfferView {

    /**
     * Injected before onViewCreated, which is the first place it is used.
     */
    @Inject
    lateinit var presenter: JobOfferPresenter

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment does not keep the old
     * view tree alive after destruction.
     */
    private var binding: JobOfferReceivedFragmentBinding? = null
    /**
     * Assigned in setList, so calling submitList before setList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: JobOfferAdapter

    /**
     * Throws NullPointerException if a view method runs outside the view's lifetime, for example a
     * presenter callback arriving after onDestroyView.
     */
    private val bindingSafely get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Automatic screen tracking is turned off here. setCurrentScreen reports the screen
        // explicitly by class name instead.
        setPreventScreenAutoTracking(true)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = JobOfferReceivedFragmentBinding.inflate(inflater, container, false)
        return bindingSafely.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is null if the fragment was not built with newInstance. The presenter then
        // receives a null campaign.
        val argument = arguments?.getParcelable<Argument>(JOB_OFFER_ARGUMENT_KEY)
        presenter.onViewCreated(argument?.campaign)
    }

    override fun setEvent() {
        // Every JobOffer published under this type is passed to the presenter, so the list can
        // reflect changes made elsewhere.
        subscribeData(JobOffer::class.java) {
            presenter.onJobOfferUpdated(it)
        }

        // distinctUntilChanged comes before filter, so only a switch into JOB_OFFERS counts. For
        // emissions A, JOB_OFFERS, JOB_OFFERS, B, JOB_OFFERS, onPageSelected runs twice.
        CareerDashboardTabManager.onTabChanged()
            .distinctUntilChanged()
            .filter { it == CareerDashBoardTab.JOB_OFFERS }
            .subscribe({
                presenter.onPageSelected()
            }, {
                // Errors are only printed. By Rx rules the stream ends after onError, so later tab
                // changes are no longer seen.
                it.printStackTrace()
            }).also {
                // Tying the disposable to subscription ends the tab stream together with the
                // fragment's other subscriptions.
                it.add(subscription)
            }
    }

    override fun setList() {
        bindingSafely.list.layoutManager = LinearLayoutManager(context)
        // Both row kinds forward their clicks to the presenter unchanged. The adapter decides
        // which callback a row fires.
        adapter = JobOfferAdapter(object : JobOfferAdapter.JobOfferListener {
            override fun onClickJobOffer(jobOffer: JobOffer) {
                presenter.onClickJobOffer(jobOffer)
            }

            override fun onClickAcceptGuide() {
                presenter.onClickAcceptGuide()
            }
        }).also {
            bindingSafely.list.adapter = it
        }

        bindingSafely.list.addItemDecoration(OfferDividerDecoration(context))
        bindingSafely.list.addItemDecoration(SpacingItemDecoration(context))
        // When the list nears its end, the presenter is asked for more items.
        bindingSafely.list.addOnScrollListener(object : ScrollListener(5) {
            override fun onScrollAlmostBottom() {
                presenter.loadMore()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The dashboard tabs stop scrolling while the user drags this list. They scroll
                // again once the state becomes idle or settling.
                CareerDashboardTabManager.isTabScrollEnabled = newState != RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
        bindingSafely.refresh.setOnRefreshListener {
            // The swipe spinner stays on until the presenter calls onStopRefreshing.
            presenter.loadRefresh(
                triggerApi = false
            )
        }
    }

    override fun setListVisibility(isVisible: Boolean) {
        bindingSafely.list.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setStatusBox() {
        bindingSafely.txtStatus.setOnClickListener {
            val items = it.resources.getStringArray(R.array.job_offer_status_array)
            // The bottom sheet receives every status option plus the currently shown text, so it
            // can tell which option is current.
            val status = JobOfferStatusBottomSheet.newInstance(items.asList(), bindingSafely.txtStatus.text.toString())
            status.show(childFragmentManager, JobOfferStatusBottomSheet::class.java.name)
        }
        // Registering again under the same key replaces the earlier listener, so repeated calls do
        // not stack callbacks. The pick is read from the bundle under the request key itself, and
        // a missing value is ignored.
        childFragmentManager.setFragmentResultListener("JOB_OFFER_STATUS_RESULT_KEY", this) { requestKey, bundle ->
            val item = bundle.getString(requestKey)
            item?.let {
                presenter.onStatusSelected(item)
            }
        }
    }

    override fun setTotalCount(totalCount: Int) {
        // totalCount fills the placeholder in the job_offer_count format string.
        bindingSafely.txtCount.text = String.format(getString(R.string.job_offer_count), totalCount)
    }

    override fun setStatusText(status: String) {
        bindingSafely.txtStatus.text = status
    }

    override fun setSelectToolbarVisibility(isVisible: Boolean) {
        bindingSafely.boxStatus.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setBoxEmpty(statusItem: JobOfferPresenter.JobOfferStatusItem) {
        ViewUtils.loadTextView(bindingSafely.txtEmptyTitle, statusItem.emptyTitleText)
        ViewUtils.loadTextView(bindingSafely.txtEmptyDescription, statusItem.emptyDescriptionText)

        ViewUtils.loadTextView(bindingSafely.btnEditProfile, statusItem.emptyBtnText)
        // The button shows only when emptyBtnText is non-null and non-empty. Its click listener is
        // attached either way.
        bindingSafely.btnEditProfile.visibility = if (statusItem.emptyBtnText.isNullOrEmpty()) View.GONE else View.VISIBLE

        bindingSafely.btnEditProfile.setOnClickListener {
            presenter.onClickEditProfile()
        }
    }

    override fun setBoxEmptyVisibility(isVisible: Boolean) {
        bindingSafely.boxEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setBoxJobOfferGuide(
        status: String,
        sincereColor: Int,
        date: String,
        companyLogo: Int,
        title: String,
        recruiter: String,
        newBadgeVisible: Boolean,
        message: String,
    ) {
        // Reuses the offer card layout as a guide sample. The reward box and chip are always
        // hidden because the guide card never uses them.
        bindingSafely.boxJobOfferGuide.apply {
            txtStatus.text = status
            txtStatus.setTextColor(sincereColor)
            txtDate.text = date
            imgCompanyLogo.argument = CareerCompanyLogo.Argument.Drawable(
                style = CareerCompanyLogo.Style.OUTLINE,
                resource = companyLogo,
            )
            txtTitle.text = title
            txtRecruiter.text = recruiter
            imgNewBadge.visibility = if (newBadgeVisible) View.VISIBLE else View.GONE
            txtMessage.text = message
            boxReward.visibility = View.GONE
            rdsChip.visibility = View.GONE
        }
    }

    override fun setBoxJobOfferGuideClickListener() {
        // The two colour resources are handed to the click helper together with the presenter
        // callback.
        bindingSafely.boxJobOfferGuide.root.setOnClickListenerWithBackground(
            R.color.background100,
            R.color.background200
        ) {
            presenter.onClickBoxJobOfferGuide()
        }
    }

    override fun setBoxJobOfferGuideVisibility(isVisible: Boolean) {
        bindingSafely.boxJobOfferGuide.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Changes only the badge, so the presenter can clear it without refilling the whole guide box.
     */
    override fun setJobOfferGuideNewBadgeVisible(isVisible: Boolean) {
        bindingSafely.boxJobOfferGuide.imgNewBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setCurrentScreen() {
        AnalyticsTracker.setCurrentScreen(activityFrag, javaClass.simpleName)
    }

    override fun submitList(list: List<JobOfferListUIModel>) {
        // Fails if setList has not yet created the adapter.
        adapter.submitList(list)
    }

    /**
     * The dialog cannot be cancelled, so the user must close it with a button. Both buttons arrive
     * through the vertical button callbacks below, which dismiss it.
     */
    override fun showAcceptGuideDialog() {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Left(getString(R.string.job_offer_accept_guide_dialog_title)))
            .setBodyArgument(
                BodyContent.ImageWithText(
                    drawableRes = R.drawable.image_after_process,
                    drawableWidthRes = R.dimen.job_offer_after_process_width,
                    drawableHeightRes = R.dimen.job_offer_after_process_height,
                    body = getString(R.string.job_offer_accept_guide_dialog_body)
                )
            )
            .setButtonArgument(
                ButtonArea.Vertical(
                    positiveButtonText = getString(R.string.word_confirm),
                    neutralButtonText = getString(R.string.job_offer_accept_guide_dialog_neutral_button)
                )
            )
            .setCancelable(false)
            .show(childFragmentManager, AlertDialog::class.simpleName)
    }

    override fun onStopRefreshing() {
        bindingSafely.refresh.isRefreshing = false
    }

    override fun startProfileNavigationActivity() {
        ActivityStarter.startActivity(context, Intent(context, ExpertNavigationActivity::class.java))
    }

    override fun startJobOfferGuideActivity(profile: ExpertProfile, campaign: String?) {
        ActivityStarter.startActivity(
            context,
            JobOfferGuideActivity.newIntent(context, profile, campaign)
        )
    }

    override fun goToJobOfferDetailActivity(jobOffer: JobOffer) {
        // The whole JobOffer travels in the intent under its own key, so it must be parcelable or
        // serializable to compile here.
        ActivityStarter.startActivity(context, Intent(context, JobOfferDetailActivity::class.java).apply {
            putExtra(JobOffer.JOB_OFFER_INTENT_KEY, jobOffer)
        })
    }

    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        // The presenter is told before the dialog closes.
        presenter.onClickPositiveButtonFromAcceptGuideDialog()
        dialog.dismiss()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        presenter.onClickNeutralButtonFromAcceptGuideDialog()
        // As with the positive button, the presenter is told first and the dialog is then
        // dismissed.
        dialog.dismiss()
    }

    /**
     * A hand-written Parcelable holding one nullable string. writeToParcel and the Parcel
     * constructor must keep the same field order, or a recreated fragment reads the wrong value.
     */
    data class Argument(
        val campaign: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(campaign)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = Argument(parcel)
            /**
             * Required by Parcelable.Creator for building typed arrays. Its slots start as null.
             */
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Storing the campaign in arguments lets it survive fragment recreation. onViewCreated
         * reads it back under the same key.
         */
        fun newInstance(campaign: String?) : JobOfferFragment {
            return JobOfferFragment().apply {
                arguments = bundleOf(JOB_OFFER_ARGUMENT_KEY to Argument(campaign))
            }
        }

        /**
         * The single key shared by newInstance and onViewCreated. Changing one side alone makes
         * the argument read back as null.
         */
        private const val JOB_OFFER_ARGUMENT_KEY = "JOB_OFFER_ARGUMENT_KEY"
    }
}
