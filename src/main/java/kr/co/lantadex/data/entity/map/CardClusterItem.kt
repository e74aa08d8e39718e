/*
 * Holds one card marker for map clustering: team, book and stack ids, an optional nested Card with
 * display text, and a coordinate. It crosses process boundaries as a Parcelable by writing the
 * whole object as a single JSON string through the shared Gson instance. The Parcel constructor
 * parses that string into a temporary instance and copies its fields in through read. The nested
 * Card uses the same JSON round trip. getPosition gives the clustering library the coordinate,
 * while the title and snippet are always empty.
 */
package kr.co.lantadex.data.entity.map

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import kr.co.lantadex.data.json.GsonHolder

class CardClusterItem : Parcelable, ClusterItem {

    @SerializedName("team_id")              var teamId      : Long = 0L
    @SerializedName("book_id")              var bookId      : Long = 0L
    @SerializedName("stack_id")             var stackId     : Long = 0L
                                            var card        : Card? = null
                                            var latitude    : Double = 0.0
                                            var longitude   : Double = 0.0
                                            var distance    : Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardClusterItem> = object : Parcelable.Creator<CardClusterItem> {
            override fun createFromParcel(source: Parcel): CardClusterItem {
                return CardClusterItem(source)
            }

            override fun newArray(size: Int): Array<CardClusterItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Leaves every field at its default, so the position is (0.0, 0.0) until the coordinates are
     * set.
     */
    constructor()

    constructor(latitude: Double, longitude: Double) {
        this.latitude   = latitude
        this.longitude  = longitude
    }

    constructor(source: Parcel) {
        // Expects exactly one string in the parcel, the JSON written by writeToParcel, so the
        // write and read sides must stay in step.
        read(GsonHolder.gson.fromJson(source.readString(), CardClusterItem::class.java))
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // A null parcel is skipped without error. The nested card is serialized inside this JSON
        // and is not written separately.
        parcel?.writeString(this.toJson())
    }

    override fun describeContents(): Int = 0

    /**
     * Copies field by field, so the card reference is shared with the source instance rather than
     * cloned.
     */
    fun read(cardClusterItem: CardClusterItem) {
        teamId          =   cardClusterItem.teamId
        bookId          =   cardClusterItem.bookId
        stackId         =   cardClusterItem.stackId
        card            =   cardClusterItem.card
        latitude        =   cardClusterItem.latitude
        longitude       =   cardClusterItem.longitude
        distance        =   cardClusterItem.distance
    }

    fun toJson(): String  = GsonHolder.gson.toJson(this)

    /**
     * Builds a new LatLng on each call from the current fields; for example, latitude 37.5 and
     * longitude 127.0 give LatLng(37.5, 127.0).
     */
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String = ""

    override fun getSnippet(): String = ""

    class Card : Parcelable {

        @SerializedName("image_url")    var imgUrl  :   String? =   null
                                        var name    :   String? =   null
                                        var department      : String? = null
                                        var position        : String? = null
                                        var company         : String? = null

        constructor()

        constructor(source: Parcel) {
            // Mirrors the outer class: one JSON string per parcel, parsed and then copied in by
            // read.
            read(GsonHolder.gson.fromJson(source.readString(), CardClusterItem.Card::class.java))
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.toJson())
        }

        override fun describeContents(): Int = 0

        fun read(card: CardClusterItem.Card) {
            imgUrl      =   card.imgUrl
            name        =   card.name
            department  =   card.department
            position    =   card.position
            company     =   card.company
        }

        fun toJson(): String = GsonHolder.gson.toJson(this)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
                override fun createFromParcel(source: Parcel): Card  = Card(source)

                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }
    }
}
