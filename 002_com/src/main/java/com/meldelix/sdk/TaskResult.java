package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.MeldelixError;
/**
 * <i>Restricted API for Meldelix platform developers, may change or be removed in future releases.</i>
 * 
 *
 * @param <T>
 */
public class TaskResult<T> {

	/**
	 * Either field may be null; no rule ties the error to the result, and both can be replaced
	 * after construction.
	 */
	private MeldelixError mError;
	private T mResult;
	
	public TaskResult(T result, MeldelixError error) {

		mResult = result;
		mError = error;

	}

	public MeldelixError getError() {

		return mError;

	}

    public void setError(MeldelixError error) {
        
        mError = error;
        
    }
	
	public T getResult() {
		
	    return mResult;
		
	}
	
    public void setResult(T result) {
        
        mResult = result;
        
    }

	@Override
	public String toString() {

		return "TaskResult: error=" + mError + "\", result=\""
				+ mResult + "\"";

	}

}
