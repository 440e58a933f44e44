/*
 * Extends the token manager with two jobs. It restarts a forced token refresh whenever the event
 * bus reports TOKEN_INVALID, and an atomic flag lets only one such refresh run at a time. It also
 * keeps, per user id, a content observer on that user's profile URI and a list of listeners. A
 * change under the URI, or a direct call to onUserImageUpdated, fans out to every listener for
 * that user. The observer is registered when the first listener arrives and unregistered when the
 * last one leaves.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.wwf3.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCManager extends ZLMCManager implements EventBus.IEventHandler {
    /**
     * Keyed by the decimal string of the user id. Nothing here removes entries, so a registration
     * emptied by unregisterForUserUpdates stays in the map and re-registers its observer on the
     * next add.
     */
    public final HashMap<String, UserObserverRegistration> observersByUserId = new HashMap<>();

    /**
     * True from the moment a TOKEN_INVALID refresh starts until either callback below fires.
     * Events that arrive in between are ignored.
     */
    public AtomicBoolean refreshInProgress = new AtomicBoolean(false);

    @Inject
    public Words2ZLMCManager(AuthRepository authRepository, IFeatureManager featureManager,
                             ServerTimeProvider serverTimeProvider, EventBus eventBus,
                             ExceptionLogger exceptionLogger, RNHelper rnHelper, ZisSecurityChallengeEOSConfig zisConfig) {
        super(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger, rnHelper, zisConfig);

        // Every constructed instance subscribes itself, so each one built by the factory will
        // react to TOKEN_INVALID.
        eventBus.registerEvent(Event.Type.TOKEN_INVALID, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() == Event.Type.TOKEN_INVALID) {
            // only trigger if there's nothing in progress already
            if (refreshInProgress.compareAndSet(false, true)) {
                ParametizedEvent paramEvent = (ParametizedEvent) event;
                // The event must be a ParametizedEvent whose parameter is a non-null Boolean, or
                // the cast or unboxing throws. The value becomes skipRN, so true bypasses the
                // React Native route and calls the auth repository directly.
                boolean missingDataFlag = (Boolean)paramEvent.getParamObject();

                // forceUpdate is true, so the refresh is sent without checking the account id or
                // the token expiry.
                checkAndUpdateToken(true, missingDataFlag, new SimpleAppModelCallback<Void>() {
                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMsg) {
                        refreshInProgress.set(false);
                    }

                    @Override
                    public void onComplete(Void value) {
                        refreshInProgress.set(false);
                    }
                });
            }
        }
    }


    /**
     * Notifies the listeners of an already registered user on the calling thread. For an unknown
     * user id it does nothing.
     */
    public void onUserImageUpdated(long userId) {
        String userIdString = String.valueOf(userId);

        UserObserverRegistration registration = observersByUserId.get(userIdString);
        if(registration != null) {
            registration.notifyListeners();
        }
    }

    public void registerForUserUpdates(Context context, long userId, UserUpdateListener listener) {
        String userIdString = String.valueOf(userId);

        UserObserverRegistration registration = observersByUserId.get(userIdString);
        if(registration == null) {
            // The constructor registers the observer at once, so the add call below finds it
            // non-null and does not register a second one.
            registration = new UserObserverRegistration(context, userIdString);
            observersByUserId.put(userIdString, registration);
        }
        registration.add(context, userIdString, listener);
    }

    public void unregisterForUserUpdates(Context context, long userId, UserUpdateListener listener) {
        String userIdString = String.valueOf(userId);

        UserObserverRegistration registration = observersByUserId.get(userIdString);
        if(registration != null) {
            // Removing the last listener unregisters the observer. The registration object itself
            // stays in the map.
            registration.remove(context, listener);
        }
    }

    public interface UserUpdateListener {
        void onUserUpdated();
    }

    /**
     * Pairs one ContentObserver with the listeners of a single user. While at least one listener
     * is present, observer is non-null.
     */
    public static final class UserObserverRegistration {
        public ContentObserver observer;
        public final ArrayList<UserUpdateListener> listeners = new ArrayList<>();

        public UserObserverRegistration(Context context, String userIdString) {
            register(context, userIdString);
        }

        public void notifyListeners() {
            for (UserUpdateListener listener : listeners) {
                listener.onUserUpdated();
            }
        }

        public void add(Context context, String userId, UserUpdateListener listener) {
            if(observer == null) {
                register(context, userId);
            }
            listeners.add(listener);
        }

        public void register(Context context, String userId) {
            // new Handler() binds to the calling thread's Looper. This method must therefore run
            // on a thread that has one, and onChange is delivered on that thread.
            observer = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    // Forwards to the two-argument overload so that both callback forms end in
                    // notifyListeners.
                    this.onChange(selfChange, null);
                }

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    notifyListeners();
                }
            };

            // Builds the profiles content URI with the user id appended as a path segment. Passing
            // true as notifyForDescendants also reports changes below that path.
            Uri uri = ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(userId).build();
            context.getContentResolver().registerContentObserver(uri, true, observer);
        }

        public void remove(Context context, UserUpdateListener listener) {
            listeners.remove(listener);
            if(listeners.size() == 0 && observer != null) {
                unregister(context);
            }
        }

        public void unregister(Context context) {
            context.getContentResolver().unregisterContentObserver(observer);
            // Clearing the reference lets a later add detect that it must register again.
            observer = null;
        }

    }
}
