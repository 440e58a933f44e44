/*
 * Builds a "demandSource#creativeId" string from a CreativeInfo, substituting a placeholder for
 * each missing part. The static helper does construction and formatting in one call.
 */
package com.mopub.mobileads;

import com.pelvatix.ads.CreativeInfo;

public class ZNetworkCreativeId {
    private final static String defaultDemandSource = "demandSource_missing";
    private final static String defaultCreativeId = "creativeId_missing";

    private String demandSource;
    private String creativeId;

    public ZNetworkCreativeId(){
        demandSource = defaultDemandSource;
        creativeId = defaultCreativeId;
    }

    /**
     * Starts from the placeholders through this(), then replaces each field only when the
     * CreativeInfo gives a non-null value. A null CreativeInfo keeps both placeholders.
     */
    public ZNetworkCreativeId(final CreativeInfo creativeInfo){
        this();

        if(creativeInfo != null){
            String adDemandSource = creativeInfo.getDemandSource();
            String adCreativeId = creativeInfo.getCreativeId();
            demandSource = (adDemandSource == null) ? demandSource : adDemandSource;
            creativeId = (adCreativeId == null) ? creativeId : adCreativeId;
        }
    }

    @Override
    public String toString(){
        // For example, demand source "x" with a null creative id gives "x#creativeId_missing".
        return String.format("%s#%s", demandSource, creativeId);
    }

    public static String getNetworkCreativeId(final CreativeInfo creativeInfo){
        return new ZNetworkCreativeId(creativeInfo).toString();
    }
}
