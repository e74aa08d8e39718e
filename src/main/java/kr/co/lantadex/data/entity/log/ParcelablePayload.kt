/*
 * Combines Payload with Android Parcelable so a payload can be written to a Parcel between
 * components.
 */
package kr.co.lantadex.data.entity.log

import android.os.Parcelable

interface ParcelablePayload : Parcelable, Payload
