/*
 * Fragment that acts as a passive view for MasterCardStatusPresenter: it inflates its binding,
 * reads a request card id from its arguments and hands it to presenter.onViewCreated, then
 * forwards button taps and event bus events to the presenter. The presenter calls back through the
 * MasterCardView methods to toggle sections, render the guide view, show dialogs, ask for camera
 * permission and start activities. The binding exists only between onCreateView and onDestroyView,
 * so any callback that uses requireBinding must arrive inside that window.
 */
package kr.co.lantadex.ui.myprofile.mastercard

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantadex.util.add
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentMasterCardStatusBinding
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity
import kr.co.lantadex.ui.cards.CardImagePagerFragment
import kr.co.lantadex.ui.cards.common.CardDetailGuideView
import kr.co.lantadex.ui.cards.stack.detail.master.MasterCardStateActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.intent.ActivityStarter

class MasterCardStatusFragment : BaseFragment(), MasterCardStatusPresenter.MasterCardView {
    /**
     * Cleared in onDestroyView so the fragment stops referencing a destroyed view hierarchy.
     */
    private var binding: FragmentMasterCardStatusBinding? = null

    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding: FragmentMasterCardStatusBinding
        get() = checkNotNull(binding)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it has to
     * be set before onViewCreated runs.
     */
    lateinit var presenter: MasterCardStatusPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMasterCardStatusBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or Argument falls back to 0L, the same default newInstance uses, so the
        // presenter sees 0L whenever no id was given.
        val argument = arguments?.getParcelable<Argument>(ARGUMENT_KEY)
        presenter.onViewCreated(argument?.requestCardId ?: 0L)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Every tap is debounced by throttleClick and only forwarded, so all decisions about what a
     * tap does live in the presenter.
     */
    override fun initButtons() {
        requireBinding.boxForward.txtForwardSms.throttleClick {
            presenter.onClickForwardSms()
        }

        requireBinding.boxForward.txtForwardEtc.throttleClick {
            presenter.onClickForwardEtc()
        }

        requireBinding.boxForward.txtForwardKakao.throttleClick {
            presenter.onClickForwardKakao()
        }

        requireBinding.txtAddNew.throttleClick {
            presenter.onClickAddNew()
        }

        requireBinding.boxRequestStateRegistering.throttleClick {
            presenter.onClickRequestStateRegistering()
        }
    }

    override fun requestCameraPermission() {
        // The presenter's confirm handler is passed to PermissionUtils as the callback for the
        // permission request.
        PermissionUtils.requestCameraPermissions(this@MasterCardStatusFragment) {
            presenter.onClickConfirmFromCameraPermissionDialog()
        }
    }

    /**
     * The positive button runs the caller's lambda, and the negative button is enabled so the
     * dialog can be dismissed without registering.
     */
    override fun showEmptyMasterCardDialog(onClickPositive: () -> Unit) {
        showDialog(
            AppDialog.Builder(context)
                .setMessage(R.string.master_card_empty_dialog_message)
                .setPositiveButtonText(R.string.word_register)
                .setPositiveButtonListener { onClickPositive() }
                .setNegativeEnabled(true)
                .build()
        )
    }

    override fun goToCreateMasterCardActivity() {
        ActivityStarter.startActivity(this.context, CreateMasterActivity.newIntent(context, logEntry = "masterCard"))
    }

    override fun goToMastCardActivity() {
        ActivityStarter.startActivity(this.context, Intent(context, MasterCardStateActivity::class.java))
    }

    /**
     * The extras go under the literal keys "STATE_KEY" and "FROM_KEY", and MasterCardStateActivity
     * has to read them under the same strings.
     */
    override fun goToMastCardActivity(state: MasterCardStateActivity.State, from: String) {
        ActivityStarter.startActivity(this.context, Intent(context, MasterCardStateActivity::class.java)
            .putExtra("STATE_KEY", state)
                .putExtra("FROM_KEY", from))
    }

    override fun setCardImagePagerFragment(image: CardImage) {
        // Swaps whatever fragment is currently in box_card_images for a pager showing this image.
        replaceFragment(R.id.box_card_images, CardImagePagerFragment.newInstance(image, false), false)
    }

    override fun setBoxRequestStateRegisteringVisibility(isVisible: Boolean) {
        requireBinding.boxRequestStateRegistering.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setCardDetailGuideViewVisibility(isVisible: Boolean) {
        requireBinding.guideView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setCardDetailGuideViewData(argument: CardDetailGuideView.ViewArgument) {
        requireBinding.guideView.render(argument)
    }

    override fun initEvent() {
        // Each call creates a new subject, so calling initEvent twice would create and register a
        // second subject.
        val rxBus = EventBus.createSubject()
        rxBus.subscribe({
            presenter.onEvent(it)
        }, {
            // An error is only printed, and after onError the Rx subscription ends, so later
            // events no longer reach the presenter.
            it.printStackTrace()
        }).add(subscription)
        EventBus.get().register(this, rxBus)
    }

    override fun setBoxRequestCardImagesVisibility(isVisible: Boolean) {
        requireBinding.boxCardImages.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setAddNewVisibility(isVisible: Boolean) {
        requireBinding.txtAddNew.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARGUMENT_KEY = "MASTER_CARD_STATUS_FRAGMENT_ARGUMENT_KEY"

        /**
         * With no argument, the id is 0L, which onViewCreated passes on unchanged.
         */
        fun newInstance(requestCardId: Long = 0L): MasterCardStatusFragment = MasterCardStatusFragment().apply {
            arguments = bundleOf(
                ARGUMENT_KEY to Argument(requestCardId)
            )
        }
    }

    /**
     * Parcelable is written by hand, so writeToParcel and createFromParcel must write and read the
     * same fields in the same order, currently one long.
     */
    data class Argument(
        val requestCardId: Long
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(requestCardId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()
        }

        private class ArgumentCreator : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = Argument(
                requestCardId = parcel.readLong()
            )

            /**
             * Slots start as null and are filled by the Parcel machinery.
             */
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
