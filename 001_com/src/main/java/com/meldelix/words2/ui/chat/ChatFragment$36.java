/*
 * Runnable that rebuilds the message list after a change. Depending on delta, it either scrolls to
 * the end or restores the previous scroll place shifted by adjustment rows.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$36 implements Runnable {
    final ChatFragment fragment;
    final int delta;
    final int adjustment;

    ChatFragment$36(ChatFragment fragment, int delta, int adjustment) {
        this.fragment = fragment;
        this.delta = delta;
        this.adjustment = adjustment;
    }

    @Override
    public final void run() {
        boolean scrollToEnd = false;
        int firstVisiblePosition = this.fragment.messageList.getFirstVisiblePosition();
        // The first visible position and the pixel offset of the top row are read before the
        // rebuild; if there is no child row, the offset is 0.
        int top = this.fragment.messageList.getChildAt(0) != null?this.fragment.messageList.getChildAt(0).getTop():0;
        // Only a positive delta scrolls to the end; a zero or negative delta keeps the current
        // position.
        if(this.delta > 0) {
            scrollToEnd = true;
        }

        this.fragment.sendTypingStopped();
        this.fragment.buildList();
        this.fragment.refreshUI(scrollToEnd);
        // Example: first visible row 5 at top -20 with adjustment 3 restores row 8 at offset -20.
        if(!scrollToEnd) {
            // keep the previously visible rows in place
            this.fragment.messageList.setSelectionFromTop(firstVisiblePosition + this.adjustment, top);
        }

    }
}
