/*
 * Hosts a collapsible list of renewals inside a parent row, backed by a MyBookAdapter. At init,
 * the open state saved in SessionPreferences2 (default true) sets the arrow icon and list
 * visibility. bind hides the whole row when there are no renewals, dims it and disables item
 * clicks under penalty, and shows at most 20 entries plus a footer. Tapping the arrow animates the
 * list height, saves the flipped state and reports the row's new height through onHeightChanged.
 */
package kr.co.lantadex.ui.mybook

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.binding.MybookRenewalListBinding
import kr.co.lantadex.domain.entity.renewal.Renewal
import kr.co.lantadex.ui.mybook.model.MyBookItemModel
import kr.co.lantadex.util.decoration.EdgeSpacingDecoration

class MyBookRenewalListViewHolder(
    private val binding: MybookRenewalListBinding,
    private val listener: MyBookAdapter.Listener?,
    private val onHeightChanged: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val KEY_OPEN_STATE = "MY_BOOK_RENEWAL_LIST_OPENED"
    }

    /**
     * Starts with the constructor listener. bind swaps it to null or back depending on penalty.
     */
    private val adapter = MyBookAdapter(listener)

    init {
        binding.list.addItemDecoration(
            EdgeSpacingDecoration(
                binding.root.context,
                R.dimen.spacing_0, R.dimen.spacing_8
            )
        )
        binding.list.adapter = adapter

        // 저장된 펼침 상태에 따라 초기 UI 설정
        val isOpen = SessionPreferences2.getBoolean(KEY_OPEN_STATE, true)
        // An up arrow means the list is open, a down arrow that it is collapsed.
        binding.imgArrow.setImageResource(
            if (isOpen) R.drawable.icon_dropup_s else R.drawable.icon_dropdown_s
        )
        binding.list.visibility = if (isOpen) View.VISIBLE else View.GONE
        setupArrowClick()
    }

    fun bind(renewals: List<Renewal>, totalRenewalCount: Int, penalty: Boolean) {

        // With no renewals, the row is set to GONE and given 0×0 layout params so it takes no
        // space in the parent. A later non-empty bind restores MATCH_PARENT by WRAP_CONTENT.
        if (renewals.isEmpty()) {
            binding.root.visibility = View.GONE
            binding.root.layoutParams = ViewGroup.LayoutParams(0, 0)
            return
        } else {
            binding.root.alpha = if (penalty) 0.3f else 1f
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Under penalty the adapter's listener is null, so tapping a renewal or the footer
            // does nothing. The row is also drawn at 0.3 alpha.
            adapter.setListener(if (penalty) null else listener)
            binding.root.visibility = View.VISIBLE
        }

        // The title uses totalRenewalCount, which can differ from the number of rows shown.
        binding.txtTitle.text = String.format(
            itemView.context.getString(R.string.mybook_renewal_list_title),
            totalRenewalCount
        )

        // For example, 35 renewals with a total of 35 give 20 renewal rows plus a footer, 21
        // items. 5 renewals with a total of 25 give 5 rows plus a footer.
        val items = ArrayList<MyBookItemModel>().apply {
            addAll(
                renewals.take(20).map { model ->
                    MyBookItemModel.RenewalModel(
                        model,
                        onClick = { listener?.onClickProfile(model) }
                    )
                }
            )

            if (totalRenewalCount > 20) {
                add(
                    MyBookItemModel.FooterModel(
                        onClick = { listener?.onClickShowAll() }
                    )
                )
            }
        }
        // The new list is diffed against the previous one with RenewalDiffCallback.
        adapter.submitList(items)
    }

    private fun setupArrowClick() {
        binding.imgArrow.setOnClickListener {
            // If the list was saved as closed, init left it GONE, so it is made visible first for
            // the height animation to show.
            if (binding.list.visibility != View.VISIBLE) {
                binding.list.visibility = View.VISIBLE
            }

            // 적용된 XML 값 가져오기
            val maxHeight = itemView.context.resources.getDimension(R.dimen.mybook_renewal_list_height)
            // The direction comes from the saved preference, not from the view's current height or
            // visibility.
            val isOpen = SessionPreferences2.getBoolean(KEY_OPEN_STATE, true)

            // UI 즉시 변경
            binding.imgArrow.setImageResource(
                if (isOpen) R.drawable.icon_dropdown_s else R.drawable.icon_dropup_s
            )
            // 애니메이션
            if (isOpen) {
                // 닫히는 애니메이션
                animateHeight(maxHeight, 0f, maxHeight)
            } else {
                // 열리는 애니메이션
                animateHeight(0f, maxHeight, maxHeight)
            }
            // 상태 변경 및 저장
            SessionPreferences2.put(KEY_OPEN_STATE, !isOpen)
        }
    }

    // 애니메이션 헬퍼
    private fun animateHeight(from: Float, to: Float, maxHeight: Float) {
        // No target object is given, so only a float runs from `from` to `to`. The update listener
        // applies each value as the list height.
        ObjectAnimator.ofFloat(from, to).apply {
            addUpdateListener { valueAnimation ->
                val animatedHeight = valueAnimation.animatedValue as Float
                val newHeight = animatedHeight.toInt()
                // Reassigning layoutParams makes the list lay out again with the new height on
                // every frame.
                binding.list.layoutParams = binding.list.layoutParams.apply {
                    height = newHeight
                }
                // 투명도 조절
                binding.list.alpha = if (animatedHeight == 0f) 0f else animatedHeight / maxHeight
            }

            // 애니메이션 종료 리스너
            addListener(object : AnimatorListenerAdapter() {
                // Runs after the last frame, so the reported root height already reflects the
                // final list height.
                override fun onAnimationEnd(animation: Animator) {
                    // 애니메이션 종료 후, 변경된 높이를 부모 뷰에 알림
                    onHeightChanged(binding.root.height)
                }
            })

            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            start()
        }
    }
}
