/*
 * Identity contract: a settable local primary key and a server id.
 */
package com.meldelix.wwf3.base.localstorage;

public interface IModelObject
{
	void setPrimaryKey(int primaryKey);
	
	long serverId();
	
}
