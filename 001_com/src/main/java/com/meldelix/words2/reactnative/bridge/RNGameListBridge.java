/*
 * Exposes game-list actions to React Native JavaScript under the module name "RNGameListBridge",
 * and passes every action on to one injected IDelegate. The constructor injects the delegate
 * through the app component. Most methods move onto the UI thread with UIUtils.runOnUIThread
 * before calling the delegate, and they turn JavaScript numbers that arrive as Double or double
 * into long ids. requestAllGames and detectDiffInGames instead call the delegate on the calling
 * thread and leave their Promise for the delegate to settle.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

/**
 * This class is used to bind up native functionality that is invoked from the RN implemented game list
 */
public class RNGameListBridge extends ReactContextBaseJavaModule {
    /**
     * Implemented elsewhere. The one injected instance receives every forwarded call from this
     * bridge.
     */
    public interface IDelegate {

        void onPullToRefresh();

        void onViewAppear();

        void onViewDisappear();

        void createGame(long opponentId, String opponentName, Promise promise);

        void showGame(long opponentId);

        void showWordsLive();

        void showLightningRound();

        void showLightningDuel();

        void showEventsPage();

        void showMOTDCard(long motdId);

        void showMOTDSettings();

        void showWordOfTheDay(String word);

        void requestAllGames(Promise promise);

        void detectDiffInGames(ReadableMap mapWithIds, Promise promise);

        void fetchGamesWithIds(ReadableArray arrayWithGameIds);

        void attemptRematch(long receiverId, String receiverName, long gameId, String gameReferenceId);

        void commChannelCellPress(String initialText, String channelId, String channelName);

        void showUsernameSearchCreateGameDialog();

        void showCreateGame();

    }

    /**
     * Must stay non-private so the member injector in this package can set it.
     */
    @Inject
    IDelegate mDelegate;

    public RNGameListBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // Injecting here sets mDelegate before JavaScript can reach any @ReactMethod.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this exact string, so renaming it breaks the JavaScript
        // side.
        return "RNGameListBridge";
    }

    @ReactMethod
    public void onViewAppear(){
        UIUtils.runOnUIThread(() -> mDelegate.onViewAppear());
    }

    @ReactMethod
    public void onViewDisappear(){
        UIUtils.runOnUIThread(() -> mDelegate.onViewDisappear());
    }

    @ReactMethod
    public void showGame(Double gameReferenceId) {
        // JavaScript numbers arrive boxed as Double, and longValue drops any fraction, e.g. 42.9
        // becomes 42. Unboxing happens inside the queued task, so a null argument throws on the UI
        // thread rather than here.
        UIUtils.runOnUIThread(() -> mDelegate.showGame(gameReferenceId.longValue()));
    }

    @ReactMethod
    public void showLightningRound() {
        UIUtils.runOnUIThread(() -> mDelegate.showLightningRound());
    }

    @ReactMethod
    public void showLightningDuel() {
        UIUtils.runOnUIThread(() -> mDelegate.showLightningDuel());
    }

    @ReactMethod
    public void showWordOfTheDay(String relativeDate) {
        UIUtils.runOnUIThread(() -> mDelegate.showWordOfTheDay(relativeDate));
    }

    @ReactMethod
    public void showMOTDCard(Double gameId) {
        UIUtils.runOnUIThread(() -> mDelegate.showMOTDCard(gameId.longValue()));
    }

    @ReactMethod
    public void showMOTDSettings(){
        UIUtils.runOnUIThread(() -> mDelegate.showMOTDSettings());
    }

    @ReactMethod
    void showEventsPage() {
        UIUtils.runOnUIThread(() -> mDelegate.showEventsPage());
    }

    @ReactMethod
    void showWordsLive() {
        UIUtils.runOnUIThread(() -> mDelegate.showWordsLive());
    }

    @ReactMethod
    void showUsernameSearchCreateGameDialog() {
        UIUtils.runOnUIThread(() -> mDelegate.showUsernameSearchCreateGameDialog());
    }

    @ReactMethod
    void showCreateGame() {
        UIUtils.runOnUIThread(() -> mDelegate.showCreateGame());
    }

    @ReactMethod
    void commChannelCellPress(String gameReferenceId, String thumbUrl, String displayName) {
        UIUtils.runOnUIThread(() -> mDelegate.commChannelCellPress(gameReferenceId, thumbUrl, displayName));
    }

    @ReactMethod
    void attemptRematch(Double receiverId, String receiverScreenName, Double gameId, String gameReferenceid) {
        // Both Double ids are unboxed to long inside the UI-thread task, and the two strings pass
        // through unchanged.
        UIUtils.runOnUIThread(() -> mDelegate.attemptRematch(receiverId.longValue(), receiverScreenName, gameId.longValue(), gameReferenceid));
    }

    @ReactMethod
    public void pullToRefresh(){
        UIUtils.runOnUIThread(() -> mDelegate.onPullToRefresh());
    }

    @ReactMethod
    public void requestAllGames(Promise gamesPromise){
        // No thread hop here. The delegate runs on the thread React Native uses for module calls,
        // and it must resolve or reject the Promise itself.
        mDelegate.requestAllGames(gamesPromise);
    }

    @ReactMethod
    public void fetchGamesWithIds(ReadableArray gameIds){
        UIUtils.runOnUIThread(() -> mDelegate.fetchGamesWithIds(gameIds));
    }

    /**
     * Like requestAllGames, this calls the delegate directly, and the map and Promise go through
     * untouched.
     */
    @ReactMethod
    public void detectDiffInGames(ReadableMap gameIdsMap, Promise promise){
        mDelegate.detectDiffInGames(gameIdsMap, promise);
    }

    /**
     * Callable from JavaScript, but it does nothing with the ids it receives.
     */
    @ReactMethod
    public void showWeeklyChallengeFacePileForUsers(ReadableArray userIds){
        // Intentionally empty.
    }

    @ReactMethod
    public void createGame(double userId, String suggestionId, Promise promise) {
        // The primitive double is cast to long, dropping any fraction, e.g. 12345.0 becomes 12345.
        // The Promise is passed on for the delegate to settle on the UI thread.
        UIUtils.runOnUIThread(() -> mDelegate.createGame((long)userId, suggestionId, promise));
    }
}
