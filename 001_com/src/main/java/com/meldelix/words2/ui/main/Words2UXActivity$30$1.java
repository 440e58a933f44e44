/*
 * Dialog listener for the smart-match failure popup; only the negative button acts, while the
 * positive and neutral buttons do nothing.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

final class Words2UXActivity$30$1 implements FragmentDialogOnClickListener
{
    final Words2UXActivity$30 parent;

    Words2UXActivity$30$1(Words2UXActivity$30 parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onNeutralClicked()
    {
    }

    @Override
    public final void onNegativeClicked()
    {
        // The language selector is offered only while the game list fragment exists and is
        // visible.
        if (parent.activity.gameListFragment != null && parent.activity.gameListFragment.isVisible()) {
            parent.activity.maybeShowLanguageSelector();
        }
    }

    @Override
    public final void onPositiveClicked()
    {
    }
}
