/*
 * Shows five community notification switches and hands each flip to
 * CommunityNotificationPresenter, whose callbacks set what the switches display. A switch is made
 * unclickable as soon as it is flipped and made clickable again when the presenter calls back, so
 * a flipped switch stays locked until the presenter answers. Four switches are unlocked and
 * checked in a single callback each, while the best-post switch has separate callbacks for
 * clickable and checked. The toolbar and switches are set up before presenter.initialize() runs.
 */
package kr.co.lantadex.ui.settings.noti.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.SettingsNotiCommunityBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment

class SettingsNotiCommunityFragment : BaseFragment(), CommunityNotificationPresenter.CommunityNotificationView {
    private var _binding: SettingsNotiCommunityBinding? = null
    /**
     * Non-null access to _binding that works only between onCreateView and onDestroyView and
     * throws at any other time.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated runs, because onViewCreated calls
     * presenter.initialize().
     */
    lateinit var presenter: CommunityNotificationPresenter
    /**
     * One Toggle per switch, kept as long as the fragment and changed by both the listeners and
     * the presenter callbacks.
     */
    private val postOption = ListMenuItem.RightArgument.Toggle()
    private val commentOption = ListMenuItem.RightArgument.Toggle()
    private val myPostCommentOption = ListMenuItem.RightArgument.Toggle()
    private val reactionOption = ListMenuItem.RightArgument.Toggle()
    private val bestPostOption = ListMenuItem.RightArgument.Toggle()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = SettingsNotiCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initSwitches()
        // Called after initSwitches so the toggles already have their listeners and titles when
        // the presenter starts.
        presenter.initialize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initToolbar() {
        // The left arrow icon navigates back through onBack().
        binding.appBar.title(R.string.settings_noti_community).navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBack() }
            .showBorder()
    }

    private fun initSwitches() {
        // The switch is locked before the presenter call so it stays unclickable until checkPost
        // answers; every switch below follows the same pattern.
        postOption.toggleChangeListener = {
            postOption.clickable = false
            presenter.checkPost(it)
        }
        binding.switchPost.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_community_recommend_post)),
            postOption
        )

        commentOption.toggleChangeListener = {
            commentOption.clickable = false
            presenter.checkComment(it)
        }
        binding.switchComment.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_community_comment)),
            commentOption
        )

        myPostCommentOption.toggleChangeListener = {
            myPostCommentOption.clickable = false
            presenter.checkMyPostComment(it)
        }
        binding.switchMyPostComment.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_community_my_post_comment)),
            myPostCommentOption
        )

        reactionOption.toggleChangeListener = {
            reactionOption.clickable = false
            presenter.checkReaction(it)
        }
        binding.switchReaction.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_community_reaction)),
            reactionOption
        )


        // Unlike the other switches, this lock is lifted only through setBestPostClickable,
        // because setBestPostChecked leaves clickable unchanged.
        bestPostOption.toggleChangeListener = {
            bestPostOption.clickable = false
            presenter.checkBestPost(it)
        }
        binding.switchBestPost.setArgument(
            ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_community_best_post)),
            bestPostOption
        )
    }

    /**
     * Unlocks the switch that its listener disabled, then shows the state the presenter reports.
     */
    override fun checkPost(checked: Boolean) {
        postOption.clickable = true
        postOption.checked = checked
        binding.switchPost.rightArgument = postOption
    }

    override fun checkComment(checked: Boolean) {
        commentOption.clickable = true
        commentOption.checked = checked
        binding.switchComment.rightArgument = commentOption
    }

    override fun checkMyPostComment(checked: Boolean) {
        myPostCommentOption.clickable = true
        myPostCommentOption.checked = checked
        binding.switchMyPostComment.rightArgument = myPostCommentOption
    }

    override fun checkReaction(checked: Boolean) {
        reactionOption.clickable = true
        reactionOption.checked = checked
        binding.switchReaction.rightArgument = reactionOption
    }

    /**
     * Reassigning rightArgument passes the changed Toggle back to the item; setBestPostChecked
     * does the same for the checked state.
     */
    override fun setBestPostClickable(clickable: Boolean) {
        bestPostOption.clickable = clickable
        binding.switchBestPost.rightArgument = bestPostOption
    }

    override fun setBestPostChecked(checked: Boolean) {
        bestPostOption.checked = checked
        binding.switchBestPost.rightArgument = bestPostOption
    }
}
