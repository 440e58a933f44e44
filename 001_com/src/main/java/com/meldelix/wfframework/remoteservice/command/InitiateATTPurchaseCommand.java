/*
 * Starts an AT&T purchase by posting a JSON body to the mtx_transactions endpoint and reports
 * success as true. Error handling is split across two overrides that share the smsValidationError
 * field. parseJsonErrors records an SMS status from the error body. translateServerErrorCode
 * returns the SMS code for a 412 status only after that field has been set on this instance, and
 * otherwise defers to the base Command.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.util.HashMap;

import org.apache.http.HttpStatus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command for initiating AT&T purchases.
 * Posts the identifier of the purchased product and the user's phone number; a "sms_sent" status in the
 * error response means the server requested an SMS validation.
 */
public class InitiateATTPurchaseCommand extends Command<Boolean> {

    String productIdentifier;
    String phoneNumber;
    /**
     * Stays null until parseJsonErrors sees status sms_sent, and nothing here clears it again. A
     * later 412 on the same instance therefore still maps to the SMS code.
     */
    private RemoteServiceErrorCode smsValidationError;

    @Override
    protected TaskParameters getParameters() {

        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getUrl() {
                HashMap<String, String> urlArgs = new HashMap<>();
                urlArgs.put("game_type", gameType);
                return buildServerUrl("mtx_transactions", urlArgs);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public String getRequestBody() {

                // A JSONException while building the body leaves this null, so getRequestBody
                // returns null instead of throwing.
                String requestBodyString = null;

                try {

                    // Resulting shape:
                    // {"mtx_transaction":{"product_identifier":...},"phone_number":...}.
                    JSONObject requestJson = new JSONObject();

                    final JSONObject mtxTransactionJsonObject = new JSONObject();
                    mtxTransactionJsonObject.put("product_identifier", productIdentifier);

                    requestJson.put("mtx_transaction", mtxTransactionJsonObject);
                    requestJson.put("phone_number", phoneNumber);

                    requestBodyString = requestJson.toString();
                } catch (JSONException ex) {
                    // nothing to do. It was a request body error anyway.
                }

                return requestBodyString;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected Boolean parseJson(final JSONObject responseJson) throws JSONException {
        // Any reply that reaches success parsing counts as a completed purchase, and its content
        // is not inspected.
        return true;
    }

    @Override
    protected void parseJsonErrors(final JSONObject responseJson) throws JSONException {
        // getString throws JSONException if the error body has no status key, so nothing is
        // recorded in that case and any other status value is ignored.
        String ATTPaymentStatus = responseJson.getString("status");

        if ("sms_sent".equals(ATTPaymentStatus)) {
            smsValidationError = RemoteServiceErrorCode.AttSmsValidationRequestSent;
        }
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(final int theServerErrorCode) {
        if (theServerErrorCode == HttpStatus.SC_PRECONDITION_FAILED
                && smsValidationError == RemoteServiceErrorCode.AttSmsValidationRequestSent) {
            return smsValidationError;
        }

        return super.translateServerErrorCode(theServerErrorCode);
    }

    protected InitiateATTPurchaseCommand() {
        super(null, null, null);
    }
}
