/*
 * Builds the purchase verification request for VerifyAmazonAppstorePurchaseCommand. It is a POST
 * to mtx_transactions with the game type as a query parameter and a JSON body describing one
 * transaction; the reply is JSON.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.util.Log;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class VerifyAmazonAppstorePurchaseTaskParameters extends RemoteServiceCommand<Boolean>.TaskParameters {
	   final VerifyAmazonAppstorePurchaseCommand command;

	   VerifyAmazonAppstorePurchaseTaskParameters(VerifyAmazonAppstorePurchaseCommand command) {
	      // The parameters belong to the command that issues the request
	      command.super();
	      this.command = command;
	   }

	   @Override
	   public final String getHttpMethod() {
	      return "POST";
	   }

	   @Override
	   public final String getUrl() {
	      Map<String, String> params = new HashMap<String, String>();
	      params.put("game_type", command.gameType);
	      return command.buildServerUrl("mtx_transactions", params);
	   }

	   @Override
	   public final BodyType getRequestBodyType() {
	      return BodyType.JSON;
	   }

	   @Override
	   public final String getRequestBody() {
	      String body;
	      try {
	         // The body has the shape {"mtx_transaction":{product_identifier, quantity,
	         // transaction_identifier, inapp_signature}, "user_identifier":...}, and quantity is
	         // always 1. org.json drops a key whose value is null, so an unset identifier is left
	         // out rather than sent as null.
	         JSONObject transaction = new JSONObject();
	         transaction.put("product_identifier", command.productIdentifier);
	         transaction.put("quantity", 1);
	         transaction.put("transaction_identifier", command.transactionIdentifier);
	         transaction.put("inapp_signature", command.inappSignature);
	         JSONObject request = new JSONObject();
	         request.put("mtx_transaction", transaction);
	         request.put("user_identifier", command.userIdentifier);
	         body = request.toString();
	      } catch (JSONException e) {
	         // If building the JSON fails, the message is logged under the command's log tag and
	         // the body becomes null.
	         Log.w(command.logTag, e.getLocalizedMessage());
	         body = null;
	      }

	      return body;
	   }

	   @Override
	   public final BodyType getResponseBodyType() {
	      return BodyType.JSON;
	   }
	}
