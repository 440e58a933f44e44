/*
 * Turns one JSON precondition object into an IDependencyPrecondition: its "type" string picks the
 * moves-since-task or total-moves factory, and its "param" element is passed to the new
 * precondition's initialize. Any failure along the way is logged and reported as null, which
 * DependencyEOSConfig treats as a skipped entry.
 */
package com.meldelix.wwf3.dependency.domain;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyPreconditionFactory {
    public MovesSinceTaskPreconditionFactory movesSinceTaskFactory;
    public TotalMovesPreconditionFactory totalMovesFactory;

    @Inject
    public DependencyPreconditionFactory(MovesSinceTaskPreconditionFactory movesSinceTaskFactory, TotalMovesPreconditionFactory totalMovesFactory) {
        this.movesSinceTaskFactory = movesSinceTaskFactory;
        this.totalMovesFactory = totalMovesFactory;
    }

    public IDependencyPrecondition constructPreconditionByTypeName(String typeName) {
        IDependencyPrecondition precondition = null;

        // Only the exact, case-sensitive names "MovesSince" and "TotalMoves" are known; any other
        // name yields null.
        switch (typeName) {
            case "MovesSince":
                precondition = this.movesSinceTaskFactory.create();
                break;
            case "TotalMoves":
                precondition = this.totalMovesFactory.create();
                break;
        }

        return precondition;
    }

    public IDependencyPrecondition createDependencyPrecondition(JsonObject preconditionJson) {
        try {
            String typeName = preconditionJson.get("type").getAsString();
            // A missing "param" is passed on as null; a missing "type" throws inside the try, so
            // the method returns null.
            JsonElement preconditionJsonParam = preconditionJson.get("param");
            IDependencyPrecondition precondition = constructPreconditionByTypeName(typeName);

            if (precondition != null) {
                precondition.initialize(preconditionJsonParam);
            }

            return precondition;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), String.format("Couldn't create precondition from JSON: %s", preconditionJson != null ? preconditionJson.toString() : "(null)"), ex);
        }

        return null;
    }
}
