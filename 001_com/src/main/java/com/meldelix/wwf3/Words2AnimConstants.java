package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;

/**
 * Holds the application in a static field that is set when the class loads.
 */
public class Words2AnimConstants {

    public static Words2Application W2_APPLICATION;

    static {
        // The looked-up bar graph animation time is not kept.
        (W2_APPLICATION = Words2Application.getInstance()).getResources().getInteger(R.integer.simple_bar_graph_anim_time);
    }
}
