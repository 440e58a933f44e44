/*
 * Applies the page stored in the activity's pageToShow field through setPage, with false as the
 * second argument.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$36 implements Runnable
{
    final Words2UXActivity activity;

    Words2UXActivity$36(Words2UXActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.setPage(activity.pageToShow, false);
    }
}
