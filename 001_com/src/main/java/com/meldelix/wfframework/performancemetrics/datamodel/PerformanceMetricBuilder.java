package com.meldelix.wfframework.performancemetrics.datamodel;


/**
 * AutoValue's builder for WFPerformanceMetric: build() fails while a required property is unset.
 */
final class PerformanceMetricBuilder extends WFPerformanceMetric.Builder {

    /**
     * Every property is boxed or a reference, so null means "not set yet". All eleven are required
     * by build().
     */
    private String metric;
    private String category;
    private String sessionId;
    private String appVersion;
    private String gamePhase;
    private Long memUsageMB;
    private String loadTime;
    private Long numberOfSamples;
    private Long frameTime;
    private String osVersion;
    private String deviceModel;

    @Override
    public WFPerformanceMetric.Builder metric(String metric) {
        this.metric = metric;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder category(String category) {
        this.category = category;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder sessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder appVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder gamePhase(String gamePhase) {
        this.gamePhase = gamePhase;
        return this;
    }

    /**
     * This takes a primitive long, so memUsageMB cannot be cleared with null once set.
     * numberOfSamples and frameTime take Long and do accept null.
     */
    @Override
    public WFPerformanceMetric.Builder memUsageMB(long memUsageMB) {
        this.memUsageMB = memUsageMB;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder loadTime(String loadTime) {
        this.loadTime = loadTime;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder numberOfSamples(Long numberOfSamples) {
        this.numberOfSamples = numberOfSamples;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder frameTime(Long frameTime) {
        this.frameTime = frameTime;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder osVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    @Override
    public WFPerformanceMetric.Builder deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    @Override
    public WFPerformanceMetric build() {
        // All unset names are gathered in declaration order before throwing. For example, with
        // only metric and frameTime unset it reads "Missing required properties: metric
        // frameTime".
        String missing = "";
        if (this.metric == null) {
            missing += " metric";
        }
        if (this.category == null) {
            missing += " category";
        }
        if (this.sessionId == null) {
            missing += " sessionId";
        }
        if (this.appVersion == null) {
            missing += " appVersion";
        }
        if (this.gamePhase == null) {
            missing += " gamePhase";
        }
        if (this.memUsageMB == null) {
            missing += " memUsageMB";
        }
        if (this.loadTime == null) {
            missing += " loadTime";
        }
        if (this.numberOfSamples == null) {
            missing += " numberOfSamples";
        }
        if (this.frameTime == null) {
            missing += " frameTime";
        }
        if (this.osVersion == null) {
            missing += " osVersion";
        }
        if (this.deviceModel == null) {
            missing += " deviceModel";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // The argument order must follow the value constructor. memUsageMB is unboxed to long
        // here, and it is non-null because of the check above.
        return new AutoValue_WFPerformanceMetric(this.metric, this.category, this.sessionId, this.appVersion, this.gamePhase, this.memUsageMB, this.loadTime, this.numberOfSamples, this.frameTime, this.osVersion, this.deviceModel);
    }
}
