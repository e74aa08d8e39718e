/*
 * Shows a bottom sheet listing poll durations of one to seven days, with the row for the current
 * poll's duration checked. It shares the activity-scoped CreatePollViewModel with the poll screen
 * and reads the current duration from the first TailModel in the view model's poll item list. The
 * binding is live only from onCreateView to onDestroyView. When the view is torn down, the sheet
 * reports its closing to the view model.
 */
package kr.co.lantadex.ui.community.poll.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.PollPeriodBottomSheetBinding
import kr.co.lantadex.ui.community.poll.CreatePollViewModel
import kr.co.lantadex.ui.community.poll.adapter.PollListModel

@AndroidEntryPoint
class SelectPollPeriodBottomSheet : Hilt_SelectPollPeriodBottomSheet() {

    companion object {
        fun getInstance(): SelectPollPeriodBottomSheet {
            return SelectPollPeriodBottomSheet()
        }
    }

    /**
     * Scoped to the host activity, so this sheet sees the same poll state as the screen that
     * opened it.
     */
    private val viewModel by activityViewModels<CreatePollViewModel>()
    private var _binding: PollPeriodBottomSheetBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here rather than
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PollPeriodBottomSheetBinding.inflate(inflater, container, false)
        // Passes the view model to the layout's data binding, so the layout can use it directly.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 3 days when there is no UI state or poll item list
        val selectedPeriod =
            viewModel.uiState.value?.pollItems
                ?.filterIsInstance<PollListModel.TailModel>()?.first()?.pollPeriodDay ?: 3

        // Each row gets the day count filled into the poll_period_day string and is checked only
        // if it equals selectedPeriod. With the default of 3, only rdsPeriodDay3 is checked. A
        // value outside 1..7 leaves every row unchecked.
        binding.rdsPeriodDay7.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.SEVEN.get()),
                selectedPeriod == PeriodDay.SEVEN.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )

        binding.rdsPeriodDay6.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.SIX.get()),
                selectedPeriod == PeriodDay.SIX.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )

        binding.rdsPeriodDay5.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.FIVE.get()),
                selectedPeriod == PeriodDay.FIVE.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )

        binding.rdsPeriodDay4.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.FOUR.get()),
                selectedPeriod == PeriodDay.FOUR.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )

        binding.rdsPeriodDay3.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.THREE.get()),
                selectedPeriod == PeriodDay.THREE.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )

        binding.rdsPeriodDay2.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.TWO.get()),
                selectedPeriod == PeriodDay.TWO.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )

        binding.rdsPeriodDay1.setArgument(
            ListMenuItem.LeftArgument.Control(
                getString(R.string.poll_period_day).format(PeriodDay.ONE.get()),
                selectedPeriod == PeriodDay.ONE.get()
            ),
            ListMenuItem.RightArgument.Hidden
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // onDestroyView runs however the sheet's view goes away, so the view model is always told
        // the sheet is closed.
        viewModel.dismissSelectPeriodView()
        _binding = null
    }

    /**
     * The day counts 1 to 7 offered in the sheet; get() returns the count matched against the
     * poll's stored period.
     */
    enum class PeriodDay(private val day: Int) {
        ONE(1),
        TWO(2),
        THREE(3),
        FOUR(4),
        FIVE(5),
        SIX(6),
        SEVEN(7);

        fun get(): Int {
            return day
        }
    }
}
