/*
 * Application subclass that fixes the identity values for the Words2 SKU. It returns constant app
 * ids, a constant game name and a constant authority suffix. The native ad slot comes from
 * Words2Config, and the Adjust install-tracking configuration is picked by store.
 */
package com.meldelix.words2;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2Constants;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.Words3Application;

public class Words2CIApplication extends Words3Application {

    @Override
    public Words2Application.WordsSku getWordsSku() {
        return Words2Application.WordsSku.Words2;
    }

    @Override
    public int getMeldelixAppId() {
        return 5002535;
    }

    @Override
    public int getMeldelixAppIdForEos() {
        return 5003741;
    }

    @Override
    public int getCoerceGameId() {
        return -1;
    }

    @Override
    public String getGameName() {
        return "NewWordsWithFriends";
    }

    @Override
    public String getAuthoritySuffix() {
        return "words2";
    }

	@Override
	public String getFastModeNativeAdSlot() {
		// Read from Words2Config on each call rather than fixed here, unlike the constant values
		// around it.
		return Words2Config.getWords2FastModeNativeAdSlot();
	}

    @Override
    public int isGoogleAvailable() {
        return -1;
    }

    @Override
    public Words2InstallTracker.AdjustConfig getAdjustConfig() {
        // Picks the Amazon Adjust configuration when isAmazon is true and the default one
        // otherwise, then returns the configuration it wraps.
        Words2Constants.W2AdjustConfig adjustConfig =
                isAmazon() ? Words2Constants.W2AdjustConfig.Amazon : Words2Constants.W2AdjustConfig.Default;
        return adjustConfig.adjustConfig;
    }
}
