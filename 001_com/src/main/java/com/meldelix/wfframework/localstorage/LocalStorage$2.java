package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManagerTransaction;

/**
 * Transaction whose body is just the given runnable.
 */
final class LocalStorage$2
extends DatabaseManagerTransaction {
    final LocalStorage localStorage;
    final Runnable runnable;

    LocalStorage$2(LocalStorage localStorage, Runnable runnable) {
      super();
      this.localStorage = localStorage;
      this.runnable = runnable;
    }

    @Override
    public final void run() {
      this.runnable.run();
    }
  }
