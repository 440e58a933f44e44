/*
 * Per-table CRUD contract for model objects, looked up by local primary key or by server id.
 * DatabaseModelStorage implements it over DatabaseManager, leaving createTable to each subclass.
 */
package com.meldelix.wwf3.base.localstorage;

import java.util.List;
import java.util.Set;

public interface IModelObjectStorage<T extends IModelObject>
{
	void createTable();
	
	void dropTable();
	
	void onDatabaseOpen();
	
	void upgradeTable(int oldVersion, int newVersion);
	
	void create(T object);
	
	void delete(int primaryKey) throws ModelObjectNotFoundException;
	
	void delete(long serverId) throws ModelObjectNotFoundException;
	
	void delete(long[] serverId);

	void deleteAll();
	
	int getPrimaryKey(long serverId) throws ModelObjectNotFoundException;
	
	T get(int primaryKey) throws ModelObjectNotFoundException;
	
	T get(long serverId) throws ModelObjectNotFoundException;
	
	List<T> find();
	
	List<T> find(Set<Long> serverIds);
	
	void printAll();
}
