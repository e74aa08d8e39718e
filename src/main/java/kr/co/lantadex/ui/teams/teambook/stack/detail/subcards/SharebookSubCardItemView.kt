/*
 * Gives AbstractSubCardItemView a concrete SharebookCard type and adds nothing of its own.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail.subcards

import android.content.Context
import kr.co.lantadex.data.entity.card.SharebookCard
import kr.co.lantadex.ui.cards.stack.detail.subcards.AbstractSubCardItemView

class SharebookSubCardItemView(context: Context): AbstractSubCardItemView<SharebookCard>(context)
