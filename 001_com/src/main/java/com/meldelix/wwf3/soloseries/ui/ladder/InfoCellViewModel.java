/*
 * Declares an empty value type for the info cell. builder() returns a
 * GeneratedInfoCellViewModel.Builder, and its build() makes the instance.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GeneratedInfoCellViewModel;

@AutoValue
public abstract class InfoCellViewModel {
    public static InfoCellViewModel.Builder builder() {
        return new GeneratedInfoCellViewModel.Builder();
    }

    public abstract static class Builder {
        public abstract InfoCellViewModel build();
    }
}
