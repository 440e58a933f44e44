/*
 * Model kept in local storage: it reports its server id and accepts a local primary key.
 */
package com.meldelix.words2.base.localstorage;

public interface IModelObject {

  long serverId();

  void setPrimaryKey(int primaryKey);

}
