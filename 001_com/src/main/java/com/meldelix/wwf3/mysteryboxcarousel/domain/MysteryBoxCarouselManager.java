package com.meldelix.wwf3.mysteryboxcarousel.domain;

import androidx.annotation.Nullable;

import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The boxes of the mystery box carousel, kept in the mystery box repository (which follows the
 * claimable inventory).
 */
@Singleton
public class MysteryBoxCarouselManager {
    private final MysteryBoxRepository repository;
    /* Set while a mystery box is being opened, so a second one is not opened on top of it. */
    private final AtomicBoolean openingMysteryBox = new AtomicBoolean(false);

    @Inject
    public MysteryBoxCarouselManager(MysteryBoxRepository repository) {
        this.repository = repository;
    }

    /**
     * The package of the box with this claimable id, or null when the box is not known.
     */
    @Nullable
    public String getPackageId(long claimableId) {
        // The repository's boxes are keyed by claimable id. An unknown id gives null, not an
        // exception.
        MysteryBoxModel model = repository.getMysteryBoxes().get(claimableId);
        return model == null ? null : model.packageId();
    }

    public void save(MysteryBoxModel model) {
        repository.save(model);
    }

    /**
     * True only when the flag held expected and now holds opening. With (false, true), just one of
     * several racing callers may start opening.
     */
    public boolean compareAndSetOpeningMysteryBox(boolean expected, boolean opening) {
        return openingMysteryBox.compareAndSet(expected, opening);
    }

    /**
     * Unconditional. Setting false lets the next compareAndSet(false, true) succeed.
     */
    public void setOpeningMysteryBox(boolean opening) {
        openingMysteryBox.set(opening);
    }
}
