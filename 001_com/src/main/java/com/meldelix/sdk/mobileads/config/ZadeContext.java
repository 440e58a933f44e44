/*
 * Bundles one UserContext with an AmazonPrebidContext and an EOSContext, built either through the
 * public constructor or through ZadeContextBuilder. Both paths put a new UserContext in place of a
 * null one, so getUserContext never returns null, while the other two contexts are stored as given
 * and may be null. All three fields are final and fixed at construction.
 */
package com.meldelix.sdk.mobileads.config;

public class ZadeContext {
    private final UserContext mUserContext;
    private final AmazonPrebidContext mAmazonPrebidContext;
    private final EOSContext mEOSContext;

    public AmazonPrebidContext getAmazonPrebidContext() {
        return mAmazonPrebidContext;
    }

    public EOSContext getEOSContext() {
        return mEOSContext;
    }

    public UserContext getUserContext() {
        return mUserContext;
    }

    /**
     * Copies the builder's references, so setter calls on the builder after build() do not change
     * an already built ZadeContext.
     */
    private ZadeContext(ZadeContextBuilder builder) {
        this.mUserContext = builder.mUserContext;
        this.mAmazonPrebidContext = builder.mAmazonPrebidContext;
        this.mEOSContext = builder.mEOSContext;
    }

    public ZadeContext(UserContext userContext, AmazonPrebidContext amazonPrebidContext, EOSContext eosContext) {
        this.mUserContext = (null != userContext) ? userContext : new UserContext();
        this.mAmazonPrebidContext = amazonPrebidContext;
        this.mEOSContext = eosContext;
    }

    public static class ZadeContextBuilder {
        private final UserContext mUserContext;
        private AmazonPrebidContext mAmazonPrebidContext;
        private EOSContext mEOSContext;

        /**
         * The user context is the only value the builder needs up front; the prebid and EOS
         * contexts stay null unless their setters are called before build().
         */
        public ZadeContextBuilder(UserContext userContext) {
            this.mUserContext = (null != userContext) ? userContext : new UserContext();
        }

        public ZadeContext build() {
            return new ZadeContext(this);
        }

        public ZadeContextBuilder setAmazonPrebidContext(AmazonPrebidContext amazonPrebidContext) {
            this.mAmazonPrebidContext = amazonPrebidContext;
            return this;
        }

        public ZadeContextBuilder setEOSContext(EOSContext eosContext) {
            this.mEOSContext = eosContext;
            return this;
        }
    }
}
