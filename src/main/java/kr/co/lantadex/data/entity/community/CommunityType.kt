/*
 * Lists community kinds, each with its lowercase string form in communityType.
 */
package kr.co.lantadex.data.entity.community

enum class CommunityType(val communityType: String) {
    JOB("job"), SUBJECT("subject"), INSIGHT("insight")
}
