/*
 * Shows the premium product guide and serves as the view for ProductGuidePresenter. onViewCreated
 * reads the parcelled Argument that newInstance stored and hands its four fields to the presenter.
 * The presenter then sets visibility, click listeners and confirm dialogs through the overridden
 * methods. Each dialog's confirm button calls back into the presenter. A finished upgrade is
 * reported to the hosting activity as RESULT_OK carrying the contract. The binding exists only
 * between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.teams.team.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kr.co.lantadex.R
import kr.co.lantadex.binding.TeamProductGuidePremiumBinding
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.team.Contract
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.teams.team.create.TeamCreateFragment
import kr.co.lantadex.util.AppDialog

class TeamProductGuidePremiumFragment : BaseFragment(), ProductGuidePresenter.ProductGuideView {

    private var binding: TeamProductGuidePremiumBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; a view callback that runs outside that
     * window throws here.
     */
    private val initFields: TeamProductGuidePremiumBinding get() = binding!!
    /**
     * Must be assigned before onViewCreated runs, or the presenter call there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProductGuidePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TeamProductGuidePremiumBinding.inflate(inflater, container, false)
        return initFields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing when the fragment was not built through newInstance; the presenter then gets
        // four nulls.
        val argument = arguments?.getParcelable<Argument>("TEAM_PRODUCT_GUIDE_PREMIUM_ARGUMENT_KEY")
        presenter.onViewCreated(
            argument?.team,
            argument?.colleagueStacks,
            argument?.fromPayload,
            argument?.landingPayload
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later initFields access throws.
        binding = null
    }

    override fun setUseOpenApi(textColorId: Int, imageResource: Int) {
        initFields.boxProductGuide.run {
            // textColorId is a color resource id, resolved against the view's own context.
            txtUseOpenApi.setTextColor(ContextCompat.getColor(context, textColorId))
            imgUseOpenApi.setImageResource(imageResource)
        }
    }

    override fun setTxtCurrentProductDescriptionVisible(visible: Boolean) {
        initFields.txtCurrentProductDescription.isVisible = visible
    }

    override fun setBoxUsePremiumForFreeVisible(visible: Boolean) {
        // isInvisible keeps the box's layout space when hidden, while the other boxes use
        // isVisible, which removes the space (GONE).
        initFields.boxUsePremiumForFree.isInvisible = visible.not()
    }

    override fun setBoxUpgradeToPremiumVisible(visible: Boolean) {
        initFields.boxUpgradeToPremium.isVisible = visible
    }

    override fun setBtnClickListeners() {
        // Both buttons only forward to the presenter, which decides whether to show a confirm
        // dialog.
        initFields.btnUsePremiumForFree.setOnClickListener { handleUsePremiumForFreeClick(it) }
        initFields.btnUpgradeToPremium.setOnClickListener { handleUpgradeToPremiumClick(it) }
    }

    override fun showUpgradeToPremiumForFreeConfirmDialog() {
        // Only the positive button is wired; confirming hands control back to the presenter to
        // carry out the free upgrade.
        showDialog(
            AppDialog.DialogBuilder(context)
                .setMessage(R.string.team_product_guide_upgrade_to_premium_for_free_confirm_dialog_message)
                .setPositiveButtonText(R.string.word_confirm)
                .setPositiveButtonListener {
                    presenter.onClickUpgradeToPremiumForFreeConfirmButton()
                }
                .build()
        )
    }

    override fun showUpgradeToPremiumConfirmDialog() {
        showDialog(
            AppDialog.DialogBuilder(context)
                .setMessage(R.string.team_product_guide_upgrade_to_premium_confirm_dialog_message)
                .setPositiveButtonText(R.string.word_confirm)
                .setPositiveButtonListener {
                    presenter.onClickUpgradeToPremiumConfirmButton()
                }
                .build()
        )
    }

    override fun showProductGuideConfirmDialog(message: String) {
        showDialog(
            AppDialog.DialogBuilder(context)
                .setMessage(message)
                .setPositiveButtonText(R.string.word_confirm)
                .setPositiveButtonListener {
                    presenter.onClickProductGuideConfirmButton()
                }
                .build()
        )
    }

    override fun showTeamCreateFragment(stacks: List<Stack>?, landingPayload: TeamLandingPayload?) {
        // Opens team creation with the fixed type "premium", carrying over the colleague stacks
        // and landing payload from the arguments.
        activity.addFragment(
            TeamCreateFragment.newInstance(
                "premium",
                stacks,
                landingPayload
            ), true
        )
    }

    override fun setUpgradeToPremiumResultOk(contract: Contract) {
        // Sets the result on the hosting activity so the caller can read the contract under
        // CONTRACT_INTENT_KEY; if the fragment is detached, nothing is set.
        activity?.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("CONTRACT_INTENT_KEY", contract)
        )
    }

    private fun handleUsePremiumForFreeClick(v: View) {
        presenter.onClickUsePremiumForFreeButton()
    }

    private fun handleUpgradeToPremiumClick(v: View) {
        presenter.onClickUpgradeToPremiumButton()
    }

    /**
     * Carries the fragment's four inputs as one Parcelable. Because it is written by hand,
     * writeToParcel and ArgumentCreator.createFromParcel must keep the same field order and
     * markers.
     */
    data class Argument(
        val team: Team?,
        val colleagueStacks: List<Stack>?,
        val fromPayload: TeamFromPayload?,
        val landingPayload: TeamLandingPayload?
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each field starts with 1 if present or 0 if null, so the reader knows whether a body
            // follows.
            if (team == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                team.writeToParcel(out, flags)
            }
            if (colleagueStacks == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The size comes before the items so the reader knows how many to read; e.g. two
                // stacks write 1, 2, stack, stack.
                out.writeInt(colleagueStacks.size)
                colleagueStacks.forEach {
                    out.writeParcelable(it, flags)
                }
            }
            if (fromPayload == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                fromPayload.writeToParcel(out, flags)
            }
            if (landingPayload == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                landingPayload.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()
        }
    }

    /**
     * Rebuilds Argument from the layout that writeToParcel produces.
     */
    private class ArgumentCreator : Parcelable.Creator<Argument> {

        override fun createFromParcel(parcel: Parcel): Argument {
            var argumentTeam: Team? = null
            var argumentColleagues: List<Stack>? = null
            var argumentFromPayload: TeamFromPayload? = null
            var argumentLandingPayload: TeamLandingPayload? = null
            // Reads in exactly the order written: a marker, then a body for team, stacks, from
            // payload and landing payload. Changing either side shifts every later read.
            if (parcel.readInt() != 0) {
                argumentTeam = Team.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                val colleaguesSize = parcel.readInt()
                val colleagues = ArrayList<Stack>(colleaguesSize)
                for (i in 0 until colleaguesSize) {
                    // Items were written as non-null Parcelables, so the assertion holds for data
                    // from writeToParcel; Argument's class loader is used to resolve Stack.
                    colleagues.add(parcel.readParcelable<Stack>(Argument::class.java.classLoader)!!)
                }
                argumentColleagues = colleagues
            }
            if (parcel.readInt() != 0) {
                argumentFromPayload = TeamFromPayload.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) {
                argumentLandingPayload = TeamLandingPayload.CREATOR.createFromParcel(parcel)
            }
            return Argument(argumentTeam, argumentColleagues, argumentFromPayload, argumentLandingPayload)
        }

        override fun newArray(size: Int): Array<out Argument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Stores the Argument under the same key that onViewCreated reads back.
         */
        fun newInstance(
            team: Team?,
            colleagueStacks: List<Stack>?,
            fromPayload: TeamFromPayload?,
            landingPayload: TeamLandingPayload?
        ): TeamProductGuidePremiumFragment {
            val fragment = TeamProductGuidePremiumFragment()
            fragment.arguments = bundleOf(
                "TEAM_PRODUCT_GUIDE_PREMIUM_ARGUMENT_KEY" to Argument(team, colleagueStacks, fromPayload, landingPayload)
            )
            return fragment
        }
    }
}
