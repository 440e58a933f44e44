/*
 * Parses an extended claim response into an ExtendedClaimResult. It reads the claimable_items
 * object through ClaimableClaimSerializer and the user object through the injected Gson. parse
 * never throws: any failure is reported to ExceptionLogger and null is returned.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Named;

public class ExtendedClaimSerializer {

    private Gson gson;
    private ExceptionLogger exceptionLogger;

    @Inject
    public ExtendedClaimSerializer(@Named("wf_autovalue_gson") Gson gson, ExceptionLogger exceptionLogger) {
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    public ExtendedClaimResult parse(JsonObject response) {
        try {
            // A missing or non-object claimable_items entry throws here, which lands in the catch
            // below and makes parse return null.
            JsonObject claimableItems = response.get("claimable_items").getAsJsonObject();
            JsonElement user = response.get("user");

            ExtendedClaimResult.UserLevelUpdate userLevelUpdate =
                    gson.fromJson(user, ExtendedClaimResult.UserLevelUpdate.class);

            return ExtendedClaimResult.create(ClaimableClaimSerializer.parseClaimResponse(claimableItems),
                    userLevelUpdate);
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }

        return null;
    }
}
