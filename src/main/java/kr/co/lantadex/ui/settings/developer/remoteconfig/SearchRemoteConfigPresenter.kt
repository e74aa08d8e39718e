package kr.co.lantadex.ui.settings.developer.remoteconfig

import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics.RemoteConfigKeys as RemoteConfigConstant
import kr.co.lantadex.ui.base.presenter.BasePresenter
import org.json.JSONException
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

class SearchRemoteConfigPresenter(
    subscription: CompositeSubscription,
    private val view: SearchRemoteConfigView
) : BasePresenter(subscription, view) {
    interface SearchRemoteConfigView : BasePresenter.BaseView2 {
        fun setAppBarTitle(@StringRes title: Int)
        fun setInputSearch()
        fun setList()
        fun submitList(remoteConfigKeys: List<String>)
        fun showRemoteConfigDetailDialog(key: String, values: List<String>)
    }

    /**
     * Every declared field of RemoteConfigConstant holding a String becomes a key, read once at
     * construction; static fields ignore the receiver given to get.
     */
    private val remoteConfigKeys: List<String> = RemoteConfigConstant::class.java.declaredFields
        .map { it.get(RemoteConfigConstant::class.java) }
        .filterIsInstance<String>()

    fun onViewCreated() {
        view.setAppBarTitle(R.string.settings_developer_search_remote_config_title)
        view.setInputSearch()
        view.setList()
        view.submitList(remoteConfigKeys)
    }

    fun onInputSearchChanged(query: String?) {
        // A null query leaves the list as it is.
        query ?: return

        // Case-sensitive substring match; an empty query shows every key.
        view.submitList(remoteConfigKeys.filter { it.contains(query) })
    }

    fun onClickRemoteConfig(key: String) {
        val value = RemoteConfigManager.getConfigValue(key)
        // JSON values are pretty-printed, stripped of the outer braces and split into one entry per top-level key
        val values =
            if (value.startsWith("{") && value.endsWith("}")) {
                // Example: {"a":1,"b":{"c":2}} yields two entries, a": 1, and b": { plus its
                // nested lines, since only top-level keys sit at four-space indent; "{}" yields
                // none. Text in braces that isn't valid JSON is shown as it is.
                try {
                    JSONObject(value)
                        .toString(4)
                        .replaceFirst("{", "")
                        .let { it.substring(0, it.lastIndex) }
                        .split("\n    \"")
                        .filter(String::isNotBlank)
                } catch (e: JSONException) {
                    listOf(value)
                }
            } else {
                // An empty value shows an empty dialog list.
                if (value.isEmpty()) {
                    emptyList()
                } else {
                    listOf(value)
                }
            }

        view.showRemoteConfigDetailDialog(key, values)
    }
}
