package com.meldelix.wfframework.analytics.ztrack;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackHttpHeaderDetailer;
import com.meldelix.wfframework.exception.UserNotFoundException;

import org.apache.http.HttpRequest;

/**
 * Header detailer that adds the WF-specific user/session headers to ZTrack requests.
 */
public class LegacyWFZTrackHttpHeaderDetailer implements LegacyZTrackHttpHeaderDetailer {
	
	
	public LegacyWFZTrackHttpHeaderDetailer() {
		
	}

	@Override
	public void addCustomHeaders(HttpRequest request) {
		
		// Add Authorization header if user not null and has authentication string
		try {
			String authenticationString = WFApplication.getInstance().getUserCenter().getUser().getEncodedAuthentication();
			if( authenticationString != null ) {
				// Only sent when the user has an encoded authentication; a missing user is caught
				// below and skips just this header.
				request.setHeader("Authorization", authenticationString);				
			}
		} catch( UserNotFoundException e ) {
			
		}
		
		// Add in token to the access header
		if( Toybox.getFacebookManager().isSessionValid() ) {
			// Sent only while the Facebook session is valid, so requests without a session carry
			// no access token.
			request.setHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
		}
		
		// Add in the User-Agent header
		ConfigManager configManager = Toybox.getConfigManager();
		String softwareName = configManager.getSoftwareName();
		String softwareVersion = configManager.getSoftwareVersion();
		
		// setHeader replaces the generic User-Agent the command set earlier, so this value, with
		// the SKU qualifier between name and slash, is the one sent.
		request.setHeader("User-Agent", softwareName + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() + "/" + softwareVersion);
	}
}
