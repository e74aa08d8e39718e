/*
 * Runs the group settings screen as a picker for the card creation confirm step. On the first load
 * it checks the group ids passed in through Parameter. On assign it returns the checked ids to the
 * calling activity as its result.
 */
package kr.co.lantadex.ui.cards.card.create.confirm

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.cards.stack.GroupSettingsModel
import kr.co.lantadex.ui.group.settings.GroupActivity
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter

/**
 * 카드 생성 확인 단계에서 그룹을 선택하고 선택 결과를 돌려주는 프레젠터
 */
class CreateCardGroupPresenter(private val view: GroupSettingsContract.View
                               , private val param: Parameter
) : GroupSettingsPresenter(view, GroupSettingsModel(view)) {

    /**
     * Makes onLoaded apply the initial ids from param at most once, even if onLoaded is called
     * again.
     */
    private var loaded = false

    override fun onLoaded() {
        if (loaded) return

        check(param.groupIds)

        loaded = true

    }

    override fun handle(event: Event<*>) {
        when (event.code) {
            // Codes 2000 and 5000 reload the list. Code 5001 expects a Long group id as the event
            // param and checks that one id.
            2000, 5000 -> load()
            5001 -> check(event.param as Long)
        }
    }

    override fun assign() {
        val checked = checkedIds()

        val intent = Intent()
        // The checked ids go out as a LongArray under GROUP_INTENT_KEY, and an empty selection
        // sends an empty array.
        intent.putExtra("GROUP_INTENT_KEY", checked.toLongArray())

        val activity = view.activity()
        // With no activity no result is set, but onFinish still runs.
        activity?.setResult(Activity.RESULT_OK, intent)

        view.onFinish()
    }

    class Parameter(val groupIds: LongArray) : GroupActivity.Parameter() {

        override fun newPresenter(view: GroupSettingsContract.View): GroupSettingsPresenter
             = CreateCardGroupPresenter(view, this)

        companion object {
            // Android reads this static CREATOR field when unparceling, and @JvmField exposes it
            // as a plain field.
            @JvmField val CREATOR: Parcelable.Creator<Parameter> = GsonCreator(Parameter::class.java)
        }
    }
}
