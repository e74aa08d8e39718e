/*
 * Pages through a card's body images, starting at the side named in the launch intent, and routes
 * the edit action by the holder's role. CardLauncher writes the direction, the edit flag and, in
 * edit mode, an edited CardImage into the intent; initCard reads them back, and a passed image
 * replaces the card's own. Changed images come back as a CardSimpleEvent: in edit mode the screen
 * simply closes, otherwise an upload copy filled from the event goes through the presenter.
 */
package kr.co.lantadex.ui.photo.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.PopupMenu

import androidx.appcompat.view.ContextThemeWrapper

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.CardImage.Direction
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.card.holder.CardHolder
import kr.co.lantadex.data.event.CardSimpleEvent
import kr.co.lantadex.data.event.JoinedDateEvent
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.camera.activity.CardPreviewActivity
import kr.co.lantadex.ui.camera.activity.ChangeMasterActivity
import kr.co.lantadex.util.decoration.DialogFactory

import org.greenrobot.eventbus.Subscribe

class PhotoCardActivity : AbstractPhotoActivity() {

    private lateinit var card: BaseStackCard
    private lateinit var defaultDirection: Direction
    private var isFromEdit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ensureActivityInjector()
        initCard()
        setupMenu()
        loadBodyImages()
        setupIndicator()
    }

    private fun initCard() {
        card = holder.card

        // A missing direction throws, and valueOf throws too unless the string is a Direction
        // constant name, which the launcher writes with toString().
        val directionValue = intent.getStringExtra(DIRECTION_KEY) ?: throw IllegalArgumentException()
        defaultDirection = Direction.valueOf(directionValue)

        isFromEdit = intent.getBooleanExtra(IS_FROM_EDIT_KEY, false)

        if (isFromEdit) {
            val editedImage: CardImage? = intent.getParcelableExtra(EDITED_CARD_IMAGE)

            // In edit mode without a parcelled image, the holder's own image is kept.
            if (editedImage != null) {
                card.image = editedImage
            }
        }
    }

    private fun setupMenu() {
        // Replica holders get no edit menu at all.
        if (holder.isReplica) {
            return
        }

        toolbarConf.setMenu(R.menu.menu_edit) { item ->
            if (item.itemId == R.id.action_edit) {
                // Order matters: a master main holder gets the popup even if also live, a live one
                // gets the guide dialog, and every other holder opens the preview directly.
                when {
                    holder.isMaster && holder.isMain -> {
                        showEditMenu()
                    }
                    holder.isLive -> {
                        showLiveImageDialog()
                    }
                    else -> {
                        openCardPreview(true)
                    }
                }
            }
            true
        }
    }

    private fun loadBodyImages() {
        val bodies = card.image.bodies()
        adapter.images = bodies.map { it.asRemoteImage() }
    }

    private fun setupIndicator() {
        binding.indicator.setViewPager(pager)
        // Starts the indicator on the page that matches the requested direction rather than the
        // first one.
        binding.indicator.setCurrentItem(CardImage.getPositionByDirection(defaultDirection))
    }

    @Subscribe
    fun onEvent(event: CardSimpleEvent) {
        // In edit mode the event only closes this screen and nothing is uploaded from here.
        if (isFromEdit) {
            finish()
        } else {
            val newCard = card.newUploadInstance()
            event.populate(newCard)

            when (newCard) {
                is Card -> presenter.updateCardImage(newCard, holder.isMaster, holder.isLive)
                is SharebookCard -> presenter.updateSharebookCardImage(newCard, holder.isMaster)
                else -> throw IllegalArgumentException("Card must be either Card or SharebookCard type.")
            }
        }
    }

    @Subscribe
    fun onEvent(event: JoinedDateEvent) {
        // A JoinedDateEvent closes the screen whatever the mode.
        finish()
    }

    private fun showEditMenu() {
        // The themed wrapper makes the popup use the app's popup style instead of the activity
        // theme.
        val wrapper = ContextThemeWrapper(this, R.style.AppTheme_Popup_BgContents999_PopupMenu)
        val popup = PopupMenu(wrapper, findViewById(R.id.action_edit))
        popup.menuInflater.inflate(R.menu.menu_photo, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_change_master_card -> {
                    ChangeMasterActivity.open(this)
                }
                R.id.action_edit_card_image -> {
                    openCardPreview(true)
                }
            }
            true
        }
        popup.show()
    }

    private fun showLiveImageDialog() {
        val dialog = DialogFactory.create(appContext, R.string.card_change_live_image_guide,
                DialogInterface.OnClickListener { dialog, which -> openCardPreview(false) }, 0, true, 0)
        showDialog(dialog)
    }

    private fun openCardPreview(editable: Boolean) {
        CardPreviewActivity.open(this, card.image)
    }

    class CardLauncher(
            env: DialogHost,
            holder: CardHolder,
            private val defaultDirection: Direction,
            private val isFromEdit: Boolean,
            private val cardImage: CardImage
    ) : AbstractPhotoLauncher(env, holder) {

        override fun createIntent(): Intent {
            val intent = Intent(env.context(), PhotoCardActivity::class.java)
                    .putExtra(DIRECTION_KEY, defaultDirection.toString())
                    .putExtra(IS_FROM_EDIT_KEY, isFromEdit)

            // The edited image is added only in edit mode, matching the only case where initCard
            // reads it.
            if (isFromEdit) {
                intent.putExtra(EDITED_CARD_IMAGE, cardImage)
            }

            return intent
        }
    }

    companion object {
        /**
         * These keys are shared by CardLauncher and initCard, so changing one side alone breaks
         * the launch.
         */
        const val DIRECTION_KEY = "DIRECTION_KEY"
        const val IS_FROM_EDIT_KEY = "IS_FROM_EDIT_KEY"
        const val EDITED_CARD_IMAGE = "EDITED_CARD_IMAGE"
    }
}
