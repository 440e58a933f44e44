/*
 * Keeps a stack of reusable EconomyTransaction objects behind one static lock.
 * newEconomyTransaction pops a pooled instance and resets it with a fresh or given identifier, or
 * builds a new one when the stack is empty. recycle pushes an instance back for later reuse.
 */
package com.meldelix.sdk.economy;

import java.util.Stack;

public class EconomyTransactionPool {

    private EconomyTransactionPool() {}
    private static final Object lock = new Object();
    private static final Stack<EconomyTransaction> pool = new Stack<EconomyTransaction>();

    public static EconomyTransaction newEconomyTransaction() {
        EconomyTransaction transaction;

        synchronized (lock) {
            if (pool.isEmpty()) {
                transaction = new EconomyTransaction();

            } else {
                transaction = pool.pop();
                transaction.reset();
            }
            return transaction;
        }
    }

    public static EconomyTransaction newEconomyTransaction(String identifier) {
        EconomyTransaction transaction;

        synchronized (lock) {
            if (pool.isEmpty()) {
                transaction = new EconomyTransaction(identifier);

            } else {
                transaction = pool.pop();
                transaction.reset(identifier);
            }
            return transaction;
        }
    }

    public static void recycle(EconomyTransaction transaction) {
        synchronized (lock) {
            // The contains check keeps one instance from being pushed twice, which would hand the
            // same object to two later callers.
            if (!pool.contains(transaction)) {
                pool.push(transaction);
            }
        }
    }

    public static int size() {
        synchronized (lock) {
            return pool.size();
        }
    }
}
