/*
 * Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase of Android-PullToRefresh, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.handmark.pulltorefresh.library;

/**
 * An interface here; the library's is an abstract LinearLayout.
 */
public interface PullToRefreshBase<T> {

  public static class IPullToRefreshReleaseListener {
    public IPullToRefreshReleaseListener() {}
    public void cancelPlaceholder() {}
    public android.app.Activity getHostActivity() { return null; }
    public boolean isPaused() { return false; }
    public boolean isPullToRefreshEnabled() { return false; }
    public boolean isScrollEnabled() { return false; }
    public void onAppBackground() {}
    public void onAttach(android.app.Activity p0) {}
    public boolean onBackPressed() { return false; }
    public void onCreate(android.os.Bundle p0) {}
    public void onCreateGameRequested() {}
    public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2) { return null; }
    public void onDestroy() {}
    public void onFacebookConnectFailed() {}
    public void onFacebookConnected() {}
    public void onFacebookConnecting() {}
    public void onFacebookDisconnected() {}
    public void onFragmentShown() {}
    public void onFriendsRefresh() {}
    public void onGameWatcherUpdate(android.support.v4.util.LongSparseArray<Long> p0) {}
    public void onInflate(android.content.Context p0, android.util.AttributeSet p1, android.os.Bundle p2) {}
    public void onLoadingFinished() {}
    public void onLoadingStarted() {}
    public void onPause() {}
    public void onPullProgressChanged(float p0, boolean p1) {}
    public void onRandomSearchComplete(boolean p0) {}
    public void onReleasePTR() {}
    public void onRematchDone() {}
    public void onResume() {}
    public void onResumeBackground() {}
    public void onSmartMatchUpdated(boolean p0, boolean p1) {}
    public void onStop() {}
    public void onTabHidden() {}
    public void onWotdRefresh() {}
    public void schedulePlaceholder() {}
    public void setActionInProgress(boolean p0) {}
    public void setPullProgressVisibility(boolean p0) {}
    public void setSmartMatchFindMoreCount(int p0) {}
    public void updateCreateFriends(int p0, int p1) {}
    public void updateFriendsPlaying(int p0, int p1) {}
  }

  /**
   * A class here; the library's Mode is an enum.
   */
  public static class Mode {
    public Mode() {}
  }

  public static class OnRefreshListener<T> {
    public OnRefreshListener() {}
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<android.widget.ScrollView> p0) {}
  }

  public static class Orientation {
    public Orientation() {}
  }
}
