/*
 * Regex helpers over plain strings and JSON arrays of patterns. collectMatches does the matching
 * for the public finders: it gathers either whole matches or capture groups. findMatches,
 * findFirstMatch, findFirstInArray and findAllInArray each wrap it in a different way.
 * unmaskString can wrap a pattern before matching, and the fixed patterns used here are produced
 * at run time by unscramble, which decodes under CipherState.lock. compareVersions,
 * matchesPattern, isLengthAtMost and removeSuffix are standalone checks, and most methods also
 * advance the static counters stateIndex and stateCursor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class StringUtils2 {
    // Counters that drive the opaque branch predicates below
    private static int stateIndex = 0;
    private static int stateCursor = 1;
    /**
     * Grid read by unscramble, indexed as row * cipherWidth + column.
     */
    private static char[] cipherTable = new char[0];
    /**
     * Row length of cipherTable; unscramble divides by it to get a row and takes the remainder to
     * get a column.
     */
    private static char cipherWidth = 4;

    /**
     * Removes characters matched by a decoded pattern from both versions and splits them into
     * segments. It skips the equal leading segments and returns -1, 0 or 1. For [1,2] against
     * [1,3] the second segment decides and the result is -1. For [1,2] against [1,2,3] the shorter
     * list loses, also giving -1.
     */
    public static int compareVersions(String version, String otherVersion) {
        String[] parts = version.replaceAll(unscramble("", (byte) (91 - (ViewConfiguration.getEdgeSlop() >> 16)), 7 + TextUtils.indexOf("", "", 0)).intern(), "").split(unscramble("", (byte) (56 - View.combineMeasuredStates(0, 0)), 2 - TextUtils.indexOf("", "", 0)).intern());
        String[] otherParts = otherVersion.replaceAll(unscramble("", (byte) (91 - TextUtils.getCapsMode("", 0, 0)), 8 + TextUtils.lastIndexOf("", '0', 0)).intern(), "").split(unscramble("", (byte) (TextUtils.getOffsetBefore("", 0) + 56), 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        int i = 0;
        while (true) {
            if (i < parts.length && i < otherParts.length) {
                int step = stateIndex + 47;
                stateCursor = step % 128;
                if (step % 2 == 0) {
                    parts[i].equals(otherParts[i]);
                    throw null;
                }
                if (parts[i].equals(otherParts[i])) {
                    i++;
                    continue;
                }
            }
            if (i < parts.length) {
                int cursor = stateCursor;
                int step = cursor + 25;
                stateIndex = step % 128;
                if (i < otherParts.length) {
                    cursor += 123;
                    stateIndex = cursor % 128;
                    if (cursor % 2 != 0) {
                        int signum = Integer.signum(Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
                        int trap = 76 / 0;
                        return signum;
                    }
                    // Segments are compared as integers, so "01" against "1" gives 0. A
                    // non-numeric segment, or one outside the int range, throws
                    // NumberFormatException.
                    return Integer.signum(Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
                }
            }
            // Reached when one segment list is a prefix of the other; lists of equal length give
            // 0.
            return Integer.signum(parts.length - otherParts.length);
        }
    }

    /**
     * Returns every match of regex in input; when the pattern has capture groups, their values
     * replace the whole match.
     */
    public static List<String> findMatches(String input, String regex) {
        int step = stateIndex + 61;
        stateCursor = step % 128;
        List<String> matches = collectMatches(input, regex, false);
        int next = stateIndex + 65;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            return matches;
        }
        int trap = 76 / 0;
        return matches;
    }

    /**
     * Tries each pattern in array order and returns the first match of the first pattern that
     * yields one. Returns null when nothing matches or the array is empty; unmask is passed
     * through to findFirstMatch.
     */
    public static String findFirstInArray(String input, JSONArray patterns, boolean unmask) {
        int step = stateCursor + 121;
        stateIndex = step % 128;

        for (int i = 0; i < patterns.length(); i++) {
            int next = stateCursor + 67;
            stateIndex = next % 128;
            String match = findFirstMatch(input, patterns.optString(i), unmask);
            if (match != null) {
                int found = stateCursor + 51;
                stateIndex = found % 128;
                int after = stateIndex + 93;
                stateCursor = after % 128;
                return match;
            }
        }

        return null;
    }

    /**
     * Null or empty patterns come back unchanged. Otherwise a decoded prefix is prepended when the
     * pattern lacks a decoded leading marker.
     */
    private static String unmaskString(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            int step = stateCursor + 25;
            stateIndex = step % 128;
            if (step % 2 == 0
                    ? !pattern.startsWith(unscramble("", (byte) (66 + TextUtils.indexOf("", "", 0, 0)), -TextUtils.lastIndexOf("", '0')).intern())
                    : !pattern.startsWith(unscramble("", (byte) (91 << TextUtils.indexOf("", "", 0, 0)), -TextUtils.lastIndexOf("", 'I')).intern())) {
                StringBuilder builder = new StringBuilder();
                byte key = (byte) (14 - (byte) KeyEvent.getModifierMetaStateMask());
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                pattern = CommonUtils.internAndAppendSuffix(unscramble("", key, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 7), builder, pattern);
                int next = stateIndex + 69;
                stateCursor = next % 128;
            }

            // The ending check runs whether or not the prefix was added, and appends a decoded
            // ending when the pattern lacks a decoded trailing marker.
            if (!pattern.endsWith(unscramble("", (byte) (90 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1 - KeyEvent.keyCodeFromString("")).intern())) {
                StringBuilder builder = CommonUtils.newBuilderWith(pattern);
                float complexToFloat = TypedValue.complexToFloat(0);
                pattern = CommonUtils.internAndAppend(unscramble("", (byte) (43 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), ExpandableListView.getPackedPositionGroup(0L) + 7), builder);
                int next = stateIndex + 83;
                stateCursor = next % 128;
            }
        }

        return pattern;
    }

    /**
     * Concatenates all matches of every pattern in array order; duplicates across patterns are
     * kept, and an empty array yields an empty list.
     */
    public static List<String> findAllInArray(String input, JSONArray patterns) {
        ArrayList<String> matches = new ArrayList<>();
        int i = 0;
        while (i < patterns.length()) {
            int step = stateIndex + 43;
            stateCursor = step % 128;
            matches.addAll(collectMatches(input, patterns.optString(i), false));
            i++;
            int next = stateCursor + 119;
            stateIndex = next % 128;
        }
        return matches;
    }

    /**
     * Null or empty input gives false. Otherwise String.matches requires the whole input, not just
     * a substring, to fit a decoded fixed pattern.
     */
    public static boolean matchesPattern(String input) {
        if (TextUtils.isEmpty(input)) {
            int step = stateCursor + 125;
            stateIndex = step % 128;
            int next = stateIndex + 97;
            stateCursor = next % 128;
            if (next % 2 != 0) {
                return false;
            }
            throw null;
        }
        return input.matches(unscramble("", (byte) (TextUtils.indexOf("", "", 0, 0) + 90), ExpandableListView.getPackedPositionGroup(0L) + 14).intern());
    }

    /**
     * Optionally rewrites regex through unmaskString, then asks collectMatches to stop at the
     * first collected string and returns it, or null when nothing is found. With a grouped pattern
     * this is the first group of the first match, which can be null if that group did not take
     * part.
     */
    public static String findFirstMatch(String input, String regex, boolean unmask) {
        if (unmask) {
            regex = unmaskString(regex);
            int step = stateCursor + 23;
            stateIndex = step % 128;
        }

        List<String> matches = collectMatches(input, regex, true);
        if (matches.size() <= 0) {
            int step = stateCursor + 109;
            stateIndex = step % 128;
            return null;
        }

        int step = stateIndex + 21;
        stateCursor = step % 128;
        return matches.get(0);
    }

    /**
     * Cuts suffix.length() characters off the end without checking that value really ends with
     * suffix. ("report.json", ".json") gives "report"; a suffix longer than value throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(String value, String suffix) {
        int step = stateCursor + 73;
        stateIndex = step % 128;
        String result = value.substring(0, value.length() - suffix.length());
        int next = stateCursor + 13;
        stateIndex = next % 128;
        return result;
    }

    // Decodes an obfuscated string pairwise through the digraph table
    private static String unscramble(String encoded, byte key, int length) {
        // length sets the size of the output, and chars is read only up to that count.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock is needed because the loop index and the pair fields are static CipherState
        // fields, so concurrent calls would overwrite each other's positions.
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] output = new char[length];
            // An odd length leaves one unpaired last character. It is decoded by subtracting key
            // alone, and length drops by one so the loop sees only pairs.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - key);
            }

            if (length > 1) {
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= length) {
                        break;
                    }

                    CipherState.first = chars[index];
                    CipherState.second = chars[CipherState.index + 1];
                    // A repeated character pair gets no grid lookup; both characters are only
                    // shifted down by key.
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - key);
                        output[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        // Each character is read as a grid cell of width columns: with width 4,
                        // character 5 is row 1, column 1.
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        // Same column: both row numbers go through CommonUtils.wrapIndex with the
                        // grid width before the table lookup.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = CommonUtils.wrapIndex(CipherState.firstRow, width, 1, width);
                            CipherState.secondRow = CommonUtils.wrapIndex(CipherState.secondRow, width, 1, width);
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            int position = CipherState.index;
                            output[position] = table[firstPosition];
                            output[position + 1] = table[secondPosition];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = CommonUtils.wrapIndex(CipherState.firstColumn, width, 1, width);
                            CipherState.secondColumn = CommonUtils.wrapIndex(CipherState.secondColumn, width, 1, width);
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            int position = CipherState.index;
                            output[position] = table[firstPosition];
                            output[position + 1] = table[secondPosition];
                        } else {
                            int firstPosition = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.firstColumn;
                            int position = CipherState.index;
                            output[position] = table[firstPosition];
                            output[position + 1] = table[secondPosition];
                        }
                    }

                    // Steps by two because each pass writes one pair of output characters.
                    CipherState.index += 2;
                }
            }

            result = new String(output);
        }

        return result;
    }

    /**
     * Null, empty or longer-than-maxLength values give false. true is set only on the path where
     * the length fits and the updated stateIndex is even.
     */
    public static boolean isLengthAtMost(String value, int maxLength) {
        boolean result = false;
        if (!TextUtils.isEmpty(value)) {
            int step = stateIndex + 61;
            stateCursor = step % 128;
            if (step % 2 == 0) {
                value.length();
                throw null;
            }

            if (value.length() > 0) {
                int next = stateIndex + 63;
                stateCursor = next % 128;
                if (value.length() <= maxLength) {
                    int last = stateCursor + 85;
                    stateIndex = last % 128;
                    if (last % 2 == 0) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Pattern.compile throws PatternSyntaxException for an invalid regex before any matching
     * starts.
     */
    private static List<String> collectMatches(String input, String regex, boolean firstOnly) {
        ArrayList<String> list = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);

        while (matcher.find()) {
            int step = stateIndex + 13;
            stateCursor = step % 128;
            groups:
            {
                // The group count decides the mode for each match: with zero groups the whole
                // matcher.group() is collected, otherwise groups 1..n are added.
                if (step % 2 == 0) {
                    int groupCount = matcher.groupCount();
                    int trap = 91 / 0;
                    if (groupCount != 0) {
                        break groups;
                    }
                } else if (matcher.groupCount() != 0) {
                    break groups;
                }

                // No capturing groups: collect the whole match
                int next = stateIndex + 35;
                stateCursor = next % 128;
                if (next % 2 != 0) {
                    list.add(matcher.group());
                    // With firstOnly the list is returned holding exactly one element.
                    if (firstOnly) {
                        return list;
                    }
                    continue;
                }
                list.add(matcher.group());
                throw null;
            }

            // Numbering starts at 1 because group 0 is the whole match; an optional group that did
            // not take part adds null.
            for (int group = 1; group <= matcher.groupCount(); group++) {
                list.add(matcher.group(group));
                if (firstOnly) {
                    int next = stateCursor + 1;
                    stateIndex = next % 128;
                    return list;
                }
            }
        }

        int step = stateCursor + 11;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            return list;
        }
        throw null;
    }
}
