/*
 * Draws one row of the sharebook picker, with a radio button, the book name and a stack-count
 * line, and sets the row to NORMAL or DISABLED. bind stores the sharebook before setCount reads
 * it, so call bind before the count is shown. Only the radio is wired; the checkbox is set to null
 * and its change hook is empty.
 */
package kr.co.lantadex.ui.mybook.export

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import kr.co.lantadex.R
import kr.co.lantadex.binding.SelectShareBookItemBinding
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong
import kr.co.lantadex.util.ResourceUtil

class SelectSharebookItemView(context: Context) : BaseCheckItemViewLong<Sharebook>(context) {

    private val binding: SelectShareBookItemBinding =
        SelectShareBookItemBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var sharebook: Sharebook

    init {
        initializeView()
    }

    /**
     * Redraws the root background from the current state and the radio's checked flag, and does
     * nothing while no radio is set.
     */
    override fun updateCheckView() {
        radioButton?.also {
            convertBackground(state, it.isChecked, binding.boxRoot)
        }
    }

    override fun setCheckbox() {
        checkBox = null
    }

    override fun setRadio() {
        radioButton = binding.radio
    }

    override fun setOnLongClickBoxRoot() {
        binding.boxRoot.setOnLongClickListener { onLongClickBoxRoot() }
    }

    override fun setOnCheckedChangedCheckbox() {
    }

    override fun setOnCheckedChangedRadio() {
        // Passes every change of the radio to onCheckChangedByUser.
        binding.radio.setOnCheckedChangeListener { _, checked ->
            onCheckChangedByUser(checked)
        }
    }

    /**
     * remainingCount is the value checked against the book's capacity in setCount.
     */
    fun bind(sharebook: Sharebook, remainingCount: Int) {
        super.setItem(sharebook)
        this.sharebook = sharebook

        setOnClickListener(binding.boxRoot)

        // set title
        binding.txtTitle.text = sharebook.name

        // set count
        setCount(remainingCount)
    }

    private fun setCount(remainingCount: Int) {
        // A book with a maximum is judged by isStackOver(remainingCount) and shows both counts; a
        // book without one is judged by its team contract and shows only the current count.
        if (sharebook.maxStackCount != null) {
            if (sharebook.isStackOver(remainingCount)) {
                // An over-capacity book becomes DISABLED and its count turns accent-colored.
                setState(State.DISABLED)
                binding.txtCount.text = String.format(
                    ResourceUtil.getString(R.string.add_card_registered_max),
                        sharebook.stackCount, sharebook.maxStackCount)
                binding.txtCount.setTextColor(ContextCompat.getColor(context, R.color.accent100))
            } else {
                setState(State.NORMAL)
                binding.txtCount.text = String.format(
                    ResourceUtil.getString(R.string.add_card_registered_basic),
                        sharebook.stackCount, sharebook.maxStackCount)
                binding.txtCount.setTextColor(ContextCompat.getColor(context, R.color.contents000))
            }
        } else {
            val contract = sharebook.team?.contract
            // A missing team or contract counts as not created and disables the row; for example,
            // a present team with an inactive contract is DISABLED, and an active one is NORMAL.
            val isUnCreated = sharebook.team == null || contract == null

            val isDisable = if (isUnCreated) {
                true
            } else {
                !contract.isActive
            }
            setState(if (isDisable) State.DISABLED else State.NORMAL)
            binding.txtCount.text =
                    String.format(ResourceUtil.getString(R.string.add_card_registered), sharebook.stackCount)
            binding.txtCount.setTextColor(ContextCompat.getColor(context, R.color.contents000))
        }
    }

}
