package com.meldelix.sdk;

/**
 * A manager of user {@link Session} classes.
 * 
 *
 */
public interface SessionManager {
	
	/**
	 * Adds a {@link Session} to the session manager.
	 * 
	 * @param session The user {@link Session}.
	 * @see SessionManager#hasSession(int)
	 */
	void addSession(Session session);
	
	/**
	 * Returns the {@link Session} for the specified social network ID.
	 * 
	 * @param snid ID of the social network. 
	 * @return The {@link Session} for specified social network ID or <code>null</code>
	 * if no session exists for the user.
	 */
	Session getSession(int snid);
	
	/**
	 * Determines whether or not the session manager has a {@link Session} for 
	 * the specified social network ID.
	 * 
	 * @param snid ID of the social network. 
	 * @return <code>true</code> if the {@link Session} already exists; 
	 * <code>false</code> if there is not a session for the social network ID.
	 */
	boolean hasSession(int snid);
	
	/**
	 * Removes the {@link Session} for the specified social network ID.
	 * 
	 * @param snid ID of the social network for the session to be removed. 
	 */
	void removeSession(int snid);
	
	/**
	 * Removes ALL {@link Session}s from the session manager.
	 */
	void reset();
	
}
