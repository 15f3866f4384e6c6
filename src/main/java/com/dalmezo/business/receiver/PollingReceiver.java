package com.dalmezo.business.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dalmezo.business.service.PollingService;

import app.util.PollingAlarm;

/**
 * Receives the polling alarm (action PollingAlarm.pollingAction): runs one poll in PollingService
 * (which completes the wakeful intent) and schedules the next alarm in 60 s.
 */
public class PollingReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PollingAlarm.pollingAction.equals(intent.getAction())) {
            return;
        }
        startWakefulService(context, new Intent(context, PollingService.class));
        PollingAlarm.schedulePolling(context, 60, PollingReceiver.class, PollingAlarm.pollingAction);
    }
}
