/*
 * Sends mystery box analytics events. Each method builds a Words2ZTrackEvent with the counter
 * fixed to mystery_box and sets kingdom, and in most methods phylum, to fixed strings that name
 * the action and the screen. It fills clazz, family and genus from its arguments and hands the
 * event to the taxonomy use case. Methods that take a list report a count in clazz and the
 * comma-joined names in family. One method instead reads the daily drip package name from the drip
 * manager and asks for a timestamp.
 */
package com.meldelix.wwf3.mysterybox;

import android.text.TextUtils;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MysteryBoxTaxonomyHelper implements Words2AnalyticsConstants
{
  /**
   * Every event built in this class goes here; each track method ends by calling its execute
   * method.
   */
  private TaxonomyUseCase taxonomyUseCase;
  /**
   * Read only by trackMysteryBoxFromRewardsDrawerClaimed, to supply the package name used as the
   * event family.
   */
  private W3DailyDripManager dailyDripManager;

  @Inject
  public MysteryBoxTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, W3DailyDripManager dailyDripManager)
  {
    this.taxonomyUseCase = taxonomyUseCase;
    this.dailyDripManager = dailyDripManager;
  }

  /**
   * The class is fixed to fast_solo_series here, so callers supply only family and genus.
   */
  public void trackPreviewClick(String family, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("click").phylum("preview").clazz("fast_solo_series").family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackPackageGrantOverlayView(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("view").phylum("package_grant_overlay").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackPackageGrantOverlayClick(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("click").phylum("package_grant_overlay").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  /**
   * Unlike the overlay events, this event and the claim error event below set no phylum, so only
   * their kingdom values tell the two failures apart.
   */
  public void trackPackageGrantUnavailableError(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("unavailable_error").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackPackageGrantClaimError(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("claim_error").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackRewardsGrantOverlayView(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("view").phylum("rewards_grant_overlay").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackRewardsGrantOverlayClick(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("click").phylum("rewards_grant_overlay").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackMysteryBoxFromRewardsDrawerClaimed()
  {
    // The only event here with includeTimestamp(true), and the only one whose family comes from
    // the drip manager instead of an argument. Phylum and genus are left unset.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("claim").clazz("daily_drip").family(this.dailyDripManager.getDailyDripPackageName()).includeTimestamp(true).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackClaimMysteryBoxRewardsDrawer(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("claim").phylum("rewards_drawer").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackRewardsGrantOverlayClaimError(String family, String clazz, String genus)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("claim_error").phylum("rewards_grant_overlay").clazz(clazz).family(family).genus(genus).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackDrawerClaimAllClick(int count, List<String> names)
  {
    // The count goes into clazz as text and is not checked against names.size(). For example,
    // count 2 with names [a, b] gives clazz 2 and family a,b. An empty list joins to an empty
    // family.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("claim_all").phylum("rewards_drawer").clazz(String.valueOf(count)).family(TextUtils.join(",", names)).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackDrawerClaimAllGreatClick(int overlayNumber, int count, List<String> names)
  {
    // The overlay number is appended to the phylum, so overlayNumber 3 gives
    // rewards_drawer_overlay_3. The kingdom here is click_all, not claim_all.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("click_all").phylum("rewards_drawer_overlay_" + overlayNumber).clazz(String.valueOf(count)).family(TextUtils.join(",", names)).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackDrawerUnclaimedView(int count, List<String> names)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("unclaimed").phylum("rewards_drawer").clazz(String.valueOf(count)).family(TextUtils.join(",", names)).build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackDrawerClaimAllError(int count, List<String> names)
  {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("mystery_box").kingdom("claim_all_error").phylum("rewards_drawer").clazz(String.valueOf(count)).family(TextUtils.join(",", names)).build();
    this.taxonomyUseCase.execute(event);
  }
}
