package kr.co.lantadex.ui.cardbook

import rx.subjects.PublishSubject

object CardBookTabState {

    private val tabChangeSubject: PublishSubject<CardBookTab> = PublishSubject.create()

    // Tab reported by currentTab; selectPagerTab moves it without notifying.
    private var shownTab: CardBookTab = CardBookTab.MY_BOOK

    // Tab last set through currentTab; used to decide whether to notify.
    private var lastSetTab: CardBookTab = CardBookTab.MY_BOOK

    var currentTab: CardBookTab
        get() = shownTab
        set(value) {
            val old = lastSetTab
            lastSetTab = value
            shownTab = value
            // Compares with the last assigned tab, not shownTab, so a selectPagerTab move neither
            // triggers nor suppresses this emission.
            if (old != value) {
                tabChangeSubject.onNext(value)
            }
        }

    fun selectPagerTab(tab: CardBookTab) {
        shownTab = tab
    }

    @JvmStatic
    fun onTabChange(): PublishSubject<CardBookTab> = tabChangeSubject

    /**
     * Compares against shownTab, which selectPagerTab may have moved without notifying.
     */
    @JvmStatic
    fun isCurrentlyAt(tab: CardBookTab): Boolean = currentTab == tab

    @JvmStatic
    fun resetCurrentTab() {
        // Emits MY_BOOK only if the last assigned tab was something else.
        currentTab = CardBookTab.MY_BOOK
    }
}
