/*
 * Generic contract for a SQLite table holding one model type. Lookups and deletes work by local
 * primary key (int) or by server id (long), and there are bulk find and delete calls. Each table
 * also has its own create, drop and upgrade steps.
 */
package com.meldelix.words2.base.localstorage;

import java.util.List;
import java.util.Set;

public interface IModelObjectStorage<T extends IModelObject> {

  void onDatabaseOpen();

  T get(int primaryKey) throws ModelObjectNotFoundException;

  T get(long serverId) throws ModelObjectNotFoundException;

  List<T> find(Set<Long> ids);

  List<T> find();

  int getPrimaryKey(long serverId) throws ModelObjectNotFoundException;

  void delete(int primaryKey) throws ModelObjectNotFoundException;

  void delete(long serverId) throws ModelObjectNotFoundException;

  void delete(long[] ids);

  void deleteAll();

  void create(T model);

  void printAll();

  void dropTable();

  void createTable();

  void upgradeTable(int oldVersion, int newVersion);

}
