package com.meldelix.sdk.mobileads.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.burstly.jackson.JsonParseException;
import com.meldelix.sdk.mobileads.util.JacksonParser;

import java.io.StringReader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class contains generic (de) serialization routines
 * to help reduce the amount of code needed when interacting w/ the db
 */
public class DatabaseModel
{
	//=========================================================================
	// CONSTANTS
	//=========================================================================
	private static final String LOG_TAG = DatabaseModel.class.getSimpleName();

	/**
	 * These shared defaults are returned directly by the getters, so mutating a returned default
	 * changes it for every later caller.
	 */
	public static final JSONObject _emptyJsonObject = new JSONObject();

	public static final JSONArray _emptyJsonArray = new JSONArray();

	//=========================================================================
	// DATABASE UTILITY METHODS
	//=========================================================================
	/**
	 * Reads the float from the database
	 * @param	c		cursor that contains DB information
	 * @param	field	db field name
	 * @return	float of the value
	 */
	public static float getFloat(Cursor c, String field)
	{
		return getFloat(c, field, 0.0f);
	}

	public static float getFloat(Cursor c, int fieldIdx)
	{
		return getFloat(c, fieldIdx, 0.0f);
	}

	public static float getFloat(Cursor c, String field, float defaultValue)
	{
		int fieldIdx = c.getColumnIndex(field);

		return getFloat(c, fieldIdx, defaultValue);
	}

	public static float getFloat(Cursor c, int fieldIdx, float defaultValue)
	{
		float ret = defaultValue;

		// getColumnIndex returns -1 for an unknown column. In that case, or when the cell is SQL
		// NULL, the default is returned instead.
		if(fieldIdx != -1 && !c.isNull(fieldIdx))
		{
			ret = c.getFloat(fieldIdx);
		}

		return ret;
	}

	/**
	 * Reads the int from the database
	 * @param	c		cursor that contains DB information
	 * @param	field	db field name
	 * @return	int of value
	 */
	public static int getInt(Cursor c, String field)
	{
		return getInt(c, field, 0);
	}

	public static int getInt(Cursor c, String field, int defaultValue)
	{
		int fieldIdx = c.getColumnIndex(field);

		return getInt(c, fieldIdx, defaultValue);
	}

	public static int getInt(Cursor c, int fieldIdx)
	{
		return getInt(c, fieldIdx, 0);
	}

	public static int getInt(Cursor c, int fieldIdx, int defaultValue)
	{
		int ret = defaultValue;

		if(fieldIdx != -1 && !c.isNull(fieldIdx))
			ret = c.getInt(fieldIdx);

		return ret;
	}

	/**
	 * Reads the long from the database
	 * @param	c		cursor that contains DB information
	 * @param	field	db field name
	 * @return	long of value
	 */
	public static long getLong(Cursor c, String field)
	{
		return getLong(c, field, 0L);
	}

	public static long getLong(Cursor c, String field, long defaultValue)
	{
		int fieldIdx = c.getColumnIndex(field);

		return getLong(c, fieldIdx, defaultValue);
	}

	public static long getLong(Cursor c, int fieldIdx)
	{
		return getLong(c, fieldIdx, 0L);
	}

	public static long getLong(Cursor c, int fieldIdx, long defaultValue)
	{
		long ret = defaultValue;

		if(fieldIdx != -1 && !c.isNull(fieldIdx))
			ret = c.getLong(fieldIdx);

		return ret;
	}

	/**
	 * Reads the JSONArray from the database
	 * @param	c		cursor that contains DB information
	 * @param	field	db field name
	 * @return	JSONArray of value
	 */
	public static JSONArray getJSONArray(Cursor c, String field)
	{
		return getJSONArray(c, field, _emptyJsonArray);
	}

	public static JSONArray getJSONArray(Cursor c, int fieldIdx)
	{
		return getJSONArray(c, fieldIdx, _emptyJsonArray);
	}

	public static JSONArray getJSONArray(Cursor c, String field, JSONArray defaultValue)
	{
		int fieldIdx = c.getColumnIndex(field);

		return getJSONArray(c, fieldIdx, defaultValue);
	}

	public static JSONArray getJSONArray(Cursor c, int fieldIdx, JSONArray defaultValue)
	{
		JSONArray ret = defaultValue;

		// A missing column and a NULL cell both give null here. Together with an empty string they
		// all yield the default value.
		String str = getString(c, fieldIdx, null);

		if(!TextUtils.isEmpty(str))
		{
			try
			{
				// Parse failures are ignored and the default is returned. A malformed stored array
				// reads the same as an absent one.
				ret = JacksonParser.parseAsJSONArray(new StringReader(str));
			}
			catch(JsonParseException e)
			{
			}
		}

		return ret;
	}

	/**
	 * Reads the JSONObject from the database
	 * @param	c		cursor that contains DB information
	 * @param	field	db field name
	 * @return	JSONObject of value
	 */
	public static JSONObject getJSONObject(Cursor c, String field)
	{
		return getJSONObject(c, field, _emptyJsonObject);
	}

	public static JSONObject getJSONObject(Cursor c, int fieldIdx)
	{
		return getJSONObject(c, fieldIdx, _emptyJsonObject);
	}

	public static JSONObject getJSONObject(Cursor c, String field, JSONObject defaultValue)
	{
		int fieldIdx = c.getColumnIndex(field);

		return getJSONObject(c, fieldIdx, defaultValue);
	}

	public static JSONObject getJSONObject(Cursor c, int fieldIdx, JSONObject defaultValue)
	{
		JSONObject ret = defaultValue;

		String str = getString(c, fieldIdx, null);

		if(!TextUtils.isEmpty(str))
			ret = DatabaseModel.getJSONObject(str, c.getColumnName(fieldIdx));

		return ret;
	}

	/**
	 * fieldName is accepted but not used. Returns null when Jackson cannot parse the string.
	 */
	public static JSONObject getJSONObject(String str, String fieldName)
	{
		JSONObject ret = null;

		try
		{
			ret = JacksonParser.parseAsJSONObject(new StringReader(str));
		}
		catch(JsonParseException e)
		{
		}

		return ret;
	}

	/**
	 * Reads the string from the database
	 * @param	c		cursor that contains DB information
	 * @param	field	db field name
	 * @return	String value
	 */
	public static String getString(Cursor c, String field)
	{
		return getString(c, field, null);
	}

	public static String getString(Cursor c, int fieldIdx)
	{
		return getString(c, fieldIdx, null);
	}

	public static String getString(Cursor c, String field, String defaultValue)
	{
		int fieldIdx = c.getColumnIndex(field);

		return getString(c, fieldIdx, defaultValue);
	}

	public static String getString(Cursor c, int fieldIdx, String defaultValue)
	{
		String ret = defaultValue;

		if(fieldIdx != -1 && !c.isNull(fieldIdx))
			ret = c.getString(fieldIdx);

		return ret;
	}
}
