/*
 * Column names for a card's name, phone, fax, email and company fields in provider cursors.
 */
package kr.co.lantadex.data.provider

enum class CardDataProjection {

    NAME_FIRST,
    NAME_LAST,

    MOBILE_INTERNATIONAL_CODE,
    MOBILE_NATIONAL_NUMBER,
    MOBILE_NORMALIZED_NUMBER,

    TEL_INTERNATIONAL_CODE,
    TEL_NATIONAL_NUMBER,
    TEL_NORMALIZED_NUMBER,

    FAX_INTERNATIONAL_CODE,
    FAX_NATIONAL_NUMBER,
    FAX_NORMALIZED_NUMBER,

    EMAIL,

    COMPANY,
    DEPARTMENT,
    POSITION;

    companion object {
        /**
         * Names follow declaration order, so reordering constants reorders columns, and these must
         * match the row values DataProvider writes.
         */
        val projections: Array<String> get() {
            return CardDataProjection.values().map { it.name }.toTypedArray()
        }
    }

}
