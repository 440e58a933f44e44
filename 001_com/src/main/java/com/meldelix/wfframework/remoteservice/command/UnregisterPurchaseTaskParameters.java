/*
 * Describes the unregister request for UnregisterPurchaseCommand: a PUT to purchases/unregister.
 * It sends no request body and expects no response body to parse.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.toybox.utils.RemoteServiceCommand.BodyType;

final class UnregisterPurchaseTaskParameters extends RemoteServiceCommand<Void>.TaskParameters {
	   final UnregisterPurchaseCommand command;

	   UnregisterPurchaseTaskParameters(UnregisterPurchaseCommand command) {
	      // The parameters belong to the command that issues the request
	      command.super();
	      this.command = command;
	   }

	   @Override
	   public final String getHttpMethod() {
	      return "PUT";
	   }

	   @Override
	   public final String getUrl() {
	      // null is passed in place of a parameter map because this request carries no query
	      // parameters.
	      return command.buildServerUrl("purchases/unregister", null);
	   }

	   @Override
	   public final BodyType getRequestBodyType() {
	      return BodyType.None;
	   }

	   @Override
	   public final String getRequestBody() {
	      return null;
	   }

	   @Override
	   public final BodyType getResponseBodyType() {
	      return BodyType.None;
	   }
	}
