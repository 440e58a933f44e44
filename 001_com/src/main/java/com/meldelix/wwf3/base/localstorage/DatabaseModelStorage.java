/*
 * Generic table storage for model objects that have both a local integer primary key and a server
 * id or key. Subclasses supply the table name, columns, key column and the conversion between a
 * row and an object (loadFromCursor and getContentValues). The shared code turns these into reads
 * through DatabaseManager cursors and writes through generated UPDATE statements or inserts. Read
 * methods open a cursor, move to the first row and always close it in finally. The typed getters
 * on cursors are helpers for subclasses' loadFromCursor.
 */
package com.meldelix.wwf3.base.localstorage;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseModelStorage<T extends IModelObject> implements IModelObjectStorage<T>
{
	private final static String LOG_TAG = "DatabaseModelStorage";
	
	/**
	 * Shared with subclasses so they can run their own statements against the same database.
	 */
	public final DatabaseManager mDatabaseManager;
	
	private final String mDatabaseHandle;
	
	public DatabaseModelStorage(DatabaseManager databaseManager, String databaseHandle)
	{
		this.mDatabaseManager = databaseManager;
		this.mDatabaseHandle = databaseHandle;
	}

	@Override
	public void dropTable() {
		this.mDatabaseManager.dropTable(getTableName());
	}
	
	@Override
	public void upgradeTable(int oldVersion, int newVersion) {
		
	}

	@Override
	public void onDatabaseOpen() {
		
	}
	
	/**
	 * Updates the single column only when exactly one row has this server key; returns false for
	 * zero rows and also for duplicates. Shares the instance lock with the other synchronized
	 * methods.
	 */
	public synchronized boolean updateField(@NonNull String serverKey,@NonNull String fieldName, String fieldValue) 
	{
		if (this.doesUniqueModelObjectExist(serverKey))
		{
			Map<String, String> values = new HashMap<String, String>();

			values.put(fieldName, fieldValue);
			
			doUpdate(values, serverKey);
			
			return true;
		}
		
		return false;
	}
	
	public synchronized boolean updateField(@NonNull long serverId,@NonNull String fieldName, String fieldValue) 
	{
		if (this.doesUniqueModelObjectExist(serverId))
		{
			Map<String, String> values = new HashMap<String, String>();

			values.put(fieldName, fieldValue);
			
			doUpdate(values, serverId);
			
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * Writes every column from getContentValues to the row whose key column equals the object's
	 * serverId.
	 */
	public void doUpdate(@NonNull T modelObject)
	{
		Map<String, String> values = getModelObjectValues(modelObject);
		
		doUpdate(values,modelObject.serverId());
	}
	
	public void doUpdate(@NonNull T modelObject, @NonNull String serverKey)
	{
		Map<String, String> values = getModelObjectValues(modelObject);
		
		doUpdate(values,serverKey);
	}
	
	/**
	 * Builds "UPDATE table SET a = ?,b = ? WHERE key = ? " with values bound in map iteration
	 * order and the server key last. Example: two values give argCount 3, filling args[0] and
	 * args[1] in the loop and args[2] with the key. An empty map runs no statement.
	 */
	public void doUpdate(@NonNull Map<String, String> values,@NonNull String serverKey)
	{
		if (values.size() == 0)
		{
			return;
		}
		StringBuilder sqlStatement = CommonUtils.newBuilderWith("UPDATE ");
		sqlStatement.append(this.getTableName());
		sqlStatement.append(" SET ");
		
		int argCount = values.size() + 1;
		String[] args = new String[argCount];
		
		Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator();
				
		int valueIndex = 0;
		while(iter.hasNext())
		{
			Map.Entry<String, String> entry = iter.next();
			if (valueIndex > 0)
			{
				sqlStatement.append(',');
			}
			sqlStatement.append(entry.getKey());
			sqlStatement.append(" = ?");
			args[valueIndex] = entry.getValue();
			valueIndex++;
		}
		
		sqlStatement.append(" WHERE ");
		sqlStatement.append(this.getServerKeyColumnName()).append(" = ? ");
		// Pre-decrement turns the length (values + 1) into the last index, the slot for the WHERE
		// argument.
		args[--argCount] = serverKey;
		
		this.mDatabaseManager.executeSqlStatement(sqlStatement.toString(), args);
	}
	
	public void doUpdate(Map<String, String> values,long serverId)
	{
		if (values.size() == 0)
		{
			return;
		}
		StringBuilder sqlStatement = CommonUtils.newBuilderWith("UPDATE ");
		sqlStatement.append(this.getTableName());
		sqlStatement.append(" SET ");
		
		int argCount = values.size() + 1;
		String[] args = new String[argCount];
		
		Iterator<Map.Entry<String, String>> iter = values.entrySet().iterator();
				
		int valueIndex = 0;
		while(iter.hasNext())
		{
			Map.Entry<String, String> entry = iter.next();
			if (valueIndex > 0)
			{
				sqlStatement.append(',');
			}
			sqlStatement.append(entry.getKey());
			sqlStatement.append(" = ?");
			args[valueIndex] = entry.getValue();
			valueIndex++;
		}
		
		sqlStatement.append(" WHERE ");
		sqlStatement.append(this.getServerKeyColumnName()).append(" = ? ");
		// The numeric id is bound as text, matching how the lookups in this class pass it.
		args[--argCount] = String.valueOf(serverId);
		
		this.mDatabaseManager.executeSqlStatement(sqlStatement.toString(), args);
	}
	
	/**
	 * Flattens ContentValues into strings with getAsString so they can serve as bind arguments for
	 * doUpdate.
	 */
	private Map<String, String> getModelObjectValues(@NonNull T modelObject)
	{
		ContentValues values = getContentValues(modelObject);
		
		Map<String, String> valuesMap = new HashMap<String, String>();
		
		String tempValue;
		for (String key : values.keySet())
		{
			tempValue = values.getAsString(key);
			valuesMap.put(key, tempValue);
		}
		
		return valuesMap;
	}
	
	@Override
	public void delete(int primaryKey) 
	{
		// Removes by the local primary key; the other delete overloads remove by the server key
		// column.
		this.mDatabaseManager.remove(getTableName(), primaryKey);
		
	}
	
	public synchronized boolean delete(@NonNull String serverKey)
	{
		return this.mDatabaseManager.remove(this.getTableName(), this.getServerKeyColumnName(), serverKey);
	}

	@Override
	public void delete(long serverId) 
	{
		this.mDatabaseManager.remove(this.getTableName(), this.getServerKeyColumnName(), serverId);
	}

	@Override
	public void delete(long[] serverIds) 
	{
		this.mDatabaseManager.removeAll(getTableName(), getServerKeyColumnName(), serverIds);
		
	}
	
	@Override
	public void deleteAll() {
		this.mDatabaseManager.removeAll(getTableName());
	}

	/**
	 * Inserts the row and stores the returned local primary key back on the object.
	 */
	@Override
	public void create(T object) 
	{
		ContentValues values = getContentValues(object);
		
		int primaryKey = this.mDatabaseManager.insert(getTableName(), values);
		
		object.setPrimaryKey(primaryKey);
	}
	
	/**
	 * Upsert by serverId: updates when at least one row has that id, otherwise inserts.
	 */
	public void save(@NonNull T modelObject)
	{
		if (doesModelObjectExist(modelObject.serverId()))
		{
			doUpdate(modelObject);}
		else
		{
			create(modelObject);
		}
	}

	public Cursor getCursor() 
	{
		return this.mDatabaseManager.getCursor(getTableName(), getColumns());
	}
	
	public Cursor getCursor(int primaryKey)
	{
		return this.mDatabaseManager.getCursor(getTableName(), getColumns(), primaryKey);
	}
	
	public Cursor getCursor(String serverKey)
	{
		return this.mDatabaseManager.getCursor(getTableName(), getColumns(), this.getServerKeyColumnName(), serverKey);
	}
	
	public Cursor getCursor(long serverId)
	{
		return this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), this.getServerKeyColumnName(), String.valueOf(serverId));
	}
	
	/**
	 * Copied into a list so the manager receives the ids in some fixed order.
	 */
	public Cursor getCursor(Set<Long> serverIds) 
	{
		return this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), this.getServerKeyColumnName(), new ArrayList<Long>(serverIds));
	}
	
	/**
	 * Fetches only the key column and reports true for one or more matching rows, unlike
	 * doesUniqueModelObjectExist, which needs exactly one.
	 */
	public boolean doesModelObjectExist(@NonNull String orgId)
	{
		Cursor cursor = null;
		
		try
		{
			cursor = this.mDatabaseManager.getCursor(getTableName(), new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), orgId);
			
			boolean exists = false;
			
			if (cursor.getCount() > 0)
			{
				exists = true;
			}
			
			return exists;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	public boolean doesModelObjectExist(long orgId)
	{
		Cursor cursor = null;
		
		try
		{
			cursor = this.mDatabaseManager.getCursor(getTableName(), new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(orgId));
			
			boolean exists = false;
			
			if (cursor.getCount() > 0)
			{
				exists = true;
			}
			
			return exists;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	public boolean doesUniqueModelObjectExist(String orgId)
	{
		Cursor cursor = null;
		
		try
		{
			cursor = this.mDatabaseManager.getCursor(getTableName(), new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), orgId);
			
			boolean exists = false;
			
			if (cursor.getCount() == 1)
			{
				exists = true;
			}
			
			return exists;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	public boolean doesUniqueModelObjectExist(long orgId)
	{
		Cursor cursor = null;
		
		try
		{
			cursor = this.mDatabaseManager.getCursor(getTableName(), new String[]{getServerKeyColumnName()}, getServerKeyColumnName(), String.valueOf(orgId));
			
			boolean exists = false;
			
			if (cursor.getCount() == 1)
			{
				exists = true;
			}
			
			return exists;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	@Override
	public int getPrimaryKey(long serverId) 
	{
		return this.mDatabaseManager.getPrimaryKey(getTableName(), this.getServerKeyColumnName(), serverId);
	}

	/**
	 * An empty table gives a new empty list; otherwise the cursor is already on the first row, as
	 * loadListFromCursor requires.
	 */
	@Override
	public List<T> find() 
	{
		Cursor cursor = this.getCursor();
		try
		{
			if (!cursor.moveToFirst())
			{
				return new ArrayList<T>();
			}
			else
			{
				return loadListFromCursor(cursor);
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	@Override
	public List<T> find(Set<Long> serverIds)
	{
		Cursor cursor = this.getCursor(serverIds);
		try
		{
			if (!cursor.moveToFirst())
			{
				return new ArrayList<T>();
			}
			else
			{
				return loadListFromCursor(cursor);
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	
	/**
	 * Throws when no row matches; if several match, the first row is loaded.
	 */
	@Override
	public T get(int primaryKey) throws ModelObjectNotFoundException 
	{
		Cursor cursor = getCursor(primaryKey);
		try
		{	
			if (!cursor.moveToFirst())
			{
				throw new ModelObjectNotFoundException(primaryKey);
			}

			T object = loadFromCursor(cursor);
			
			return object;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	public synchronized T get(@NonNull String serverKey) throws ModelObjectNotFoundException 
	{
		Cursor cursor = getCursor(serverKey);
		try
		{
			if (!cursor.moveToFirst())
			{
				throw new ModelObjectNotFoundException(serverKey);
			}
			T object = loadFromCursor(cursor);
			
			return object;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	@Override
	public T get(long serverId) throws ModelObjectNotFoundException 
	{
		Cursor cursor = getCursor(serverId);
		try
		{
			if (!cursor.moveToFirst())
			{
				throw new ModelObjectNotFoundException(serverId);
			}
			
			T object = loadFromCursor(cursor);
			
			return object;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
	
	public double getDouble(Cursor cursor, String columnName)
	{
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getDouble(columnIndex);
	}
	
	public long getLong(Cursor cursor, String columnName)
	{
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getLong(columnIndex);
	}
	
	/**
	 * Turns the literal text "null" into a real null, so such stored values read back as absent.
	 */
	public String getString(Cursor cursor, String columnName)
	{
		int columnIndex = cursor.getColumnIndex(columnName);
		String value = cursor.getString(columnIndex);
		if(value != null && value.equals("null"))
		{
			value = null;
		}
		return value;
	}
	
	public boolean getBoolean(Cursor cursor, String columnName)
	{
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.getInt(columnIndex) != 0;
	}
	
	public boolean isNull(Cursor cursor, String columnName)
	{
		int columnIndex = cursor.getColumnIndex(columnName);
		return cursor.isNull(columnIndex);
	}
	
	/**
	 * On IllegalStateException, reports the failed index, column and row counts and every row as
	 * JSON through WFApplication, then returns 0. After a report the cursor is left past its last
	 * row. An empty cursor is not reported, but 0 is still returned.
	 */
	public int getInt(Cursor cursor, String columnName)
	{
		int columnIndex = cursor.getColumnIndex(columnName);
		try {
			return cursor.getInt(columnIndex);
		} catch (IllegalStateException ise) {
			// Report the failed access together with the whole cursor content to help diagnose it.
			StringBuilder stringBuilder = new StringBuilder();
			if (cursor.moveToFirst()) {
				stringBuilder.append("Index we tried to access: ").append(columnIndex)
					.append(" Column count: ").append(cursor.getColumnCount())
					.append(" Number of Rows: ").append(cursor.getCount());
				JSONObject jsonObject = new JSONObject();
				try {
					int position = 0;
					do {
						String[] columnNames = cursor.getColumnNames();
						int columnCount = columnNames.length;

						JSONObject row = new JSONObject();
						for (int i = 0; i < columnCount; i++) {
							String columnKey = columnNames[i];
							// SQL NULL is written as the text "null" so it shows up in the JSON
							// dump.
							String columnValue = cursor.isNull(i) ? "null" : cursor.getString(i);
							row.put(columnKey, columnValue);
						}

						jsonObject.put("ROW " + position++, row);
					} while (cursor.moveToNext());
				} catch (JSONException ignored) {

				}
				stringBuilder.append("Cursor in json: ").append(jsonObject.toString());
				IllegalStateException exception = new IllegalStateException(stringBuilder.toString());
				WFApplication.getInstance().caughtException(exception);
			}
		}
		return 0;
	}
	
	/**
	 * Parses the column as an ISO 8601 string through DateUtils; dateToString is its counterpart.
	 */
	public Date getDate(Cursor cursor, String columnName)
	{
		String dateValue = cursor.getString(cursor.getColumnIndex(columnName));
		return DateUtils.dateFromISO8601(dateValue);
	}

	/**
	 * Expects the cursor to already be on a row: the do-while loads the current row before
	 * advancing.
	 */
	public List<T> loadListFromCursor(Cursor cursor)
	{
		ArrayList<T> list = new ArrayList<T>(cursor.getCount());

		T modelObject;
		do
		{
			modelObject = this.loadFromCursor(cursor);
			list.add(modelObject);
		}
		while (cursor.moveToNext());

		return list;
	}
	
	@Override
	public void printAll()
	{
		List<T> items = this.find();
		for (T item : items)
		{
			item.toString();
		}
	}

	public String escapeString(String value)
	{
		if( value != null )
		{
		    return value.replaceAll("[']", "\\\'");
		}
		return null;
	}
	
	/**
	 * Joins entries as key~value~key~value in map iteration order; null or empty maps give null,
	 * which stringToMap reads back as an empty map.
	 */
	public String mapToString(Map<String, String> params) 
	{
		// Format: key~value~key~value
		if (params == null || params.size() == 0) 
		{
			return null;
		}
		
		StringBuilder builder = new StringBuilder();
		
		Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
		
		boolean isFirst = true;
		while(iter.hasNext())
		{
			if (!isFirst)
			{
				builder.append('~');
			}
			Map.Entry<String, String> entry = iter.next();
			builder.append(entry.getKey());
			builder.append('~');
			builder.append(entry.getValue());
			
			isFirst = false;
		}
		return builder.toString();
	}
	
	public Map<String, String> stringToMap(String params) 
	{
		if (params == null || params.length() == 0) 
		{
			return new HashMap<String, String>(0);
		}
		
		// Pairs up consecutive elements; an odd leftover is dropped, so "a~1~b" has length bound 2
		// and yields only {a=1}.
		String[] paramArray = params.split("~");
		
		Map<String, String> map = new HashMap<String, String>();
		int length = paramArray.length - 1;
		
		for (int index = 0; index < length; index+=2)
		{
			map.put(paramArray[index], paramArray[index+1]);
		}
		
		return map;
	}
	
	public String dateToString(Date date) 
	{
		return date != null ? DateUtils.dateToISO8601(date) : null;
	}

	/**
	 * Column matched by the server id/key lookups, updates and deletes.
	 */
	public abstract String getServerKeyColumnName();
	
	public abstract String getTableName();
	
	/**
	 * Called with the cursor on the row to convert; it must not move the cursor, since
	 * loadListFromCursor advances it.
	 */
	protected abstract T loadFromCursor(Cursor cursor);
	
	public abstract String[] getColumns();
	
	protected abstract ContentValues getContentValues(T modelObject);

}
