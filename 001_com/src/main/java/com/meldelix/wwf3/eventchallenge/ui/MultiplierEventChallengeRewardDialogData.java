/*
 * An AutoValue data type for the multiplier reward dialog. It declares no properties beyond those
 * of BaseDialogPresenterData, and create builds an instance.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_MultiplierEventChallengeRewardDialogData;

@AutoValue
public abstract class MultiplierEventChallengeRewardDialogData extends BaseDialogPresenterData {

    public static MultiplierEventChallengeRewardDialogData create() {
        return new AutoValue_MultiplierEventChallengeRewardDialogData();
    }
}
