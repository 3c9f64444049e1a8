// Stand-in for the Firebase Cloud Messaging client, which needs Google's servers and the app's
// Google config: it only keeps, on this install, the topics the app subscribes to.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
  /** The topic every install of the app listens on. */
  public static final String TOPIC = "global";

  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public final Set<String> topics = new LinkedHashSet<>();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /** Called once registration completes: subscribes this install to the app's topic. */
  public synchronized void h() {
    topics.add(TOPIC);
  }
}
