/*
 * Builds a card request from a device contact: the init block creates a fresh CardData and fills
 * name, organization, phone numbers, address and avatar in that order. Name, the three numbers and
 * address are set only when non-empty, so missing contact values leave CardData defaults in place.
 * The avatar copies the contact photo to an internal JPEG file and records its path, only when the
 * photo URI is present and storage write permission is granted; an IOException is printed and the
 * request is built without an avatar.
 */
package kr.co.lantadex.data.entity.card.request

import android.graphics.Bitmap
import android.net.Uri

import java.io.IOException

import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Address
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.contact.Contact
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.media.BitmapUtil
import kr.co.lantadex.util.text.StringUtils

class ContactCardRequest(contact: Contact) : DirectCardRequest() {

    init {
        // Must come before the helpers, since each writes into data.
        data = CardData()
        addName(contact)
        addOrganization(contact)
        addContacts(contact)
        addAddress(contact)
        addAvatar(contact)
    }

    private fun addName(contact: Contact) {
        contact.displayName?.let {
            if (!StringUtils.isEmpty(it)) {
                data.name = Name(it)
            }
        }
        // Copied even when the display name is empty or null, so nameSort can be set without a
        // name.
        data.nameSort = contact.phoneticName
    }

    private fun addOrganization(contact: Contact) {
        contact.organization?.let {
            // Copied as-is, possibly null, whenever an organization exists.
            data.company = it.company
            data.position = it.position
        }
    }

    private fun addContacts(contact: Contact) {
        // Email is copied without the emptiness check applied to the numbers below.
        data.email = contact.email
        contact.mobile?.takeIf {
            !StringUtils.isEmpty(it)
        }?.let {
            data.mobile = Telephone.newInstance(it)
        }

        contact.phone?.takeIf {
            !StringUtils.isEmpty(it)
        }?.let {
            data.tel = Telephone.newInstance(it)
        }

        contact.fax?.takeIf {
            !StringUtils.isEmpty(it)
        }?.let {
            data.fax = Telephone.newInstance(it)
        }
    }

    private fun addAddress(contact: Contact) {
        contact.address?.let {
            if (!StringUtils.isEmpty(it)) {
                data.address = Address(it)
            }
        }
    }

    private fun addAvatar(contact: Contact) {
        if (
            !StringUtils.isEmpty(contact.photoUri) && PermissionUtils.checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            try {
                // Quality 100 is the highest JPEG quality setting.
                val file = BitmapUtil.saveBitmapInternalFile(
                    Uri.parse(contact.photoUri),
                    Bitmap.CompressFormat.JPEG,
                    100
                )
                // The avatar original points to the internal copy, not the contact's photo URI.
                image.avatar.original = file.path
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
