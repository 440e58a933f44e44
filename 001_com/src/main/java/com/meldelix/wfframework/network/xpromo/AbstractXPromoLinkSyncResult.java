package com.meldelix.wfframework.network.xpromo;

import android.support.annotation.NonNull;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * AutoValue's parent of AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult: the fields of XPromoLinkSyncResult, with equals, hashCode and toString.
 */
abstract class AbstractXPromoLinkSyncResult extends WFXPromoSyncResult.XPromoLinkSyncResult {

    private final String platform;
    private final String package_name;
    private final String ctaDeepLink;

    /**
     * All three fields are required, and the first null throws with its name.
     */
    AbstractXPromoLinkSyncResult(String platform, String package_name, String ctaDeepLink) {
        if (platform == null) {
            throw new NullPointerException("Null platform");
        }
        this.platform = platform;
        if (package_name == null) {
            throw new NullPointerException("Null package_name");
        }
        this.package_name = package_name;
        if (ctaDeepLink == null) {
            throw new NullPointerException("Null ctaDeepLink");
        }
        this.ctaDeepLink = ctaDeepLink;
    }

    @Override
    public String platform() {
        return platform;
    }

    @Override
    public String package_name() {
        return package_name;
    }

    @Override
    public String ctaDeepLink() {
        return ctaDeepLink;
    }

    @Override
    public String toString() {
        return "XPromoLinkSyncResult{"
                + "platform=" + platform
                + ", package_name=" + package_name
                + ", ctaDeepLink=" + ctaDeepLink
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any XPromoLinkSyncResult with equal strings matches, whatever its concrete class.
        if (o instanceof WFXPromoSyncResult.XPromoLinkSyncResult) {
            WFXPromoSyncResult.XPromoLinkSyncResult that = (WFXPromoSyncResult.XPromoLinkSyncResult) o;
            return this.platform.equals(that.platform())
                    && this.package_name.equals(that.package_name())
                    && this.ctaDeepLink.equals(that.ctaDeepLink());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h starts at 1, so before the first XOR it is already 1000003. Adding or reordering
        // fields changes every hash, so keep the same order as equals.
        int h = 1;
        h *= 1000003;
        h ^= platform.hashCode();
        h *= 1000003;
        h ^= package_name.hashCode();
        h *= 1000003;
        h ^= ctaDeepLink.hashCode();
        return h;
    }
}
