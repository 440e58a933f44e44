/*
 * Keeps incentivized credits that still await confirmation in an in-memory map keyed by reward
 * claim, and mirrors that map in a private SharedPreferences file. The map is loaded from the file
 * once, when the storage is built, and getSharedStorage hands out a single process-wide instance.
 * Saves and removals change the map at once under its own lock, then queue the matching preference
 * write on the shared thread pool, where mWriteLock lets one commit run at a time. Readers
 * therefore see a change before it reaches disk. The String overloads parse or build the credit
 * first, and on bad JSON they log instead of throwing.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PendingCreditStorage
{
    private static final String LOG_TAG = "PendingCreditStorage";
    private static final String SHARED_PREFS = "adengine_pendingcredits";
    /**
     * Created lazily; the context given on the first getSharedStorage call is the one whose
     * preferences are used.
     */
    private static PendingCreditStorage sStorage;

    private SharedPreferences mPrefs;
    /**
     * Guarded by synchronizing on the map itself; it holds the current view, which may be ahead of
     * what has been committed.
     */
    private final Map<String, IncentivizedCredit> mCredits;
    /**
     * Held by the background write tasks so that only one editor commits at a time.
     */
    private Object mWriteLock = new Object();


    public PendingCreditStorage(Context context)
    {
        this.mPrefs = context.getSharedPreferences(PendingCreditStorage.SHARED_PREFS, Context.MODE_PRIVATE);
        this.mCredits = this.readCredits();
    }


    /**
     * Synchronized so that two first calls cannot build two instances with separate maps.
     */
    public static synchronized PendingCreditStorage getSharedStorage(Context context)
    {
        if(PendingCreditStorage.sStorage == null)
        {
            PendingCreditStorage.sStorage = new PendingCreditStorage(context);
        }

        return PendingCreditStorage.sStorage;
    }


    public List<IncentivizedCredit> getPendingCredits()
    {
        List<IncentivizedCredit> credits;

        synchronized(this.mCredits)
        {
            // Copies the values under the lock so callers can iterate without racing with saves or
            // removals.
            credits = new ArrayList<IncentivizedCredit>(this.mCredits.values());
        }

        return credits;
    }


    public String getPendingCreditsAsJson()
    {
        List<IncentivizedCredit> credits = this.getPendingCredits();
        JSONArray creditsArray = new JSONArray();

        for(IncentivizedCredit credit : credits)
        {
            creditsArray.put(credit.toJson());
        }

        return creditsArray.toString();
    }


    /**
     * Each preference key becomes the map key, and saveCredit sets that key to the reward claim.
     * Values that are not strings are skipped, and a string that fails to parse is logged and
     * dropped, so one bad entry does not block the rest.
     */
    public Map<String, IncentivizedCredit> readCredits()
    {
        Map<String, IncentivizedCredit> result = new HashMap<String, IncentivizedCredit>();
        Map<String, ?> credits = this.mPrefs.getAll();

        if(credits == null)
        {
            return result;
        }

        for(Map.Entry<String, ?> entry : credits.entrySet())
        {
            String rewardId = entry.getKey();
            Object jsonObject = entry.getValue();

            if(jsonObject instanceof String)
            {
                try
                {
                    IncentivizedCredit credit = new IncentivizedCredit((String)jsonObject);
                    result.put(rewardId, credit);
                }
                catch(JSONException e)
                {
                    Log.e(PendingCreditStorage.LOG_TAG, "Error parsing IncentivizedCredit", e);
                }
            }
        }

        return result;
    }


    public void removeCredit(String creditJson)
    {
        try
        {
            this.removeCredit(new IncentivizedCredit(creditJson));
        }
        catch(JSONException e)
        {
            Log.e(PendingCreditStorage.LOG_TAG, "Error parsing IncentivizedCredit", e);
        }
    }


    public void saveCredit(String adSlotName, String impressionId, String rewardClaim)
    {
        try
        {
            this.saveCredit(new IncentivizedCredit(adSlotName, impressionId, rewardClaim));
        }
        catch(JSONException e)
        {
            Log.e(PendingCreditStorage.LOG_TAG, "Error parsing IncentivizedCredit", e);
        }
    }


    public void removeCredit(final IncentivizedCredit credit)
    {
        // A credit without a reward claim has no key, so it is ignored.
        if(credit == null || TextUtils.isEmpty(credit.getRewardClaim()))
        {
            return;
        }

        synchronized(this.mCredits)
        {
            this.mCredits.remove(credit.getRewardClaim());
        }

        // write to SharedPreferences
        ServiceThreadPoolExecutor.getSharedThreadPool().execute(
            new Runnable()
            {
                @Override
                public void run()
                {
                    synchronized(PendingCreditStorage.this.mWriteLock)
                    {
                        SharedPreferences.Editor prefsEditor = PendingCreditStorage.this.mPrefs.edit();
                        prefsEditor.remove(credit.getRewardClaim());
                        prefsEditor.commit();
                    }
                }
            });
    }


    public void saveCredit(final IncentivizedCredit credit)
    {
        if(credit == null || TextUtils.isEmpty(credit.getRewardClaim()))
        {
            return;
        }

        synchronized(this.mCredits)
        {
            // A second save with the same claim replaces the first in both the map and the
            // preferences.
            this.mCredits.put(credit.getRewardClaim(), credit);
        }

        // write to SharedPreferences
        ServiceThreadPoolExecutor.getSharedThreadPool().execute(
            new Runnable()
            {
                @Override
                public void run()
                {
                    synchronized(PendingCreditStorage.this.mWriteLock)
                    {
                        SharedPreferences.Editor prefsEditor = PendingCreditStorage.this.mPrefs.edit();
                        prefsEditor.putString(credit.getRewardClaim(), credit.toJsonString());
                        // commit is synchronous, which is acceptable here because this runs off
                        // the caller's thread.
                        prefsEditor.commit();
                    }
                }
            });
    }
}
