package com.meldelix.wfframework.analytics.ztrack.provider;

import android.content.Context;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.words2.BaseApplication;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.RemoteServiceCommand;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * General POST to ZTrack
 * 
 */
public class LegacyZTrackRemoteServiceCommand extends RemoteServiceCommand<Void> {
	private static final String logTag = LegacyZTrackRemoteServiceCommand.class.getSimpleName();
	
	/**
	 * May be null, in which case only the common headers are sent.
	 */
	private LegacyZTrackHttpHeaderDetailer headerDetailer;
	private LegacyZTrackRemoteServiceCommandCallback callback;
	
	Map<String, JSONArray> batches;
	String baseUrl;
	
	/**
	 * C'tor
	 * @param batches batches of events to upload
	 * @param headerDetailer custom header detailer
	 * @param callback callback to use upon completion of POST
	 */
	public LegacyZTrackRemoteServiceCommand(Context context,
			String baseUrl,
			Map<String, JSONArray> batches,
			LegacyZTrackHttpHeaderDetailer headerDetailer,
			LegacyZTrackRemoteServiceCommandCallback callback) {
		super(context);
		this.batches = batches;
		this.baseUrl = baseUrl;
		this.headerDetailer = headerDetailer;
		this.callback = callback;
	}


	@Override
	protected void addCustomHeaders(HttpRequest request) {
		
		// Add in the User-Agent header
		request.setHeader("User-Agent", 
				Toybox.getConfigManager().getSoftwareName() + "Android" + "/" + Toybox.getConfigManager().getSoftwareVersion());

		// Add in the Device-OS header
		request.setHeader("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"));		
		// Add in the Device-Id header
		request.setHeader("Device-Id", CurrentDevice.getDeviceIdCompat(this.mApplicationContext));		
		// Add in the Device-Model header
		request.setHeader("Device-Model", CurrentDevice.getModel().replace(" ", "%20"));	
		// Add in the Device-Platform header
		request.setHeader("Device-Platform", CurrentDevice.isHoneycombOrHigher() ? "AndroidHD" : "Android");		

		// Add in the X-Product header
		request.setHeader("X-Product", Toybox.getConfigManager().getSoftwareName() + "/" + Toybox.getConfigManager().getSoftwareVersion());
		
		// Add in cache headers
		request.setHeader("Cache-Control", "no-cache");
		request.setHeader("Pragma", "no-cache");

		
		// Common headers done, let the detailer add its own
		if( headerDetailer != null ) {
			// Runs last so the detailer can override any common header above, such as User-Agent.
			headerDetailer.addCustomHeaders(request);
		}

	}

	@Override
	public void preExecute() {		
	}

	@Override
	public void postExecuteOnCurrentThread() {
		// Any non-zero error code counts as failure; the same batches map goes back so the caller
		// can keep or drop those events.
		if( mErrorCode != 0 ) {
			Log.e(logTag, "Error posting the analytics to the server: " + mErrorMessage);
			if( callback != null ) {
				callback.onJSONError(batches);
			}
		} else {
			if( callback != null ) {
				callback.onJSONSuccess(batches);
			}
		}
	}
	
	@Override
	public void postExecuteOnCallbackThread() {
		
	}

	@Override
	protected Void parseJson(JSONObject aJSONObject) throws JSONException {
		// Not looking for anything
		return null;
	}

	@Override
	protected Void parseJsonArray(JSONArray aJSONArray) throws JSONException {
		// Not using this
		return null;
	}

	@Override
	protected void parseJsonErrors(JSONObject aJSONObject) throws JSONException {
		// Nothing we can do about it here now
	}

	@Override
	protected void parseJsonArrayErrors(JSONArray aJSONArray)
			throws JSONException {
		// Nothing we can do about it here now	
	}

	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public final String getHttpMethod() {				
				return "POST";
			}
			@Override
			public final String getUrl() {
				
				// Always null, so the URL is just baseUrl plus "/stats/batch" and the query branch
				// never runs.
				Map<String, String> argMap = null;

				// Base URL
				StringBuilder builder = new StringBuilder(baseUrl);
				
				// Add the ZTrack endpoint
				builder.append('/');
				builder.append("stats/batch"); 

				// Get the arguments to use
				if( argMap  != null ) {
					builder.append('?');
					builder.append(URLEncodedUtils.format(MiscUtils.convertMapToNameValuePairList(argMap), "UTF-8"));
				}	

				return builder.toString();
			}
			@Override
			public final BodyType getRequestBodyType() {
				return BodyType.JSON;
			}
			@Override
			public final String getRequestBody() {
				
				JSONObject parentObject = new JSONObject();
				JSONArray completeArray = new JSONArray();
				
				try {
					// Flattens every batch into one array; the map keys are not sent. For example,
					// batches of 2 and 3 events give a stats_batch array of 5.
					for( Iterator<Entry<String, JSONArray>> it = batches.entrySet().iterator(); it.hasNext(); ) {
						Entry<String, JSONArray> entry = it.next();
						JSONArray aBatchArray = entry.getValue();
						final int length = aBatchArray.length();
						
						// Copy each batch's events into the combined array
						for( int j = 0; j < length; j++ ) {
							completeArray.put(aBatchArray.get(j));
						}
					}					
					parentObject.put("stats_batch", completeArray);
				} catch (JSONException e) {
					// On a JSON failure the exception is reported and whatever was built so far is
					// still returned, possibly an empty object.
					BaseApplication.getInstance().caughtException(e);
				}
				
				return parentObject.toString();
				
			}
			@Override
			public final BodyType getResponseBodyType() {
				return BodyType.JSON;
			}
		};	
	}
	
	@Override
	protected void readCustomHeaders(HttpResponse response) {
		// Nothing interesting can be done with the response
	}


	
}
