package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.ClientStorageValue;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client storage service is used to keep track of values that the developer wants to 
 * track.
 * 
 * START ----- load stored values 
 *  |
 * UPDATE
 *  |               
 * add client storage data to requests and merge any returned values
 *  |
 * DESTROY --- clear values 
 */
public class DefaultAdClientStorageService implements AdClientStorageService
{
    private static final String LOG_TAG = DefaultAdClientStorageService.class.getSimpleName();
    

	/**
	 * Set of names that represent how values should be handled by the adapter.
	 */
    private interface ClientStorageJsonKeys
    {
    	// when setting values we will look for set object in the json
    	public static final String SET = "set";
    	
    	// when incrementing values we will look for incrBy object in the json
    	public static final String INCR_BY = "incrBy";
	}
	
	/**
	 * Guards mValues. Reads such as building request JSON share the lock, while load, update and
	 * purge take it exclusively.
	 */
	private final ReadWriteLock mLock = new ReentrantReadWriteLock();

	private AdLocalStorage mLocalStorage;
	private AdConfiguration mConfig;
	private Map<String, ClientStorageValue> mValues;		
	
	public DefaultAdClientStorageService(AdLocalStorage localStorage, AdConfiguration config)
	{
		mConfig = config;
		mLocalStorage = localStorage;
		mValues = null;
	}

	
/*------------------------------------------------------------------------------------------
 * AdClientStorageService 
 *----------------------------------------------------------------------------------------*/
	@Override
	public void start(Context context, AdsDelegate delegate) 
	{
		// Get the write lock for the duration of getting the initial state
		Lock writeLock = mLock.writeLock();
		writeLock.lock();
		try
		{
			// A second start keeps the values already in memory and does not reload them from
			// storage.
			if (mValues == null)
			{
				mValues = new HashMap<String, ClientStorageValue>();
	
				// pull the initial values from local storage
				mValues.putAll(mLocalStorage.getClientStorageValues());
			}
		}
		finally
		{
			writeLock.unlock();
		}
	}
	
	@Override
	public void pause() 
	{
	}
	
	@Override
	public void resume() 
	{
	}
	
	@Override
	public void destroy() 
	{
		// Cleared under the write lock. Any later add, update or purge before start is called
		// again finds no map and does nothing.
		Lock writeLock = mLock.writeLock();
		writeLock.lock();
		try
		{
			mValues = null;
		}
		finally
		{
			writeLock.unlock();
		}
	}
	
	@Override
	public void setAdsDelegate(AdsDelegate delegate) 
	{
		// not used
	}
	
	@Override
	public void addValuesToJSONObject(JSONObject adRequest) 
	{
		// Flush all items that have gone stale
		purgeValuesIfNecessary();

		// Just have to use the readLock here.
		Lock readLock = mLock.readLock();
		readLock.lock();
		try
		{
			if (mValues == null)
			{
				return;
			}
			for (String key : mValues.keySet())
			{
				String valueAsString = mValues.get(key).getValue();
				
				JSONObject clientStorageValueJson = new JSONObject();
				
				Object parsedValue = null;
				try
				{
					// A stored value that is a JSON object is sent as nested JSON. Anything else
					// is sent as a plain string.
					parsedValue = new JSONObject(valueAsString);				
				}
				catch (JSONException e)
				{
					// as long as parsed value is null we'll know its not valid json
				}
				
				if (parsedValue == null)
				{
					parsedValue = valueAsString;
				}

				// wrap the value in an object under "value"
				clientStorageValueJson.put("value", parsedValue);
				
				// Each entry is added as a string, for example "coins" becomes {"value":...}
				// serialized as text, not as a nested object.
				adRequest.put(key, clientStorageValueJson.toString());
			}
		}
		catch (JSONException e)
		{
			AdLog.e(LOG_TAG, "Could not convert client storage service values into json", e);
		}
		finally
		{
			readLock.unlock();
		}
	}
	
	@Override
	public void update(JSONObject updateBlob)
	{
		if (updateBlob != null)
		{
			// Flush all items that have gone stale
			purgeValuesIfNecessary();
			
			Lock writeLock = mLock.writeLock();
			writeLock.lock();
			
			try
			{
				if (mValues == null)
				{
					return;
				}
				
				// Both sections are optional. Within one update, "set" is applied before "incrBy",
				// so an increment on the same key builds on the new value.
				JSONObject setObjects = updateBlob.optJSONObject(ClientStorageJsonKeys.SET);
				JSONObject incrByObjects = updateBlob.optJSONObject(ClientStorageJsonKeys.INCR_BY);
				
				// Only loop through the values if we have some update values
				if (setObjects != null)
				{
					for (Iterator<?> i = setObjects.keys(); i.hasNext();)
					{
						String name = (String)i.next();
						
						ClientStorageValue storageValue = null;
						if (mValues.containsKey(name))
						{
							storageValue = mValues.get(name);
						}
						else
						{
							// define as a brand new value
							storageValue = new ClientStorageValue();
							
							// start tracking it for later
							mValues.put(name, storageValue);
						}
						
						// the json directly represents the object being saved
						JSONObject value = setObjects.getJSONObject(name);
						storageValue.set(value, mConfig.getClientSideStorageValueExpiration());
					}
				}
				
				if (incrByObjects != null)
				{
					for (Iterator<?> i = incrByObjects.keys(); i.hasNext();)
					{
						String name = (String)i.next();
						
						ClientStorageValue storageValue = null;
						if (mValues.containsKey(name))
						{
							storageValue = mValues.get(name);
						}
						else
						{
							// define as a brand new value
							storageValue = new ClientStorageValue();
							
							// start tracking it for later
							mValues.put(name, storageValue);
						}
						
						// the json directly represents the object being saved
						JSONObject value = incrByObjects.getJSONObject(name);
						storageValue.incrBy(value, mConfig.getClientSideStorageValueExpiration());
					}				
				}
				
				// The whole map is persisted after every update, even when neither section was
				// present.
				mLocalStorage.updateClientStorageData(mValues);
			}
			catch (Exception e)
			{
				AdLog.e(LOG_TAG, "Could not update client storage service with json: " + updateBlob, e);
			}
			finally
			{
				writeLock.unlock();
			}
		}
	}
	
	private void purgeValuesIfNecessary()
	{
		Lock writeLock = mLock.writeLock();
		writeLock.lock();
		
		try
		{
			if (mValues == null)
			{
				return;
			}
			
			boolean flushItems = false;
			Date currentDate = new Date();
			
			// Keys are gathered first and removed afterwards, because removing while iterating
			// keySet would throw ConcurrentModificationException.
			List<String> keysToBePurged = new ArrayList<String>();
			
			// Find the keys we need to flush
			for (String key : mValues.keySet())
			{
				if (mValues.get(key).shouldBePurged(currentDate))
				{
					keysToBePurged.add(key);
					flushItems = true;
				}
			}
			
			// Remove any expired item if we have items to flush
			if (flushItems)
			{
				// Remove the expired values
				for (String key : keysToBePurged)
				{
					mValues.remove(key);
				}
				
				// Flush the state to disk
				mLocalStorage.updateClientStorageData(mValues);				
			}
		}
		finally
		{
			writeLock.unlock();
		}
	}
}
