/*
 * Immutable AutoValue object carrying every text, image and callback a GenericRewardDialog needs.
 * The top lists are parallel: entry i of textRewardTop, textQuantityTop and imageRewardTop
 * describes one top reward, and textRewardBottom and imageRewardBottom do the same for the bottom
 * row. The image lists hold drawable resource ids that are passed to setImageResource.
 */
package com.meldelix.words2.rewarddialog.ui;


import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_GenericRewardDialogData;

import java.util.List;

@AutoValue
public abstract class GenericRewardDialogData {
    public abstract String textHeader();
    public abstract String textDescription();
    public abstract String textCloseButton();
    /**
     * EventRewardDialog reads the first entry of this list as a badge image URL rather than as a
     * reward label.
     */
    public abstract List<String> textRewardTop();
    public abstract List<String> textQuantityTop();
    public abstract List<Integer> imageRewardTop();
    public abstract String textHeaderBottom();
    public abstract List<String> textRewardBottom();
    public abstract List<Integer> imageRewardBottom();
    /**
     * The dialog calls onDisplay from its onStart and onClose from its onStop.
     */
    public abstract TaxonomyFunctions taxonomyFunctions();

    /**
     * Sets all ten properties in one call. Every argument must be non-null, because AutoValue
     * rejects null for properties that are not marked nullable.
     */
    public static GenericRewardDialogData create(String textHeader,
                                                 String textDescription,
                                                 String textCloseButton,
                                                 List<String> textRewardTop,
                                                 List<String> textQuantityTop,
                                                 List<Integer> imageRewardTop,
                                                 String textHeaderBottom,
                                                 List<String> textRewardBottom,
                                                 List<Integer> imageRewardBottom,
                                                 TaxonomyFunctions taxonomyFunctions) {
        return builder().textHeader(textHeader)
                        .textDescription(textDescription)
                        .textCloseButton(textCloseButton)
                        .textRewardTop(textRewardTop)
                        .textQuantityTop(textQuantityTop)
                        .imageRewardTop(imageRewardTop)
                        .textHeaderBottom(textHeaderBottom)
                        .textRewardBottom(textRewardBottom)
                        .imageRewardBottom(imageRewardBottom)
                        .taxonomyFunctions(taxonomyFunctions)
                        .build();
    }


    public static Builder builder() {
        // Returns a fresh builder on each call; build fails if any property is left unset.
        return new AutoValue_GenericRewardDialogData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder textHeader(String header);
        public abstract Builder textDescription(String description);
        public abstract Builder textCloseButton(String closeButton);
        public abstract Builder textRewardTop(List<String> textRewardTop);
        public abstract Builder textQuantityTop(List<String> textQuantityTop);
        public abstract Builder imageRewardTop(List<Integer> imageRewardTop);
        public abstract Builder textHeaderBottom(String headerBottom);
        public abstract Builder textRewardBottom(List<String> textRewardBottom);
        public abstract Builder imageRewardBottom(List<Integer> imageRewardBottom);
        public abstract Builder taxonomyFunctions(TaxonomyFunctions taxonomyFunctions);
        public abstract GenericRewardDialogData build();
    }

    /**
     * Hooks the caller supplies to record when the dialog appears and when it closes; each can run
     * more than once for the same dialog.
     */
    public interface TaxonomyFunctions {
        void onDisplay();
        void onClose();
    }
}
