/*
 * Lists the main screen tabs and resolves a tab from a name, falling back to the tab stored in
 * MainTabStore.
 */
package kr.co.lantadex.ui.main

enum class MainTab {
    HOME, // 홈
    CARD_BOOK,
    NOW,
    COMMUNITY, // 커뮤니티
    CAREER, // 커리어
    MY_PROFILE; // 나의 프로필
    
    companion object {
        /**
         * Returns null for a null name or for one that matches no constant exactly.
         */
        fun find(name: String?): MainTab? {
            return if (name == null) {
                null
            } else try {
                valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        
        fun from(name: String?): MainTab {
            var result = MainTabStore.currentTab
            
            // When home is unused, a stored HOME becomes CARD_BOOK in both the result and the
            // store.
            if (result == HOME && !MainTabStore.isHomeUsed) {
                result = CARD_BOOK
                MainTabStore.currentTab = CARD_BOOK
            }
            
            if (name != null) {
                try {
                    val tab = valueOf(name)
                    // With home in use, a NOW request is ignored: from("NOW") with CAREER stored
                    // returns CAREER.
                    if (MainTabStore.isHomeUsed && tab == NOW) {
                        return result
                    }
                    
                    result = tab
                } catch (e: IllegalArgumentException) {
                    // Suppress illegal argument exception, if wrong start value given
                    return result
                }
            }
            
            return result
        }
    }
}
