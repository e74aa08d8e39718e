/*
 * Shows a bottom sheet of menu rows, one per Argument, built when the view is created and added to
 * the root layout. The getInstance factory fills menuArguments before the sheet is shown, and
 * onViewCreated turns each entry into a ListMenuItem. Tapping a row runs that entry's
 * clickListener and then dismisses the sheet. An empty list dismisses the sheet at once.
 */
package kr.co.lantadex.ui.community.post.menu

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityMenuBottomSheetBinding

class CommunityMenuBottomSheet : BottomSheetDialogFragment() {
    companion object {
        fun getInstance(menuList: List<Argument>): CommunityMenuBottomSheet {
            return CommunityMenuBottomSheet().apply {
                menuArguments.addAll(menuList)
            }
        }
    }

    @Parcelize
    data class Argument(
        val title: Int,
        val titleColor: Int = R.color.contents000,
        val icon: Int = 0,
        val clickListener: () -> Unit
    ) : Parcelable

    private var _binding: CommunityMenuBottomSheetBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!
    /**
     * Held only in this instance's field and never written to a Bundle, so an instance not built
     * through getInstance starts empty.
     */
    private val menuArguments = ArrayList<Argument>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CommunityMenuBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With nothing to show, the sheet closes instead of opening blank.
        if (menuArguments.isEmpty()) {
            dismiss()
        } else {
            menuArguments
                .map { menu ->
                    ListMenuItem(requireContext()).apply {
                        // An icon of 0 means no icon, so the row gets a text-only left part; any
                        // other value is loaded as a drawable resource.
                        val leftArguments = if (menu.icon == 0) {
                            ListMenuItem.LeftArgument.Title(requireContext().getString(menu.title))
                        } else {
                            ListMenuItem.LeftArgument.TitleWithIcon(
                                iconDrawable = ContextCompat.getDrawable(requireContext(), menu.icon),
                                mainTitle = requireContext().getString(menu.title)
                            )
                        }

                        leftArgument = leftArguments
                        rightArgument = ListMenuItem.RightArgument.Arrow
                        setMainTextColor(menu.titleColor)
                        setOnClickListener {
                            menu.clickListener()
                            // Dismisses after the callback has run, so the callback still sees the
                            // sheet attached.
                            this@CommunityMenuBottomSheet.dismiss()
                        }
                    }
                }
                .forEach {
                    binding.root.addView(it)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the added rows while the binding is still valid, just before the binding is
        // dropped.
        binding.root.removeAllViews()
        _binding = null
    }
}
