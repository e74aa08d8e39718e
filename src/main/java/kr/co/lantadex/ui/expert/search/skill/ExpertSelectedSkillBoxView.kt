/*
 * Shows the chosen skills as removable tags in rows above a search input, with the last row
 * sharing the input's line when there is room. It reports typed keywords, added skills and deleted
 * skills to a SearchListener. initialize must run first: it copies the skills, sets the listener,
 * installs the input handlers and starts the debounced keyword stream; refresh or refreshAllView
 * then draws the tags. Each change goes through addTagView, removeLastTag or removeSkill, which
 * decide whether a row sits in boxRoot ahead of the search line or inside boxSearch ahead of the
 * input, then re-measure so later width checks see current sizes. rowViews and selectedSkills are
 * the shared state, and the last entry of rowViews is the row that may sit beside the input.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.TagViewModel
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.binding.ExpertSkillTagSearchBinding
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.ViewUtils
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class ExpertSelectedSkillBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once; boxRoot holds the tag rows followed
     * by boxSearch as its last child, and the code that inserts and clears rows relies on that
     * order.
     */
    private val binding: ExpertSkillTagSearchBinding =
        ExpertSkillTagSearchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the keyword subscription; clear() rather than unsubscribe() leaves it reusable after a
     * detach.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Rows in display order; only the last one ever joins the search line.
     */
    private var rowViews: MutableList<TagRowView> = mutableListOf()
    private val selectedSkills: MutableList<Skill> = mutableListOf()

    lateinit var listener: SearchListener

    /**
     * Copies the skills but draws no tags, so refresh or refreshAllView must follow. A sidePadding
     * of zero or less keeps the layout's own horizontal padding.
     */
    fun initialize(selectedSkills: MutableList<Skill>, listener: SearchListener, sidePadding: Int = 0) {
        this.selectedSkills.clear()
        this.selectedSkills.addAll(selectedSkills)
        this.listener = listener

        if (sidePadding > 0) {
            binding.boxRoot.setPadding(
                sidePadding,
                binding.boxRoot.paddingTop,
                sidePadding,
                binding.boxRoot.paddingBottom
            )
        }

        binding.inputSearch.apply {
            filters = arrayOf(
                // Rejects input containing characters outside Korean, alphanumerics, whitespace and common symbols
                InputFilter { source, _, _, _, _, _ ->
                    val pattern = Pattern.compile(
                        "([\u20a9~`!@#\\\\\$%^&*()-=_+\\[\\];',./{}|:\"<>?]|[a-zA-Z0-9\u3131-\u314e\u314f-\u3163\uac00-\ud7a3\\s]|[\\u318d\\u119e\\u11a2\\u2025])*",
                        Pattern.UNICODE_CASE
                    )
                    // Returning an empty string drops the whole inserted chunk, so a paste with
                    // one rejected character is discarded entirely; null keeps the input as typed.
                    // The Pattern is compiled again on every edit.
                    if (!pattern.matcher(source).matches()) "" else null
                },
                InputFilter.LengthFilter(30)
            )
            onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    scrollToSearch()
                }
            }
            // The search action turns the typed text into a tag. The 15-skill cap is checked only
            // here, not in addSkill. Whitespace-only text passes the isNotEmpty check, but
            // addSkill drops it after trimming.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.text.toString().isNotEmpty()) {
                        if (canAddTag()) {
                            addSkill(
                                skill = Skill(
                                    name = binding.inputSearch.text.toString().trim()
                                )
                            )
                        }
                    }
                    // The input is cleared and the keyboard kept open even when the tag was
                    // refused, for example at the cap.
                    binding.inputSearch.setText("")
                    KeyboardUtils.showKeyboard(binding.inputSearch)
                }
                // Returning false lets the default editor action handling continue.
                false
            }
            // Backspace on an empty input deletes the most recent tag. Only ACTION_DOWN counts, so
            // one press removes one tag.
            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.inputSearch.text.toString().isEmpty()) {
                            if (rowViews.size > 0) {
                                removeLastTag()
                            }
                        }
                    }
                }
                false
            }
        }

        // Clearing first stops a repeated initialize from stacking a second keyword stream.
        subscriptions.clear()
        subscribeSearch()
    }

    /**
     * throttleWithTimeout emits a keyword only after 300 ms with no newer one, so quickly typing
     * three letters sends one search. Results arrive on the main thread, and an error is only
     * printed, which ends the stream.
     */
    private fun subscribeSearch() {
        subscriptions.add(
            binding.inputSearch.onSearch()
                .throttleWithTimeout(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it -> listener.onSearched(it.trim()) },
                    { e -> e.printStackTrace() }
                )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the keyword stream that was cleared on detach; the listener check skips views
        // that were never initialized, and hasSubscriptions prevents a duplicate.
        if (::listener.isInitialized && !subscriptions.hasSubscriptions()) subscribeSearch()
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Replaces the copied skills and rebuilds every row from scratch without notifying the
     * listener.
     */
    fun refresh(selectedSkills: MutableList<Skill>) {
        this@ExpertSelectedSkillBoxView.selectedSkills.clear()
        this@ExpertSelectedSkillBoxView.selectedSkills.addAll(selectedSkills)
        refreshAllView()
    }

    /**
     * Names are compared trimmed and case-insensitively, so with "Kotlin" chosen, " kotlin " is
     * ignored. The stored Skill keeps its name as passed in, and only a new skill reaches the view
     * and the listener.
     */
    fun addSkill(skill: Skill) {
        val name = skill.name?.trim()
        if (name.isNullOrEmpty()) return

        val existValue = selectedSkills.find { it.name.equals(name, ignoreCase = true) }
        if (existValue == null) {
            selectedSkills.add(skill)
            updateHint()
            addTagView(skill)
            listener.onSkillAdded(skill)
        }
    }

    fun refreshAllView() {
        clearRows()
        updateHint()
        selectedSkills.forEach { skill ->
            addTagView(skill)
        }
    }

    fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputSearch)
    }

    /**
     * Empties every row and removes all boxRoot children except the last one, the search line. It
     * then detaches any row beside the input, leaving the input alone.
     */
    private fun clearRows() {
        rowViews.forEach { rowView -> rowView.removeAllViews() }
        rowViews.clear()
        if (binding.boxRoot.childCount > 0) {
            val searchIndex = binding.boxRoot.childCount - 1
            binding.boxRoot.removeViews(0, searchIndex)
            binding.boxRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
        removeSearchRow()
    }

    /**
     * Places a measured tag by trying four layouts in order. If the last row plus the tag plus the
     * input's minimum width fits, the row stays on or moves to the search line. If only the row
     * plus the tag fits, the row goes to boxRoot and an empty new row takes the search line. If
     * the tag alone plus the input fits, it starts a new row on the search line. Otherwise the tag
     * is ellipsized and gets its own row in boxRoot, leaving the input alone.
     */
    private fun addTagView(skill: Skill) {
        val newTagView = createSkillTagView(skill)
        // The first tag creates and registers the first row.
        val usedRow = getLastRowBox() ?: TagRowView(context).also { rowViews.add(it) }
        val minInputWidth = getInputSearchMinWidth()

        when {
            fitsInRow(minInputWidth, usedRow, newTagView) -> {
                usedRow.addView(newTagView)
                // A view can have only one parent, so the row leaves boxRoot before joining the
                // search line. If the line is already wrapped, this row is already there and
                // addRowToSearch does nothing.
                if (!isSearchWrapped) removeRowFromBox(usedRow)
                addRowToSearch(row = usedRow)
            }
            fitsInRow(usedRow, newTagView) -> {
                usedRow.addView(newTagView)
                if (isSearchWrapped) {
                    removeSearchRow()
                    addRowToBox(row = usedRow)
                    // The empty new row becomes the last row, so the next tag is tested against
                    // it.
                    addRowToSearch(row = addNewRow())
                } else {
                    addRowToBox(row = usedRow)
                }
            }
            fitsInRow(getInputSearchMinWidth(), newTagView) -> {
                removeSearchRow()
                addRowToBox(row = usedRow)
                addRowToSearch(row = addNewRow().apply {
                    addView(newTagView)
                })
            }
            else -> {
                removeSearchRow()
                addRowToBox(row = usedRow)
                addRowToBox(row = addNewRow().apply {
                    newTagView.changeTextEllipsizeEnd()
                    addView(newTagView)
                })
            }
        }

        updateBoxHeight()
    }

    private fun fitsInRow(vararg views: View): Boolean {
        return fitsInRow(0, *views)
    }

    /**
     * Example: a 1080 px screen with 24 + 24 padding leaves 1032. A 700 px row plus a 250 px tag
     * is 950 and fits, but adding a 120 px input minimum gives 1070, which does not. A total equal
     * to the available width counts as not fitting.
     */
    private fun fitsInRow(calculatedWidth: Int , vararg views: View): Boolean {
        var viewsWidth = 0
        for (it in views) {
            viewsWidth += it.measuredWidth
        }
        val totalWidth = calculatedWidth + viewsWidth

        val screenWidth = DeviceInfo.getScreenWidth()
        val availableWidth = screenWidth - binding.boxRoot.paddingStart - binding.boxRoot.paddingEnd
        return availableWidth > totalWidth
    }

    private fun createSkillTagView(skill: Skill): TagItemView {
        return TagItemView(context).also { view ->
            view.bind(TagViewModel(id = skill.id, name = skill.name), object : TagItemView.TagClickListener {
                override fun onClick(tag: TagViewModel?) {
                    tag?.let { removeSkill(tag) }
                }
            })
            view.setTextColor(R.color.contents999)
            view.setBackgroundSrc(R.drawable.bg_expert_tag_contents000)
            view.setDeleteIconVisible(true)
            // Measured here so fitsInRow can read measuredWidth before any layout pass.
            view.measure()
        }
    }

    /**
     * Handles backspace by removing the last tag view of the last row. It then either drops the
     * emptied row or, if the shortened row now fits beside the input, moves it from boxRoot onto
     * the search line.
     */
    private fun removeLastTag() {
        var wasRemoved = false
        getLastRowBox()?.let { lastRow ->
            val tagView = getLastTagView()
            tagView?.let {
                lastRow.removeView(tagView)
                if (lastRow.isEmpty()) {
                    if (isSearchWrapped) {
                        removeSearchRow()
                    } else {
                        removeRowFromBox(lastRow)
                    }
                    rowViews.remove(lastRow)
                } else if (!isSearchWrapped) {
                    getInputSearchMinWidth().run {
                        if (fitsInRow(this, lastRow)) {
                            removeRowFromBox(lastRow)
                            addRowToSearch(lastRow)
                        }
                    }
                }

                // The skill is matched by exact, case-sensitive equality with the tag's text,
                // unlike the case-insensitive check in addSkill. If nothing matches, only the view
                // is removed.
                val index = selectedSkills.indexOfFirst { skill -> skill.name == tagView.getTagText() }
                if (index >= 0) {
                    val skill = selectedSkills[index]
                    if (selectedSkills.remove(skill))
                        listener.onSkillDeleted(skill)
                }

                updateHint()
                updateBoxHeight()
                wasRemoved = true
            }

            // The last row has no tag left, so drop it
            if (!wasRemoved) {
                if (isSearchWrapped) removeSearchRow() else removeRowFromBox(lastRow)
                rowViews.removeAt(rowViews.size-1)
            }
        }
    }

    /**
     * Any tag may be tapped, so instead of patching one row the whole layout is rebuilt from the
     * remaining skills in order, which reflows every tag after the removed one.
     */
    private fun removeSkill(tag: TagViewModel) {
        val index = selectedSkills.indexOfFirst { skill -> skill.name == tag.name }
        if (index >= 0) {
            val skill = selectedSkills[index]
            if (selectedSkills.remove(skill)) {
                clearRows()
                selectedSkills.forEach { addTagView(it) }
                listener.onSkillDeleted(skill)
                updateHint()
                updateBoxHeight()
            }
        }
    }

    private fun addRowToBox(row: View) {
        // A row already attached somewhere stays put, so the search line's row is never added
        // twice.
        if (row.parent != null) return

        // Inserting before the last child keeps boxSearch at the bottom.
        val searchIndex = binding.boxRoot.childCount - 1
        binding.boxRoot.addView(row, searchIndex)
        binding.boxRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    private fun removeRowFromBox(row: View) {
        binding.boxRoot.removeView(row)
        binding.boxRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    /**
     * Only one row may share the search line, so this does nothing when one is already there. The
     * row goes before the input, which is boxSearch's last child, and the input gets a small left
     * gap.
     */
    private fun addRowToSearch(row: View) {
        if (!isSearchWrapped) {
            binding.inputSearch.layoutParams = binding.inputSearch.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    leftMargin = ResourceUtil.getDimension(R.dimen.half_fit).toInt()
                }
            }
            binding.boxSearch.addView(row, binding.boxSearch.childCount - 1)
            binding.boxSearch.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }

    private fun removeSearchRow() {
        if (isSearchWrapped) {
            binding.inputSearch.layoutParams = binding.inputSearch.layoutParams.apply {
                if (this is LinearLayout.LayoutParams) {
                    leftMargin = 0
                }
            }
            // Index 0 is the row added by addRowToSearch, because the input is the only other
            // child.
            binding.boxSearch.removeViewAt(0)
            binding.boxSearch.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
    }

    private fun updateBoxHeight() {
        // Limit the box to three rows once it grows beyond that
        val newHeight = if (binding.boxRoot.childCount >= 3) {
            // childCount includes the search line, so the cap starts at two tag rows plus the
            // search line. Example: a 32 px tag height and 12 px spacing give (32 + 12) × 3 = 132
            // px plus the vertical padding.
            val buttonViewHeight = ResourceUtil.getDimension(R.dimen.expert_tag_item_view_height)
            val rowSpacing = resources.getDimensionPixelSize(R.dimen.spacing_12)
            val padding = binding.boxRoot.paddingTop + binding.boxRoot.paddingBottom
            ((buttonViewHeight + rowSpacing) * 3).toInt() + padding
        } else {
            LayoutParams.WRAP_CONTENT
        }

        // Posted so the new height is applied outside the current layout pass; scrolling
        // afterwards keeps the input in view once the box becomes scrollable.
        post {
            this.layoutParams = RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                newHeight
            )
            this.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            scrollToSearch()
        }
    }

    private fun scrollToSearch() {
        this.scrollTo(this.x.toInt(), binding.boxSearch.top)
    }

    fun canAddTag(): Boolean = selectedSkills.size < 15

    private fun getLastRowBox(): TagRowView? {
        return if (rowViews.isNotEmpty()) rowViews[rowViews.size - 1] else null
    }

    private fun getLastTagView(): TagItemView? {
        return getLastRowBox()?.getLastTagView()
    }

    private fun addNewRow(): TagRowView = TagRowView(
        context
    ).also { rowViews.add(it) }

    /**
     * A single space hides the placeholder once tags exist. Re-measuring updates the input's size
     * for later fit checks.
     */
    private fun updateHint() {
        if (selectedSkills.isNotEmpty()) {
            binding.inputSearch.hint = " "
        } else {
            binding.inputSearch.setHint(R.string.expert_hint_skill_tag_input_search)
        }
        binding.inputSearch.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    // True while a tag row shares the line with the search input
    private val isSearchWrapped: Boolean
        get() = binding.boxSearch.childCount > 1

    /**
     * The room the input must keep beside a row, used in every fit test that involves the search
     * line.
     */
    private fun getInputSearchMinWidth(): Int = ViewUtils.dpToPx(40)

    fun setInputSearchText(text: String) {
        binding.inputSearch.setText(text)
    }

    /**
     * keyword is already trimmed, and the skill arguments are the Skill objects that were added or
     * removed.
     */
    interface SearchListener {
        fun onSearched(keyword: String?)
        fun onSkillAdded(skill: Skill?)
        fun onSkillDeleted(skill: Skill?)
    }
}
