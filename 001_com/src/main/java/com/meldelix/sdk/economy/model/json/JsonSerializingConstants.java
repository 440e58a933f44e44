/*
 * Empty interface; implementing it adds no members.
 */
package com.meldelix.sdk.economy.model.json;

public interface JsonSerializingConstants {

}
