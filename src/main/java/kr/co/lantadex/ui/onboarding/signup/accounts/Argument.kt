/*
 * Carries the accounts and phone number to the account list screen as a Parcelable and serves as
 * the presenter's AccountListArguments. The parcel holds the account count, then each account as
 * Account writes itself, then the phone number. CREATOR reads them back in that same order.
 */
package kr.co.lantadex.ui.onboarding.signup.accounts

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.ui.onboarding.signup.accounts.AccountListPresenter.AccountListArguments

data class Argument(
    override val accounts: List<Account>,
    override val phoneNumber: String
) : Parcelable, AccountListArguments {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(accounts.size)
        accounts.forEach { it.writeToParcel(out, flags) }
        out.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
            // Reads must follow writeToParcel's order exactly. The count sets how many accounts
            // are read. The phone number, written from a non-null String, is asserted non-null.
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    parcel.readInt().let { count -> (0 until count).map { Account.CREATOR.createFromParcel(parcel) } },
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
