/*
 * Stores IntentArgument parcelables in an Intent under each argument's own key, and reads them
 * back out of an Intent to call their handle(). Five handlers each read one fixed key. An argument
 * is acted on only if its own key matches the key it was read from. The MainTabHelper object
 * forwards to these extensions.
 */
package kr.co.lantadex.common.network

import android.content.Intent
import kr.co.lantadex.util.intent.IntentArgument

/**
 * A null argument leaves the intent unchanged, and the intent is returned either way so calls can
 * chain.
 */
fun <T : IntentArgument> Intent.putArgument(argument: T?) = apply {
    argument?.let { putExtra(it.key, it) }
}

// An argument is handled only when it was stored under its own key.
fun <T : IntentArgument> Intent.handleIntentArgument(key: String) {
    (getParcelableExtra<T>(key)?.let {
        // A parcel found under one key whose own key differs is dropped, so nothing is handled.
        it.takeIf { it.key == key }
    })?.handle()
}

/**
 * Same pattern as handleIntentArgument, fixed to one key. The handlers below differ only in that
 * key.
 */
fun Intent.handleEntryArgument() {
    (getParcelableExtra<IntentArgument>("ENTRY_ARGUMENT_KEY")?.let {
        it.takeIf { it.key == "ENTRY_ARGUMENT_KEY" }
    })?.handle()
}

fun Intent.handleEntryInAppArgument() {
    (getParcelableExtra<IntentArgument>("ENTRY_INAPP_ARGUMENT_KEY")?.let {
        it.takeIf { it.key == "ENTRY_INAPP_ARGUMENT_KEY" }
    })?.handle()
}

fun Intent.handleMainTabArgument() {
    (getParcelableExtra<IntentArgument>("MAIN_TAB_ARGUMENT_KEY")?.let {
        it.takeIf { it.key == "MAIN_TAB_ARGUMENT_KEY" }
    })?.handle()
}

fun Intent.handleTeamEntryArgument() {
    (getParcelableExtra<IntentArgument>("TEAM_ENTRY_ARGUMENT_KEY")?.let {
        it.takeIf { it.key == "TEAM_ENTRY_ARGUMENT_KEY" }
    })?.handle()
}

fun Intent.handleCommunityEntryArgument() {
    (getParcelableExtra<IntentArgument>("COMMUNITY_ENTRY_ARGUMENT_KEY")?.let {
        it.takeIf { it.key == "COMMUNITY_ENTRY_ARGUMENT_KEY" }
    })?.handle()
}

// Lets callers write MainTabHelper.f(intent).
object MainTabHelper {
    @JvmStatic
    fun handleEntryArgument(intent: Intent) = intent.handleEntryArgument()

    @JvmStatic
    fun handleEntryInAppArgument(intent: Intent) = intent.handleEntryInAppArgument()

    @JvmStatic
    fun handleMainTabArgument(intent: Intent) = intent.handleMainTabArgument()

    @JvmStatic
    fun handleTeamEntryArgument(intent: Intent) = intent.handleTeamEntryArgument()

    @JvmStatic
    fun handleCommunityEntryArgument(intent: Intent) = intent.handleCommunityEntryArgument()
}
