package kr.co.lantadex.ui.cards.stack.detail.birthday

/**
 * Tags are the constant names "MONTH" and "DAY", so they stay distinct.
 */
enum class BirthdayEditNumberPickerDialogType {
    MONTH,
    DAY;
    /**
     * [NumberPickerDialog]을 식별하기 위한 [String] Tag를 리턴한다.
     */
    fun toTag(): String = name
}
