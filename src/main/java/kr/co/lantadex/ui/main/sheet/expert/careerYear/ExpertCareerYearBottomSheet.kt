/*
 * Shows a bottom sheet where the user picks a career year from a horizontally snapping slider of 1
 * to 99 and saves it to the expert's profile. The layout manager passes a view to the callback set
 * up in initializeList, which highlights that view and copies its value into careerYear. Tapping
 * an item scrolls the slider so that item lands under the snap point. The confirm button in the
 * bottom box calls saveCareerYear, which sends only the id and the chosen year off the main
 * thread, then logs, shows a toast, notifies onSaved and dismisses the sheet.
 */
package kr.co.lantadex.ui.main.sheet.expert.careerYear

import android.view.LayoutInflater
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearSnapHelper
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.binding.ExpertCareerYearBottomSheetBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.view.component.HorizontalSliderLayoutManager
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.text.StringUtils
import rx.functions.Func0

class ExpertCareerYearBottomSheet(
    env: DialogHost,
    private val profile: ExpertProfile,
    private val showAgainArgument: ShowAgainArgument,
    showNextField: Boolean,
    private val onSaved: ((ExpertProfile) -> Unit)? = null
) : BaseView(env) {

    @Inject lateinit var resources: ResourceProvider
    @Inject lateinit var helper: ExpertProfileService

    private val binding = ExpertCareerYearBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var layoutManager: HorizontalSliderLayoutManager

    private val adapter = CareerYearAdapter(env) { position ->
        scrollToPosition(position)
    }

    /**
     * Holds the year last reported by the slider callback and is what saveCareerYear sends; it
     * stays 1 until that callback runs.
     */
    private var careerYear = 1
    /**
     * Passed as the logger's extra value on save, or null when showNextField is false.
     */
    private val nextField = if (showNextField) "nextField" else null

    init {
        initializeList()

        bindTitle()
        bindBoxBottom()
    }

    private fun initializeList() {
        val slider = binding.slider

        val itemWidth = slider.resources.getDimensionPixelSize(R.dimen.expert_career_year_bottom_sheet_item_width)
        val screenWidth = DeviceInfo.getScreenWidth()

        // Pad both sides so the first and last items can sit in the center of the screen
        val sidePadding = screenWidth / 2 - itemWidth / 2
        slider.setPadding(sidePadding, 0, sidePadding, 0)

        layoutManager = HorizontalSliderLayoutManager(slider.context, slider) { newView ->
            slider.forEach { child ->
                (child as? ExpertCareerYearBottomSheetItemView)?.let {
                    val isSelected = it == newView
                    it.setIsSelected(isSelected)

                    if (isSelected) {
                        careerYear = it.careerYear
                    }
                }
            }
        }
        slider.layoutManager = layoutManager
        // Makes flings settle on a single item rather than between two.
        LinearSnapHelper().attachToRecyclerView(slider)
        slider.adapter = adapter

        adapter.addAll((1..99).toList())

        // Posted so the center is computed after the slider has had a chance to lay out the newly
        // added items.
        slider.post {
            centerSelectedView()
        }

        // Index 4 holds year 5, so the slider starts by scrolling toward five years.
        val firstElementIdx = 4
        slider.smoothScrollToPosition(firstElementIdx)
    }

    private fun centerSelectedView() {
        layoutManager.calculateCenterView()
    }

    private fun scrollToPosition(position: Int) {
        // Items hold years 1 to 99 at indices 0 to 98, so year 5 maps to index 4.
        binding.slider.smoothScrollToPosition(position - 1)
    }

    private fun bindTitle() {
        binding.txtTitle.text = String.format(
            ResourceUtil.getString(R.string.expert_career_year_bottom_sheet_title),
            StringUtils.ellipsis(profile.name ?: "", 5)
        )
    }

    private fun bindBoxBottom() {
        val argument = ExpertInduceBottomSheetButton.Argument(
            showAgainArgument,
            "yearsHalfPopup",
            resources.getString(R.string.expert_career_year_bottom_sheet_confirm_button),
            { saveCareerYear() },
            { closeSheet() }
        )
        binding.boxBottom.bind(argument)
    }

    private fun saveCareerYear() {
        val profileToSave = ExpertProfile().apply {
            id = profile.id
            careerYear = this@ExpertCareerYearBottomSheet.careerYear
        }

        // Turns the view off while the update runs; onView restores it in the success handler.
        offView()

        val updateRq = RxThreadUtils
            .runOnIOThreadObservable(Func0 { helper.updateProfile(profile.id, profileToSave) })
            .toNetworkObservable()
            .subscribe(
                {
                    onView()

                    PayloadLogger("yearsHalfPopup").log("save", nextField)

                    showToast(R.string.expert_career_year_save_complete)

                    onSaved?.invoke(it)
                    closeSheet()
                },
                { showError(it) }
            )
        // Added to subscription so it is grouped with the view's other Rx subscriptions.
        subscription.add(updateRq)
    }

    private fun closeSheet() {
        activity.getBottomSheet().dismissSheet()
    }

}
