/*
 * Hosts the screen with two toggle rows for community content visibility and a description, acting
 * as the passive view for ContentVisibilityPresenter. onCreate inflates the layout before it calls
 * presenter.onCreate(), so the presenter's calls into the setters below reach a bound layout. The
 * presenter decides the row arguments, the toggle states, the description text and whether the
 * progress bar shows.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityContentVisibilitySettingBinding
import kr.co.lantadex.ui.base.activity.BaseActivity

class CommunityContentVisibilitySettingActivity : BaseActivity(), ContentVisibilityPresenter.ContentVisibilityView {

    private lateinit var binding: CommunityContentVisibilitySettingBinding

    /**
     * This is lateinit and never assigned in this class. It must be set before onCreate runs, or
     * reading it in presenter.onCreate() throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ContentVisibilityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommunityContentVisibilitySettingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // This comes only after setContentView, so any view callback the presenter makes in
        // response can use binding without hitting an uninitialized lateinit.
        presenter.onCreate()
    }

    override fun initToolbar() {
        binding.appBar
                .title(R.string.community_content_visibility)
                .navigationIcon(R.drawable.icon_arrow_left_m)
                .showBorder(true)
                .onNavigate { onBack() }
    }

    override fun setPublicContentArgument(left: ListMenuItem.LeftArgument, right: ListMenuItem.RightArgument) {
        binding.rdsPublicContent.setArgument(left, right)
    }

    override fun setPartialContentArgument(left: ListMenuItem.LeftArgument, right: ListMenuItem.RightArgument) {
        binding.rdsPartialContent.setArgument(left, right)
    }

    override fun setPublicContentStatus(value: Boolean) {
        // The current toggle is changed in place and then assigned back, so the item's
        // rightArgument setter runs with the new checked state. A null argument leaves the row
        // untouched, and a non-toggle argument is assigned back unchanged.
        val rightArgument = binding.rdsPublicContent.rightArgument
        if (rightArgument != null) {
            when (rightArgument) {
                is ListMenuItem.RightArgument.Toggle -> { rightArgument.checked = value }
                else -> {}
            }
            binding.rdsPublicContent.rightArgument = rightArgument
        }
    }

    override fun setPartialContentStatus(value: Boolean) {
        val rightArgument = binding.rdsPartialContent.rightArgument
        if (rightArgument != null) {
            when (rightArgument) {
                is ListMenuItem.RightArgument.Toggle -> { rightArgument.checked = value }
                else -> {}
            }
            binding.rdsPartialContent.rightArgument = rightArgument
        }
    }

    override fun setDescriptionText(descriptionStringRes: Int) {
        binding.rdsDescription.setText(descriptionStringRes)
    }

    /**
     * Hides the progress bar; offView below is its inverse and shows it.
     */
    override fun onView() {
        binding.progressBar.visibility = View.GONE
    }

    override fun offView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, CommunityContentVisibilitySettingActivity::class.java)
    }
}
