/*
 * Maps each profile section to the exact path string that identifies it.
 */
package kr.co.lantadex.ui.myprofile

enum class MyProfileNavigationPath(val path: String) {
    INTRODUCTION("introduction"),
    JOBS("jobs"),
    JOB_CATEGORY("jobCategory"),
    SKILLS("skills"),
    CAREERS("careers"),
    ADD_CAREER("add_career"),
    MAIN_CAREER_DESCRIPTION("main_career_description"),
    YEARS("years"),
    ACADEMIC_HISTORIES("academic_histories"),
    ADD_ACADEMIC_HISTORIES("add_academic_history"),
    ADD_LANGUAGE("add_language"),
    ROLE("role"),
    CERTIFICATE("certificate"),
    URL("url"),
    JOB_SEEK_STATUS("job_seek_status"),
    SEARCH_BLACKLIST("search_blacklist"),
    ADD_CAREER_FROM_CARDS("add_career_from_cards");

    companion object {
        /**
         * Linear, case-sensitive match on path: get("careers") gives CAREERS, while
         * get("job_category") and get("add_academic_histories") give null because those entries
         * use "jobCategory" and "add_academic_history".
         */
        fun get(path: String): MyProfileNavigationPath? {
            return values().find { it.path == path }
        }
    }
}
