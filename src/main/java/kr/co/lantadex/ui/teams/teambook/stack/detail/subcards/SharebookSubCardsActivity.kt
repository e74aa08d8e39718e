/*
 * Lists the sub cards of one SharebookStack that arrives in the launching intent. After inflating
 * the binding, onCreate reads the extras, then fills the header, then builds the list, and this
 * order matters because the last two steps read stack. Tapping a row opens
 * SharebookSubCardActivity with the same team, sharebook, stack and log category, plus the tapped
 * card's id.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail.subcards

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.SubCardsBinding
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.data.entity.stack.SharebookStack
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookSubCardActivity
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.resource.ResourceProvider

class SharebookSubCardsActivity : BaseActivity() {
    private lateinit var binding: SubCardsBinding
    private var teamId: Long = 0L
    private var sharebookId: Long = 0L
    private var logCategory: String? = null
    private lateinit var stack: SharebookStack

    lateinit var adapter: SharebookSubCardAdapter

    @Inject
    lateinit var resourceProvider: ResourceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initState()
        setupViews()
        setupToolbar()
    }

    private fun initState() {
        // A missing stack extra throws at once, because everything after this reads stack. The id
        // extras fall back to 0 when they are absent, and the log category stays null.
        stack = intent.getParcelableExtra("STACK_INTENT_KEY") ?: throw IllegalArgumentException()
        teamId = intent.getLongExtra("TEAM_ID_INTENT_KEY", 0L)
        sharebookId = intent.getLongExtra("SHAREBOOK_ID_INTENT_KEY", 0L)
        logCategory = intent.getStringExtra("SHAREBOOK_SUB_CARDS_LOG_CATEGORY_KEY")
    }

    private fun setupViews() {
        binding.txtTitle.text = stack.mainCard.fullName
        // card_sub is a format string that takes the sub card count, so a stack with 3 sub cards
        // formats it with 3.
        binding.txtSubTitle.text = String.format(resourceProvider.getString(R.string.card_sub), stack.subCards.size)
    }

    private fun setupToolbar() {
        // The adapter fills once from stack.subCards and is never refreshed here. A tap passes the
        // tapped card to openSubCard.
        adapter = SharebookSubCardAdapter().apply {
            addAll(stack.subCards)
            setOnClickItemListener { card -> openSubCard(card) }
        }

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    private fun openSubCard(card: SharebookCard) {
        // Only card.id is sent for the card. The whole stack goes along as a parcelable extra.
        val intent = Intent(context, SharebookSubCardActivity::class.java)
            .putExtra("TEAM_ID_INTENT_KEY", teamId)
            .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
            .putExtra("CARD_INTENT_KEY", card.id)
            .putExtra("STACK_INTENT_KEY", stack)
            .putExtra("SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY", logCategory)
        ActivityStarter.startActivity(context, intent)
    }
}
