/*
 * Turns push payloads (`Noti`) into Android system notifications. It also builds the
 * foreground-service notification, broadcasts a launcher badge count and sets up notification
 * channels. `buildAndSendNotification` is the entry point. Messenger-room pushes go to one
 * fixed-id notification. Other pushes are classified by which image URLs they carry: plain text is
 * posted at once, while images are fetched through Glide wrapped in RxJava and posted on the main
 * thread, falling back to text if loading fails. `postNotification` then posts each push under its
 * own id, adding a group summary at id 10000 when `NotiStore` state or the SDK level calls for
 * one. `initialize` creates the channel ids that `resolveChannelId` returns, which on Android O
 * and later must exist before posting to them.
 */
package kr.co.lantadex.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.background.service.NotiClearService
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.store.NotiStore
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.noti.SplashNotiActivity
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

object PushNotificationManager {
    /**
     * Chosen by `resolvePushType` from which of `imageUrl` and `expandedImageUrl` are non-blank.
     * `SYNC_TYPE` needs no download and is posted immediately; the others wait for one or two
     * bitmaps.
     */
    enum class PushType {
        SYNC_TYPE,
        ASYNC_ICON_TYPE,
        ASYNC_EXPANDED_IMAGE_TYPE,
        ASYNC_DUAL_IMAGE_TYPE
    }

    /**
     * `NOTI_MESSAGE_ID` is the fixed id `sendSingleNotification` posts under, so each
     * messenger-room push replaces the previous one. `NOTI_MULTIPLE_ID` is the request code of the
     * shared multiple-notification intent.
     */
    const val NOTI_MESSAGE_ID = 1
    const val NOTI_MULTIPLE_ID = 1000
    const val NOTI_CALLER_ID = 2147483646
    const val NOTI_UPLOAD = 2147483645
    const val NOTI_MIGRATION_ID = 2147483647

    /**
     * Both managers are obtained from the application context when the object is first used. The
     * framework manager handles channels and `activeNotifications`; the compat manager handles
     * notify and cancel.
     */
    private val notificationManager: NotificationManager = BaseApplication.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notificationManagerCompat = NotificationManagerCompat.from(BaseApplication.get())

    /**
     * True only when the system allows this app's notifications and the in-app "PUSH" preference
     * is on; the preference counts as on when it was never stored.
     */
    @JvmStatic
    fun isNotiOn(): Boolean =
        notificationManagerCompat.areNotificationsEnabled() && SessionPreferences2.getBoolean("PUSH", true)

    /**
     * Runs only on Android O and later, where channels exist. Re-creating an existing channel id
     * keeps the user's per-channel settings. "remember_1" is deleted, and neither channel resolver
     * returns it.
     */
    fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel("remember", ResourceUtil.getString(R.string.push_channel_name_normal), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("remember_2", ResourceUtil.getString(R.string.word_birthday), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("remember_4", ResourceUtil.getString(R.string.settings_noti_marketing), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("remember_3", ResourceUtil.getString(R.string.push_channel_name_now), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("remember_5", ResourceUtil.getString(R.string.push_channel_name_career), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("remember_6", ResourceUtil.getString(R.string.push_channel_name_community), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.deleteNotificationChannel("remember_1")
        }
    }

    @JvmStatic
    fun cancel(noti_id: Int) {
        notificationManagerCompat.cancel(noti_id)
    }

    @JvmStatic
    fun cancelAll() {
        notificationManagerCompat.cancelAll()
    }

    /**
     * A negative count is ignored, but zero is still broadcast. The broadcast carries the package
     * and its launcher activity class; the class is an empty string when the package has no launch
     * intent.
     */
    @JvmStatic
    fun updateLauncherBadge(count: Int) {
        if (count < 0) {
            return
        }

        val context = BaseApplication.get()
        val packageName = context.packageName
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        val className = launchIntent?.component?.className ?: ""
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count_package_name", packageName)
            .putExtra("badge_count_class_name", className)
            .putExtra("badge_count", count)
        context.sendBroadcast(intent)
    }

    /**
     * Opens the app's launch activity with request code `Int.MAX_VALUE`, apart from the per-push
     * codes used elsewhere. The empty `sound` keeps `getDefaultNotificationBuilder` from turning
     * on default sound, lights and vibration. With `shouldShowUpload` set, a big-text style lets a
     * long message expand.
     */
    @JvmStatic
    fun buildForegroundServiceNotification(message: String, shouldShowUpload: Boolean): Notification {
        val context = BaseApplication.get()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val pendingIntentFlags = getPendingIntentFlags()
        val contentIntent = PendingIntent.getActivity(
            context,
            Int.MAX_VALUE,
            launchIntent,
            pendingIntentFlags)
        val noti = Noti().apply {
            category = "foreground_noti"
            title = message
            sound = ""
        }
        val builder = getDefaultNotificationBuilder(contentIntent, noti)

        if (shouldShowUpload) {
            val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message)
            builder.setStyle(bigTextStyle)
        }

        return builder.build()
    }

    /**
     * A null payload is ignored. Otherwise the active-count cap is enforced first, then the push
     * is routed.
     */
    @JvmStatic
    fun buildAndSendNotification(context: Context, noti: Noti?) {
        if (noti == null) {
            return
        }

        // Make room by cancelling the first active notification once 25 are shown
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // `activeNotifications` lists only this app's notifications. With 25 or more showing,
            // one is cancelled before posting, so the count stays near the cap rather than
            // growing.
            val activeNotiCount = notificationManager.activeNotifications.size
            if (activeNotiCount >= 25) {
                val oldestNotiId = notificationManager.activeNotifications.first().id
                notificationManagerCompat.cancel(oldestNotiId)
            }
        }

        when {
            // Messenger-room pushes skip image handling and channel grouping and always reuse
            // `NOTI_MESSAGE_ID`.
            isMessengerRoomAction(noti.action) -> sendSingleNotification(context, noti)
            else -> buildAndSendDefaultNotification(context, noti)
        }
    }

    private fun isMessengerRoomAction(action: String?): Boolean = action == "messenger_room"

    /**
     * `FLAG_UPDATE_CURRENT` refreshes the extras of a matching intent. `FLAG_IMMUTABLE` is added
     * from M, because newer Android versions require every `PendingIntent` to state its
     * mutability.
     */
    private fun getPendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * The request code is the current time in milliseconds truncated to `Int`. Pushes posted even
     * 1 ms apart therefore get different `PendingIntent`s, and `FLAG_UPDATE_CURRENT` cannot
     * overwrite an earlier notification's payload. Wrap-around from the truncation does not
     * matter, since only distinctness is used.
     */
    private fun createContentIntent(context: Context, noti: Noti): PendingIntent? =
        Intent(context, SplashNotiActivity::class.java)
            .putExtra("PUSH_NOTI_KEY", noti)
            .let { intent ->
                TaskStackBuilder.create(context)
                    .addNextIntent(intent)
                    .getPendingIntent(System.currentTimeMillis().toInt(), getPendingIntentFlags())
            }

    /**
     * Uses the fixed request code 1000, so every summary tap shares one `PendingIntent` that is
     * updated in place. Unlike `createContentIntent`, it includes the activity's parent stack.
     */
    private fun createMultipleNotiIntent(context: Context): PendingIntent? =
        Intent(context, SplashNotiActivity::class.java)
            .putExtra("PUSH_NOTI_KEY", Noti.buildMultipleNoti())
            .let { intent ->
                TaskStackBuilder.create(context)
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(NOTI_MULTIPLE_ID, getPendingIntentFlags())
            }

    /**
     * Set as the delete intent, so `NotiClearService` receives the payload when the user dismisses
     * the notification. `FLAG_ONE_SHOT` lets it fire at most once; the time-based request code
     * keeps each notification's intent separate.
     */
    private fun createClearNotiIntent(noti: Noti): PendingIntent =
        PendingIntent.getService(
            BaseApplication.getContext(),
            System.currentTimeMillis().toInt(),
            Intent(BaseApplication.getContext(), NotiClearService::class.java)
                .setAction("kr.co.lantadex.NotiClearService.ACTION")
                .putExtra("INTENT_KEY", noti),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        )

    /**
     * Example: `imageUrl` "x" with a blank `expandedImageUrl` gives `ASYNC_ICON_TYPE`. Both set
     * gives `ASYNC_DUAL_IMAGE_TYPE`. Both null or blank falls to `SYNC_TYPE`.
     */
    private fun resolvePushType(noti: Noti): PushType = when {
        StringUtils.isNotNullNorBlank(noti.expandedImageUrl) && StringUtils.isNotNullNorBlank(noti.imageUrl) -> PushType.ASYNC_DUAL_IMAGE_TYPE
        StringUtils.isNotNullNorBlank(noti.expandedImageUrl) && noti.imageUrl.isNullOrBlank() -> PushType.ASYNC_EXPANDED_IMAGE_TYPE
        noti.expandedImageUrl.isNullOrBlank() && StringUtils.isNotNullNorBlank(noti.imageUrl) -> PushType.ASYNC_ICON_TYPE
        else -> PushType.SYNC_TYPE
    }

    /**
     * If the content intent cannot be created, `buildNotificationWithBadge` returns null and
     * nothing is posted.
     */
    private fun sendSingleNotification(context: Context, noti: Noti) {
        val contentIntent = createContentIntent(context, noti)
        val notification = buildNotificationWithBadge(contentIntent, noti)
        notification?.let { notifyWithId(NOTI_MESSAGE_ID, it) }
    }

    /**
     * The download starts on the io scheduler, and results are delivered on the main thread. Every
     * success and failure callback, and the notification post that follows, therefore run on the
     * main thread.
     */
    private fun getImageBitmapObservable(context: Context, imageUrl: String): Observable<Bitmap> =
        Observable.create<Bitmap>({ emitter ->
            downloadBitmap(context, imageUrl, emitter)
        }, Emitter.BackpressureMode.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * On success, emits exactly one bitmap and then completes. On failure, emits an error carrying
     * the URL. Clearing is a no-op, because the bitmap is handed off as soon as it arrives.
     */
    private fun downloadBitmap(context: Context, imageUrl: String, emitter: Emitter<Bitmap>) =
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    emitter.onNext(resource)
                    emitter.onCompleted()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    emitter.onError(RuntimeException("onLoadFailed imageUrl=$imageUrl"))
                    emitter.onCompleted()
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })

    /**
     * The `CompositeSubscription` holds the single image subscription and is cleared after either
     * outcome, which unsubscribes it. The failure callback receives no error, so the caller can
     * only fall back.
     */
    private fun loadBitmapAsync(
        context: Context,
        imageUrl: String,
        onResourceReady: (Bitmap) -> Unit,
        onLoadFailed: () -> Unit
    ) {
        val subscription = CompositeSubscription()
        val imageSubscription = getImageBitmapObservable(context, imageUrl)
            .subscribe({ iconBitmap ->
                onResourceReady(iconBitmap)
                subscription.clear()
            }, { _ ->
                onLoadFailed()
                subscription.clear()
            })
        SubscriptionUtils.add(imageSubscription, subscription)
    }

    /**
     * `zip` pairs the two bitmaps only after both arrive. If either download fails, `onLoadFailed`
     * runs and no image is used at all, not even the one that loaded.
     */
    private fun loadTwoBitmapsAsync(
        context: Context,
        imageUrl: String,
        expandedImageUrl: String,
        onResourceReady: (Bitmap, Bitmap) -> Unit,
        onLoadFailed: () -> Unit
    ) {
        val subscription = CompositeSubscription()
        val imageSubscription = Observable.zip(
            getImageBitmapObservable(context, imageUrl),
            getImageBitmapObservable(context, expandedImageUrl)
        ) { first, second -> first to second }
            .subscribe({ (iconBitmap, expandedBitmap) ->
                onResourceReady(iconBitmap, expandedBitmap)
                subscription.clear()
            }, { _ ->
                onLoadFailed()
                subscription.clear()
            })
        SubscriptionUtils.add(imageSubscription, subscription)
    }

    /**
     * Returns null without a content intent. A missing or non-positive badge counts as 1. Example:
     * badge 5 sets the multi-message subtext formatted with 5 and number 5. Badge 0 becomes 1 and
     * gets the single-message subtext with no number.
     */
    private fun buildNotificationWithBadge(contentIntent: PendingIntent?, noti: Noti): Notification? {
        if (contentIntent == null) {
            return null
        }

        val builder = getDefaultNotificationBuilder(contentIntent, noti)
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(noti.title)
        val badgeCount = noti.badge?.coerceAtLeast(1) ?: 1

        if (badgeCount > 1) {
            val subText = String.format(
                ResourceUtil.getString(R.string.notifications_new_message_multi),
                badgeCount
            )
            builder.setSubText(subText).setNumber(badgeCount)
        } else {
            builder.setSubText(ResourceUtil.getString(R.string.notifications_new_message))
        }

        builder.setStyle(bigTextStyle)
        return builder.build()
    }

    /**
     * The `?: return` guards only satisfy nullability, since `resolvePushType` already checked
     * these URLs are non-blank. Image failures always fall back to the text notification.
     */
    private fun buildAndSendDefaultNotification(context: Context, noti: Noti) {
        when (resolvePushType(noti)) {
            PushType.SYNC_TYPE -> sendBigTextStyleNotification(context, noti)
            PushType.ASYNC_ICON_TYPE -> {
                val imageUrl = noti.imageUrl ?: return
                loadBitmapAsync(
                    context,
                    imageUrl,
                    onResourceReady = { sendBigTextStyleNotification(context, noti, it) },
                    onLoadFailed = { sendBigTextStyleNotification(context, noti) }
                )
            }
            PushType.ASYNC_EXPANDED_IMAGE_TYPE -> {
                val expandedImageUrl = noti.expandedImageUrl ?: return
                loadBitmapAsync(
                    context,
                    expandedImageUrl,
                    onResourceReady = { sendBigPictureStyleNotification(context, noti, null, it) },
                    onLoadFailed = { sendBigTextStyleNotification(context, noti) }
                )
            }
            PushType.ASYNC_DUAL_IMAGE_TYPE -> {
                val imageUrl = noti.imageUrl ?: return
                val expandedImageUrl = noti.expandedImageUrl ?: return
                loadTwoBitmapsAsync(
                    context,
                    imageUrl,
                    expandedImageUrl,
                    onResourceReady = { iconBitmap, expandedBitmap -> sendBigPictureStyleNotification(context, noti, iconBitmap, expandedBitmap) },
                    onLoadFailed = { sendBigTextStyleNotification(context, noti) }
                )
            }
        }
    }

    /**
     * In single-noti mode on Android N and later, the push is posted under its own id alone. Below
     * N, a summary is posted as well. In multiple mode, the push and a summary are both posted,
     * and the summary opens the shared multiple-noti intent.
     */
    private fun postNotification(context: Context, noti: Noti, notification: Notification?) {
        if (NotiStore.isSingleNoti()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                notifySingleNoti(noti, notification, createContentIntent(context, noti))
            } else {
                notifyWithId(noti.pushNotiId, notification)
            }
        } else {
            notifyMultipleNotis(noti, notification, createMultipleNotiIntent(context))
        }
    }

    /**
     * `icon`, when given, becomes the large icon. Otherwise this is the text-only form that every
     * image failure falls back to.
     */
    private fun sendBigTextStyleNotification(context: Context, noti: Noti, icon: Bitmap? = null) {
        val notification = getDefaultNotificationBuilder(createContentIntent(context, noti), noti, icon)
            .setDeleteIntent(createClearNotiIntent(noti))
            .setStyle(NotificationCompat.BigTextStyle().bigText(noti.title))
            .setGroup("REMEMBER")
            .build()
        postNotification(context, noti, notification)
    }

    /**
     * The large icon falls back to the expanded image when there is no icon. For
     * `ASYNC_EXPANDED_IMAGE_TYPE`, the picture therefore also shows collapsed.
     * `bigLargeIcon(null)` hides the large icon once expanded.
     */
    private fun sendBigPictureStyleNotification(context: Context, noti: Noti, icon: Bitmap? = null, expandedImage: Bitmap?) {
        val notification = getDefaultNotificationBuilder(createContentIntent(context, noti), noti, icon ?: expandedImage)
            .setDeleteIntent(createClearNotiIntent(noti))
            .setStyle(NotificationCompat.BigPictureStyle()
                .bigPicture(expandedImage)
                .bigLargeIcon(null))
            .setGroup("REMEMBER")
            .build()
        postNotification(context, noti, notification)
    }

    /**
     * Matches the text-style chain in `sendBigTextStyleNotification`, but returns the builder
     * unbuilt so the group summary can add `setGroupSummary`.
     */
    private fun createDefaultBuilder(noti: Noti, contentIntent: PendingIntent?, icon: Bitmap? = null): NotificationCompat.Builder {
        return getDefaultNotificationBuilder(contentIntent, noti, icon)
            .setDeleteIntent(createClearNotiIntent(noti))
            .setStyle(NotificationCompat.BigTextStyle().bigText(noti.title))
            .setGroup("REMEMBER")
    }

    private fun buildGroupSummaryNotification(noti: Noti, contentIntent: PendingIntent?): Notification? {
        return createDefaultBuilder(noti, contentIntent).setGroupSummary(true).build()
    }

    /**
     * The summary's delete intent carries `Noti.buildClearNoti()` rather than this push. Below N,
     * an inbox style lists the stored notis: with 3 stored, the title is formatted with 3, three
     * title lines are added and the number is 3.
     */
    private fun buildMultipleSummaryNotification(noti: Noti, contentIntent: PendingIntent?): Notification? {
        if (contentIntent == null) {
            return null
        }

        val builder = getDefaultNotificationBuilder(contentIntent, noti)
            .setDeleteIntent(createClearNotiIntent(Noti.buildClearNoti()))
            .setGroup("REMEMBER")
            .setGroupSummary(true)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val notis = NotiStore.getNotis()
            val length = notis.size
            val multi = String.format(
                ResourceUtil.getString(R.string.notifications_new_multi),
                length
            )
            val inboxStyle = NotificationCompat.InboxStyle().setBigContentTitle(multi)

            for (pushNoti in notis) {
                inboxStyle.addLine(pushNoti.title)
            }

            builder.setStyle(inboxStyle).setContentText(multi).setNumber(length)
        }

        return builder.build()
    }

    /**
     * `headline` is the title when non-blank, otherwise `contentTitle`; the push `title` is used
     * as both ticker and body text. A failure in `setLargeIcon` is reported to `CrashReporter` and
     * the notification is built without the icon.
     */
    private fun getDefaultNotificationBuilder(contentIntent: PendingIntent?, noti: Noti, maybeBitmap: Bitmap? = null): NotificationCompat.Builder {
        val context = BaseApplication.get()
        val builder = NotificationCompat.Builder(context, resolveChannelId(noti))

        val titleText = if (StringUtils.isNotNullNorBlank(noti.headline)) {
            noti.headline
        } else {
            noti.contentTitle
        }

        builder.setTicker(noti.title)
            .setContentTitle(titleText)
            .setContentText(noti.title)
            .setContentIntent(contentIntent)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_stat_notify_rmbr)
            .setAutoCancel(true)

        maybeBitmap?.apply {
            try {
                builder.setLargeIcon(this)
            } catch (e: Exception) {
                CrashReporter.recordException(e)
            }
        }

        // Only the literal "default" enables system sound, lights and vibration. Maximum priority
        // affects devices before O; from O on, the channel's importance applies instead.
        if (noti.sound == "default") {
            builder.setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        }
        builder.priority = NotificationCompat.PRIORITY_MAX
        return builder
    }

    /**
     * An explicit channel wins. Only a null channel consults the category, and any unrecognized
     * channel string maps to "remember".
     */
    private fun resolveChannelId(noti: Noti): String =
        when (noti.channel) {
            null -> resolveChannelIdByCategory(noti.category)
            "remember_message" -> "remember"
            "remember_ad" -> "remember_4"
            "remember_birthday" -> "remember_2"
            "remember_now" -> "remember_3"
            "remember_career" -> "remember_5"
            "remember_community" -> "remember_6"
            else -> "remember"
        }

    /**
     * Example: "community_feed" matches no listed case and maps to "remember_6" by its prefix. A
     * null or unknown category gives "remember".
     */
    private fun resolveChannelIdByCategory(category: String?): String =
        when (category) {
            "new_message" -> "remember"
            "job_offer_received",
            "job_offer_message_received",
            "job_offer_message_reply_received" -> "remember_5"
            "birthday_users" -> "remember_2"
            "remember_now" -> "remember_3"
            "ad" -> "remember_4"
            else -> if (category?.startsWith("community") == true) "remember_6" else "remember"
        }

    /**
     * A null notification is dropped. The auto-cancel flag is forced on the built notification. A
     * `SecurityException` from posting is printed, so the notification silently does not appear.
     */
    private fun notifyWithId(notiId: Int, notification: Notification?) {
        if (notification == null) {
            return
        }

        try {
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            notificationManagerCompat.notify(notiId, notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * The summary always uses id 10000, so each new summary replaces the previous one while pushes
     * keep their own ids.
     */
    private fun notifySingleNoti(
        noti: Noti,
        notification: Notification?,
        contentIntent: PendingIntent?
    ) {
        if (notification == null) {
            return
        }

        try {
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            notificationManagerCompat.notify(noti.pushNotiId, notification)
            buildGroupSummaryNotification(noti, contentIntent)?.let {
                notificationManagerCompat.notify(10000, it)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Shares summary id 10000 with `notifySingleNoti`, so whichever mode posts last determines the
     * summary that is shown.
     */
    private fun notifyMultipleNotis(
        noti: Noti,
        notification: Notification?,
        contentIntent: PendingIntent?
    ) {
        if (notification == null) {
            return
        }

        try {
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            notificationManagerCompat.notify(noti.pushNotiId, notification)
            buildMultipleSummaryNotification(noti, contentIntent)?.let {
                notificationManagerCompat.notify(10000, it)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
