/*
 * Drives the group settings screen as a small state machine over a checkable list of groups. The
 * state starts as ViewState and is changed here only through showState, which stores it and then
 * asks the view to react and redraw. Back and menu presses step to the previous or next state,
 * while add, update and delete requests go to the operator. Subclasses supply the post-load hook
 * and may handle events.
 */
package kr.co.lantadex.ui.group.settings.presenter

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.group.BaseGroup
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.CheckableItemList
import kr.co.lantadex.ui.group.settings.state.AddState
import kr.co.lantadex.ui.group.settings.state.EditState
import kr.co.lantadex.ui.group.settings.state.State
import kr.co.lantadex.ui.group.settings.state.ViewState
import kr.co.lantadex.ui.group.settings.view.GroupAddItemAdapter
import kr.co.lantadex.ui.group.settings.view.GroupItemAdapter
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.text.StringUtils

abstract class GroupSettingsPresenter(
    private val view: GroupSettingsContract.View,
    private val operator: GroupSettingsContract.Operator
) : CheckableItemList<BaseGroup>() {

    /**
     * A getter, so each read builds a new adapter wrapping this presenter.
     */
    val itemViewListener get() = GroupItemAdapter(this)
    val addViewListener get() = GroupAddItemAdapter(this)
    var state: State = ViewState(itemViewListener)

    fun load() {
        // Order matters: the list is replaced and the subclass hook runs before the view hears
        // that items arrived.
        operator.load { list ->
            reload(list)

            // 항목이 다 도착했습니다.
            onLoaded()
            view.onItemLoaded()
        }
    }

    fun onBackPressed(): Boolean {
        // False when the current state has no previous one, as in ViewState, so the caller can
        // handle back itself.
        return goPrevious()
    }

    fun onMenuClicked(): Boolean {
        return goNext()
    }

    fun onItemChecked(group: BaseGroup, isChecked: Boolean) {
        if (isChecked) check(group) else uncheck(group)
    }

    fun onItemClicked(group: BaseGroup) {
        state.selected(group)
    }

    fun onItemAddClicked() {
        showState(AddState(itemViewListener))
    }

    fun onItemEditClicked(group: BaseGroup) {
        showState(EditState(itemViewListener, group))
    }

    fun onItemDeleteClicked(group: BaseGroup) {
        view.showDialog(
            DialogFactory.create(
                view.context(),
                R.string.group_delete_guide,
                { _, _ ->
                    delete(group)
                },
                R.string.word_delete,
                R.color.accent100,
                true,
                R.string.group_delete_confirm
            )
        )
    }

    fun cancel() {
        goPrevious()
    }

    fun add(name: String?) {
        if (StringUtils.isEmpty(name)) {
            return
        }

        if (name != null) {
            // From AddState, next() is ViewState, so the screen leaves adding before the operator
            // is asked to add.
            goNext()
            operator.addGroup(name)
        }
    }

    fun update(group: BaseGroup) {
        if (StringUtils.isEmpty(group.name)) {
            return
        }

        operator.updateGroup(group)

        goNext()
    }

    fun delete(group: BaseGroup) {
        operator.deleteGroup(group)
        view.refresh(state)
    }

    /**
     * 다음 상태로 넘어갑니다.
     * 변환된 상태를 반영합니다.
     */
    private fun goNext(): Boolean {
        showState(state.next())
        return true
    }

    /**
     * 이전 상태로 돌아갑니다.
     * 변환된 상태를 반영합니다.
     */
    private fun goPrevious(): Boolean {
        // let yields Unit when a previous state exists, so this is true only after a transition; a
        // null previous changes nothing.
        return state.previous()?.let { showState(it) } != null
    }

    /**
     * 특정 상태를 보여줍니다.
     *
     * @param newState 변환될 상태
     */
    private fun showState(newState: State) {
        // 상태 변경 콜백을 호출합니다.
        state = newState
        view.onStateChanged()
        view.refresh(newState)
    }

    abstract fun assign()

    protected abstract fun onLoaded()

    open fun handle(event: Event<*>) = Unit
    open fun handle(event: DataResult<Any>) = Unit
}
