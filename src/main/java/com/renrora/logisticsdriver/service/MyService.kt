/*
 * Runs as a started service that puts itself in the foreground with a low-importance notification
 * each time it is started, and refuses binding by returning null from onBind.
 */
package com.renrora.logisticsdriver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.renrora.logisticsdriver.R

/**
 * Foreground service that keeps the app alive while it reports the driver's position.
 */
class MyService : Service() {
    private val ID = "channel_2"

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service started with startForegroundService must call startForeground within 5 s.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not make a second one, so this may
            // run on every start.
            manager.createNotificationChannel(NotificationChannel(ID, "定位服务", NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, ID)
        } else {
            Notification.Builder(this)
        }
        val notification = builder.setContentTitle("货运司机")
            .setContentText("正在上报位置")
            .setSmallIcon(R.drawable.ic_launcher_1)
            .build()
        startForeground(1, notification)
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }
}
