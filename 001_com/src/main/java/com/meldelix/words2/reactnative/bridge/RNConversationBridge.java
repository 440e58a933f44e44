/*
 * Forwards chat and conversation actions from JavaScript to an injected delegate. JavaScript
 * numbers arrive as Double and are narrowed with longValue before the delegate sees them. Six
 * methods post their delegate call to the UI thread. updateUserIsMuted, markConversationAsRead and
 * joinConversationWithZid call the delegate directly on the thread that invoked the React method.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.reactnative.RNHelper;

import javax.inject.Inject;

public class RNConversationBridge extends ReactContextBaseJavaModule {

    /**
     * Each method here has a bridge method of the same name that forwards to it.
     */
    public interface IDelegate {
        void showGame(long gameId);
        void onChatOpened();
        void resetChatCountOnGameboard();
        void attemptRematch(long opponentId, String opponentUsername, long boardLang, String variantName);
        void updateUserIsMuted(long userId, boolean isMuted);
        void markConversationAsRead(String conversationId, int conversationVersion);
        void joinConversationWithZid(long zid);
        void navigateToGameList();
        void reportUser(String opponentUsername);
    }

    /**
     * Null until the constructor's inject call runs; every bridge method dereferences it.
     */
    @Inject
    IDelegate mDelegate;

    @Inject
    RNHelper mRNHelper;

    public RNConversationBridge(ReactApplicationContext context) {
        super(context);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNConversationBridge";
    }

    @ReactMethod
    public void showGame(Double gameId) {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // gameId is captured by the runnable and converted only when it runs; longValue
                // drops any fractional part, so 42.9 becomes 42.
                mDelegate.showGame(gameId.longValue());
            }
        });
    }

    @ReactMethod
    public void onChatOpened() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.onChatOpened();
            }
        });
    }

    @ReactMethod
    public void resetChatCountOnGameboard() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.resetChatCountOnGameboard();
            }
        });
    }

    @ReactMethod
    void attemptRematch(Double opponentId, String opponentUsername, Double boardLang, String variantName) {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Both numeric values are narrowed here on the UI thread; the two strings pass
                // through unchanged.
                mDelegate.attemptRematch(opponentId.longValue(), opponentUsername, boardLang.longValue(), variantName);
            }
        });
    }

    @ReactMethod
    void updateUserIsMuted(Double userId, Boolean wasMuted) {
        // Not posted to the UI thread, unlike showGame; the Boolean is unboxed when it is passed
        // to the delegate.
        mDelegate.updateUserIsMuted(userId.longValue(), wasMuted);
    }

    @ReactMethod
    void markConversationAsRead(String conversationId, int version) {
        // The version arrives as a primitive int, so no narrowing is done here.
        mDelegate.markConversationAsRead(conversationId, version);
    }

    @ReactMethod
    void joinConversationWithZid(Double zid) {
        // Called directly on the bridge thread after the Double is narrowed to a long.
        mDelegate.joinConversationWithZid(zid.longValue());
    }

    @ReactMethod
    void navigateToGameList() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.navigateToGameList();
            }
        });
    }

    @ReactMethod
    void reportUser(String opponentUsername) {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.reportUser(opponentUsername);
            }
        });
    }
}
