/*
 * Shows a card's avatar images and lets the user replace or remove the avatar, either from a
 * picked image or from a connected account's profile picture. IntegrationManager is tied to the
 * activity's start, stop and result callbacks. AvatarUtil turns a returned result into a URL,
 * which updates the local card, refreshes the adapter and is uploaded. Every upload works on a
 * copy from card.newUploadInstance(), sent to the presenter by whether it is a Card or a
 * SharebookCard.
 */
package kr.co.lantadex.ui.photo.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.Image
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.card.holder.CardHolder
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.listener.OauthCallback
import kr.co.lantadex.ui.photo.request.CardImageRequest
import kr.co.lantadex.ui.social.integration.IntegrationManager
import kr.co.lantadex.util.AvatarUtil
import kr.co.lantadex.util.text.StringUtils

class PhotoAvatarActivity : AbstractPhotoActivity(), OauthCallback {

    private lateinit var integrator: IntegrationManager
    private lateinit var card: BaseStackCard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        integrator = IntegrationManager(this, this)
        initCard()
        // The edit menu is installed only on KitKat and later; older versions get a view-only
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setupMenu()
        }
        showImages()
    }

    override fun onStart() {
        super.onStart()
        integrator.onActivityStart()
    }

    override fun onStop() {
        super.onStop()
        integrator.onActivityStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to both the integration manager and AvatarUtil, but only a non-empty
        // URL from AvatarUtil changes the avatar.
        integrator.onActivityResult(requestCode, resultCode, data)

        val url = AvatarUtil.onActivityResult(this, null, null, requestCode, resultCode, data)
        if (!StringUtils.isEmpty(url)) {
            // The same URL fills both original and square, so the rebuilt list can show the picked
            // image straight away.
            val image = Image()
            image.original = url
            image.square = url
            card.image.avatar = image

            val images = buildAvatarImages()
            adapter.reset(images)
            uploadAvatar(url)
        }
    }

    override fun onSuccess(oauth: Oauth) {
        // Account avatars apply only to a Card; for any other card type the success callback does
        // nothing.
        if (card !is Card) {
            return
        }

        // Use the connected account's profile image as the avatar
        val newCard = card.newUploadInstance() as Card
        newCard.image.avatar.original = oauth.profileImageUrl

        presenter.connectOauthAndUpdateAvatar(oauth, newCard, holder.isMaster)
    }

    override fun onFail(oauth: Oauth, message: String) {
        onView()
        showToast(message)
    }

    private fun initCard() {
        card = holder.card
    }

    private fun setupMenu() {
        // Live and replica holders get no edit menu, so their avatar stays read-only here.
        if (holder.isLive || holder.isReplica) {
            return
        }
        toolbarConf.setMenu(R.menu.menu_edit) { item ->
            if (item.itemId == R.id.action_edit) {
                // The flag tells the popup whether an avatar exists; its remove action uploads an
                // empty URL as the new original.
                AvatarUtil.showEditPopup(
                        this,
                        findViewById(R.id.action_edit),
                        holder.isMaster,
                        integrator,
                        !card.image.avatar.empty) { uploadAvatar("") }
            }
            true
        }
    }

    private fun showImages() {
        val images = buildAvatarImages()
        adapter.images = images
    }

    private fun buildAvatarImages(): List<CardImageRequest> {
        return card.image.avatars().map { it.asRemoteImage() }
    }

    private fun uploadAvatar(url: String) {
        val newCard = card.newUploadInstance()
        newCard.image.avatar.original = url

        // Card and SharebookCard go to separate presenter calls; any other subtype throws.
        when (newCard) {
            is Card -> presenter.updateAvatar(newCard, holder.isMaster)
            is SharebookCard -> presenter.updateSharebookAvatar(newCard, holder.isMaster)
            else -> throw IllegalArgumentException("Card must be either Card or SharebookCard type.")
        }
    }

    class AvatarLauncher(
            env: DialogHost,
            holder: CardHolder
    ) : AbstractPhotoLauncher(env, holder) {
        override fun createIntent(): Intent {
            return Intent(env.context(), PhotoAvatarActivity::class.java)
        }
    }
}
