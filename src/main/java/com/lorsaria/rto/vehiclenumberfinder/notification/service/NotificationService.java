/*
 * Does no work of its own: START_STICKY has the system recreate it after it is killed, and onBind
 * returning null means clients can't bind to it.
 */
package com.lorsaria.rto.vehiclenumberfinder.notification.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service: started once by the home screen, it keeps running and is
 * restarted by the system if it is killed.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
