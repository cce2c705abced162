/*
 * Completes each subscriber at once with no value; BillingHelper wraps the shared instance in a
 * delay to time its two-second reconnect.
 */
package com.norvero.sixhandssocialnetwork.billingHelper;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.internal.operators.completable.CompletableCreate;

public final class CompleteOnSubscribe implements CompletableOnSubscribe {

  public static final CompleteOnSubscribe INSTANCE = new CompleteOnSubscribe();

  @Override public final void subscribe(CompletableEmitter e) {
    e.onComplete();
  }
}
