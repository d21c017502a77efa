/*
 * Runnable whose three stored objects change meaning by kind: kind 0 fetches into a ConfigStore,
 * kind 1 runs Wogg.fetch with an AtomicReference and a CountDownLatch, and other kinds save two
 * EditText fields through DialogController.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.widget.EditText;

import com.github.ralmelia.spider.Wogg;
import com.github.ralmelia.spider.merge.http.Request;
import com.github.ralmelia.spider.merge.common.DialogController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LatchRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object text;
  public final Object payload;

  public LatchRunnable(Object target, Object text, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.text = text;
    this.payload = payload;
  }

  /**
   * This constructor fixes kind at 1, so the AtomicReference and the CountDownLatch line up with
   * the Wogg.fetch case in run.
   */
  public LatchRunnable(String text, AtomicReference target, CountDownLatch payload) {
    this.kind = 1;
    this.text = text;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 ->
          ConfigStore.fetchInto((ConfigStore) target, (String) text, (Request) payload);
      case 1 ->
          Wogg.fetch(
              (String) text, (AtomicReference) target, (CountDownLatch) payload);
      // In this case text and payload are EditText fields rather than a String and a Request.
      default ->
          DialogController.saveFields(
              (DialogController) target, (EditText) text, (EditText) payload);
    }
  }
}
