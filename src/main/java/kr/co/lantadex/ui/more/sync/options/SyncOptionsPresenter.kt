/*
 * Contract shared by both options presenters and screens: load options into initView, expose the
 * editable option, and save with onSaved.
 */
package kr.co.lantadex.ui.more.sync.options

import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.more.sync.entity.ContactOption

interface SyncOptionsPresenter {
    fun setOptions()
    fun contactOption(): ContactOption
    fun save()

    interface SyncOptionsView: BasePresenter.BaseView2 {
        fun initView(contactOption: ContactOption)
        fun onSaved()
    }
}
