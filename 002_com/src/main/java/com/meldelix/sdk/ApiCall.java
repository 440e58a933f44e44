package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.TaskPool;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Represents a call to the remote Meldelix API layer.
 */
public class ApiCall extends BaseApiCall implements Serializable {

    /**
     * Changing this breaks reading of previously serialized calls.
     */
    private static final long serialVersionUID = 5945669263199051270L;

    /**
     * The Meldelix API method to call.
     */
    private String mMethod;

    /**
     * The parameters to pass on the API method call.
     */
    private JSONObject mParameters;

    private static final int SERIALIZE_VERSION_1 = 1;

    /**
     * Create a new ApiCall for the specified method, taking the specified parameters and executed in the context of the
     * specified session.
     *
     * @param method Name of API method.
     * @param parameters Parameters to be passed on the method call.
     * @param session Active session under which this call will be executed.
     */
    public ApiCall(String method, JSONObject parameters, Session session) {
        // Rejects both null and "" via TextUtils.isEmpty.
        if (TextUtils.isEmpty(method)) {
            throw new IllegalArgumentException("method used to make Meldelix API call cannot be null");
        }

        mMethod = method;
        mParameters = parameters;
        mSession = session;
    }

    public String getMethod() {
        return mMethod;
    }

    public JSONObject getParameters() {
        return mParameters;
    }

    /**
     * Constructs the object (call) of method and arguments to send in this request.
     *
     * @return the constructed JSON object to pass to the API.
     */
    protected JSONObject constructCall() {
        JSONObject call = new JSONObject();
        try {
            // A null mParameters makes org.json drop the "args" key rather than store a null.
            call.put("method", mMethod);
            call.put("args", mParameters);
        } catch (JSONException e) {
            MeldelixLogger.log(Log.ERROR, "BaseApiCall", "JSON execption constructing Meldelix API method call: " + e.toString());
            // Callers receive null when construction fails, and that null is what goes into the
            // batch.
            call = null;
        }

        return call;
    }

    /**
     * {@inheritDoc}
     *
     * Executes the {@code ApiCall} synchronously and returns the result payload to the listener.
     */
    protected synchronized TaskResult<JSONObject> executeWithResult(ResponseListener<JSONObject> listener) {
        JSONObject call = constructCall();
        List<JSONObject> calls = new ArrayList<JSONObject>();
        calls.add(call);
        // executeCalls handles a batch, so the single call is wrapped in a one-element list.
        TaskResult<JSONObject> fullResponse = executeCalls(calls);

        /* Since we only had a single call, filter out the response portion of the first call. */
        JSONObject callResponse = getCallResponse(fullResponse.getResult(), 0);
        TaskResult<JSONObject> result = new TaskResult<JSONObject>(callResponse, fullResponse.getError());
        listener.onComplete(result);
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * Executes the {@code ApiCall} synchronously and returns the result.
     */
    protected synchronized TaskResult<JSONObject> execute() {
        JSONObject call = constructCall();
        List<JSONObject> calls = new ArrayList<JSONObject>();
        calls.add(call);
        TaskResult<JSONObject> fullResponse = executeCalls(calls);

        /* Since we only had a single call, filter out the response portion of the first call. */
        JSONObject callResponse = getCallResponse(fullResponse.getResult(), 0);
        return new TaskResult<JSONObject>(callResponse, fullResponse.getError());
    }

    /**
     * {@inheritDoc}
     *
     * Executes the {@code ApiCall} asynchronously and returns the result to the listener.
     */
    protected synchronized void execute(final ResponseListener<JSONObject> listener) {
        // Runs on the shared pool. The inner execute() takes this instance's lock on the pool
        // thread, not the caller's.
        TaskPool.INSTANCE.execute(new Runnable() {

            @Override
            public void run() {
                TaskResult<JSONObject> result = ApiCall.this.execute();
                listener.onComplete(result);
            }
        });
    }

    protected static ApiCall deserialize(byte[] buffer) {
        ApiCall object = null;

        try {
            object = (ApiCall) SerializationUtils.deserialize(buffer);
        } catch (IOException e) {
            MeldelixLogger.log(Log.ERROR, "BaseApiCall", "IOException deserializing RequestTask: " + e.toString());
        } catch (ClassNotFoundException e) {
            MeldelixLogger.log(Log.ERROR, "BaseApiCall", "ClassNotFoundException deserializing RequestTask: " + e.toString());
        }

        return object;
    }

    /**
     * {@inheritDoc}
     */
    protected byte[] serialize() {
        byte[] buffer = null;

        try {
            buffer = SerializationUtils.serialize(this);
        } catch (IOException e) {
            MeldelixLogger.log(Log.ERROR, "BaseApiCall", "IOException serializing ApiCall: " + e.toString());
        }

        return buffer;
    }

    /**
     * writeObject/readObject used to control serialization of stateful properties.
     */
    private void writeObject(ObjectOutputStream os) throws IOException {
        try {
            os.writeInt(SERIALIZE_VERSION_1);
            os.writeObject(mMethod);
            if (mParameters != null) {
                // JSONObject is not Serializable, so it is written as its string form.
                os.writeObject(mParameters.toString()); /* A Serializable JSONObject */
            } else {
                os.writeObject(null);
            }
            os.writeObject(mSession);
        } catch (RuntimeException r) {
            // Runtime failures are rethrown as IOException so serialize() catches them and returns
            // null.
            throw new IOException("Unable to write ApiCall " + r.toString());
        }
    }

    /**
     * writeObject/readObject used to control serialization of stateful properties.
     */
    private void readObject(ObjectInputStream is) throws IOException {
        try {
            int serializeVersion = is.readInt();
            // Only version 1 is accepted. Any other value fails the read instead of misparsing
            // fields.
            if (serializeVersion != SERIALIZE_VERSION_1) {
                throw new IOException("Unexpected object version " + serializeVersion);
            }
            try {
                mMethod = (String) is.readObject();
                String paramString = (String) is.readObject();
                // A null string leaves mParameters null, as when it was written.
                if (paramString != null) {
                    mParameters = new JSONObject(paramString); /* A Serializable JSONObject */
                }
                mSession = (Session) is.readObject();
            } catch (ClassNotFoundException e) {
                throw new IOException("Unable to deserialize ApiCall " + e);
            } catch (JSONException e) {
                throw new IOException("Unable to parse JSON ApiCall " + e);
            }
        } catch (RuntimeException r) {
            // Runtime errors such as a bad cast become IOException, which deserialize() logs
            // before returning null.
            throw new IOException("Unable to read ApiCall " + r.toString());
        }
    }
}
