/*
 * Lets callers watch one user's profile row for changes. Each user id, as its decimal string, gets
 * one UserUpdateRegistration that owns a ContentObserver on the profiles content URI with that id
 * appended, plus the listeners to call. An observed change or a direct onUserImageUpdated call
 * runs every listener of that user in order. Registrations stay in the map once made; only their
 * observers come and go as listeners arrive and leave.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCManager extends ZLMCManager
{
    /**
     * Keyed by String.valueOf(userId), so user 42 maps to "42"; entries are never removed from
     * this map.
     */
    private final HashMap<String, UserUpdateRegistration> registrations = new HashMap<>();

    public interface UserUpdateListener
    {
        public void onUserUpdated();
    }


    @Inject
    public Words2ZLMCManager(AuthRepository authRepository,
                             IFeatureManager featureManager,
                             ServerTimeProvider serverTimeProvider,
                             EventBus eventBus,
                             ExceptionLogger exceptionLogger)
    {
        super(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger);
    }

    public void registerForUserUpdates(Context context, long userId, UserUpdateListener listener)
    {
        String userIdString = String.valueOf(userId);

        UserUpdateRegistration reg = registrations.get(userIdString);
        if (reg == null) {
            // The constructor already registers the observer, so the add call below skips
            // registering again.
            reg = new UserUpdateRegistration(context, userIdString);
            registrations.put(userIdString, reg);
        }

        reg.add(context, userIdString, listener);
    }

    public void unregisterForUserUpdates(Context context, long userId, UserUpdateListener listener)
    {
        String userIdString = String.valueOf(userId);

        UserUpdateRegistration reg = registrations.get(userIdString);
        if (reg != null) {
            // Unknown users are ignored; removing the last listener unregisters the observer but
            // keeps the map entry.
            reg.remove(context, listener);
        }
    }

    public void onUserImageUpdated(long userId)
    {
        String userIdString = String.valueOf(userId);

        UserUpdateRegistration reg = registrations.get(userIdString);
        if (reg != null) {
             // Calls the listeners directly, without waiting for a content change notification.
             reg.notifyListeners();
        }
    }

    static final class UserUpdateRegistration
    {
        ContentObserver observer;

        final ArrayList<UserUpdateListener> listeners = new ArrayList<>();

        public UserUpdateRegistration(Context context, String userIdString)
        {
            this.register(context, userIdString);
        }

        public final void unregister(Context context)
        {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }

        public final void register(Context context, String userIdString)
        {
            // new Handler() binds to the calling thread's Looper, so register must run on a thread
            // that has one, and change callbacks arrive on that thread.
            observer = new ContentObserver(new Handler()) {
                @Override
                public final void onChange(boolean selfChange)
                {
                    // Routes the one-argument callback into the two-argument one, so both end in
                    // notifyListeners.
                    this.onChange(selfChange, null);
                }

                @Override
                public final void onChange(boolean selfChange, Uri uri)
                {
                    notifyListeners();
                }
            };

            Uri u = ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(userIdString).build();
            // notifyForDescendants is true, so changes to URIs below this user's URI also trigger
            // the observer.
            context.getContentResolver().registerContentObserver(u, true, observer);
        }

        final void notifyListeners()
        {
            for (UserUpdateListener listener : listeners) {
                listener.onUserUpdated();
            }
        }

        public final void add(Context context, String userIdString, UserUpdateListener listener)
        {
            if (this.observer == null) {
                register(context, userIdString);
            }
            // No duplicate check: a listener added twice is called twice per change.
            this.listeners.add(listener);
        }

        public final void remove(Context context, UserUpdateListener listener)
        {
            this.listeners.remove(listener);
            // Removes one occurrence; the observer is dropped only when no listeners remain and
            // one is registered.
            if (this.listeners.size() == 0 && this.observer != null) {
                unregister(context);
            }
        }
    }
}
