/*
 * Builds a POST that asks the experiment service to log and return the assigned variant for each
 * named experiment, then turns the reply into Experiment objects. getParameters puts the names in
 * a JSON array next to a client id, the app id from the ZLMC singleton, and the optional zid,
 * partitionId and logWithSNUid fields. The request declares an HTML-typed reply, which parseHTML
 * reads as a JSON object keyed by experiment name. JSON errors in either step are reported or
 * printed rather than thrown, so callers can get a partial body or a partial list.
 */
package com.meldelix.sdk.zlmc.core.net.pbr.commands;

import android.content.Context;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCommand;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.BodyType;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand.TaskParameters;
import com.meldelix.sdk.zlmc.experiment.Experiment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PBRExperimentGetMultiCommand extends PBRRemoteServiceCommand<List<Experiment>> {

	/**
	 * Sentinel for "not provided": a zid or partitionId equal to -1 is left out of the request
	 * body.
	 */
	public static long unsetId = -1;
	
	private List<String> experimentNames = null;
	/**
	 * Shared by all instances, so setClientID changes it for every later request; it is sent as a
	 * string, e.g. setClientID(7) sends "7".
	 */
	private static String clientId = "3";
	
	// Profile log info
	protected long zid = unsetId;
	protected long partitionId = unsetId;
	protected boolean logWithSnUid = false;
	
	/**
	 * partitionId stays at the sentinel and logWithSnUid stays false, so only zid can be added to
	 * the body.
	 */
	public PBRExperimentGetMultiCommand(final Context context, final PBRRemoteServiceCallback<List<Experiment>> remoteServiceCallback, String authToken, final List<String> experimentNames, final long zid) {
		super(context, remoteServiceCallback, authToken);
		this.experimentNames = experimentNames;
		this.zid = zid;	
	}
	
	public PBRExperimentGetMultiCommand(final Context context, final PBRRemoteServiceCallback<List<Experiment>> remoteServiceCallback, String authToken, final List<String> experimentNames, final long zid, final long partitionId, final boolean logWithSnUid) {
		super(context, remoteServiceCallback, authToken);
		this.experimentNames = experimentNames;
		this.zid = zid;	
		this.partitionId = partitionId;
		this.logWithSnUid = logWithSnUid;
	}
	
	@Override
	public void addCustomHeaders(final HttpRequest request) {
		if (authToken != null) {
			request.setHeader("Authorization", "token " + authToken);
		}
	}
	
	@Override
	public TaskParameters getParameters() {
		StringBuilder commandUrl = new StringBuilder("https://api.network.example/").append("experiment/logAndGetMultiWithVariantName/");

		JSONObject postData = new JSONObject();
		JSONArray experiments = new JSONArray();
		
		// experimentNames must be non-null here or the iterator call throws; names keep their list
		// order in the array.
		Iterator<String> iterator = experimentNames.iterator();
		while(iterator.hasNext()) {
			experiments.put(iterator.next());
		}
		
		try {
			postData.put("clientId", clientId);
			postData.put("overrideLookupAppId", ZLMC.getInstance().getAppId());
			if (zid != unsetId) {
				postData.put("zid", zid);
			}
			if(partitionId != unsetId) {
				postData.put("partitionId", partitionId);
			}
			
			// The key is sent as the string "true" when set and is left out entirely otherwise,
			// never sent as "false".
			if (logWithSnUid) {
				postData.put("logWithSNUid", "true");
			}
			
			postData.put("experiments", experiments);
		} catch (JSONException e) {
			ZLMC.getInstance().getExceptionsManager().handleCaughtException(e);
		}

		return new TaskParameters("POST", commandUrl.toString(), BodyType.JSON, postData.toString(), BodyType.HTML);
	}
	
	@Override
	public List<Experiment> parseHTML(String html) throws IOException {
		ArrayList<Experiment> experiments = new ArrayList<Experiment>();

		try {
			// Each top-level key is an experiment name mapped to an object with an int "variant"
			// and a "variant_name", e.g. {"a":{"variant":2,"variant_name":"b"}} gives
			// Experiment("a", 2, "b"). A missing field or non-object value stops the loop, and the
			// experiments parsed before it are still returned.
			JSONObject root = new JSONObject(html);
			Iterator<String> keys = root.keys();

			while(keys.hasNext()) {
				String name = (String)keys.next();
				JSONObject obj = root.getJSONObject(name);
				String variantName = obj.getString("variant_name");
				Integer variant = obj.getInt("variant");
				Experiment e = new Experiment(name, variant, variantName);
				experiments.add(e);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return experiments;
	}
	
	 public static void setClientID(int clientID) {
		 clientId = String.valueOf(clientID);
	 }
}
