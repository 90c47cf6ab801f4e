/*
 * Turns each incoming Firebase Cloud Messaging message into one system notification.
 * onMessageReceived hands the message to sendNotification, which builds the notification from the
 * message's notification title and body and adds the default notification sound. On Android O and
 * later it also registers a channel and sets the builder's channel ID before posting. Because the
 * notification ID is fixed, each new message replaces the notification left by the previous one
 * instead of adding another.
 */
package com.ralmelor.lsjplay.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.ralmelor.lsjplay.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val tag: String = "MyFirebaseMessagingService"

    override fun onNewToken(token: String) {
    }

    /**
     * Every incoming message is turned into a notification; a message with no notification payload
     * gets one with no title or text.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage)
    }

    private fun sendNotification(_remoteMessage: RemoteMessage) {
        val notificationManager: NotificationManager
        // Posting with an ID that is already shown updates that notification in place, so this
        // service has at most one notification visible at a time.
        val notifyID: Int = 1 // Notification ID
        val notificationChannelID = getString(R.string.default_notification_channel_id) // Channel ID

        val uri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)    // 訊息通知音效

        val builder = NotificationCompat.Builder(this,
            "@string/default_notification_channel_id")
            .setContentTitle(_remoteMessage.notification?.title)
            .setContentText(_remoteMessage.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle())
            .setSound(uri)  // 設置通知音效
            .setSmallIcon(R.drawable.icon) //需要有通知icon，才能接收到系統通知
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(), 0))


        // Channels exist only from API 26 (O). Registering a channel ID that already exists does
        // not add a second channel, so repeating this on every message is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(notificationChannelID, "系統通知", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = "老司機遊玩系統通知"
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)

            builder.setChannelId(notificationChannelID) // Channel ID
        } else {
            // Below O there is no channel to create. The manager is still assigned on this branch
            // because the val must be definitely assigned before notify.
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
        }

        // Issue the notification.
        notificationManager.notify(notifyID, builder.build())
    }
}
