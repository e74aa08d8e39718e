/*
 * Renders one poll row in a mode chosen by the item's show type. Open voting lists checkbox
 * choices with a vote button, while preview, completed participation and ended polls show
 * per-choice result bars. Both render paths clear all three choice containers before adding views,
 * so a recycled holder keeps no rows from an earlier bind. Choice toggles go out through the
 * caller's callback, and the vote button is then enabled or disabled from the items' checked
 * flags.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.community.CommunityPollDataItem
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityPollItemBinding
import kr.co.lantadex.ui.community.post.PollChoiceItem
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.ShowPollType
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.text.StringUtils

class PollViewHolder(val binding: CommunityPollItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The holder never writes a checked flag itself, so the vote button follows a toggle only if
     * the callback updates the same choice objects that the item holds.
     */
    fun bind(pollItem: PollItem, onChoiceChange: (Long, Boolean) -> Unit) {
        binding.txtDuplicate.visibility = if (pollItem.allowChoiceDuplicates) View.VISIBLE else View.GONE

        when (pollItem.showPollType) {
            ShowPollType.VOTE, ShowPollType.VOTING -> {
                // VOTING keeps the choices listed but puts a loading label on the button, while
                // VOTE gets the text label set below.
                if (pollItem.showPollType == ShowPollType.VOTING) {
                    binding.rdsVote.label = Button.Label.Loading
                }
                binding.rdsVote.visibility = View.VISIBLE
                binding.txtPollPreview.visibility = View.VISIBLE
                if (pollItem.showPollType != ShowPollType.VOTING) {
                    binding.rdsVote.label = Button.Label.Text(itemView.context.resources.getString(R.string.community_vote))
                }
                binding.txtPollPreview.text = itemView.context.resources.getString(R.string.community_preview_poll)
                binding.txtPollPreview.setTextColor(ContextCompat.getColor(itemView.context, R.color.contents200))
                renderChoices(pollItem, onChoiceChange)
            }
            ShowPollType.PREVIEW -> {
                binding.rdsVote.visibility = View.GONE
                binding.txtPollPreview.visibility = View.VISIBLE
                binding.txtPollPreview.text = itemView.context.resources.getString(R.string.word_goback)
                binding.txtPollPreview.setTextColor(ContextCompat.getColor(itemView.context, R.color.contents000))
                // Preview shows result bars without marking the user's own choices.
                renderResult(pollItem, participated = false)
            }
            ShowPollType.PARTICIPATION_COMPLETE -> {
                binding.txtPollPreview.visibility = View.GONE
                binding.rdsVote.visibility = View.VISIBLE
                // The button stays visible but disabled, and the results mark the user's choices.
                binding.rdsVote.status = Button.Status.DISABLED
                binding.rdsVote.label = Button.Label.Text(itemView.context.resources.getString(R.string.community_vote_participation_complete))
                renderResult(pollItem, participated = true)
            }
            ShowPollType.POLL_END -> {
                binding.txtPollPreview.visibility = View.GONE
                binding.rdsVote.visibility = View.GONE
                // Whether the user's choices are marked follows the item's participated flag.
                renderResult(pollItem, pollItem.participated)
                // This runs after renderResult, so it replaces the end-time text that renderResult
                // set with a colored label.
                val endDate =
                    SpannableStringBuilder().apply {
                        val begin = length
                        val accent100Color = ContextCompat.getColor(itemView.context, R.color.accent100)
                        val accent100ColorSpan = ForegroundColorSpan(accent100Color)
                        append(itemView.context.resources.getString(R.string.community_end))
                        // begin is 0 on a fresh builder, so the span colors the whole appended
                        // string.
                        setSpan(accent100ColorSpan, begin, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                binding.txtEndAt.text = endDate
            }
            else -> Unit
        }
    }

    private fun renderResult(item: PollItem, participated: Boolean) {
        // Sums every result entry across all choices, and a choice with null results adds 0; for
        // example, choices with results [3, 2] and [5] give 10. This total is the percentage
        // denominator and the count given to every bar.
        val totalCount = item.pollChoiceItems.sumOf { it.pollResultItems?.sumOf { poolItem -> poolItem.count } ?: 0L }
        binding.txtTitle.text = item.title
        binding.txtEndAt.text =
            String.format(
                itemView.context.resources.getString(R.string.community_ends_at),
                DateUtils.convertFormat(item.endsAt, "yyyy.MM.dd HH")
            )
        // Shows the item's participantCount, which is a separate field from the summed totalCount
        // used for percentages.
        binding.txtTotalParticipants.text =
            String.format(itemView.context.resources.getString(R.string.community_poll_total_participant), item.participantCount)
        binding.txtTotalParticipants.visibility = View.VISIBLE
        // The choice containers filled by renderChoices are cleared too, so switching from voting
        // to results leaves no stale checkboxes.
        binding.boxResultData.removeAllViews()
        binding.rdsSinglePoll.removeAllViews()
        binding.boxDuplicatePoll.removeAllViews()

        item.pollChoiceItems.map {
            // For example, with a total of 10 and this choice at 3, the subtitle is the
            // people-unit text for 3 followed by (30%).
            val choiceCount = it.pollResultItems?.sumOf { poolItem -> poolItem.count } ?: 0L
            val countStr = String.format(itemView.context.resources.getString(R.string.unit_people), choiceCount)
            CommunityPollDataItem(itemView.context).apply {
                argument =
                    CommunityPollDataItem.Argument(
                        title = StringUtils.ellipsis(it.title, 75),
                        subTitle = countStr + "(${calculatePercent(choiceCount.toLong(), totalCount.toLong())}%)",
                        count = totalCount.toLong(),
                        datas =
                        it.pollResultItems?.map { poolItem ->
                            CommunityPollDataItem.Data(
                                name = poolItem.name,
                                count = poolItem.count,
                                unitPeople =  String.format(itemView.context.resources.getString(R.string.unit_people), poolItem.count)
                            )
                        } ?: emptyList(),
                        showMyChoice = participated,
                        myChoice = it.chose
                    )
            }
        }.forEach {
            binding.boxResultData.addView(it)
        }
    }

    /**
     * Rounds up, so 1 of 3 gives ceil(33.33) = 34. When total is 0 every target is 0 as well; 0.0
     * / 0 is NaN, and NaN.toInt() gives 0.
     */
    private fun calculatePercent(target: Long, total: Long): Int {
        return kotlin.math.ceil((target.toDouble() / total) * 100).toInt()
    }

    private fun renderChoices(item: PollItem, onChoiceChange: (Long, Boolean) -> Unit) {
        binding.txtTitle.text = item.title
        binding.txtEndAt.text =
            String.format(
                itemView.context.resources.getString(R.string.community_ends_at),
                DateUtils.convertFormat(item.endsAt, "yyyy.MM.dd HH")
            )
        // The participant count is hidden while voting is open.
        binding.txtTotalParticipants.visibility = View.GONE
        binding.boxResultData.removeAllViews()
        binding.rdsSinglePoll.removeAllViews()
        binding.boxDuplicatePoll.removeAllViews()
        // Sets the starting button state from the checked flags before any toggle happens.
        updateButtonStatus(item.pollChoiceItems)
        item.pollChoiceItems.map {
            ListMenuItem(itemView.context).apply {
                setMainMaxLine(Int.MAX_VALUE)
                leftArgument =
                    ListMenuItem.LeftArgument.Control(
                        mainTitle = StringUtils.ellipsis(it.title, 75),
                        checked = it.checked,
                        controlType = ListMenuItem.ControlType.CHECKBOX
                    ) { _, isOn ->
                        onChoiceChange(it.id, isOn)
                        // This is evaluated after the callback so the button reflects whatever the
                        // callback did to the checked flags.
                        updateButtonStatus(item.pollChoiceItems)
                    }
                rightArgument = ListMenuItem.RightArgument.Hidden
            }
        }.forEachIndexed { index, view ->
            val hasAnswerVote = index < item.pollChoiceItems.size - 1
            // Multi-choice polls go into the duplicate container with toggle handling enabled, and
            // single-choice polls go into rdsSinglePoll.
            if (item.allowChoiceDuplicates) {
                view.setOnControlButtonToggle()
                binding.boxDuplicatePoll.addView(view)
                if (hasAnswerVote) {
                    addDivider(binding.boxDuplicatePoll)
                }
            } else {
                binding.rdsSinglePoll.addView(view)
                if (hasAnswerVote) {
                    addDivider(binding.rdsSinglePoll)
                }
            }
        }
    }

    private fun updateButtonStatus(list: List<PollChoiceItem>) {
        // The button is enabled when at least one choice is checked; an empty list disables it.
        if (list.firstOrNull { it.checked } == null) {
            binding.rdsVote.status = Button.Status.DISABLED
        } else {
            binding.rdsVote.status = Button.Status.BASIC
        }
    }

    private fun addDivider(group: ViewGroup) {
        View(itemView.context).apply {
            setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.contents300))
            // The view is added before its params are touched because addView gives it default
            // params from the group.
            group.addView(this)
        }.run {
            (layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = itemView.context.resources.getDimensionPixelSize(R.dimen.border)
            }
        }
    }
}
