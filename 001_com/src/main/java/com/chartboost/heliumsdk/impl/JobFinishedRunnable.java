/*
 * Task that reports to the job scheduler service that the job described by the stored parameters
 * has finished.
 */
package com.chartboost.heliumsdk.impl;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

@SuppressWarnings("ALL") public final class JobFinishedRunnable implements Runnable {
    public final JobInfoSchedulerService service;
    public final JobParameters params;
    
    public JobFinishedRunnable(final JobInfoSchedulerService service, final JobParameters params) {
        this.service = service;
        this.params = params;
    }
    
    @Override
    public final void run() {
        // Passing false tells the system the job does not need to be rescheduled.
        this.service.jobFinished(this.params, false);
    }
}
