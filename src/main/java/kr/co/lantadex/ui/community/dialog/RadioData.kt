/*
 * RadioData is a sealed set of three payloads a Radio may carry: a board, a community with two
 * insight flags, or an article filter. Each subclass writes its own fields and supplies a CREATOR
 * that reads them back in the same order. The subclasses write no type tag themselves;
 * Parcel.writeParcelable records the class name, and the reader uses that name to pick the
 * matching CREATOR.
 */
package kr.co.lantadex.ui.community.dialog

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.community.setting.mypage.MyArticleFilter

sealed class RadioData : Parcelable {

    class BoardData(val board: Board) : RadioData() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the board's fields are written; the creator reads them back through the CREATOR
            // that parcelableCreator finds for Board.
            board.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BoardData> = object : Parcelable.Creator<BoardData> {
                override fun createFromParcel(source: Parcel) = BoardData(board = parcelableCreator<Board>().createFromParcel(source))
                override fun newArray(size: Int): Array<BoardData?> = arrayOfNulls(size)
            }
        }
    }

    class CommunityData(val community: Community,
                        val isInsightCommunity: Boolean = false,
                        val hasInsightCommunityPermission: Boolean = false) : RadioData() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Order is community, then isInsightCommunity, then hasInsightCommunityPermission,
            // each boolean as 1 or 0; createFromParcel must read in this same order or the values
            // shift.
            community.writeToParcel(parcel, flags)
            parcel.writeInt(if (isInsightCommunity) 1 else 0)
            parcel.writeInt(if (hasInsightCommunityPermission) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommunityData> = object : Parcelable.Creator<CommunityData> {
                override fun createFromParcel(source: Parcel) = CommunityData(community = Community.CREATOR.createFromParcel(source),
                                                                              isInsightCommunity = source.readInt() != 0,
                                                                              hasInsightCommunityPermission = source.readInt() != 0)
                override fun newArray(size: Int): Array<CommunityData?> = arrayOfNulls(size)
            }
        }
    }

    class MyArticleFilterData(val filter: MyArticleFilter) : RadioData() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the enum constant's name is stored, not its ordinal.
            parcel.writeString(filter.name)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MyArticleFilterData> = object :
                Parcelable.Creator<MyArticleFilterData> {
                // valueOf throws IllegalArgumentException if the stored name matches no current
                // MyArticleFilter constant.
                override fun createFromParcel(source: Parcel) = MyArticleFilterData(filter = MyArticleFilter.valueOf(source.readString()!!))
                override fun newArray(size: Int): Array<MyArticleFilterData?> = arrayOfNulls(size)
            }
        }
    }
}
