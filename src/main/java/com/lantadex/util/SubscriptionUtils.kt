/*
 * Adds the receiver Subscription to the given CompositeSubscription, so the call reads
 * receiver-first.
 */
package com.lantadex.util

import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Subscription.add(subscription: CompositeSubscription) = subscription.add(this)

// Lets callers write SubscriptionUtils.f(receiver, ...).
object SubscriptionUtils {
    fun add(subscription: Subscription, composite: CompositeSubscription) = subscription.add(composite)
}
