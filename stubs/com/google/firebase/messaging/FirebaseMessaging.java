// Stand-in for the Firebase Cloud Messaging client, which needs Google's servers and the app's
// Google config: it only keeps, on this install, the topics the app subscribes to.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public final Set<String> topics = new LinkedHashSet<>();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /** Subscribes this install to the topic. */
  public synchronized void subscribeToTopic(String topic) {
    topics.add(topic);
  }
}
