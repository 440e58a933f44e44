package com.meldelix.words2.ui.common.widget;

import java.text.DecimalFormat;

// Default number format shared by the animatable views
public class CommonAnimatableViews {

    /**
     * Groups digits by thousands and shows no decimals, so 1234567.8 renders as "1,234,568".
     */
    public static final DecimalFormat numberFormat = new DecimalFormat("#,###,###,###");

}
