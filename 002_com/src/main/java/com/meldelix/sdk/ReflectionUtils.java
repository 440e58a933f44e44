/*
 * Writes values into named fields of an object by reflection, including private ones. Each public
 * setter fetches the field through getAccessibleField and then stores an object, long or int
 * value.
 */
package com.meldelix.sdk;

import java.lang.reflect.Field;

public class ReflectionUtils {

	/**
	 * getDeclaredField searches only the object's runtime class, so a field declared in a
	 * superclass throws NoSuchFieldException. A null object fails at getClass.
	 */
	private static Field getAccessibleField(Object objectToSetFieldOn, String fieldName) throws NoSuchFieldException {
		Class<?> objectClass = objectToSetFieldOn.getClass();
		Field fieldToSet = objectClass.getDeclaredField(fieldName);
		fieldToSet.setAccessible(true);
		return fieldToSet;
	}

	public static void setObjectField(Object objectToSetFieldOn, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
		Field fieldToSet = getAccessibleField(objectToSetFieldOn, fieldName);
		fieldToSet.set(objectToSetFieldOn, value);
	}

	/**
	 * Field.setLong accepts only long, float or double targets, since an int field cannot take a
	 * widened long.
	 */
	public static void setLongField(Object objectToSetFieldOn, String fieldName, long value) throws NoSuchFieldException, IllegalAccessException {
		Field fieldToSet = getAccessibleField(objectToSetFieldOn, fieldName);
		fieldToSet.setLong(objectToSetFieldOn, value);
	}

	public static void setIntField(Object objectToSetFieldOn, String fieldName, int value) throws NoSuchFieldException, IllegalAccessException {
		Field fieldToSet = getAccessibleField(objectToSetFieldOn, fieldName);
		fieldToSet.setInt(objectToSetFieldOn, value);
	}
}
