/*
 * Shows a reward dialog variant in which the top reward slots are replaced by the local user's
 * avatar, an optional badge image fetched from a URL, and spinning glow animations around the
 * avatar. All other content comes from the base dialog. The base constructor calls
 * configureTopImages during construction, so this override runs before the constructor body here
 * has assigned exceptionLogger. Failures to load the badge or to find the user are logged through
 * the exception logger instead of being thrown.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.util.List;

import javax.inject.Inject;

@AutoFactory
public class EventRewardDialog extends GenericRewardDialog {
  /**
   * Assigned only after super() returns, so it is still null during the configureTopImages call
   * that the base constructor makes.
   */
  ExceptionLogger exceptionLogger;

  @Inject
  public EventRewardDialog(Activity context,
                    final GenericRewardDialogData pData,
                    @Provided Words2Application application,
                    @Provided Words2UserCenter userCenter,
                    @Provided ExceptionLogger exceptionLogger) {
    super(context, application, userCenter, pData);

    this.exceptionLogger = exceptionLogger;
  }

  @Override
  protected void configureTopImages(GenericRewardDialogData data) {
    // Entry 0 of the top text list is used here as the badge image URL, not as label text.
    List<String> textRewardTop = data.textRewardTop();
    // The avatar block is shown and both top reward slots are hidden, so the base class's per-slot
    // filling is not used in this variant.
    mLayoutAvatar.setVisibility(View.VISIBLE);
    for (LinearLayout mRewardLayout: mRewardLayouts) {
      mRewardLayout.setVisibility(View.GONE);
    }

    // An empty list gives null, which TextUtils.isEmpty treats the same as an empty string, so no
    // load is started.
    final String imageRewardTopUrl = (textRewardTop.size() > 0) ? textRewardTop.get(0) : null;
    // The badge stays hidden until a bitmap actually arrives, so a failed or empty load never
    // leaves a blank box.
    mImageBadge.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(imageRewardTopUrl)) {
      application.getImageLoader().loadBitmapFromURL(imageRewardTopUrl, 0, 0, new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
          // A completed load that returns no bitmap leaves the badge hidden.
          if (bitmap != null) {
            mImageBadge.setVisibility(View.VISIBLE);
            mImageBadge.setImageBitmap(bitmap);
            // Forces the badge to a 40dp square whatever the bitmap's own size.
            ViewGroup.LayoutParams lp = mImageBadge.getLayoutParams();
            lp.width = Words2UXMetrics.size40dp;
            lp.height = Words2UXMetrics.size40dp;
            mImageBadge.setLayoutParams(lp);
          }
        }

        @Override
        public void onLoadingFailed(String s, View view, W2ImageFailReason w2ImageFailReason) {
          // A failed load is logged, not thrown, and the badge stays GONE.
          exceptionLogger.caughtException(new Exception("Loading of " + imageRewardTopUrl
            + " failed for reason " + w2ImageFailReason.getType().name()));
        }
      });
    }

    // A missing local user is not fatal: the avatar is skipped, but the animations below still
    // start.
    User user = null;
    try {
      user = userCenter.getUser();
    } catch (UserNotFoundException e) {
      // On the first call, from the base constructor, this field has not been assigned yet, so
      // without this check that call would dereference null.
      if (exceptionLogger != null) {
        exceptionLogger.caughtException(new Exception("Can't find local user."));
      }
    }
    if (user != null) {
      loadAvatar(mAvatarView, user);
    }
    // The glow and graphic around the avatar spin even when no user was found.
    startAnimations(mImageGlowAvatar, mImageGraphicAvatar);
  }
}
