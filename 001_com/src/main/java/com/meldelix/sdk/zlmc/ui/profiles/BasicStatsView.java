package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.profiles.Profile;

/**
 * Stats panel whose call-to-action button goes through the delegate. updateProfileDisplay does nothing with
 * the profile.
 */
public class BasicStatsView extends RelativeLayout implements IProfileDisplayView
{
    private StatsDataSource dataSource;
    private StatsViewDelegate delegate;

    protected TextView gamesPlayedView;
    protected TextView bestGameView;
    protected Button ctaButton;

    // Accessor for the button click listener.
    public static StatsViewDelegate delegateOf(BasicStatsView view) {
        return view.delegate;
    }

    public BasicStatsView(Context context) {
        super(context);
        initViews();
    }

    public BasicStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BasicStatsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(getLayoutId(), this);

        gamesPlayedView = (TextView) root.findViewById(R.id.zn_basic_stats_games_played_value);
        bestGameView = (TextView) root.findViewById(R.id.zn_basic_stats_best_game_value);
        ctaButton = (Button) root.findViewById(R.id.zn_basic_stats_cta);

        // The listener is attached during inflation, before any delegate is set.
        ctaButton.setOnClickListener(new StatsCtaClickListener(this));
    }

    public int getLayoutId() {
        return R.layout.zn_basic_stats;
    }

    @Override
    public final void updateProfileDisplay(Profile user)
    {
    }

    public void setDataSource(StatsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setDelegate(StatsViewDelegate delegate) {
        this.delegate = delegate;
    }


    /**
     * Creates the default delegate lazily, on first use, when none was set.
     */
    public StatsViewDelegate getDelegate()
    {
        if ( delegate == null )
        {
            delegate = new DefaultStatsViewDelegate(this);
        }
        return delegate;
    }

    public StatsDataSource getDataSource() {
        return dataSource;
    }

    /** Where the panel's stats come from (the game hands one in). */
    public interface StatsDataSource
    {
    }

    /** What the panel's call-to-action button does. */
    public interface StatsViewDelegate
    {
        void onCtaClicked(BasicStatsView view);
    }

    /** Used when the game sets no delegate: the button does nothing. */
    static final class DefaultStatsViewDelegate implements StatsViewDelegate
    {
        DefaultStatsViewDelegate(BasicStatsView view)
        {
        }

        @Override
        public void onCtaClicked(BasicStatsView view)
        {
        }
    }

    static final class StatsCtaClickListener implements View.OnClickListener
    {
        private final BasicStatsView view;

        StatsCtaClickListener(BasicStatsView view)
        {
            this.view = view;
        }

        @Override
        public void onClick(View v)
        {
            view.getDelegate().onCtaClicked(view);
        }
    }
}
