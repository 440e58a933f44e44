/*
 * Handles a share request from the web view by checking that the payload has "image", "text" and
 * "data", turning the image into a bitmap where it can, and building a Branch link whose control
 * parameters carry the data. The short URL is made asynchronously, and onShareLinkGenerated then
 * puts it into the text and opens the share chooser. The outcome goes back to the web view through
 * WordsLiveManager. The request method itself returns only payload errors and otherwise returns
 * null, because the reply is sent later from the callbacks.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.socialsharing.SharingListener;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class WordsLiveMessageRequestShare extends WordsLiveMessageRequest {
    private static String TAG = "WordsLiveMessageRequestShare";

    public WordsLiveMessageRequestShare(String id, JsonElement payload) {
        super(id, payload, "ShareRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(final String responseId) throws JsonParseException {
        // A missing payload, or one that is an array or primitive, gets an error response at once,
        // before any key is read.
        if (this.payload == null || !this.payload.isJsonObject()) {
            return new WordsLiveMessageResponseError(responseId, this.messageId, null,
                    "message payload is null or not json object", null);
        }

        String base64String = JsonUtils.getAsString(this.payload.getAsJsonObject(), "image");
        final String shareTextTemplate = JsonUtils.getAsString(this.payload.getAsJsonObject(), "text");

        JsonElement gameEntryData = this.payload.getAsJsonObject().get("data");

        // Only absent keys are rejected here; empty strings pass, so an empty image means sharing
        // with no picture and an empty text means no link is made.
        if (base64String == null || shareTextTemplate == null || gameEntryData == null) {
            return new WordsLiveMessageResponseError(responseId, this.messageId, null,
                    "one of the required keys are missing in payload", null);
        }

        Bitmap shareImage = null;
        if (!TextUtils.isEmpty(base64String)) {
            // The image is expected in data-URL form such as "data:image/png;base64,<data>", and
            // only the part after the first comma is Base64-decoded; with no comma the image stays
            // null.
            int commaIndex = base64String.indexOf(",");
            if (commaIndex != -1) {
                // Trim off everything before the comma, and decode
                byte[] rawImageBytes = Base64.decode(base64String.substring(commaIndex + 1), Base64.DEFAULT);
                shareImage = BitmapFactory.decodeByteArray(rawImageBytes, 0, rawImageBytes.length);
            }
            // BitmapFactory returns null for bytes it cannot decode, so both a missing comma and
            // an undecodable image end here and are logged, and sharing goes on without an image.
            if (shareImage == null) {
                W3ComponentProvider.get().provideExceptionLogger().caughtException(TAG,
                        new Exception("Base64 image format from web is unsupported"));
            }
        }

        String shareString = shareTextTemplate;
        // GENERATE SHARE URL
        if (!TextUtils.isEmpty(shareString)) {
            LinkProperties linkProperties = new LinkProperties()
            .setChannel("android")
            .setFeature("words_live")
            .addControlParameter("wf_action", "navigate")
            .addControlParameter("wf_screen", "words_live");

            // get("data") gives JsonNull, not Java null, for an explicit null, so an explicit null
            // passes the earlier check and only this step leaves the entry data out of the link.
            if (!gameEntryData.isJsonNull()) {
                linkProperties.addControlParameter("words_live_entry_data", gameEntryData.toString());
            }

            // Get current activity to show the share chooser
            final Context activity = W3ComponentProvider.get().provideApplication().getCurrentActivity();

            // Handle to send message to web
            final WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();

            BranchUniversalObject buo = new BranchUniversalObject();

            buo.setTitle(activity.getString(R.string.words_live_invite_title));
            buo.setContentDescription(activity.getString(R.string.words_live_invite_description));

            // shareImage is reassigned above, so it is not effectively final; this final copy lets
            // the anonymous listener capture it.
            final Bitmap fShareImage = shareImage;
            buo.generateShortUrl(activity, linkProperties, new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    onShareLinkGenerated(shareTextTemplate, activity, responseId, fShareImage, wordsLiveManager, url, error);
                }
            });
        }

        // The response, if any, is sent from onShareLinkGenerated
        return null;
    }

    private void onShareLinkGenerated(final String shareTextTemplate,
                                      final Context activity,
                                      final String responseId,
                                      final Bitmap shareImage,
                                      final WordsLiveManager wordsLiveManager,
                                      String url, BranchError error) {
        if (error == null) {
            new StringBuilder("Words Live share url generated: ").append(url);

            // String.replace swaps every "%deep_link%" in the template, so "Join me %deep_link%"
            // becomes "Join me <url>"; text without the placeholder is shared unchanged.
            String shareString = shareTextTemplate.replace("%deep_link%", url);

            SharingUtils.showSocialShareChooser(activity, shareString, shareImage,
                    "words_live", null, null,
                    null, new SharingListener() {
                @Override
                public void dialogItemSelected(String item) {
                    JsonObject messageJson = new JsonObject();
                    // An empty selection leaves out "selected" but still reports "canceled":
                    // false, so the web can tell a pick from a cancel even without an item name.
                    if(!TextUtils.isEmpty(item)) {
                        messageJson.addProperty("selected", item);
                    }
                    messageJson.addProperty("canceled", false);

                    wordsLiveManager.sendMessageToWebView(new WordsLiveMessageResponse(responseId, messageJson,
                            messageId, "ShareResponse"));
                }

                @Override
                public void dialogCancelled() {
                    JsonObject messageJson = new JsonObject();
                    messageJson.addProperty("canceled", true);

                    wordsLiveManager.sendMessageToWebView(new WordsLiveMessageResponse(responseId, messageJson,
                            messageId, "ShareResponse"));
                }
            });
        } else {
            new StringBuilder("Words Live share url not generated: ").append(error.getMessage());
            // The Branch message and numeric code go into one string, for example "Unable to
            // generate link, error: <message>  errorCode: <code>", and are sent as an error
            // response in place of a ShareResponse.
            String errorMessage = "Unable to generate link, error: " + error.getMessage() + "  errorCode: " + error.getErrorCode();
            wordsLiveManager.sendMessageToWebView(new WordsLiveMessageResponseError(responseId, messageId,
                    null, errorMessage, null));
        }
    }
}
