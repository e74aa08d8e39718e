/*
 * Shows a dialog that lets the user pick one of two given names, a master card name or an expert
 * profile name, or choose to enter a new one, and reports the pick to a listener. newInstance
 * packs both names into the arguments bundle, and onViewCreated reads them back, fills the two
 * name views and wires the clicks. Each click passes through a small handler into one of three
 * select methods that set the checked flags, and confirm turns those flags into a SelectedName.
 * Without a listener from setOnDifferentNameDialogListener, confirm does nothing.
 */
package kr.co.lantadex.ui.myprofile

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.DifferentNameDialogBinding
import kr.co.lantadex.ui.base.BaseDialog

class DifferentNameDialog : BaseDialog() {

    companion object {
        private const val ARGUMENT_KEY = "DIFFERENT_NAME_DIALOG_ARGUMENT_KEY"

        fun newInstance(
            masterCardName: String,
            expertProfileName: String
        ) = DifferentNameDialog().apply {
            arguments = bundleOf(
                ARGUMENT_KEY to Argument(
                    masterCardName = masterCardName,
                    expertProfileName = expertProfileName
                )
            )
        }
    }

    interface OnDifferentNameDialogListener {
        fun onClickConfirm(
            selectedName: MyProfilePresenter.SelectedName,
            masterCardName: String,
            expertProfileName: String
        )
    }

    /**
     * Parcelable so both names can travel in the fragment's arguments Bundle, which the framework
     * keeps across recreation.
     */
    @Parcelize
    data class Argument(
        val masterCardName: String,
        val expertProfileName: String
    ) : Parcelable

    private var listener: OnDifferentNameDialogListener? = null

    private var _binding: DifferentNameDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DifferentNameDialogBinding.inflate(LayoutInflater.from(appContext), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks in savedInstanceState when one exists, otherwise in arguments; if the chosen
        // bundle holds no Argument, onFinish is called and none of the views below are filled or
        // wired.
        val argument = (savedInstanceState ?: arguments)
            ?.getParcelable<Argument>(ARGUMENT_KEY)
            ?: run {
                onFinish()
                return
            }

        // Back presses and touches outside the dialog no longer dismiss it.
        isCancelable = false

        binding.txtMasterCardName.text = argument.masterCardName
        binding.txtExpertProfileName.text = argument.expertProfileName

        // Posted so it runs after the button is attached and has layout params; reassigning
        // layoutParams makes the button measure again at full width.
        binding.btnConfirm.post { fixConfirmButtonWidth(this@DifferentNameDialog) }

        binding.btnConfirm.throttleClick {
            // With no listener set, the safe call yields null and the elvis makes the click a
            // no-op. The names passed come from the captured Argument, not from the text views.
            listener?.onClickConfirm(
                selectedName = getSelectedName(),
                masterCardName = argument.masterCardName,
                expertProfileName = argument.expertProfileName
            ) ?: Unit
        }

        // Each name view and its label view select the same option, so tapping either text picks
        // it.
        binding.txtMasterCardName.setOnClickListener { onMasterCardNameClick(this@DifferentNameDialog, it) }
        binding.txtMasterCard.setOnClickListener { onMasterCardClick(this@DifferentNameDialog, it) }
        binding.txtExpertProfileName.setOnClickListener { onExpertProfileNameClick(this@DifferentNameDialog, it) }
        binding.txtExpertProfile.setOnClickListener { onExpertProfileClick(this@DifferentNameDialog, it) }
        binding.txtInputNewName.setOnClickListener { onInputNewNameClick(this@DifferentNameDialog, it) }
    }

    private fun fixConfirmButtonWidth(dialog: DifferentNameDialog) = dialog.binding.btnConfirm.apply {
        val params = layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = params
    }

    private fun onMasterCardNameClick(dialog: DifferentNameDialog, v: View) = dialog.selectMasterCardName()

    private fun onMasterCardClick(dialog: DifferentNameDialog, v: View) = dialog.selectMasterCardName()

    private fun onExpertProfileNameClick(dialog: DifferentNameDialog, v: View) = dialog.selectExpertProfileName()

    private fun onExpertProfileClick(dialog: DifferentNameDialog, v: View) = dialog.selectExpertProfileName()

    private fun onInputNewNameClick(dialog: DifferentNameDialog, v: View) = dialog.selectInputNewName()

    /**
     * Each select method sets one flag true and the other two false, so after any click exactly
     * one option is checked.
     */
    private fun selectMasterCardName() {
        binding.txtMasterCardName.isChecked = true
        binding.txtExpertProfileName.isChecked = false
        binding.txtInputNewName.isChecked = false
    }

    private fun selectExpertProfileName() {
        binding.txtMasterCardName.isChecked = false
        binding.txtExpertProfileName.isChecked = true
        binding.txtInputNewName.isChecked = false
    }

    private fun selectInputNewName() {
        binding.txtMasterCardName.isChecked = false
        binding.txtExpertProfileName.isChecked = false
        binding.txtInputNewName.isChecked = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; later binding reads
        // throw.
        _binding = null
    }

    /**
     * Checks in fixed order; if nothing is checked, for example when confirm is tapped before any
     * option is chosen, it falls back to MASTER_CARD.
     */
    private fun getSelectedName(): MyProfilePresenter.SelectedName = when {
        binding.txtMasterCardName.isChecked -> {
            MyProfilePresenter.SelectedName.MASTER_CARD
        }
        binding.txtExpertProfileName.isChecked -> {
            MyProfilePresenter.SelectedName.EXPERT_PROFILE
        }
        binding.txtInputNewName.isChecked -> {
            MyProfilePresenter.SelectedName.INPUT_NEW_NAME
        }
        else -> MyProfilePresenter.SelectedName.MASTER_CARD
    }

    fun setOnDifferentNameDialogListener(onDifferentNameDialogListener: OnDifferentNameDialogListener) {
        listener = onDifferentNameDialogListener
    }
}
