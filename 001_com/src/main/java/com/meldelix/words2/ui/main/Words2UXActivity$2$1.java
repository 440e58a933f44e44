/*
 * Retries the friend-network count by calling countASN again with an attempt number one higher
 * than before.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$2$1 implements Runnable {
    final Words2UXActivity$2 task;

    Words2UXActivity$2$1(Words2UXActivity$2 words2UXActivity$2) {
        this.task = words2UXActivity$2;
    }

    @Override
    public final void run() {
        this.task.activity.countASN(this.task.attempt + 1);
    }
}
