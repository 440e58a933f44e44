/*
 * Runnable that updates SectionButtonRandom's random-match subtitle from the app's matchmaking
 * searching count. It compares the count with the owner's cached searchingCount and does nothing
 * when the two are equal. On tablets it also shows the search-again button only for counts 1 and
 * 2.
 */
package com.meldelix.words2.ui.main.gamelist;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

final class SectionButtonRandom$2
  implements Runnable
{
  final SectionButtonRandom owner;

  SectionButtonRandom$2(SectionButtonRandom owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    int count = Words2Application.getApp().getMatchmaking().getSearchingCount();
    if (this.owner.searchingCount != count)
    {
      this.owner.searchingCount = count;

      if (Words2Application.getApp().isTablet) {
        // Example: a count of 0 or of 3 and up hides the button; a count of 1 or 2 shows it.
        if ((count <= 0) || (count >= 3))
          this.owner.searchAgainButton.setVisibility(View.GONE);
        else {
          this.owner.searchAgainButton.setVisibility(View.VISIBLE);
        }
      }
      // Tablets show a singular message for a count of 1 and a formatted message with the count
      // for more. Phones show one short searching message for any positive count. A count of zero
      // or less restores the default play prompt.
      if (count > 0)
      {
        if (Words2Application.getApp().isTablet)
        {
          if (count == 1)
          {
            this.owner.randomSubtitle.setText(this.owner.getContext().getString(R.string.create_searching));
          }
          else
          {
            this.owner.randomSubtitle.setText(
              String.format(this.owner.getContext()
                .getString(R.string.create_searching_multiple), new Object[] {
                Integer.valueOf(count)
              }));
          }
        }
        else {
          this.owner.randomSubtitle.setText(this.owner.getContext().getString(R.string.create_searching_small));
        }
      }
      else
        this.owner.randomSubtitle.setText(this.owner.getContext().getString(R.string.create_smart_match_tablet_play));
    }
  }
}
