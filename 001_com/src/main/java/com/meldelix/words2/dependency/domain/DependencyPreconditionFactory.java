/*
 * Builds one precondition from a JSON object in the config. Its "type" string picks MovesSince or
 * TotalMoves from the matching injected factory, and its "param" element goes to the new
 * precondition's initialize. Unknown types and any exception give null, which DependencyEOSConfig
 * logs and skips.
 */
package com.meldelix.words2.dependency.domain;
import com.meldelix.wwf3.dependency.domain.MovesSinceTaskPreconditionFactory;
import com.meldelix.wwf3.dependency.domain.TotalMovesPreconditionFactory;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyPreconditionFactory {

    private MovesSinceTaskPreconditionFactory movesSinceTaskPreconditionFactory;

    private TotalMovesPreconditionFactory totalMovesPreconditionFactory;

    @Inject
    public DependencyPreconditionFactory(MovesSinceTaskPreconditionFactory movesSinceTaskPreconditionFactory,
                                         TotalMovesPreconditionFactory totalMovesPreconditionFactory) {
        this.movesSinceTaskPreconditionFactory = movesSinceTaskPreconditionFactory;
        this.totalMovesPreconditionFactory = totalMovesPreconditionFactory;
    }

    public IDependencyPrecondition createDependencyPrecondition(JsonObject json) {
        try {
            // A missing "type" throws here, and the catch below turns that into null.
            final String typeName = json.get("type").getAsString();
            final JsonElement param = json.get("param");

            final IDependencyPrecondition precondition =
                    constructPreconditionByTypeName(typeName);

            if (precondition != null) {
                // "param" may be absent and then is null. If the precondition cannot accept that,
                // the exception it throws ends up in the catch below.
                precondition.initialize(param);
            }
            return precondition;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(),
                    String.format("Couldn't create precondition from JSON: %s",
                            json != null ?
                                    json.toString() : "(null)"), e);
            return null;
        }
    }

    /**
     * Type names must match exactly, case included. A null name makes the switch throw, and
     * createDependencyPrecondition catches that.
     */
    protected IDependencyPrecondition constructPreconditionByTypeName(String typeName) {
        switch (typeName) {
            case "MovesSince":
                return movesSinceTaskPreconditionFactory.create();
            case "TotalMoves":
                return totalMovesPreconditionFactory.create();
        }
        return null;
    }
}
