/*
 * Lets JavaScript start a solo practice game. On the UI thread it reads the current activity and
 * builds a game navigator and a create-game error-dialog navigator for it. Both are passed into a
 * solo-play navigator, which is then executed with a fixed integer argument. All four
 * collaborators are injected in the constructor.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import javax.inject.Inject;

public class RNPracticeModeBridge extends ReactContextBaseJavaModule {
    @Inject Words2Application                    mApplication;
    @Inject CreateSoloPlayNavigatorFactory       mCreateSoloPlayNavigatorFactory;
    @Inject CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory;
    @Inject GameNavigatorFactory                 mGameNavigatorFactory;

    public RNPracticeModeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNPracticeModeBridge";
    }

    @ReactMethod
    void attemptPracticeMode() {
        UIUtils.runOnUIThread(() -> {
            // All three navigators share the activity read here, so the game screen and any error
            // dialog open from the same screen.
            Words2UXBaseActivity activity = mApplication.getCurrentActivity();
            // The game and error navigators are built before the solo-play navigator because they
            // are its constructor arguments.
            mCreateSoloPlayNavigatorFactory.create(
                    activity,
                    mGameNavigatorFactory.create(activity),
                    mCreateGameErrorDialogNavigatorFactory.create(activity))
                    .execute(Integer.valueOf(13));
        });
    }
}
