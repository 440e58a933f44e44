/*
 * Files an abuse report against another user as a POST to account/abuse_reports. The JSON body
 * nests an abuse_report object holding the reported name, the current local date and time split
 * into fields, the game type and a reason string. The body is built each time getRequestBody runs,
 * so the timestamp is the sending time, not the construction time. No response body is expected,
 * so the result is Void.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;
import com.meldelix.wfframework.WFApplication;
import java.util.Calendar;
import org.json.JSONObject;
import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

public class ReportUserAbuseCommand extends Command<Void> {
	/**
	 * Supplies the reported username and the abuse details; it is read only when the request body
	 * is built.
	 */
	BlockUsersManager.BlockUserData blockUserData;
	private boolean blocked = false;

	public ReportUserAbuseCommand(Context context, String baseUrl,
			BlockUsersManager.BlockUserData data, IRemoteServiceCallback<Void> callback) {
		super(context, baseUrl, callback);
		blockUserData = data;
		// The null check keeps construction from failing when no data is passed, leaving blocked
		// false.
		blocked = (blockUserData != null && blockUserData.blocked);
	}

	@Override
	protected RemoteServiceCommand<Void>.TaskParameters getParameters() {
		return new TaskParameters() {
		            @Override
		        public final String getHttpMethod() {
		            return "POST";
		        }

		        @Override
		        public final String getUrl() {
		            return ReportUserAbuseCommand.this.buildServerUrl("account/abuse_reports", null);
		        }

		        @Override
		        public final BodyType getRequestBodyType() {
		            return BodyType.JSON;
		        }

		        @Override
		        public final BodyType getResponseBodyType() {
		            return BodyType.None;
		        }

		        @Override
		        public final String getRequestBody() {
		            // Outer wrapper object; the report fields go into the inner object, which is
		            // attached under abuse_report.
		            JSONObject jsonobject = new JSONObject();
		            JSONObject jsonobject1 = new JSONObject();

		    		try
		            {
		                jsonobject1.put("reported_name", ReportUserAbuseCommand.this.blockUserData.username);
		                // The date is split into Calendar fields: year, month, day of month, hour of day and
		                // minute, each as a string. The month is sent one-based, so March is sent as "3".
		                Calendar calendar = Calendar.getInstance();
		                jsonobject1.put("date_of_abuse(1i)", calendar.get(1) + "");
		                jsonobject1.put("date_of_abuse(2i)", (calendar.get(2) + 1) + "");
		                jsonobject1.put("date_of_abuse(3i)", calendar.get(5) + "");
		                jsonobject1.put("date_of_abuse(4i)", calendar.get(11) + "");
		                jsonobject1.put("date_of_abuse(5i)", calendar.get(12) + "");
		                // gameType is an inherited field, sent as it is.
		                jsonobject1.put("game_of_abuse", ReportUserAbuseCommand.this.gameType);
		                String reason = null;

		                // Only one category is sent, chosen in priority order: language, then
		                // photo, then other. With both the language and photo flags set, the
		                // category is Language.
		                if(ReportUserAbuseCommand.this.blockUserData.abuseDetails.languageAbuse)
		                {
		                    reason = "Language";
		                } else
		                if(ReportUserAbuseCommand.this.blockUserData.abuseDetails.photoAbuse)
		                {
		                    reason = "Photo";
		                } else
		                {
		                    reason = "Other";
		                }

		                // The category and the free text are joined with the -|-|-|- separator.
		                // For example, photo abuse with the text spam gives Photo-|-|-|-spam, and
		                // a null otherReason is appended as the word null by string concatenation.
		                reason = reason + "-|-|-|-" + ReportUserAbuseCommand.this.blockUserData.abuseDetails.otherReason;
		                jsonobject1.put("reason", reason);
		                jsonobject.put("abuse_report", jsonobject1);
		            }
		            catch(Exception exception)
		            {
		                // The exception is reported to the application and not rethrown, so the
		                // request still goes out. Because abuse_report is attached last, any
		                // failure before that step leaves the body as an empty JSON object.
		                WFApplication.getInstance().caughtException(exception);
		            }

		            return jsonobject.toString();
		        }
		};
	}

}
