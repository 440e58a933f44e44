package com.meldelix.core.util.perfmon;

import android.support.annotation.NonNull;

import com.meldelix.core.util.logcat.ILogEntry;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.wwf2.free.StringFormatUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class PerfMonLogEntry implements ILogEntry {
    public String measurementName;
    public List<PerfMonBase.IncrementalMeasurement> incrementalMeasurements;
    public List<PerfMonBase.NetworkEndpointEvent> networkEvents;
    public List<PerfMonGcMonitor.GCBlockedTime> gcEvents;
    public List<PerfMonBase.PerfMonAdEvent> adEvents;
    public List<PerfMonBase.CursorEvent> cursorEvents;
    public List<Integer> fpsList;
    public HashSet<PerfMonBase.PerfMonCache> cacheSet;
    public List<PerfMonBase.TaskSummary> taskSummaries;
    public boolean showTimeDelta;
    public boolean showHeapMemory;
    public boolean showExtraTiming;
    public boolean showNetworkEvents;
    public boolean showGcEvents;
    public boolean showThreadSummary;
    public boolean showAdEvents;
    public boolean showCursorEvents;
    public boolean showCpu;
    public boolean showFps;
    public boolean showTaskSummary;
    
    public PerfMonLogEntry(@NonNull final PerfMonBase.PerformanceMeasurement performanceMeasurement) {
        super();
        this.measurementName = performanceMeasurement.getName();
        this.incrementalMeasurements = new ArrayList<>(performanceMeasurement.getIncrementalMeasurementList());
        this.networkEvents = new ArrayList<>(performanceMeasurement.getNetworkEventList());
        this.gcEvents = new ArrayList<>(performanceMeasurement.getGarbageCollectionEventList());
        this.adEvents = new ArrayList<>(performanceMeasurement.getAdEventList());
        this.cursorEvents = new ArrayList<>(performanceMeasurement.getCursorEventList());
        this.fpsList = new ArrayList<>(performanceMeasurement.getFPSList());
        this.cacheSet = new HashSet<>(performanceMeasurement.getPerfMonCacheSet());
        this.taskSummaries = new ArrayList<>(performanceMeasurement.getTaskSummaryList());
        this.showTimeDelta = performanceMeasurement.showTimeDelta;
        this.showHeapMemory = performanceMeasurement.showHeapMemory;
        this.showExtraTiming = performanceMeasurement.showExtraTiming;
        this.showNetworkEvents = performanceMeasurement.showNetworkEvents;
        this.showGcEvents = performanceMeasurement.showGcEvents;
        this.showThreadSummary = performanceMeasurement.showThreadSummary;
        this.showAdEvents = performanceMeasurement.showAdEvents;
        this.showCursorEvents = performanceMeasurement.showCursorEvents;
        this.showCpu = performanceMeasurement.showCpu;
        this.showFps = performanceMeasurement.showFps;
        this.showTaskSummary = performanceMeasurement.showTaskSummary;
    }
    
    private String cacheSummary() {
        int max = 0;
        for (final PerfMonBase.IncrementalMeasurement incrementalMeasurement : this.incrementalMeasurements) {
            max = Math.max(max, incrementalMeasurement.measurementTag.length());
        }
        final StringBuffer sb = new StringBuffer("Cache Measurements for PerformanceMeasurement = ").append(this.measurementName)
                .append(String.format(new StringBuffer("\n%-").append(max + 9).append('s').toString(), "MeasurementTag"))
                .append(String.format(new StringBuffer("%-22").append('s').toString(), "CacheName"))
                .append(String.format(new StringBuffer("%-10").append('s').toString(), "Type"))
                .append(String.format(new StringBuffer("%-13").append('s').toString(), "#Entries "))
                .append(String.format(new StringBuffer("%-16").append('s').toString(), " TotalSize")).append("\n");
        sb.append(new StringBuffer(new String(new char[max]).replace("\u0000", "-"))
                .append(new String(new char[28]).replace("\u0000", "-")).append(new String(new char[10]).replace("\u0000", "-"))
                .append(new String(new char[12]).replace("\u0000", "-")).append(new String(new char[19]).replace("\u0000", "-")));
        for (final PerfMonBase.IncrementalMeasurement incrementalMeasurement : this.incrementalMeasurements) {
            String measurementTag = incrementalMeasurement.measurementTag;
            for (final PerfMonBase.CacheMeasurement cacheMeasurement : incrementalMeasurement.cacheMeasurements) {
                sb.append("\n");
                sb.append(String.format(new StringBuffer("%-").append(max).append("s |").toString(), measurementTag));
                sb.append(String.format(new StringBuffer("%26").append("s |").toString(), cacheMeasurement.cache.getName()));
                sb.append(String.format(new StringBuffer("%8").append("s |").toString(),
                        cacheMeasurement.cache.getCacheType()));
                sb.append(String.format(new StringBuffer("%10").append("s |").toString(),
                        Integer.valueOf(cacheMeasurement.entryCount)));
                sb.append(String.format(new StringBuffer("%16").append("s |").toString(),
                        new StringBuffer(NumberFormat.getNumberInstance(Locale.US).format(cacheMeasurement.totalSize))
                        .append(" bytes").toString()));
                // The tag is printed only on the first cache row of each measurement
                measurementTag = ".";
            }
        }
        return sb.append("\n.").toString();
    }
    
    private String adSummary() {
        StringBuffer sb = new StringBuffer(String.format(new StringBuffer("Ad Events for PerformanceMeasurement = ")
                .append(this.measurementName).append("\n").toString()));
        final List<PerfMonBase.PerfMonAdEvent> adEvents = this.adEvents;
        if (adEvents.isEmpty()) {
            sb.append("    " + "No Ad events.\n");
        }
        else {
            int max = 0;
            for (final PerfMonBase.PerfMonAdEvent perfMonAdEvent : adEvents) {
                max = Math.max(max, perfMonAdEvent.slotName.length());
            }
            sb = sb.append(String.format(new StringBuffer("%-").append(max + 2).append('s').toString(),
                    "Slot Name")).append(StringFormatUtils.equallySpaceOut(new String[] { "Success" }, 11, ' ')).append("\n");
            sb.append(new StringBuffer(new String(new char[max + 2]).replace("\u0000", "-"))
                    .append(new String(new char[13]).replace("\u0000", "-")).append("\n"));
            for (final PerfMonBase.PerfMonAdEvent perfMonAdEvent : adEvents) {
                sb.append(String.format(new StringBuffer("%-").append(max + 2).append("s |").toString(), perfMonAdEvent.slotName));
                sb.append(String.format(new StringBuffer("%7").append("s |").toString(), String.valueOf(perfMonAdEvent.success)));
                sb.append("\n");
            }
        }
        return sb.append("\n.").toString();
    }
    
    private String cursorSummary() {
        StringBuffer sb = new StringBuffer("Cursor Events for PerformanceMeasurement = ").append(this.measurementName).append("\n");
        final List<PerfMonBase.CursorEvent> cursorEvents = this.cursorEvents;
        if (cursorEvents.isEmpty()) {
            sb.append("    " + "No Cursor events.\n");
        }
        else {
            int max = 0;
            for (final PerfMonBase.CursorEvent cursorEvent : cursorEvents) {
                max = Math.max(max, cursorEvent.tableName.length());
            }
            sb = sb.append(String.format(new StringBuffer("%-").append(max + 4).append('s').toString(),
                    "TableName")).append(StringFormatUtils.equallySpaceOut(new String[] { " #Cursors", " UI Thread" }, 12, ' '))
                    .append("\n");
            sb.append(new StringBuffer(new String(new char[max + 2]).replace("\u0000", "-"))
                    .append(new String(new char[26]).replace("\u0000", "-")).append("\n"));
            int n = 0;
            for (final PerfMonBase.CursorEvent cursorEvent : cursorEvents) {
                sb.append(String.format(new StringBuffer("%-").append(max + 4).append("s |").toString(), cursorEvent.tableName));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(++n)).append(" |").toString(), 10));
                sb.append(String.format(new StringBuffer("%10").append("s |").toString(), String.valueOf(cursorEvent.onUiThread)));
                sb.append("\n");
            }
        }
        return sb.append("\n.").toString();
    }
    
    private String networkSummary() {
        StringBuffer sb = new StringBuffer("Network Endpoint Events for PerformanceMeasurement = ").append(this.measurementName)
                .append("\n");
        final List<PerfMonBase.NetworkEndpointEvent> networkEvents = this.networkEvents;
        if (networkEvents.isEmpty()) {
            sb.append("    " + "No network events.\n");
        }
        else {
            long sentAggregate = 0L;
            long receivedAggregate = 0L;
            long durationAggregate = 0L;
            int n = 0;
            int max = 0;
            for (final PerfMonBase.NetworkEndpointEvent networkEndpointEvent : networkEvents) {
                max = Math.max(max, networkEndpointEvent.endpoint.length());
                n = Math.max(n, networkEndpointEvent.host.length());
            }
            max += 3;
            sb = sb.append(String.format(new StringBuffer("%-").append(n + 2).append('s').toString(), "Host"))
                    .append(String.format(new StringBuffer("%").append(max + 2).append('s').toString(), "Endpoint"))
                    .append(String.format(new StringBuffer("%16").append('s').toString(), "Duration"))
                    .append(StringFormatUtils.equallySpaceOut(new String[] { "   DurationAggregate ", "BytesSent ", "SentAggregate ",
                    "BytesReceived ", "RecievedAggregate " }, 20, ' ')).append("Success\n");
            final StringBuffer separator = new StringBuffer(new String(new char[max + 2]).replace("\u0000", "-"));
            separator.append(new String(new char[16]).replace("\u0000", "-"));
            separator.append(new String(new char[132]).replace("\u0000", "-")).append("---------------\n");
            sb.append(separator);
            for (final PerfMonBase.NetworkEndpointEvent networkEndpointEvent : networkEvents) {
                sentAggregate += networkEndpointEvent.bytesSent;
                receivedAggregate += networkEndpointEvent.bytesReceived;
                durationAggregate += networkEndpointEvent.duration;
                sb.append(String.format(new StringBuffer("%-").append(n + 2).append("s |").toString(), networkEndpointEvent.host));
                sb.append(String.format(new StringBuffer("%").append(max + 2).append("s |").toString(), networkEndpointEvent.endpoint));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(networkEndpointEvent.duration)).append(" ms |").toString(), 14));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(durationAggregate)).append(" ms |").toString(), 20));
                sb.append(StringFormatUtils.right(new StringBuffer(NumberFormat.getNumberInstance(Locale.US).format(networkEndpointEvent.bytesSent))
                        .append(" bytes |").toString(), 20));
                sb.append(StringFormatUtils.right(new StringBuffer(NumberFormat.getNumberInstance(Locale.US).format(sentAggregate))
                        .append(" bytes |").toString(), 20));
                sb.append(StringFormatUtils.right(new StringBuffer(NumberFormat.getNumberInstance(Locale.US).format(networkEndpointEvent.bytesReceived))
                        .append(" bytes |").toString(), 20));
                sb.append(StringFormatUtils.right(new StringBuffer(NumberFormat.getNumberInstance(Locale.US).format(receivedAggregate))
                        .append(" bytes |").toString(), 20));
                sb.append(String.format("%7s |", String.valueOf(networkEndpointEvent.success)));
                sb.append("\n");
            }
        }
        return sb.append("\n.").toString();
    }
    
    private String gcSummary() {
        final StringBuffer sb = new StringBuffer("Garbage Collection Events for PerformanceMeasurement = ").append(this.measurementName)
                .append("\n");
        final List<PerfMonGcMonitor.GCBlockedTime> gcEvents = this.gcEvents;
        if (gcEvents.isEmpty()) {
            sb.append("No GC events.\n");
        }
        else {
            sb.append(String.format(new StringBuffer("%-21").append('s').toString(), "Reason"));
            sb.append(StringFormatUtils.equallySpaceOut(new String[] { "Collected", "AggCollected", "% Free", "FreeHeap", "HeapSize",
                    "TimeBlocked", "AggBlocked", "Time", "AggTime" }, 15, ' '));
            sb.append("\n");
            sb.append(new String(new char[157]).replace("\u0000", "-"));
            sb.append("\n");
            long collectedAggregate = 0L;
            long blockedAggregate = 0L;
            long timeAggregate = 0L;
            for (final PerfMonGcMonitor.GCBlockedTime gcBlockedTime : gcEvents) {
                // Only full garbage collection output carries heap details; other events show N/A
                PerfMonGcMonitor.GarbageCollectionOutput output;
                if (gcBlockedTime instanceof PerfMonGcMonitor.GarbageCollectionOutput) {
                    output = (PerfMonGcMonitor.GarbageCollectionOutput) gcBlockedTime;
                    collectedAggregate += output.collected;
                    timeAggregate += output.time;
                }
                else {
                    output = null;
                }
                blockedAggregate += gcBlockedTime.timeBlocked;
                sb.append(String.format(new StringBuffer("%-22").append('s').toString(),
                        new StringBuffer(gcBlockedTime.reason).append(" |").toString()));
                sb.append(StringFormatUtils.right(new StringBuffer((CharSequence) (output != null
                        ? new StringBuffer(String.valueOf(output.collected)).append('K') : "N/A")).append(" |").toString(), 15));
                sb.append(StringFormatUtils.right(new StringBuffer((CharSequence) (output != null
                        ? new StringBuffer(String.valueOf(collectedAggregate)).append('K') : "N/A")).append(" |").toString(), 15));
                sb.append(StringFormatUtils.right(new StringBuffer((CharSequence) (output != null
                        ? new StringBuffer(String.valueOf(output.percentFree)).append('%') : "N/A")).append(" |").toString(), 15));
                sb.append(StringFormatUtils.right(new StringBuffer(output != null ? output.freeHeap : "N/A").append(" |").toString(),
                        15));
                sb.append(StringFormatUtils.right(new StringBuffer(output != null ? output.heapSize : "N/A").append(" |").toString(),
                        15));
                sb.append(StringFormatUtils.right(new StringBuffer(output != null ? String.valueOf(output.timeBlocked)
                        : String.valueOf(gcBlockedTime.timeBlocked)).append("ms |").toString(), 15));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(blockedAggregate)).append("ms |").toString(), 15));
                sb.append(StringFormatUtils.right(new StringBuffer(output != null
                        ? new StringBuffer(String.valueOf(output.time)).append("ms").toString() : "N/A").append(" |")
                        .toString(), 15));
                sb.append(StringFormatUtils.right(new StringBuffer((CharSequence) (output != null
                        ? new StringBuffer(String.valueOf(timeAggregate)).append("ms ") : "N/A")).append(" |").toString(), 15));
                sb.append("\n");
            }
        }
        return sb.append('.').toString();
    }
    
    private String taskSummary() {
        int n = 0;
        int n2 = 0;
        for (final PerfMonBase.TaskSummary taskSummary : this.taskSummaries) {
            n = Math.max(n, taskSummary.description.length());
            n2 = Math.max(n2, taskSummary.receiverClass.length());
        }
        final int n3 = Math.max(n, 15) + 2;
        final int n4 = Math.max(n2, 15) + 2;
        final StringBuffer sb = new StringBuffer();
        final StringBuffer separator = new StringBuffer(new String(new char[n3 + 4]).replace("\u0000", "-"))
                .append(new String(new char[12]).replace("\u0000", "-")).append(new String(new char[12]).replace("\u0000", "-"))
                .append(new String(new char[17]).replace("\u0000", "-")).append(new String(new char[17]).replace("\u0000", "-"))
                .append(new String(new char[n4 + 1]).replace("\u0000", "-"))
                .append(new String(new char[9]).replace("\u0000", "-")).append('\n');
        final StringBuffer sb2 = new StringBuffer(String.format(sb.append("Task Summary for PerformanceMeasurement = ")
                .append(this.measurementName).append("\n\n        %-").append(n3 + 4).append('s').toString(), "Description"));
        sb.setLength(0);
        sb2.append(String.format(sb.append("%-12").append('s').toString(), " Strategy"));
        sb.setLength(0);
        sb2.append(String.format(sb.append("%-12").append('s').toString(), " Priority"));
        sb.setLength(0);
        sb2.append(String.format(sb.append("%-17").append('s').toString(), " LaunchDelay"));
        sb.setLength(0);
        sb2.append(String.format(sb.append("%-17").append('s').toString(), " Duration"));
        sb.setLength(0);
        sb2.append(String.format(sb.append("%-").append(n4).append('s').toString(), " ReceiverClass"));
        sb.setLength(0);
        sb2.append(String.format(sb.append("%-9").append('s').toString(), " TokenID"));
        sb2.append("\n");
        sb2.append(separator);
        for (final PerfMonBase.TaskSummary taskSummary : this.taskSummaries) {
            sb2.append('\n');
            sb.setLength(0);
            sb2.append(String.format(sb.append("%-").append(n3 + 1).append("s |").toString(), taskSummary.description));
            sb.setLength(0);
            sb2.append(String.format(sb.append("%10").append("s |").toString(), taskSummary.strategy));
            sb.setLength(0);
            sb2.append(String.format(sb.append("%10").append("s |").toString(), taskSummary.priority));
            sb.setLength(0);
            sb2.append(String.format(sb.append("%12").append("s ns |").toString(),
                    NumberFormat.getNumberInstance(Locale.US).format(taskSummary.startTime - taskSummary.requestTime)));
            sb.setLength(0);
            sb2.append(String.format(sb.append("%12").append("s ns |").toString(),
                    NumberFormat.getNumberInstance(Locale.US).format(taskSummary.endTime - taskSummary.startTime)));
            sb.setLength(0);
            sb2.append(String.format(sb.append("%").append(n4).append("s |").toString(), taskSummary.receiverClass));
            sb.setLength(0);
            sb2.append(String.format(sb.append("%7").append("s |").toString(), Integer.valueOf(taskSummary.tokenId)));
        }
        return sb2.append("\n.").toString();
    }
    
    private String threadSummary() {
        int max = 0;
        for (final PerfMonBase.IncrementalMeasurement incrementalMeasurement : this.incrementalMeasurements) {
            max = Math.max(max, incrementalMeasurement.measurementTag.length());
        }
        final StringBuffer separator = new StringBuffer("\n");
        separator.append(new String(new char[max]).replace("\u0000", "-"));
        final StringBuffer sb = new StringBuffer("Thread Summary for PerformanceMeasurement = ").append(this.measurementName).append("\n");
        sb.append(String.format(new StringBuffer("%-").append(Math.max(max - 3, 1)).append('s').toString(), "MeasurementTag"));
        if (this.showThreadSummary) {
            sb.append(String.format(new StringBuffer("%13").append("s%13").append("s%13").append("s%13")
                    .append("s%13").append("s%13").append("s%13").append("s%11").append("s%14").append('s').toString(),
                    "Blocked", "Waiting", "Unstarted", "Running", "Terminated", "TimeWaiting", "TotalCount", "Alive",
                    "NewThreads"));
            separator.append(new String(new char[143]).replace("\u0000", "-"));
        }
        sb.append(separator.append("-\n"));
        for (final PerfMonBase.IncrementalMeasurement incrementalMeasurement : this.incrementalMeasurements) {
            sb.append("\n");
            sb.append(String.format(new StringBuffer("%-").append(Math.max(max, 1)).append("s |").toString(), incrementalMeasurement.measurementTag));
            if (this.showThreadSummary) {
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.blocked)).append(" |").toString(), 10));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.waiting)).append(" |").toString(), 13));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.unstarted)).append(" |").toString(), 13));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.running)).append(" |").toString(), 13));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.terminated)).append(" |").toString(), 13));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.timeWaiting)).append(" |").toString(), 13));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.totalCount)).append(" |").toString(), 13));
                sb.append(StringFormatUtils.right(new StringBuffer(String.valueOf(incrementalMeasurement.alive)).append(" | ").toString(), 13));
                sb.append(String.format(new StringBuffer("%-26").append('s').toString(), incrementalMeasurement.newThreads));
            }
        }
        return sb.append("\n.").toString();
    }
    
    private String fpsSummary() {
        double n = 0.0;
        final List<Integer> fpsList = this.fpsList;
        StringBuffer sb = new StringBuffer("Frame Render Time Summary for Measure = ").append(this.measurementName).append("\n");
        if (fpsList.isEmpty()) {
            sb.append("No FPS Data");
        }
        else {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            int n2 = 0;
            for (final Integer frameTime : fpsList) {
                n += (double) frameTime.intValue();
                // Frames taking longer than 16 ms fall below 60 FPS
                if (frameTime.intValue() > 16.0) {
                    n2++;
                }
                max = Math.max(max, frameTime.intValue());
                min = Math.min(min, frameTime.intValue());
            }
            final StringBuffer sb1 = new StringBuffer();
            final StringBuffer separator = new StringBuffer("\n").append(new String(new char[86]).replace("\u0000", "-"));
            sb = sb.append(StringFormatUtils.equallySpaceOut(new String[] { "| Max DrawTime", "  Min DrawTime", "Avg DrawTime",
                    "#<60FPS", "#Measurements" }, 17, ' '));
            sb.append(separator.append('\n'));
            sb.append("\n");
            sb.append('|')
                    .append(StringFormatUtils.right(sb1.append(NumberFormat.getNumberInstance(Locale.US).format(max)).append("ms |")
                    .toString(), 17));
            sb1.setLength(0);
            sb.append(StringFormatUtils.right(sb1.append(NumberFormat.getNumberInstance(Locale.US).format(min)).append("ms |")
                    .toString(), 17));
            sb1.setLength(0);
            sb.append(StringFormatUtils.right(sb1.append(NumberFormat.getNumberInstance(Locale.US).format(n / fpsList.size()))
                    .append("ms |").toString(), 17));
            sb1.setLength(0);
            sb.append(StringFormatUtils.right(sb1.append(NumberFormat.getNumberInstance(Locale.US).format(n2)).append(" |")
                    .toString(), 17));
            sb1.setLength(0);
            sb.append(StringFormatUtils.right(sb1.append(NumberFormat.getNumberInstance(Locale.US).format(fpsList.size()))
                    .append(" |").toString(), 17));
            sb.append("\n.");
        }
        return sb.toString();
    }
    
    @Override
    public void writeLog() {
        if (this.showTimeDelta || this.showHeapMemory || this.showCpu) {
            final DLog.DLogCategory category = PerfMonBase.LOG_CATEGORY;
            final String[] messages = new String[1];
            int max = 0;
            for (final PerfMonBase.IncrementalMeasurement incrementalMeasurement : this.incrementalMeasurements) {
                max = Math.max(max, incrementalMeasurement.measurementTag.length());
            }
            final StringBuffer sb = new StringBuffer();
            final StringBuffer sb2 = new StringBuffer("\n");
            sb2.append(new String(new char[max + 2]).replace("\u0000", "-"));
            final StringBuffer sb5 = new StringBuffer(String.format(sb.append("Performance Summary for PerformanceMeasurement = ")
                    .append(this.measurementName).append("\n\n        %-").append(max + 6).append('s').toString(), "MeasurementTag"));
            if (this.showTimeDelta) {
                sb.setLength(0);
                sb5.append(String.format(sb.append("%-18").append("s%-20").append('s').toString(), "TimeDelta",
                        "TimeAggregate"));
                sb2.append(new String(new char[40]).replace("\u0000", "-"));
            }
            if (this.showHeapMemory) {
                sb.setLength(0);
                sb5.append(String.format(sb.append("%-19").append("s%-20").append('s').toString(), "HeapMemory",
                        "HeapMemoryDelta"));
                sb2.append(new String(new char[40]).replace("\u0000", "-"));
            }
            if (this.showCpu) {
                sb5.append(String.format("%11s", "CPU %"));
                sb2.append(new String(new char[14]).replace("\u0000", "-"));
            }
            sb5.append(sb2.append('\n'));
            for (final PerfMonBase.IncrementalMeasurement incrementalMeasurement : this.incrementalMeasurements) {
                sb5.append('\n');
                sb.setLength(0);
                sb5.append(String.format(sb.append("%-").append(max + 1).append("s |").toString(),
                        incrementalMeasurement.measurementTag));
                if (this.showTimeDelta) {
                    sb.setLength(0);
                    sb5.append(StringFormatUtils.right(sb.append(NumberFormat.getNumberInstance(Locale.US)
                            .format(incrementalMeasurement.timeDelta)).append(" ns |").toString(), 20));
                    sb.setLength(0);
                    sb5.append(StringFormatUtils.right(sb.append(NumberFormat.getNumberInstance(Locale.US)
                            .format(incrementalMeasurement.timeAggregate)).append(" ns |").toString(), 20));
                }
                if (this.showHeapMemory) {
                    sb.setLength(0);
                    sb5.append(StringFormatUtils.right(sb.append(NumberFormat.getNumberInstance(Locale.US)
                            .format(incrementalMeasurement.heapMemory)).append(" bytes |").toString(), 20));
                    sb.setLength(0);
                    sb5.append(StringFormatUtils.right(sb.append(NumberFormat.getNumberInstance(Locale.US)
                            .format(incrementalMeasurement.heapMemoryDelta)).append(" bytes |").toString(), 19));
                }
                if (this.showCpu) {
                    sb.setLength(0);
                    sb5.append(StringFormatUtils.right(sb.append(NumberFormat.getNumberInstance(Locale.US)
                            .format(incrementalMeasurement.cpuPercent)).append("% |").toString(), 14));
                }
            }
            messages[0] = sb5.append("\n.").toString();
            DLog.d(category, "PerfMon", messages);
        }
        if (this.showThreadSummary) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.threadSummary());
        }
        if (this.showNetworkEvents) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.networkSummary());
        }
        if (this.cacheSet.size() > 0) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.cacheSummary());
        }
        if (this.showGcEvents) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.gcSummary());
        }
        if (this.showAdEvents) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.adSummary());
        }
        if (this.showCursorEvents) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.cursorSummary());
        }
        if (this.showFps) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.fpsSummary());
        }
        if (this.showTaskSummary) {
            DLog.d(PerfMonBase.LOG_CATEGORY, "PerfMon", this.taskSummary());
        }
    }
}
