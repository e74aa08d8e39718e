/*
 * Base for the photo screens that show a card's images and send changes through a
 * CardImagePresenter. During onCreate it reads the CardHolder from the intent and builds the
 * presenter around it, so subclasses can use holder and presenter only after super.onCreate
 * returns. The nested launcher is the click handler that starts these screens, putting the holder
 * into the intent under the key this class reads back.
 */
package kr.co.lantadex.ui.photo.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.card.holder.CardHolder
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.helper.user.OauthHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.photo.CardImagePresenter
import kr.co.lantadex.ui.photo.CardImagePresenter.CardImageView
import kr.co.lantadex.ui.photo.PhotoActivity
import kr.co.lantadex.util.intent.ActivityStarter

abstract class AbstractPhotoActivity : PhotoActivity(), CardImageView {

    private val userHelper = OauthHelper.INSTANCE
    private val downloader = ExpertProfileStore

    /**
     * Both helpers are lateinit and are read while the presenter is built in onCreate, so each
     * must be assigned before that point; reading an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardHelper: CardHelper
    lateinit var sharebookCardHelper: SharebookCardHelper

    protected lateinit var presenter: CardImagePresenter
    protected lateinit var holder: CardHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }

    private fun initPresenter() {
        // A launch without the holder extra throws at once, so no screen runs without a card.
        holder = intent.getParcelableExtra("CARD_HOLDER_INTENT_KEY") ?: throw IllegalArgumentException()

        presenter = CardImagePresenter(subscriptions, this, cardHelper, sharebookCardHelper, userHelper, downloader)
        presenter.setTeamId(holder)
    }

    abstract class AbstractPhotoLauncher(
            protected val env: DialogHost,
            private val holder: CardHolder
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            val intent = createIntent()
                .putExtra("CARD_HOLDER_INTENT_KEY", holder)
            ActivityStarter.startActivity(env.context(), intent)
        }

        protected abstract fun createIntent(): Intent
    }
}
