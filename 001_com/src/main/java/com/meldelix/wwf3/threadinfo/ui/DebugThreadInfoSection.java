/*
 * Builds a debug-menu section that lists the threads alive in the process. setupSectionPresenters
 * takes a snapshot of all threads and counts them by name pattern. It then fills the inherited
 * presenters list with text rows: the total, four group counts, a header and every thread name in
 * sorted order, framed by spacer rows. The context formats the string resources and the presenter
 * factory turns each string into a row. Threads started later appear only after
 * setupSectionPresenters runs again.
 */
package com.meldelix.wwf3.threadinfo.ui;

import android.content.Context;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class DebugThreadInfoSection extends DebugMenuSection {

    public DebugMenuTextViewPresenterFactory mPresenterFactory;
    public Context mContext;

    @Inject
    public DebugThreadInfoSection (DebugMenuTextViewPresenterFactory presenterFactory, @Named("application_context") Context context) {
        mPresenterFactory = presenterFactory;
        mContext = context;
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.THREAD_INFO;
    }

    @Override
    public void setupSectionPresenters() {
        // Thread.getAllStackTraces captures the threads alive at this moment, and only its key set
        // is used; the total shown below is that set's size.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        Thread[] threadsInfo = threads.toArray(new Thread[threads.size()]);
        int WordThreadCount = 0;
        int PoolThreadCount = 0;
        int RxIoSchedulerThreadCount = 0;
        int AdWorkerThreadCount = 0;

        ArrayList<String> allThreadNames = new ArrayList<>();
        // The branches are exclusive and checked in order, so a name matching several patterns
        // counts only toward the first: "pool-words-1" contains "words-" and counts as a words
        // thread, not a pool thread. Names matching none count only toward the total.
        for (Thread thread : threadsInfo) {
            String threadName = thread.getName();
            if (threadName.contains("words-")) {
                WordThreadCount++;
            } else if (threadName.contains("RxIoScheduler")) {
                RxIoSchedulerThreadCount++;
            } else if (threadName.startsWith("pool")) {
                PoolThreadCount++;
            } else if (threadName.startsWith("AdWorker")) {
                AdWorkerThreadCount++;
            }
            allThreadNames.add(threadName);
        }

        // The list is replaced rather than appended to, so another call rebuilds the section from
        // a fresh snapshot instead of duplicating rows.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        // Each count is substituted into its string resource as a format argument.
        presenters.add(mPresenterFactory.create(mContext.getString(R.string.debug_thread_info_thread_count, threads.size())));
        presenters.add(mPresenterFactory.create(mContext.getString(R.string.debug_thread_info_words_count, WordThreadCount)));
        presenters.add(mPresenterFactory.create(mContext.getString(R.string.debug_thread_info_pool_thread_one_count, PoolThreadCount)));
        presenters.add(mPresenterFactory.create(mContext.getString(R.string.debug_thread_info_schedulers_io_thread_count, RxIoSchedulerThreadCount)));
        presenters.add(mPresenterFactory.create(mContext.getString(R.string.debug_thread_info_ad_worker_thread_count, AdWorkerThreadCount)));

        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(mPresenterFactory.create(mContext.getString(R.string.debug_thread_info_all_thread_names_header)));

        // String's natural order is case-sensitive, so names starting with uppercase letters sort
        // before lowercase ones; duplicate names each get their own row.
        Collections.sort(allThreadNames);
        for(String threadName : allThreadNames) {
            presenters.add(mPresenterFactory.create(threadName));
        }

        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public int getSectionName() {
        return R.string.debug_thread_info_section_name;
    }
}
