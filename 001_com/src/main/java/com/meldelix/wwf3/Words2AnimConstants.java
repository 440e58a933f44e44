package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;

/**
 * Holds the application and the bar graph animation time in static fields that are set when the class loads.
 */
public class Words2AnimConstants {

    public static Words2Application W2_APPLICATION;

    public static int simpleBarGraphAnimTime;

    static {
        simpleBarGraphAnimTime = (W2_APPLICATION = Words2Application.getInstance()).getResources().getInteger(R.integer.simple_bar_graph_anim_time);
    }
}
