/*
 * Adapts a Runnable into a DatabaseManagerTransaction whose run() calls the wrapped runnable once.
 * A caller can then pass any database work wherever a transaction object is expected.
 */
package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManagerTransaction;

/**
 * Transaction whose body is just the given runnable.
 */
final class LocalStorageRunnableTransaction
extends DatabaseManagerTransaction {
    final LocalStorage localStorage;
    final Runnable runnable;

    LocalStorageRunnableTransaction(LocalStorage localStorage, Runnable runnable) {
      super();
      this.localStorage = localStorage;
      this.runnable = runnable;
    }

    @Override
    public final void run() {
      // Exceptions from the runnable are not caught here and reach whoever runs the transaction.
      this.runnable.run();
    }
  }
