/*
 * Wraps one AvatarView in a FrameLayout, builds AvatarViewData for it, and reports taps along with
 * a caller-chosen index. Every constructor inflates the layout and binds mAvatarView. Views built
 * from XML start with index -1 and no listener until setIndex and setListener are called. The two
 * load methods differ only in the options they put into AvatarViewData before handing it to the
 * AvatarView.
 */
package com.meldelix.words2.avatar.ui;
import com.meldelix.wwf3.avatar.ui.AvatarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class SimpleAvatarView extends FrameLayout {
    @BindView(R.id.avatarview)
    AvatarView mAvatarView;

    SimpleAvatarViewListener listener;
    /**
     * -1 means no position has been assigned; the value is passed to the listener unchanged.
     */
    int index = -1;

    public SimpleAvatarView(Context context, int index, SimpleAvatarViewListener listener) {
        super(context);
        init(context, index, listener);
    }

    public SimpleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, -1, null);
    }

    public SimpleAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, -1, null);
    }

    private void init(Context context, int index, SimpleAvatarViewListener listener) {
        LayoutInflater.from(context).inflate(R.layout.common_simple_avatar, this);
        // Binding must follow inflation because the bound view lives in the inflated layout;
        // mAvatarView is null before this.
        ButterKnife.bind(this);

        this.index = index;
        this.listener = listener;
    }

    public void loadAvatar(String text, String avatarUrl, long userId) {
        // Defaults the letter size to avatar_letter_size_30.
        loadAvatar(text, avatarUrl, userId, R.dimen.avatar_letter_size_30);
    }

    public void loadAvatar(String text, String url, long userId, int resId) {
        // Keeps the default avatar size and adds dimming on touch and a fixed padding. resId is a
        // dimension resource id, not a pixel size.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(userId)
                .avatarUrl(url)
                .avatarDimOnTouch(true)
                .avatarPadding(Words2UXMetrics.simpleAvatarPadding)
                .letterText(text)
                .letterTextSizeRes(resId)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    public void loadAvatarForMutualFriendView(String text, String url, long userId) {
        // The size comes from the mutual-friend dimensions, cast to int so fractional pixels are
        // truncated. It uses FIT_CENTER scaling and does not set dimming or padding here.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(userId)
                .avatarUrl(url)
                .avatarHeight((int) getContext().getResources().getDimension(R.dimen.discover_mutual_friend_height))
                .avatarWidth((int) getContext().getResources().getDimension(R.dimen.discover_mutual_friend_width))
                .letterText(text)
                .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                .avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    public void cancelLoadAvatar() {
        mAvatarView.cancelAvatarLoad();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setListener(SimpleAvatarViewListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.avatarview)
    public void onAvatarClicked(View view) {
        // Taps with no listener, as after XML inflation, are ignored.
        if (listener != null) {
            listener.onAvatarClicked(index);
        }
    }

    public interface SimpleAvatarViewListener {
        public void onAvatarClicked(int index);
    }

}
