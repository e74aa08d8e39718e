/*
 * Saves business-card data into the Android contacts provider and controls contact syncing for the
 * account chosen in session preferences. The saveContact overloads and deleteContact queue their
 * work on one single-thread executor. A save first builds the contact photo with processBitmap.
 * Then, for each selected account, it applies one ContentProviderOperation batch made of a raw
 * contact, its data rows and its group memberships. Stack saves record the new contact ids in
 * ContactAccountRepository, replacing the earlier record and removing the earlier raw contact once
 * the new one exists. The sync methods switch the provider's syncable and automatic flags, and
 * showSaveContactDialog connects saving to the UI.
 */
package kr.co.lantadex.util.contact

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.contact.ContactAccount
import kr.co.lantadex.data.entity.stack.BaseStack
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.exception.SaveContactException
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.AppPreferences
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.db.entity.stack.RawContactSync
import kr.co.lantadex.data.repository.stack.ContactAccountRepository
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.more.sync.dialog.SaveContactAccountDialog
import kr.co.lantadex.ui.more.sync.entity.ContactOption
import kr.co.lantadex.util.media.BitmapUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils
import rx.Observable
import rx.schedulers.Schedulers

object ContactSyncUtil {
    /**
     * The three Observable entry points schedule on this one thread through Schedulers.from, so
     * their provider inserts and deletes run one after another and never overlap.
     */
    @JvmField
    val contactExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Reads the saved account list from preferences and builds a new list on each access. A
     * missing or empty JSON string yields an empty list, which showSaveContactDialog treats as
     * having no default accounts.
     */
    @JvmStatic
    val defaultAccounts: List<ContactAccount>
        get() {
            var accounts = arrayListOf<ContactAccount>()
            val accountJson = AppPreferences.PREF_ACCOUNT()
            if (!StringUtils.isEmpty(accountJson)) {
                // The anonymous TypeToken subclass captures the full List<ContactAccount> type, so
                // Gson builds ContactAccount elements from the JSON array.
                val type = object : TypeToken<List<ContactAccount>>() {

                }.type
                accounts = GsonHolder.gson.fromJson(accountJson, type)
            }
            return accounts
        }

    /**
     * The removal runs on contactExecutor, queued behind any pending save.
     */
    fun deleteContact(contact: RawContactSync): Observable<Boolean> {
        return RxThreadUtils.runOnThreadObservable(Schedulers.from(contactExecutor)) {
            removeSavedContact(contact)
        }
    }

    /**
     * The repository row is dropped only when the provider delete did not throw, so a failed
     * delete keeps the record. A null rawContactId throws before anything is deleted.
     */
    private fun removeSavedContact(contact: RawContactSync) {
        if (deleteRawContactById(contact.rawContactId!!))
            ContactAccountRepository.deleteByRawContactId(contact.rawContactId!!)
    }

    @JvmStatic
    fun saveContact(glide: RequestManager, stack: BaseStack<*, *>, accounts: List<ContactAccount>): Observable<Boolean> {
        return RxThreadUtils.runOnThreadObservable(Schedulers.from(contactExecutor)) {
            insertStackContacts(accounts, stack, glide)
        }
    }

    /**
     * Every account is checked before anything is written, so one duplicate aborts the whole save
     * and leaves all accounts untouched. For example, a record whose updatedAt equals the stack's
     * updatedAt compares as 0 and counts as a duplicate.
     */
    private fun insertStackContacts(accounts: List<ContactAccount>, stack: BaseStack<*, *>, glide: RequestManager) {
        // A saved contact that is not older than the stack counts as a duplicate
        if (accounts.any { a ->
                    val contactAccount = ContactAccountRepository.findByStackId(stack.id, a)
                    contactAccount != null && contactAccount.updatedAt.compareTo(stack.updatedAt) >= 0
                })
            throw ContactDuplicateException()

        // The photo is built once and shared by all accounts. Passing true lets the session photo
        // option choose the source image or skip the photo.
        val mergeBitmap = processBitmap(glide, stack.mainCard, true)
        for (account in accounts) {
            val entry = insertContact(stack.mainCard, mergeBitmap, account, true)
            // insertContact returns the pair (contact id, raw contact id), which is stored per
            // account. The earlier repository row for this stack and account was already removed
            // inside insertContact.
            ContactAccountRepository.save(entry.first!!, entry.second!!, stack as Stack, account)
        }
    }

    @JvmStatic
    fun saveContact(glide: RequestManager, card: BaseStackCard, accounts: List<ContactAccount>): Observable<Boolean> {
        return RxThreadUtils.runOnThreadObservable(Schedulers.from(contactExecutor)) {
            insertCardContacts(glide, card, accounts)
        }
    }

    /**
     * Card saves pass false throughout: there is no duplicate check and no repository record, the
     * front image is always used, and the display name follows the app-level name option.
     */
    private fun insertCardContacts(glide: RequestManager, card: BaseStackCard, accounts: List<ContactAccount>) {
        val mergeBitmap = processBitmap(glide, card, false)
        for (account in accounts) {
            insertContact(card, mergeBitmap, account, false)
        }
    }

    /**
     * With processBitmap false, the front original image is always loaded. With true, BC_IMAGE
     * picks the front image and AVATAR_IMAGE picks the avatar. Any other option, or an empty
     * chosen image, returns null with no loading. A null result means the contact is saved without
     * a photo.
     */
    @JvmStatic
    fun processBitmap(glide: RequestManager, card: BaseStackCard, processBitmap: Boolean): Bitmap? {
        var imageUrl = card.image.front.original
        var mergeBitmap: Bitmap? = null
        if (processBitmap) {
            val imageType = ContactOption.IMAGE.valueOf(SessionPreferences.CONTACT_SYNC_PHOTO_OPTION())
            when (imageType) {
                ContactOption.IMAGE.BC_IMAGE -> {
                    if (card.image.front.empty)
                        return null
                    imageUrl = card.image.front.original
                }

                ContactOption.IMAGE.AVATAR_IMAGE -> {
                    if (card.image.avatar.empty)
                        return null
                    imageUrl = card.image.avatar.original
                }

                else -> return null
            }
        }
        // If loading yields null, mergeBitmap stays null and the contact is saved without a photo.
        val bitmap = BitmapUtil.getOriginalBitmap(glide, imageUrl, 720, 400)
        if (bitmap != null) {
            val tempPaint = Paint()
            tempPaint.isAntiAlias = true
            tempPaint.isFilterBitmap = true
            // Square canvas with the image centered vertically
            mergeBitmap = Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.RGB_565)
            val canvas = Canvas(mergeBitmap!!)
            // RGB_565 has no alpha channel, so the whole canvas is painted with the background
            // colour first. Any area the image does not cover shows this colour.
            canvas.drawColor(ContextCompat.getColor(BaseApplication.getContext(), R.color.contact_card_image_background))
            canvas.drawBitmap(bitmap, 0f, ((bitmap.width - bitmap.height) / 2).toFloat(), tempPaint)
        }
        return mergeBitmap
    }

    /**
     * When matchToPreviousSaved is false, the ids passed on are 0 and the repository is not
     * consulted. Otherwise, the earlier record's ids become the raw contact to delete after the
     * insert and the pair returned when no new ids can be read.
     */
    @JvmStatic
    fun insertContact(card: BaseStackCard, syncContactPhoto: Bitmap?, account: ContactAccount, matchToPreviousSaved: Boolean): Pair<Long, Long> {
        if(!matchToPreviousSaved)
            return insertContact(card, 0, 0, account, syncContactPhoto, matchToPreviousSaved)

        // The repository row is removed only after the new insert. The old raw contact is deleted only
        // after the new batch is applied, so a failed insert leaves the old contact on the device.
        val previousAccount = ContactAccountRepository.findByStackId(card.cardStackId, account)
                ?: return insertContact(card, 0, 0, account, syncContactPhoto, matchToPreviousSaved)

        val result = insertContact(card, previousAccount.id!!, previousAccount.rawContactId!!, account, syncContactPhoto, matchToPreviousSaved)
        ContactAccountRepository.deleteByStackId(card.cardStackId, account)
        return result
    }

    /**
     * Operation index 0 must stay the raw-contact insert, because every data and group row
     * references it back to get its RAW_CONTACT_ID. The raw contact is created with aggregation
     * mode suspended.
     */
    @JvmStatic
    fun insertContact(card: BaseStackCard, syncId: Long, rawContactId: Long, account: ContactAccount, syncContactPhoto: Bitmap?, syncContact: Boolean): Pair<Long, Long> {
        val accountName = account.name
        val accountType = account.type

        val ops = arrayListOf<ContentProviderOperation>()
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_SUSPENDED)
                .build())
        addContactDataOps(card, ops, syncContact, syncContactPhoto)

        // Adds one GroupMembership row for each group id in the account's groupSet; an empty set
        // adds none.
        for (groupId in account.groupSet) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                    .build())
        }

        // Any failure, whether in applyBatch or in reading the returned URIs, is reported and
        // rethrown as SaveContactException. On that path the earlier raw contact is not deleted.
        try {
            val cr = BaseApplication.get().contentResolver
            val results = cr.applyBatch(ContactsContract.AUTHORITY, ops)
            // Only a Card with a returned raw-contact URI yields new ids. The last path segment of
            // the lookup URI is parsed as the contact id, and the last segment of the raw-contact
            // URI as the raw contact id.
            if (card is Card) {
                val rawContactUri = results[0].uri
                if (rawContactUri != null) {
                    val contactUri = ContactsContract.RawContacts.getContactLookupUri(cr, rawContactUri)
                    if (syncContact)
                        deleteRawContactById(rawContactId)
                    return Pair(contactUri.lastPathSegment!!.toLong(), rawContactUri.lastPathSegment!!.toLong())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.recordException(e)
            throw SaveContactException()
        }

        // This path is reached for non-Card saves or when no URI came back. It returns the
        // incoming ids, which are (0, 0) when nothing was saved before.
        if(syncContact)
            deleteRawContactById(rawContactId)
        return Pair(syncId, rawContactId)
    }

    /**
     * Returns false only when the delete throws. A delete that matches no row, such as id 0, still
     * returns true.
     */
    private fun deleteRawContactById(rawContactId: Long): Boolean {
        var result = true
        val cr = BaseApplication.get().contentResolver
        try {
            cr.delete(ContactsContract.RawContacts.CONTENT_URI,
                    ContactsContract.RawContacts._ID + "=?", arrayOf(rawContactId.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.recordException(e)
            result = false
        }

        return result
    }

    /**
     * Every data row is added even when its value is empty; only company is passed on without
     * null-to-empty conversion. The title joins department and position with a space, so "Sales"
     * and "Manager" give "Sales Manager", and two empty values give a single space.
     */
    private fun addContactDataOps(card: BaseStackCard, ops: ArrayList<ContentProviderOperation>, syncContact: Boolean, syncContactPhoto: Bitmap?) {
        val cardName = buildDisplayName(card, syncContact)
        val cardData = card.data
        val company = cardData.company
        val department = StringUtils.nullToEmpty(cardData.department)
        val position = StringUtils.nullToEmpty(cardData.position)
        val number = StringUtils.nullToEmpty(cardData.mobile.format())
        val tel = StringUtils.nullToEmpty(cardData.tel.format())
        val fax = StringUtils.nullToEmpty(cardData.fax.format())
        val email = StringUtils.nullToEmpty(cardData.email)
        val address = StringUtils.nullToEmpty(cardData.address.fullAddress)

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, cardName)
                .build())

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, "$department $position")
                .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                .build())

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build())

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, tel)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                .build())

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, fax)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK)
                .build())

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, email)
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build())

        ops.add(newDataOperation(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK)
                .build())

        val imageType = ContactOption.IMAGE.valueOf(SessionPreferences.CONTACT_SYNC_PHOTO_OPTION())
        // The photo is skipped when it is null, or when this is a sync-style save and the photo
        // option is TEXT_ONLY.
        if (syncContactPhoto != null && !(syncContact && imageType == ContactOption.IMAGE.TEXT_ONLY)) {
            // The photo is compressed as JPEG at quality 80. The limit is 900 × 1024 = 921,600
            // bytes, and a larger photo is dropped while the rest of the contact is still saved.
            val bitmapBytes = BitmapUtil.toBytes(syncContactPhoto, Bitmap.CompressFormat.JPEG, 80)
            // Only attach photos smaller than 900 KB
            if (bitmapBytes.size < 900 * 1024) {
                ops.add(newDataOperation(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, bitmapBytes)
                        .build())
            }
        }
    }

    /**
     * Builds the display name from a numbered option, with the whitespace string as the separator.
     * For name N, position P and company C: option 0 gives N, option 1 gives N P, option 2 gives N
     * P(C) (or N P without a company), option 3 gives C N P, and option 4 gives N(C) (or N). Any
     * other option gives an empty name, which may still get the hash prefix.
     */
    private fun buildDisplayName(card: BaseStackCard, syncContact: Boolean): String {
        val cardData = card.data
        val name = cardData.fullName
        val space = ResourceUtil.getString(R.string.whitespace)
        // Sync-style saves read the session name option, while plain saves read the app
        // preference.
        var option = if (syncContact) SessionPreferences.CONTACT_SYNC_NAME_OPTION() else AppPreferences.PREF_SAVE_CONTACT_NAME_OPTION_2()
        var cardName = when (option) {
            0 -> name
            1 -> name + space + cardData.position
            2 -> if (StringUtils.isEmpty(cardData.company))
                name + space + cardData.position
            else
                name + space + cardData.position + "(" + cardData.company + ")"
            3 -> cardData.company + space + name + space + cardData.position
            4 -> if (StringUtils.isEmpty(cardData.company))
                name
            else
                name + "(" + cardData.company + ")"
            else -> ""
        }
        // A separate hash-prefix setting exists for sync-style and plain saves; when it is set,
        // "#" is prepended to whatever name was built.
        val hashmark = if (syncContact) SessionPreferences.CONTACT_SYNC_HASHMARK_OPTION() else SessionPreferences.CONTACT_SAVE_HASHMARK_OPTION()
        if (hashmark)
            cardName = "#$cardName"
        return cardName
    }

    /**
     * Each data row back-references operation 0 for its raw contact id. Phone.RAW_CONTACT_ID is
     * the shared Data column, so the same builder serves every MIME type.
     */
    private fun newDataOperation(mimeType: String): ContentProviderOperation.Builder {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType)
    }

    /**
     * Does nothing when no account matches the stored id. Enabling sets the account syncable (1)
     * with automatic sync on. Disabling sets syncable to 0, turns automatic sync off and cancels
     * any pending or running sync.
     */
    @JvmStatic
    fun syncContact(enableSync: Boolean) {
        val context = BaseApplication.get()
        val account = ContactAccounts.getAccount(context, SessionPreferences.CONTACT_ACCOUNT_ID()) ?: return

        val syncable = if (enableSync) 1 else 0
        ContentResolver.setIsSyncable(account, ContactsContract.AUTHORITY, syncable)
        ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, enableSync)
        if (!enableSync)
            ContentResolver.cancelSync(account, ContactsContract.AUTHORITY)
    }

    /**
     * Changes only the automatic flag; the syncable state set by syncContact is left as it is.
     */
    @JvmStatic
    fun setSyncAutomatically(autoSync: Boolean) {
        val context = BaseApplication.get()
        val account = ContactAccounts.getAccount(context, SessionPreferences.CONTACT_ACCOUNT_ID()) ?: return

        ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, autoSync)
    }

    /**
     * Cancelling before requesting means a queued sync is replaced by a fresh request rather than
     * added alongside it.
     */
    @JvmStatic
    fun requestSync() {
        if (!isSyncable())
            return

        Log.d("ContactSyncUtil", "syncRequested")
        val context = BaseApplication.get()
        val account = ContactAccounts.getAccount(context, SessionPreferences.CONTACT_ACCOUNT_ID())
        ContentResolver.cancelSync(account, ContactsContract.AUTHORITY)
        ContentResolver.requestSync(account, ContactsContract.AUTHORITY, Bundle())
    }

    /**
     * getIsSyncable can return a negative value for an unknown state, so only a positive value
     * counts. Automatic sync must also be on for this to return true.
     */
    fun isSyncable(): Boolean {
        val context = BaseApplication.get()
        val account = ContactAccounts.getAccount(context, SessionPreferences.CONTACT_ACCOUNT_ID()) ?: return false
        return (ContentResolver.getIsSyncable(account, ContactsContract.AUTHORITY) > 0
                && ContentResolver.getSyncAutomatically(account, ContactsContract.AUTHORITY))
    }

    /**
     * The account dialog is shown when no default accounts are stored or when the enable flag is
     * already set. The flag is then set to true, and the accounts picked in the dialog are used.
     * Otherwise, the stored default accounts are saved to directly with no dialog.
     */
    @JvmStatic
    fun showSaveContactDialog(card: BaseStackCard, mView: BasePresenter.BaseView2, glide: RequestManager) {
        val contactAccounts = ContactSyncUtil.defaultAccounts
        if (contactAccounts.isEmpty() || AppPreferences.PREF_ACCOUNT_ENABLE()) {
            AppPreferences.PREF_ACCOUNT_ENABLE(true)
            val contactAccountDialog = SaveContactAccountDialog()
            contactAccountDialog.onSave()
                    .subscribe({ accounts ->
                        contactAccountDialog.dismiss()
                        saveContactsWithView(card, accounts, mView, glide)
                    }, { throwable -> throwable.printStackTrace() })
            mView.showDialog(contactAccountDialog)
        } else
            saveContactsWithView(card, contactAccounts, mView, glide)
    }

    /**
     * The view is switched off before the save and switched back on in both the success and the
     * error callback, each followed by its own toast.
     */
    private fun saveContactsWithView(card: BaseStackCard, accounts: List<ContactAccount>, mView: BasePresenter.BaseView2, glide: RequestManager) {
        mView.offView()
        saveContact(glide, card, accounts)
                .subscribe({ result ->
                    mView.onView()
                    mView.showToast(R.string.save_contact_complete)
                }, { throwable ->
                    throwable.printStackTrace()
                    mView.onView()
                    mView.showToast(R.string.save_contact_fail)
                })
    }
}
