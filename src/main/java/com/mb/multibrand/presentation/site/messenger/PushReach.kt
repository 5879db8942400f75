/*
 * Reports whether notifications are enabled for this app; Base asks the given manager on each
 * call, so the answer follows current settings.
 */
package com.mb.multibrand.presentation.site.messenger

import android.app.NotificationManager
import javax.inject.Inject

/**
 * Tells whether a push can reach the user.
 */
interface PushReach {

    fun checkPushIsAvailable(manager: NotificationManager): Boolean

    class Base @Inject constructor() : PushReach {

        override fun checkPushIsAvailable(manager: NotificationManager): Boolean =
            manager.areNotificationsEnabled()
    }
}
