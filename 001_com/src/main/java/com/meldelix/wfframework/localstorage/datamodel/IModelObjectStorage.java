/*
 * Sets out the operations each model-object storage provides: table lifecycle (create, upgrade,
 * drop and an open hook), lookup by an int primary key or a long id, listing, creation, single and
 * bulk deletion, deleting every row, and printing every row. The lookups, deletes by one key and
 * the key mapping throw ModelObjectNotFoundException when no row matches.
 */
package com.meldelix.wfframework.localstorage.datamodel;

import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;

import java.util.List;
import java.util.Set;

/**
 * The IModelObjectStorage interface defines the methods that each model object storage must have.
 */
public interface IModelObjectStorage<T extends ModelObject> {
    public void createTable();
    public void upgradeTable(int oldVersion, int newVersion);
    public void onDatabaseOpen();

    /**
     * Overloaded on int versus long. An int argument selects this primary-key lookup, while a long
     * argument selects get(long), even when its value is small.
     */
    public T get(int primaryId) throws ModelObjectNotFoundException;
    public T get(long id) throws ModelObjectNotFoundException;
    public List<T> find();
    public List<T> find(Set<Long> deletedServerIds);
    public void create(T model);

    /**
     * The same int-versus-long overload rule as get applies: delete(5) removes by primary key,
     * while delete(5L) removes by server id.
     */
    public void delete(int primaryId) throws ModelObjectNotFoundException;
    public void delete(long serverId) throws ModelObjectNotFoundException;
    public void delete(long[] ids);

    public void deleteAll();
    public void dropTable();

    /**
     * Maps a long id to the local int primary key, and throws if no row holds that id.
     */
    public int getPrimaryKey(long id) throws ModelObjectNotFoundException;

    public void printAll();
}
