package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.TaskPool;
/**
 * <i>Restricted API for Meldelix platform developers, may change or be removed in future releases.</i>
 * 
 * This methods on this class are available for internal purposes and are not 
 * intended to be called by developers using the Meldelix API.
 */
public class TaskPoolHelper {

	/**
	 * <i>Restricted API for Meldelix platform developers, may change or be removed in future releases.</i>
	 * 
	 * Executes a task on a background thread.
	 * 
	 * @param task A task to be executed and must not be <code>null</code>.
	 */
	public static void execute(Runnable task) {
		
		// Delegates directly to the shared pool; a null task is not checked here.
		TaskPool.INSTANCE.execute(task);
	
	}
}
