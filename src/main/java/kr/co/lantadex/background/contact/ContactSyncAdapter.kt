/*
 * Runs a contact sync as two Rx pipelines: first each stack that needs syncing is saved as a
 * device contact, then, if the session flag says contact sync was updated, every contact found
 * under the session's contact account is deleted. Both pipelines share one CompositeSubscription
 * made for each sync, so a duplicate-contact error can cancel whatever has been added to it so
 * far.
 */
package kr.co.lantadex.background.contact

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import kr.co.lantadex.data.entity.contact.ContactAccount
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.stack.ContactAccountRepository
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.contact.ContactDuplicateException
import kr.co.lantadex.util.contact.ContactSyncUtil
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ContactSyncAdapter(
    context: Context,
    autoInitialize: Boolean
) : AbstractThreadedSyncAdapter(context, autoInitialize) {

    /**
     * Created once per adapter from the constructor context and passed to every saveContact call.
     */
    val glide: RequestManager = Glide.with(context)

    override fun onPerformSync(
        account: Account,
        extras: Bundle?,
        authority: String?,
        provider: ContentProviderClient?,
        syncResult: SyncResult?
    ) {
        Log.d("SyncService", "onPerformSync account: ${account.name}, type: ${account.type}, authority: $authority")

        val stacks = StackService.findRequireContactSyncStacks(SessionPreferences.CONTACT_SYNC_DEFAULT_ACCOUNTS())
        val subscription = CompositeSubscription()

        // flatMap merges the save streams of all stacks, so completions may arrive in any order,
        // and the first error ends the whole pipeline.
        subscription.add(
            Observable.from(stacks)
                .onBackpressureBuffer()
                .flatMap { stack -> saveContactStack(stack) }
                .subscribe(
                    { saved -> logSaveComplete(saved) },
                    { error -> clearOnDuplicateError(subscription, error) }
                )
        )

        // When the flag is false, the method returns after subscribing the save pipeline, and no
        // contacts are looked up or deleted.
        if (!SessionPreferences.CONTACT_SYNC_UPDATED()) {
            return
        }
        val invalidContacts = ContactAccountRepository
            .findByAccount(ContactAccount(SessionPreferences.CONTACT_ACCOUNT_ID(), "kr.co.lantadex"))
        // The count is logged only for a non-empty list; an empty list makes the delete pipeline
        // below emit nothing.
        if (!invalidContacts.isNullOrEmpty()) {
            AnalyticsTracker.logCustom("invalidContacts", "invalidCount", invalidContacts.size.toString())
        }

        subscription.add(
            Observable.from(invalidContacts)
                .onBackpressureBuffer()
                .flatMap { contact -> ContactSyncUtil.deleteContact(contact) }
                .subscribe(
                    { saved -> logDeleteComplete(saved) },
                    { error -> error.logSyncError() }
                )
        )
    }

    private fun saveContactStack(stack: Stack) =
        ContactSyncUtil.saveContact(glide, stack, SessionPreferences.CONTACT_SYNC_DEFAULT_ACCOUNTS())

    private fun logSaveComplete(saved: Boolean) = Log.d("SyncService", "onPerformSync save")

    /**
     * A ContactDuplicateException unsubscribes everything in the composite at that moment, and the
     * composite stays usable, so later additions are still subscribed. Any other error is printed
     * and reported.
     */
    private fun clearOnDuplicateError(subscription: CompositeSubscription, error: Throwable) = when (error) {
        is ContactDuplicateException -> subscription.clear()
        else -> {
            error.printStackTrace()
            CrashReporter.recordException(error)
        }
    }

    private fun logDeleteComplete(saved: Boolean) = Log.d("SyncService", "onPerformSync delete")

    private fun Throwable.logSyncError() = printStackTrace()
}
