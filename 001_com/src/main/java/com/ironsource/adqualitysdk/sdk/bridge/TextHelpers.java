/*
 * Reads positional arguments from a list and forwards them to StringUtils2 or to the service
 * registry's providers. In the matching methods, the second argument may be a single String
 * pattern or a List, which is passed on as a JSONArray.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

/**
 * Text processing utilities.
 */
public final class TextHelpers extends ArgHelper {
    public static List<String> findAllMatches(List<Object> args) {

        String input = getArg(args, 0, String.class);

        List<String> matches = null;

        // A String second argument selects the single-pattern call. Anything else is read as a
        // List and converted to a JSONArray.
        if (args.get(1) instanceof String) {
            matches = StringUtils2.findMatches(input, getArg(args, 1, String.class));
        } else {
            matches = StringUtils2.findAllInArray(input, new JSONArray(getArg(args, 1, List.class)));
        }

        return matches;
    }

    public static List<String> queryValues(List<Object> args) {

        Object obj = getArg(args, 0, Object.class);
        List fields = getArg(args, 1, List.class);
        // The third argument is unboxed to an int, so a null value there throws
        // NullPointerException.
        int tag = getArg(args, 2, Integer.class).intValue();

        return ServiceRegistry.getInstance().getProviders().query(obj, fields, tag);
    }

    public static String findFirst(List<Object> args) {

        String input = getArg(args, 0, String.class);
        // The flag defaults to true. It is read from the third argument only when the list has
        // more than two entries, e.g. [text, pattern, false].
        Boolean icase = true;

        if (args.size() > 2) {
            icase = getArg(args, 2, Boolean.class);
        }

        String match = null;

        if (args.get(1) instanceof String) {
            match = StringUtils2.findFirstMatch(input, getArg(args, 1, String.class), icase);
        } else {
            match = StringUtils2.findFirstInArray(input, new JSONArray(getArg(args, 1, List.class)), icase);
        }

        return match;
    }

    public static int indexOfText(List<Object> args) {

        String source = getArg(args, 0, String.class);
        String query = getArg(args, 1, String.class);
        // Returns StringUtils2.compareVersions applied to the two strings exactly as given.
        return StringUtils2.compareVersions(source, query);

    }
}
