/*
 * Precomputes pixel sizes, text sizes, icon dimensions and shared LinearLayout margin objects
 * once, in static initializers that run when the class is first loaded. The dp and sp values are
 * converted with the system display metrics, while the icon sizes and header height come from the
 * application's resources, so Words2Application.getInstance() must already return a live instance
 * before any field here is first read. The three static blocks run in source order: the first
 * fills sizes, margins and icon metrics, the second chooses sideMenuWidth from the screen's aspect
 * ratio using size20dp, and the third reads the friends icon. Every value is computed once per
 * process, so later density or orientation changes do not update them.
 */
package com.meldelix.words2.ui.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.R;

public class Words2UXMetrics {

    // margins and padding to reuse the params ...
    public static final LinearLayout.LayoutParams fillParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public static final LinearLayout.LayoutParams topRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams thirdRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams fourthRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams fifthRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams sixthRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams seventhRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams eighthRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams ninthRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams tenthRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public static final LinearLayout.LayoutParams eleventhRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Each sizeNdp holds N dp converted to pixels and truncated toward zero by the int cast, e.g.
     * at density 2.625 15dp gives 39.375 and stores 39, and at density 0.75 1dp gives 0.75 and
     * stores 0.
     */
    public static final int size1dp;
    public static final int size2dp;
    public static final int size3dp;
    public static final int size4dp;
    public static final int size5dp;
    public static final int size6dp;
    public static final int size7dp;
    public static final int size8dp;
    public static final int size9dp;
    public static final int size10dp;
    public static final int size11dp;
    public static final int size12dp;
    public static final int size15dp;
    public static final int size17dp;
    public static final int size18dp;
    public static final int size20dp;
    public static final int size21dp;
    public static final int size25dp;
    public static final int size26dp;
    public static final int size28dp;
    public static final int size30dp;
    public static final int size35dp;
    public static final int size40dp;
    public static final int size44dp;
    public static final int size50dp;
    public static final int size54dp;
    public static final int size56dp;
    public static final int size60dp;
    public static final int size65dp;
    public static final int size66dp;
    public static final int size80dp;
    public static final int size84dp;
    public static final int size90dp;
    public static final int size100dp;
    public static final int size102dp;
    public static final int size110dp;
    public static final int size130dp;
    public static final int size180dp;
    public static final int size225dp;
    public static final int size250dp;
    public static final int size256dp;
    public static final int size280dp;
    public static final int size375dp;
    public static final int size380dp;

    /**
     * Scaled by the font-scaled density rather than plain density, then truncated, so these are
     * pixel counts, not sp units.
     */
    public static final int textSize10sp;
    public static final int textSize11sp;
    public static final int textSize15sp;
    public static final int textSize18sp;
    public static final int textSize19sp;
    public static final int textSize22sp;

    /**
     * Gap in pixels between five default icons laid across the screen width; derived below and can
     * be negative when the icons do not fit.
     */
    public static final int defaultIconSpacing;

    // shared icons
    public static final int icon30Width;
    public static final int icon30Height;
    public static final int icon40Width;
    public static final int icon40Height;
    public static final int icon45Width;
    public static final int icon45Height;
    public static final int icon50Width;
    public static final int icon50Height;
    public static final int icon70Width;
    public static final int icon70Height;
    public static final int icon90Width;
    public static final int icon90Height;
    /**
     * Space taken by six 40-sized icons in a row or column, e.g. a 105 px icon gives 630.
     */
    public static final int icon40WidthTimes6;
    public static final int icon40HeightTimes6;

    /**
     * headerTotalHeight is this height plus size20dp.
     */
    public static final int headerBgHeight;
    public static final int headerTotalHeight;

    static {
        // Resources.getSystem() needs no context, and its metrics describe the whole screen rather
        // than the app's own configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        size1dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        size2dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        size3dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        size4dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        size5dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        size6dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
        size7dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, dm);
        size8dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        size9dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, dm);

        size10dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        size11dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        size12dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        size15dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        size17dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, dm);
        size18dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
        size20dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        size21dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, dm);
        size25dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
        size26dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, dm);
        size28dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, dm);
        size30dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        size35dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, dm);
        size40dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        size44dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, dm);

        size50dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, dm);
        size54dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, dm);
        size56dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, dm);
        size60dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, dm);
        size65dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, dm);
        size66dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, dm);

        size80dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm);
        size84dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, dm);
        size90dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, dm);
        size100dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
        size102dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 102, dm);
        size110dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, dm);
        size130dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, dm);

        size180dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, dm);
        size225dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225, dm);

        size250dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, dm);
        size256dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, dm);
        size280dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, dm);
        size375dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375, dm);
        size380dp = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 380, dm);

        textSize10sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, dm);
        textSize11sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, dm);
        textSize15sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm);
        textSize18sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
        textSize19sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, dm);
        textSize22sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, dm);

        // Requires the application object to exist; if getInstance() returned null here, class
        // loading would fail with an exception.
        Resources resources = Words2Application.getInstance().getResources();
        // Intrinsic width of the default 50 icon in pixels for the current density; only the
        // spacing formula uses it.
        int defaultIconSize = resources.getDrawable(R.drawable.icon_default_50).getIntrinsicWidth();
        // Screen width less 20dp, minus five icons each padded by 3dp, split over four gaps with
        // integer division; e.g. width 1080, size20dp 52, size3dp 7, icon 131 gives (1028 - 690) /
        // 4 = 84.
        defaultIconSpacing = ((dm.widthPixels - size20dp) - (size3dp + defaultIconSize) * 5) / 4;

        // Side margins are the difference of two truncated values, e.g. 52 - 7 = 45, which may
        // differ by a pixel from converting 17dp directly.
        fillParams.setMargins(size20dp - size3dp, size20dp, size20dp - size3dp, 0);
        topRowParams.setMargins(size10dp, size15dp, 0, size5dp);
        secondRowParams.setMargins(0, size5dp, 0, 0);
        thirdRowParams.setMargins(0, size10dp, 0, 0);
        fourthRowParams.setMargins(0, 0, 0, size10dp);
        fifthRowParams.setMargins(0, size15dp, 0, 0);
        sixthRowParams.setMargins(0, size20dp, 0, 0);
        seventhRowParams.setMargins(0, size30dp, 0, 0);
        // The negative bottom margin lets the following view overlap this row by about 10dp.
        eighthRowParams.setMargins(0, size15dp, 0, -size10dp);
        ninthRowParams.setMargins(size5dp, size5dp, 0, 0);
        tenthRowParams.setMargins(size5dp, size15dp, 0, 0);
        eleventhRowParams.setMargins(size5dp, size20dp, 0, 0);


        // shared default icons
        Bitmap icon30Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_default_30);
        // getScaledWidth and getScaledHeight scale the bitmap's dimensions from its own density to
        // the display density given; each bitmap is decoded only to read these numbers.
        icon30Width = icon30Bitmap.getScaledWidth(resources.getDisplayMetrics());
        icon30Height = icon30Bitmap.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon40Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_default_40);
        icon40Width = icon40Bitmap.getScaledWidth(resources.getDisplayMetrics());
        icon40Height = icon40Bitmap.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon45Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_default_45);
        icon45Width = icon45Bitmap.getScaledWidth(resources.getDisplayMetrics());
        icon45Height = icon45Bitmap.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon50Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_default_50);
        icon50Width = icon50Bitmap.getScaledWidth(resources.getDisplayMetrics());
        icon50Height = icon50Bitmap.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon70Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_default_70);
        icon70Width = icon70Bitmap.getScaledWidth(resources.getDisplayMetrics());
        icon70Height = icon70Bitmap.getScaledHeight(resources.getDisplayMetrics());

        Bitmap icon90Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_default_90);
        icon90Width = icon90Bitmap.getScaledWidth(resources.getDisplayMetrics());
        icon90Height = icon90Bitmap.getScaledHeight(resources.getDisplayMetrics());
        // Derived from the scaled width above, so it inherits its rounding.
        icon40WidthTimes6 = icon40Width * 6;
        icon40HeightTimes6 = icon40Height * 6;

        // Intrinsic height of the header background drawable in pixels.
        headerBgHeight = resources.getDrawable(R.drawable.header_bg).getIntrinsicHeight();
        headerTotalHeight = headerBgHeight + size20dp;
    }

    /**
     * Not final; set once by the next static block to 101dp on tall narrow screens and 79dp
     * otherwise.
     */
    public static int sideMenuWidth;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Relies on the first block having already set size20dp; height minus 20dp is the
        // denominator, e.g. 1080 by 1920 with size20dp 52 gives 1080 / 1868 ≈ 0.58, below 0.6, so
        // 101dp, while 1920 by 1080 gives about 1.87, so 79dp.
        float aspect = (float) dm.widthPixels / (float) (dm.heightPixels - size20dp);
        if (aspect < 0.6f) {
            sideMenuWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 101, Resources.getSystem().getDisplayMetrics());
        } else {
            sideMenuWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 79, Resources.getSystem().getDisplayMetrics());
        }
    }

    public static final int fabFriendsWidth;
    public static final int fabFriendsHeight;

    static {
        // Loads the friends button icon under a local named icon90Bitmap and keeps its
        // display-scaled width and height.
        Resources resources = Words2Application.getInstance().getResources();
        Bitmap icon90Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_fab_friends);
        fabFriendsWidth = icon90Bitmap.getScaledWidth(resources.getDisplayMetrics());
        fabFriendsHeight = icon90Bitmap.getScaledHeight(resources.getDisplayMetrics());
    }
}
