/*
 * Shows a single debug-menu text line with the streaks manager's next daily summary send time,
 * printed as a local date and a 12-hour clock time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DebugStreaksNextDailySummaryTimePresenter extends DebugMenuTextViewPresenter {

  private StreaksManager streaksManager;

  @Inject
  DebugStreaksNextDailySummaryTimePresenter(StreaksManager streaksManager){
    this.streaksManager = streaksManager;
    // The time is read only once, here. The line is a snapshot from when the presenter was built
    // and does not change while this instance lives.
    long nextDailySummarySendTimeMilli = this.streaksManager.getNextDailySummarySendTimeMilli();

    DateTime time = new DateTime(nextDailySummarySendTimeMilli);

    // new DateTime(long) uses the default time zone, and "hh" with "a" gives a 12-hour clock. With
    // a UTC default, 0 millis prints as "01/01/1970 12:00:00 AM".
    DateTimeFormatter formatter = DateTimeFormat.forPattern("MM/dd/yyyy hh:mm:ss a");

    // context is not declared in this class, so it comes from DebugMenuTextViewPresenter. The
    // label resource and the formatted time are joined by one space.
    this.setText( context.getString(R.string.debug_streaks_next_daily_summary)+" " + formatter.print(time));
  }

}
