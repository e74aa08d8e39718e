/*
 * Models a remote config payload with a type enum naming one of three variants, plus one nested
 * block per variant. All three blocks are required constructor parameters, yet every field inside
 * them is an optional string. Gson maps the JSON keys through the SerializedName annotations, and
 * campaign stays null when absent.
 */
package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigJobSeekingStatusAfterSignupContents(
    @SerializedName("type")
    val type: Type = Type.A,
    @SerializedName("typeA")
    val typeA: TypeA,
    @SerializedName("typeB")
    val typeB: TypeB,
    @SerializedName("typeC")
    val typeC: TypeC,
    @SerializedName("campaign")
    val campaign: String? = null
) {
    /**
     * Gson matches the enum by its annotations, so the JSON strings "typeA", "typeB" and "typeC"
     * become A, B and C, and a bare "A" would not match.
     */
    enum class Type {
        @SerializedName("typeA") A,
        @SerializedName("typeB") B,
        @SerializedName("typeC") C
    }

    data class TypeA(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("confirmText")
        val confirmText: String? = null,
        @SerializedName("laterText")
        val laterText: String? = null
    )

    data class TypeB(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("animationUrl")
        val animationUrl: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("guide")
        val guide: String? = null,
        @SerializedName("buttonText")
        val buttonText: String? = null,
        @SerializedName("skipText")
        val skipText: String? = null
    )

    data class TypeC(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("description")
        val description: String? = null
    )
}
