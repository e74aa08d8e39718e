/*
 * Shows a bottom sheet where the user picks skills from a list of suggestions, and acts as the
 * passive view for ExpertEnhancementSkillPresenter. newInstance packs the suggested skills, the
 * preselected skills and the confirm label into one Parcelable argument. onViewCreated unpacks
 * that argument and hands it to the presenter, which then calls back into this class to set texts,
 * fill the three skill boxes and wire the clicks. User taps go back to the presenter, and results
 * reach the hosting activity through SkillBottomSheetHost. The presenter is built in onCreate, so
 * it already exists when onViewCreated uses it.
 */
package kr.co.lantadex.ui.expert.update.enhancement.skill

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertEnhancementSkillBottomSheetBinding
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.main.sheet.expert.skills.ExpertSkillBottomSheetItemView
import kr.co.lantadex.util.resource.AndroidResourceProvider

class ExpertEnhancementSkillBottomSheet : BottomSheetDialogFragment(),
    ExpertEnhancementSkillPresenter.SkillSheetView {

    /**
     * Created in onCreate and kept for the fragment's whole life; it owns the current selection.
     */
    private lateinit var presenter: ExpertEnhancementSkillPresenter

    companion object {
        private const val EXPERT_ENHANCEMENT_SKILL_BOTTOM_SHEET_ARGUMENT_KEY =
            "EXPERT_ENHANCEMENT_SKILL_BOTTOM_SHEET_ARGUMENT_KEY"

        fun newInstance(
            suggestedSkills: List<Skill>,
            selectedSkills: List<Skill>,
            confirmButton: String
        ) = ExpertEnhancementSkillBottomSheet()
            .apply {
                // The whole argument travels as one Parcelable under a single key, so a recreated
                // sheet can rebuild itself from its arguments.
                this.arguments = bundleOf(
                    EXPERT_ENHANCEMENT_SKILL_BOTTOM_SHEET_ARGUMENT_KEY to Argument(
                        suggestedSkills = suggestedSkills,
                        selectedSkills = selectedSkills,
                        confirmButton = confirmButton
                    )
                )
            }
    }

    /**
     * Parcelled by hand, so writeToParcel and createFromParcel must keep the same field order:
     * suggested count and items, then selected count and items, then the label.
     */
    data class Argument(
        val suggestedSkills: List<Skill>,
        val selectedSkills: List<Skill>,
        val confirmButton: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> =
                object : Parcelable.Creator<Argument> {

                    // Each list is read as a count followed by that many Skill records; a count of
                    // 2 reads two Skills before the next count is read. A null label makes
                    // readString()!! throw.
                    override fun createFromParcel(parcel: Parcel) = Argument(
                        suggestedSkills = List(parcel.readInt()) {
                            Skill.CREATOR.createFromParcel(parcel)
                        },
                        selectedSkills = List(parcel.readInt()) {
                            Skill.CREATOR.createFromParcel(parcel)
                        },
                        confirmButton = parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(suggestedSkills.size)
            suggestedSkills.forEach { it.writeToParcel(out, flags) }
            out.writeInt(selectedSkills.size)
            selectedSkills.forEach { it.writeToParcel(out, flags) }
            out.writeString(confirmButton)
        }
    }

    /**
     * Implemented by the activity that shows the sheet. Each notify method below casts the
     * activity to this type, and if the activity does not implement it, the event is silently
     * dropped.
     */
    interface SkillBottomSheetHost {
        fun onClickNextFromSkillBottomSheet(selectedSkills: List<Skill>)
        fun onClickSkipFromSkillBottomSheet()
        fun onClickDirectRegisterFromSkillBottomSheet(
            selectedSkills: List<Skill>,
            confirmButtonText: String
        )
    }

    private var _binding: ExpertEnhancementSkillBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        presenter = ExpertEnhancementSkillPresenter(view = this, resources = AndroidResourceProvider)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this._binding = ExpertEnhancementSkillBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument =
            arguments?.getParcelable<Argument>(EXPERT_ENHANCEMENT_SKILL_BOTTOM_SHEET_ARGUMENT_KEY)
        if (argument != null) {
            presenter.onViewCreated(
                suggestedSkills = argument.suggestedSkills,
                selectedSkills = argument.selectedSkills,
                confirmButton = argument.confirmButton
            )
        } else {
            // Without an argument there is nothing to show, so the sheet closes instead of staying
            // open with empty boxes.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive.
        this._binding = null
    }

    /**
     * Called by the presenter while it sets up the sheet, after the binding exists.
     */
    override fun setClickListeners() {
        binding.btnConfirm.throttleClick {
            presenter.onClickConfirm()
        }

        binding.btnSkip.throttleClick {
            presenter.onClickSkip()
        }
    }

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun setBtnConfirm(text: String) {
        binding.btnConfirm.text = text
    }

    override fun setBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    override fun removeAllBoxSkillsView() {
        binding.boxSkill1.removeAllViews()
        binding.boxSkill2.removeAllViews()
        binding.boxSkill3.removeAllViews()
    }

    /**
     * Every skill item forwards its select and deselect events to the presenter and asks the
     * presenter whether another skill may be selected, so the selection limit is kept in one
     * place.
     */
    private fun createSkillView(skill: Skill): ExpertSkillBottomSheetItemView {
        return ExpertSkillBottomSheetItemView(this.requireContext()).apply {
            onSkillSelectedListener = object :
                ExpertSkillBottomSheetItemView.OnSkillSelectedListener {
                override fun canSelectSkill(): Boolean =
                    presenter.canSelectSkill()

                override fun onSkillSelected(skill: Skill) {
                    presenter.onSkillSelected(skill)
                }

                override fun onSkillDeselected(skill: Skill) {
                    presenter.onClickDeselected(skill)
                }
            }
            bind(skill)
        }
    }

    override fun addSkillToBoxSkill1(skill: Skill) {
        binding.boxSkill1.addView(createSkillView(skill))
    }

    override fun addSkillToBoxSkill2(skill: Skill) {
        binding.boxSkill2.addView(createSkillView(skill))
    }

    override fun addSkillToBoxSkill3(skill: Skill) {
        binding.boxSkill3.addView(createSkillView(skill))
    }

    /**
     * The view is inflated with attachToRoot false and then added by hand, so it lands after the
     * skill items already in box 3. Unlike confirm and skip, this path dismisses the sheet here
     * rather than through the presenter.
     */
    override fun addDirectRegisterButtonToBoxSkill3() {
        LayoutInflater.from(this.context)
            .inflate(R.layout.view_expert_skill_bottom_sheet_direct_register, binding.boxSkill3, false)
            .also { directRegisterView ->
                binding.boxSkill3.addView(directRegisterView)
                directRegisterView.throttleClick {
                    presenter.onClickDirectRegister()
                    dismissAllowingStateLoss()
                }
            }
    }

    override fun dismissBottomSheet() {
        dismissAllowingStateLoss()
    }

    /**
     * The label comes from the confirm button, which holds the text the presenter set from the
     * argument. This runs before the sheet is dismissed, while the binding is still live.
     */
    override fun notifyOnClickDirectRegister(selectedSkills: List<Skill>) {
        (activity as? SkillBottomSheetHost)?.onClickDirectRegisterFromSkillBottomSheet(
            selectedSkills = selectedSkills,
            confirmButtonText = binding.btnConfirm.text.toString()
        )
    }

    override fun notifyOnClickConfirm(selectedSkills: List<Skill>) {
        (activity as? SkillBottomSheetHost)?.onClickNextFromSkillBottomSheet(
            selectedSkills = selectedSkills
        )
    }

    override fun notifyOnClickSkip() {
        (activity as? SkillBottomSheetHost)?.onClickSkipFromSkillBottomSheet()
    }
}
