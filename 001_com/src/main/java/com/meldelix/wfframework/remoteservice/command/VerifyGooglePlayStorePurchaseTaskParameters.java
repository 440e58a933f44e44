/*
 * Builds the verification request for VerifyGooglePlayStorePurchaseCommand: a POST to
 * mtx_transactions with the game type in the query. getRequestBody parses the command's signed
 * data as JSON and takes the first entry of its orders array. It repackages that entry, together
 * with the raw signed data and the signature, as one mtx_transaction.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.util.Log;

import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class VerifyGooglePlayStorePurchaseTaskParameters extends RemoteServiceCommand<Boolean>.TaskParameters {
	   final VerifyGooglePlayStorePurchaseCommand command;

	   VerifyGooglePlayStorePurchaseTaskParameters(VerifyGooglePlayStorePurchaseCommand command) {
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
	      try {
	         JSONArray orders = (new JSONObject(command.signedData)).getJSONArray("orders");
	         // Only the first order is sent. An empty orders array makes the method fall through
	         // and return null.
	         if(orders.length() > 0) {
	            JSONObject order = orders.getJSONObject(0);
	            String orderId = order.getString("orderId");
	            String productId = order.getString("productId");
	            long purchaseTime = order.getLong("purchaseTime");
	            Date purchaseDate = DateUtils.dateFromLong(purchaseTime);
	            // When the order id is this fixed value, the purchase time is appended: a time of
	            // 1000 gives "transactionId.android.test.purchased1000". Orders with that id but
	            // different times therefore get different identifiers.
	            if("transactionId.android.test.purchased".equals(orderId)) {
	               orderId = orderId + Long.toString(purchaseTime);
	            }

	            JSONObject transaction = new JSONObject();
	            transaction.put("product_identifier", productId);
	            transaction.put("quantity", 1);
	            transaction.put("transaction_identifier", orderId);
	            // The same order id is sent as both transaction identifier and receipt, and
	            // quantity is always 1.
	            transaction.put("transaction_receipt", orderId);
	            transaction.put("transaction_date", DateUtils.dateToISO8601(purchaseDate));
	            transaction.put("inapp_signed_data", command.signedData);
	            transaction.put("inapp_signature", command.signature);
	            JSONObject request = new JSONObject();
	            request.put("mtx_transaction", transaction);
	            String body = request.toString();
	            return body;
	         }
	      } catch (JSONException e) {
	         // Malformed signed data, or a missing orders, orderId, productId or purchaseTime
	         // entry, ends up here. The message is logged under the command's tag, and the method
	         // returns null.
	         Log.w(command.logTag, e.getLocalizedMessage());
	      }

	      return null;
	   }

	   @Override
	   public final BodyType getResponseBodyType() {
	      return BodyType.JSON;
	   }
	}
