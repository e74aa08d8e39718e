/*
 * Shows a gathering member's card data read-only. After the base view is created, setupMapAction
 * hides the contact edit button and seven sections, including owner, memo and group. loadAvatar
 * shows the square avatar and makes it open the photo viewer over all avatars. The other base
 * hooks are overridden with empty bodies.
 */
package kr.co.lantadex.ui.gathering.member.detail

import android.os.Bundle
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.ui.base.fragment.card.BaseStackCardDataFragment
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity
import kr.co.lantadex.util.AvatarUtil
import kr.co.lantadex.util.ForwardCardUtil

class GatheringMemberCardDataFragment : BaseStackCardDataFragment<Stack, Card>() {

    override fun initFields() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMapAction()
    }

    override fun onForwardTypeSelected(type: ForwardCardUtil.Type?) {

    }

    override fun unregisterEventBus() {

    }

    override fun loadAvatar() {
        // hide edit
        txtAvatarEdit.visibility = View.GONE

        // The square image is what is displayed, while the full avatars list goes to the viewer.
        val avatar = card.image.avatar.square
        val avatars = card.image.avatars()

        // The viewer starts at the first avatar, index 0.
        val intent = PhotoImageActivity.Parameter(avatars, 0)

        imgAvatar.isClickable = true
        val listener = PhotoImageActivity.ImageLauncher(this, intent)
        AvatarUtil.setAvatar(glideManager, imgAvatar, avatar, R.drawable.img_profile_noimage, listener)
    }

    override fun onSuccess(user: Oauth?) {
    }

    override fun refreshGroups() {
    }

    /**
     * Runs after super.onViewCreated, so the base class has already bound these views.
     */
    private fun setupMapAction() {
        btnContactEdit.visibility = View.GONE

        boxSharingCard.visibility = View.GONE
        boxOwner.visibility = View.GONE
        boxMemo.visibility = View.GONE
        boxGroup.visibility = View.GONE
        boxForward.visibility = View.GONE
        boxSubCard.visibility = View.GONE
        boxRegisteredAt.visibility = View.GONE
    }
}
