/*
 * Shows a screen that lists the per-task descriptions of a main career and passes every decision
 * to a presenter, acting only as its view. Callers build the launch intent with newIntent, and
 * onCreate unpacks the parcelled Argument and hands the profile id, career and descriptions to the
 * presenter. The presenter then drives the screen through the view callbacks: list setup, count
 * text, dialogs, navigation and the result. A single description is edited in a child activity
 * started through the launcher, and the item it returns goes back to the presenter.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertEnhancementMainCareerDescriptionByTaskListBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity

internal class ExpertEnhancementMainCareerDescriptionByTaskListActivity :
    BaseActivity(),
    HorizontalButtonAreaListener,
    ExpertEnhancementMainCareerDescriptionPresenter.ExpertEnhancementMainCareerDescriptionView {

    companion object {

        /**
         * The extra key must match the key read in onCreate, or the screen finishes at once.
         */
        fun newIntent(
            context: Context,
            profileId: Long,
            mainCareer: Career,
            descriptionByTasks: List<ExpertEnhancementMainCareerDescriptionByTask>
        ): Intent {
            return Intent(context, ExpertEnhancementMainCareerDescriptionByTaskListActivity::class.java).putExtra(
                "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_LIST_ARGUMENT_KEY",
                Argument(
                    profileId = profileId,
                    mainCareer = mainCareer,
                    descriptionByTasks = descriptionByTasks
                )
            )
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. When the child returns no data or no item, the presenter
     * receives null.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.onMainCareerDescriptionByTaskActivityResult(
            it.data?.getParcelableExtra<ExpertEnhancementMainCareerDescriptionByTask>(
                "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_RESULT_KEY"
            )
        )
    }

    private lateinit var binding: ExpertEnhancementMainCareerDescriptionByTaskListBinding
    private lateinit var adapter: ExpertEnhancementMainCareerDescriptionAdapter

    /**
     * Must be assigned before onCreate runs, because onCreate, the launcher callback and the click
     * handlers all read it, and reading it unassigned throws.
     */
    lateinit var presenter: ExpertEnhancementMainCareerDescriptionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            ExpertEnhancementMainCareerDescriptionByTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing argument skips the presenter entirely and closes the screen.
        intent.getParcelableExtra<Argument>("EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_LIST_ARGUMENT_KEY")
            ?.let {
                presenter.onCreate(
                    it.profileId,
                    it.mainCareer,
                    it.descriptionByTasks
                )
            }
            ?: finish()
    }

    /**
     * Does not call super, so only the presenter decides whether back leaves the screen or shows a
     * dialog first.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The presenter is told before the dialog closes. The negative button below only dismisses and
     * tells the presenter nothing.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        presenter.onClickPositiveFromConfirmCancelDialog()
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun goToExpertEnhancementMainCareerDescriptionByTaskActivity(
        companyName: String,
        isEditMode: Boolean,
        isFirstDescriptionByTask: Boolean,
        descriptionByTask: ExpertEnhancementMainCareerDescriptionByTask?,
        logLabel: String
    ) {
        launcher.launch(
            ExpertEnhancementMainCareerDescriptionByTaskActivity.newIntent(
                context,
                companyName,
                isEditMode,
                isFirstDescriptionByTask,
                descriptionByTask,
                logLabel
            )
        )

        overridePendingTransition(R.anim.slide_right_to_left, R.anim.stay)
    }

    /**
     * Only stores the OK result with the wrapped profile. It does not finish the activity, so
     * closing is left to whoever called it.
     */
    override fun setResult(updatedProfile: ExpertProfile) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_LIST_RESULT_KEY",
                ExpertEnhancementMainCareerDescriptionByTaskListResult(updatedProfile = updatedProfile)
            )
        )
    }

    override fun setClickListeners() {
        binding.btnAdd.setOnClickListener { onAddClicked(it) }
        binding.btnSave.setOnClickListener { onSaveClicked(it) }
    }

    private fun onAddClicked(view: View) {
        presenter.onClickAdd()
    }

    private fun onSaveClicked(view: View) {
        presenter.onClickSave()
    }

    override fun hideToolbarNavigation() {
        binding.appBar.hideNavigation()
    }

    override fun setDescriptionCount(count: String) {
        binding.txtDescriptionCount.text = count
    }

    /**
     * Has to run before submitList, because that method uses the lateinit adapter. Row clicks go
     * straight to presenter.onClickItem.
     */
    override fun setList() {
        adapter = ExpertEnhancementMainCareerDescriptionAdapter(presenter::onClickItem)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerDecoration(context))
    }

    override fun submitList(items: List<ExpertEnhancementMainCareerDescriptionByTask>) {
        adapter.submitList(items)
    }

    override fun showConfirmCancelDialog(
        titleResId: Int,
        descriptionResId: Int,
        btnPositiveTextResId: Int,
        btnNegativeTextResId: Int
    ) {
        val title = getString(titleResId)
        val description = getString(descriptionResId)
        val btnPositiveText = getString(btnPositiveTextResId)
        val btnNegativeText = getString(btnNegativeTextResId)

        // The dialog is tagged with AlertDialog's simple class name. Its buttons are reported
        // through this activity's HorizontalButtonAreaListener methods.
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = title,
                    description = description
                )
            )
            .setButtonArgument(
                ButtonArea.Horizontal(
                    btnPositiveText,
                    btnNegativeText
                )
            )
            .show(supportFragmentManager, AlertDialog::class.simpleName)
    }

    /**
     * Written by hand rather than generated, so the field order in writeToParcel and in
     * createFromParcel must stay the same. With two items the parcel holds the long id, the
     * career, the int 2, then both items.
     */
    data class Argument(
        val profileId: Long,
        val mainCareer: Career,
        val descriptionByTasks: List<ExpertEnhancementMainCareerDescriptionByTask>
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(profileId)
            mainCareer.writeToParcel(out, flags)
            out.writeInt(descriptionByTasks.size)
            for (descriptionByTask in descriptionByTasks) {
                descriptionByTask.writeToParcel(out, flags)
            }
        }

        override fun describeContents() = 0

        class ArgumentCreator : Parcelable.Creator<Argument> {

            /**
             * Reads in exactly the order written. A count of 0 gives an empty list.
             */
            override fun createFromParcel(parcel: Parcel): Argument {
                val profileId = parcel.readLong()
                val mainCareer = Career.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val descriptionByTasks = ArrayList<ExpertEnhancementMainCareerDescriptionByTask>(size)
                var index = 0
                // Reads one item per recorded count, so each item's own creator must use up
                // exactly the bytes its writeToParcel produced.
                while (index != size) {
                    descriptionByTasks.add(ExpertEnhancementMainCareerDescriptionByTask.CREATOR.createFromParcel(parcel))
                    index++
                }
                return Argument(
                    profileId = profileId,
                    mainCareer = mainCareer,
                    descriptionByTasks = descriptionByTasks
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
        }

        companion object {

            @JvmField
            val CREATOR = ArgumentCreator()
        }
    }

    /**
     * Adds no item offsets, so no space is reserved: each divider is drawn over the bottom strip
     * of its row.
     */
    private inner class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val dividerHeight =
            context.resources.getDimensionPixelSize(R.dimen.divider_height)
        private val dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.contents300)
        }

        /**
         * For a row whose bottom is at 200 px and a divider_height of 2 px, the rectangle covers y
         * 198 to 200. onDraw paints beneath the item views, so an opaque row background hides it.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            c.save()
            parent
                .children
                .forEach { itemView ->
                    c.drawRect(
                        Rect(
                            itemView.left,
                            itemView.bottom - dividerHeight,
                            itemView.right,
                            itemView.bottom
                        ),
                        dividerPaint
                    )
                }
            c.restore()
        }
    }
}
