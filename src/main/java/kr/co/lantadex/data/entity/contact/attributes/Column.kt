/*
 * Names the contact data column each field is read from; several fields share generic columns
 * whose meaning depends on the row's mime type.
 */
package kr.co.lantadex.data.entity.contact.attributes

enum class Column(val columnName: String) {

    MIME_TYPE("mimetype"),

    ID("contact_id"),

    NAME("display_name"),

    PHONETIC_NAME("phonetic_name"),

    PHOTO("photo_thumb_uri"),

    EMAIL_TYPE("data2"),

    EMAIL("data1"),

    PHONE_TYPE("data2"),

    PHONE("data1"),

    COMPANY("data1"),

    TITLE("data4"),

    ADDRESS_TYPE("data2"),

    ADDRESS("data1");

    companion object {
        @JvmStatic
        fun selection(): Array<String> {
            // Returns every column name in declaration order, so shared names such as data1 appear
            // more than once.
            return values().map(Column::columnName).toTypedArray()
        }
    }
}
