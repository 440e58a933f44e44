/*
 * Builds a "demandSource#creativeId" string from a CreativeInfo, with placeholder text for any
 * missing part.
 */
package com.mopub.mobileads;

import com.millennialmedia.CreativeInfo;

class MillennialUtil {
  static String getNetworkCreativeId(CreativeInfo creativeInfo) {
    String demandSource;
    String creativeId;

    if (creativeInfo != null) {
      demandSource = creativeInfo.getDemandSource();
      if (demandSource == null) {
        demandSource = "demandSource_missing";
      }

      creativeId = creativeInfo.getCreativeId();
      if (creativeId == null) {
        creativeId = "creativeId_missing";
      }
    } else {
      // A null creativeInfo yields both placeholders, "demandSource_missing#creativeId_missing".
      demandSource = "demandSource_missing";
      creativeId = "creativeId_missing";
    }

    // Example: demand source "ssp" with a null creative ID gives "ssp#creativeId_missing".
    return String.format("%s#%s", demandSource, creativeId);
  }
}
