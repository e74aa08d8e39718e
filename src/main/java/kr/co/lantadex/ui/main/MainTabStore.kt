/*
 * Holds the main screen's current tab as shared state and publishes each change to subscribers. It
 * also records whether the home tab is in use, which decides the default that `resetCurrentTab`
 * restores.
 */
package kr.co.lantadex.ui.main

import rx.subjects.PublishSubject

object MainTabStore {

    /**
     * A PublishSubject replays nothing, so new subscribers get only later changes and not the
     * current tab.
     */
    private val tabSubject: PublishSubject<MainTab> = PublishSubject.create()

    @JvmStatic
    var currentTab: MainTab = MainTab.HOME
        set(value) {
            val previousTab = field
            field = value
            // Assigning the same tab again emits nothing, so listeners fire only on real changes.
            if (previousTab != value) {
                tabSubject.onNext(value)
            }
        }

    @JvmStatic
    var isHomeUsed = false

    @JvmStatic
    fun onTabChanged(): PublishSubject<MainTab> = tabSubject

    @JvmStatic
    fun isCurrentlyAt(tab: MainTab) = currentTab == tab

    @JvmStatic
    fun resetCurrentTab() {
        currentTab = if (isHomeUsed) MainTab.HOME else MainTab.CARD_BOOK
    }
}

/**
 * Switches the main screen to the tab, as assigning MainTabStore.currentTab does.
 */
fun setCurrentTab(tab: MainTab) {
    MainTabStore.currentTab = tab
}
