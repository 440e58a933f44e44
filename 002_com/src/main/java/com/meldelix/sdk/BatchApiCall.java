package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.MeldelixError;
import com.meldelix.sdk.economy.core.TaskPool;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The {@link BatchApiCall BatchApiCall} class provides functionality to execute a collection
 * of {@link ApiCall ApiCall} calls in a batch, in the same network request, at the same time.
 */
public class BatchApiCall extends BaseApiCall {
    /**
     * Kept parallel to mResponseListeners: index x in one list belongs with index x in the other,
     * and every add and remove changes both at the same index.
     */
    private List<ApiCall> mApiCalls;
    private List<ResponseListener<JSONObject>> mResponseListeners;
    
    /**
     * Once true, the batch can no longer be run again, added to, or removed from.
     */
    private boolean mStarted = false;

    protected BatchApiCall() {
        mIsCancelled = false;
        mApiCalls = new ArrayList<ApiCall>();
        mResponseListeners = new ArrayList<ResponseListener<JSONObject>>();
    }

    /**
     * Convenience method for a caller to execute the batch of calls as a batch
     * <p>
     * The request is run on a separate thread via TaskPool; this method returns immediately.
     * @param result
     *      Listener notified with the result of the batch execution (true or false for success)
     */
    public void executeBatch(final ResponseListener<Boolean> result) {
        // A batch runs only once; a second call throws instead of sending the requests again.
        if(mStarted) {
            throw new IllegalStateException("Cannot start a batch which has already been started.");
        }
        
        mStarted = true;
        
        TaskPool.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
            	ArrayList<JSONObject> calls = new ArrayList<JSONObject>();
            	
            	TaskResult<JSONObject> response;
            	
            	for(ApiCall call : mApiCalls)
            	{
            		// Each call is serialized on the pool thread, at the moment the batch runs,
            		// not when it was added.
            		JSONObject json = call.constructCall();
            		calls.add(json);
            	}
            	
            	// Run the HTTP request only once
            	response = executeCalls(calls);

                // If the batch is cancelled while the request is in flight, no listener is called
                // at all, neither the per-call ones nor the batch listener.
                if(!mIsCancelled) {
                    // Forward the responses to the respective endpoints
                    for(int x = 0; x < mApiCalls.size(); x++) {
                        // If the batch failed overall, getResult() may be null; each per-call
                        // listener then gets a null result with the batch error attached.
                        JSONObject methodResponse = getCallResponse(response.getResult(), x);
                        TaskResult<JSONObject> taskResult = new TaskResult<JSONObject>(methodResponse, response.getError());

                        ResponseListener<JSONObject> theListener = mResponseListeners.get(x);
                        theListener.onComplete(taskResult);
                    }

                    MeldelixError batchError = response.getError();

                    // Despite its name, this flag is true on success and false when the batch
                    // reported an error, matching the listener contract of true for success.
                    Boolean error = null;
                    if (batchError == null) {
                        error = true;
                    } else {
                        error = false;
                    }

                    result.onComplete(new TaskResult<Boolean>(error, batchError));
                }
            }
        });
    }
    
    /**
     * Returns the list of API calls currently being batched and associated with this object. It is
     * the exact list (not a copy). Please use it carefully.
     * @return
     *      The current list of ApiCall objects associated with this object
     */
    public synchronized List<ApiCall> getRequestList() {
    	// This hands out the live list, so a change made through it bypasses the paired listener
    	// list and can break the index pairing.
    	return mApiCalls;
    }

    protected synchronized void addApiCall(ApiCall task, ResponseListener<JSONObject> responseListener) {
        if(mStarted) {
            throw new IllegalStateException("Cannot add a request to a batch which is already been executed.");
        }

        // A null task is silently ignored, and its listener is not stored.
        if(task != null) {
            // The first call added fixes the session for the whole batch; a later call with a
            // different session throws. A first call with a null session leaves the field null, so
            // the next call sets it instead.
            if(mSession == null) {
                mSession = task.getUserSession();
            } else {
                if(!mSession.equals(task.getUserSession())) {
                    throw new IllegalStateException("Cannot add a request with a different user session context");
                }
            }

            mApiCalls.add(task);
            mResponseListeners.add(responseListener);
        }
    }
    
    protected synchronized boolean removeApiCall(ApiCall task) throws IllegalStateException {
    	boolean removed = false;
    	
    	if(mStarted) {
            throw new IllegalStateException("Cannot remove a request from a batch which is already been executed.");
        }
    	
    	// indexOf matches by equals, and only the first match is removed, together with the
    	// listener at that same index.
    	int index = mApiCalls.indexOf(task);
    	if(index != -1)
    	{
    		removed = true;
    		
    		mApiCalls.remove(index);
    		mResponseListeners.remove(index);
    	}
    	
    	return removed;
    }
}
