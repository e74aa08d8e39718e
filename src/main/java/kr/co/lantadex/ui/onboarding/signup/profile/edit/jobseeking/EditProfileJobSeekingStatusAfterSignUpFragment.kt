/*
 * Shows a post-sign-up step where the user picks a job-seeking status from a radio group, while a
 * JobSeekingStatusPresenter supplies the progress and every visible text. onViewCreated hands the
 * progress and name from newInstance to the presenter, or finishes the screen if they are missing.
 * Radio changes and confirm taps go to the presenter, which answers through onClickConfirm, and
 * the fragment relays that answer to the host activity.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.edit.jobseeking

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.FragmentEditProfileJobSeekingStatusAfterSignUpBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment

class EditProfileJobSeekingStatusAfterSignUpFragment : BaseFragment(), JobSeekingStatusPresenter.JobSeekingStatusView {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is cleared so no
     * destroyed view hierarchy is kept alive.
     */
    private var binding: FragmentEditProfileJobSeekingStatusAfterSignUpBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so
     * presenter callbacks must arrive while the view exists.
     */
    private val requireBinding: FragmentEditProfileJobSeekingStatusAfterSignUpBinding
        get() = binding!!

    lateinit var presenter: JobSeekingStatusPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEditProfileJobSeekingStatusAfterSignUpBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the bundle or the Argument under the key is absent, the chain yields null and
        // onFinish runs, so the presenter is never started without data.
        arguments?.getParcelable<Argument>(EDIT_PROFILE_JOB_SEEKING_STATUS_AFTER_SIGN_UP_ARGUMENT_KEY)
            ?.let { presenter.onViewCreated(it.progress, it.name) }
            ?: run { onFinish() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initToolbar() {
        requireBinding.appBar.hideNavigation()
    }

    override fun initListeners() {
        requireBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            presenter.onRadioGroupCheckedChanged(checkedId)
        }

        // Sends the id checked at tap time; a RadioGroup reports -1 when nothing is checked, and
        // the presenter decides how to treat that.
        requireBinding.btnConfirm.throttleClick {
            presenter.onClickConfirm(requireBinding.radioGroup.checkedRadioButtonId)
        }
    }

    override fun setProgress(progress: Int) {
        requireBinding.progressBar.setProgress(progress)
    }

    override fun setTitleName(name: String) {
        requireBinding.txtTitleName.text = name
    }

    override fun setTitleMessage(message: String) {
        requireBinding.txtTitleMessage.text = message
    }

    override fun setRadioButtonPassive(text: String) {
        requireBinding.radioButtonPassive.text = text
    }

    override fun setRadioButtonToBeDetermined(text: String) {
        requireBinding.radioButtonToBeDetermined.text = text
    }

    override fun setBtnConfirm(text: String) {
        requireBinding.btnConfirm.text = text
    }

    /**
     * Does nothing if the hosting activity does not implement EditProfileJobSeekingStatusListener.
     */
    override fun onClickConfirm(jobSeekingStatus: String, status: String?) {
        (activity as? EditProfileJobSeekingStatusListener)?.onClickConfirmFromEditJobSeekingStatus(jobSeekingStatus, status)
    }

    interface EditProfileJobSeekingStatusListener {
        fun onClickConfirmFromEditJobSeekingStatus(jobSeekingStatus: String, status: String?)
    }

    companion object {
        private const val EDIT_PROFILE_JOB_SEEKING_STATUS_AFTER_SIGN_UP_ARGUMENT_KEY =
            "EDIT_PROFILE_JOB_SEEKING_STATUS_AFTER_SIGN_UP_ARGUMENT_KEY"

        fun newInstance(progress: Int, name: String) = EditProfileJobSeekingStatusAfterSignUpFragment().apply {
            arguments = bundleOf(EDIT_PROFILE_JOB_SEEKING_STATUS_AFTER_SIGN_UP_ARGUMENT_KEY to Argument(progress, name))
        }
    }

    /**
     * Parcelled by hand, so writeToParcel and createFromParcel must keep the same field order
     * (int, then string), or the values are read shifted.
     */
    data class Argument(val progress: Int, val name: String) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Argument> {
            /**
             * The !! holds for parcels made by writeToParcel, because name is a non-null property
             * and is never written as null.
             */
            override fun createFromParcel(parcel: Parcel) = Argument(
                progress = parcel.readInt(),
                name = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(progress)
            dest.writeString(name)
        }
    }
}
