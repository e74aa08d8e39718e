/*
 * Shows a bottom sheet with three check items, light, dark and system, and marks the one that
 * matches the current theme. The starting theme arrives as a Parcelable Argument through
 * newInstance. After recreation it is restored from saved state, which takes priority over the
 * arguments. Picking any item reports that theme to the parent fragment when it implements
 * ThemeClickListener, then dismisses the sheet. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package kr.co.lantadex.ui.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ThemeMenuBottomSheetBinding

/**
 * 우리어플의 테마를 선택할 수 있는 bottomSheet 입니다.
 */
class ThemeSelectBottomSheet : BottomSheetDialogFragment() {

    /**
     * dataBinding
     */
    private var binding: ThemeMenuBottomSheetBinding? = null
    /**
     * Throws if read outside the view lifecycle, when binding is null.
     */
    private val mBinding: ThemeMenuBottomSheetBinding
        get() = binding!!
    /**
     * 사용자가 선택한 theme
     */
    private var selectedTheme = Theme.SYSTEM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThemeMenuBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restore must run before setupMenuItems, because the checked state is read from
        // selectedTheme.
        restoreArguments(savedInstanceState)
        setupMenuItems()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key as the arguments, so restoreArguments can read from either
        // source.
        outState.putParcelable(THEME_MENU_BOTTOM_SHEET_ARGUMENT_KEY, Argument(selectedTheme))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself survives.
        binding = null
    }

    /**
     * Saved state wins over the original arguments, so a theme kept across recreation is not
     * replaced by the launch value.
     */
    private fun restoreArguments(savedInstanceState: Bundle?) {
        val argument =
            savedInstanceState?.getParcelable<Argument>(THEME_MENU_BOTTOM_SHEET_ARGUMENT_KEY)
                ?: arguments?.getParcelable<Argument>(THEME_MENU_BOTTOM_SHEET_ARGUMENT_KEY)
        if (argument != null) {
            selectedTheme = argument.theme
        } else {
            // With no argument there is no theme to show, so the sheet closes itself.
            dismiss()
        }
    }

    private fun setupMenuItems() {
        with(mBinding) {
            // Each item's listener fires on any check change. It reports to the parent only when
            // the parent fragment implements ThemeClickListener; a sheet hosted directly by an
            // activity has no parent fragment and just dismisses.
            rdsLight.setArgument(
                ListMenuItem.LeftArgument.Control(
                    mainTitle = getString(R.string.settings_theme_light),
                    checked = selectedTheme == Theme.LIGHT,
                    controlType = ListMenuItem.ControlType.FILTERCHECK,
                    buttonCheckedChangeListener = { _, _ ->
                        //선택한 테마를 부모꺼에 전달해줍니다.
                        (parentFragment as? ThemeClickListener)?.onClickTheme(Theme.LIGHT)
                        dismiss()
                    }
                ),
                ListMenuItem.RightArgument.Hidden
            )
            rdsDark.setArgument(
                ListMenuItem.LeftArgument.Control(
                    mainTitle = getString(R.string.settings_theme_dark),
                    checked = selectedTheme == Theme.DARK,
                    controlType = ListMenuItem.ControlType.FILTERCHECK,
                    buttonCheckedChangeListener = { _, _ ->
                        //선택한 테마를 부모꺼에 전달해줍니다.
                        (parentFragment as? ThemeClickListener)?.onClickTheme(Theme.DARK)
                        dismiss()
                    }
                ),
                ListMenuItem.RightArgument.Hidden
            )
            rdsSystem.setArgument(
                ListMenuItem.LeftArgument.Control(
                    mainTitle = getString(R.string.settings_theme_system),
                    checked = selectedTheme == Theme.SYSTEM,
                    controlType = ListMenuItem.ControlType.FILTERCHECK,
                    buttonCheckedChangeListener = { _, _ ->
                        //선택한 테마를 부모꺼에 전달해줍니다.
                        (parentFragment as? ThemeClickListener)?.onClickTheme(Theme.SYSTEM)
                        dismiss()
                    }
                ),
                ListMenuItem.RightArgument.Hidden
            )
        }
    }

    /**
     * Wraps the theme so it can be stored in a Bundle as a Parcelable.
     */
    @Parcelize
    data class Argument(val theme: Theme) : Parcelable

    enum class Theme {
        LIGHT,
        DARK,
        SYSTEM
    }

    companion object {
        private const val THEME_MENU_BOTTOM_SHEET_ARGUMENT_KEY =
            "THEME_MENU_BOTTOM_SHEET_ARGUMENT_KEY"

        /**
         * Builds a sheet whose arguments hold the current theme, so passing Theme.DARK leaves only
         * the dark item checked.
         */
        fun newInstance(theme: Theme): ThemeSelectBottomSheet {
            return ThemeSelectBottomSheet().apply {
                arguments = bundleOf(
                    THEME_MENU_BOTTOM_SHEET_ARGUMENT_KEY to Argument(theme)
                )
            }
        }
    }
}
