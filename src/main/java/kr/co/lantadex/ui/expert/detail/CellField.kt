/*
 * Pairs each expert detail cell with a short string label, and some labels differ from the
 * constant names.
 */
package kr.co.lantadex.ui.expert.detail

enum class CellField(val label: String) {
    INTRODUCTION("intro"),
    JOB_CATEGORY("jobCategory"),
    SKILL("skill"),
    CAREER_DESCRIPTION("careerDescription"),
    ACADEMIC_HISTORY("edu"),
    LANGUAGE("language"),
    ROLE("role"),
    CERTIFICATE("license"),
    URL("url"),
    WEB("web"),
}
