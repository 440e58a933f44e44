/*
 * Declares no members; ChallengeSerializer implements it without gaining anything from it.
 */
package com.meldelix.wfframework.challenge.serialization;

public interface ChallengeSerializerConstants {
}
