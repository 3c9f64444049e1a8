/*
 * Turns push events into local broadcasts that only this app's receivers get. A new token is
 * announced without the token itself. A message's data entry "message" is passed on as the extra
 * of the same name, and that extra is null when the payload has no such key.
 */
package com.elrevio.hafeziquran.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Hands push events to the open screens as local broadcasts: a new registration as
 * "registrationComplete", a pushed message as "pushNotification" with its text under "message".
 */
public final class PushMessagingService extends FirebaseMessagingService {

  @Override
  public void onNewToken(String token) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    Intent pushNotification = new Intent("pushNotification");
    pushNotification.putExtra("message", message.getData().get("message"));
    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
  }
}
