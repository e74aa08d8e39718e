/*
 * Community locations, each carrying the string value to report. Most values are lowercase with no
 * separators, while JOB_SUBJECT and INSIGHT use camel case.
 */
package kr.co.lantadex.data.entity.log.community

enum class CommunityLocation(val value: String) {
    POST_COMMENT("postcomment"),
    POST_LIKE("postlike"),
    POST_WRITE("postwrite"),
    COMMENT_LIKE("commentlike"),
    HOME_APPLY("homeapply"),
    SETTINGS("cmsetting"),
    MAIN_FEED("mainfeed"),
    JOB_SUBJECT("cmJobSubject"),
    INSIGHT("cmInsight"),
    POLL("poll"),
}
