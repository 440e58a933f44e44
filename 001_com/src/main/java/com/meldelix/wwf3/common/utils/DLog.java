package com.meldelix.wwf3.common.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * A convenience utility for logging to logcat. You can easily switch on or off log output
 * for a particular category.
 *
 * For an overview of log categories please refer to the classdoc of
 * {@link DLog.DLogCategory}.
 *
 *
 * <p><b>Usage:</b></p>
 * <p>Logging to logcat using DLOG is being done as follows:
 * <pre class="prettyprint">
 * // print the message "boom!" with priority ERROR and tag foo_bar
 * DLog.e(DLOG_CATEGORY, "bar", "boom!")
 * </pre>
 *
 * <p>The next step would be to define and register a new DLOG_CATEGORY with the tag foo.
 * <pre class="prettyprint">
 * public final static DLogCategory DLOG_CATEGORY = newCategory("foo", false);
 * </pre>
 * To change the newly created category's log setting during runtime, call:
 * <pre class="prettyprint">
 * DLog.setShouldLogForCategory("foo", true) // the default is false
 * </pre>
 *
 * <p>This will enable all log levels for foo_bar.</p>
 */
public final class DLog
{
    /**
     * Chooses which flag shouldLog and setShouldLog use. It is read on every call, so changing it
     * at runtime switches every category at once.
     */
    public static boolean buildConfigDebug;

    public static final DLogCategory defaultCategory;
    public static final DLogCategory recyclerViewCategory;

    static
    {
        // The default category must be created first because getForTag logs to it.
        defaultCategory = newCategory("DLOG");
        // Release mode is assumed until setBuildConfigDebug is called.
        buildConfigDebug = false;

        // Registering the same tag again replaces the earlier category.
        newCategory("Leaderboard", true);
        recyclerViewCategory = newCategory("RecyclerView", true);
        newCategory("Performance", true);
        newCategory("Stats", true);
        newCategory("Query", true);
        newCategory("DBStacktrace", true);
        newCategory("SQL", true);
        newCategory("ALL_SQL", true);
    }

    /**
     * Joins {@code messages} using a Java StringBuffer.
     *
     * @param messages The log messages to join
     *
     * @return "Error: No log message" if no log messages were supplied, the joined string of {@code messages}
     */
    @NonNull
    public static String joinMessage(@NonNull String... messages)
    {
        String finalString;
        // One message is returned as is; none gives a fixed error text instead of an empty string.
        if (messages.length < 2)
        {
            finalString = messages.length == 0 ?
                    "Error: No log message" :
                    messages[0];
        }
        else
        {
            StringBuffer strBuilder = new StringBuffer();
            for (String str: messages)
            {
                strBuilder.append(str);
            }
            finalString = strBuilder.toString();
        }

        return finalString;
    }
    /**
     * Formats the supplied {@code category} and {@code suffix} to tag parameter for log messages
     *
     * @param category The dlog category to apply when logging
     * @param suffix The suffix associated with the category
     *
     * @return The formatted log tag
     */
    @NonNull
    public static String formatTag(@NonNull DLogCategory category, @NonNull String suffix)
    {
        // Category "foo" with suffix "bar" gives the tag "foo_bar".
        return new StringBuffer(category.getTag())
                .append("_")
                .append(suffix)
                .toString();
    }

    /**
     * Debug level; the tag and message are built but nothing is written to logcat.
     *
     * @param category A enum category
     * @param log  Message for log
     * @param messages  Message for log
     */
    public static void d(@NonNull DLogCategory category, @NonNull String log, @NonNull String... messages)
    {
        // Builds the tag and message but writes nothing to logcat.
        if (category.shouldLog())
        {
            formatTag(category, log);
            joinMessage(messages);
        }
    }

    /**
     * Error level
     *
     * @param category A enum category
     * @param log Message for log
     * @param messages Message for log
     */
    public static void e(@NonNull DLogCategory category, @NonNull String log, @NonNull String... messages)
    {
        // Writes only when the category is enabled for the current build mode.
        if (category.shouldLog())
        {
            Log.e(formatTag(category, log), joinMessage(messages));
        }
    }

    /**
     * Creates and returns a new {@link DLogCategory} category with the specified {@code tag} which doesn't
     * log in debug. If you want your category to log in debug, use the method
     * {@link #newCategory(String, boolean)}.
     *
     * @param tag The category tag for log messages
     *
     * @return The created dlog category
     */
    public static DLogCategory newCategory(String tag)
    {
        return newCategory(tag, false);
    }

    /**
     * Creates, registers and returns a new {@link DLogCategory} category with the specified {@code tag}
     * that logs in debug depending on the {@code shouldLog} parameter.
     *
     * @param tag The category tag for log messages
     * @param shouldLog If logging shall be active in debug mode
     *
     * @return The created dlog category
     */
    public static DLogCategory newCategory(String tag, boolean shouldLog)
    {
        // A new category starts with release logging off whatever shouldLog is, so shouldLog only
        // affects debug mode.
        final DLogCategory category = new DLogCategory(tag, shouldLog);
        DLogCategory.registry.put(category.getTag(), category);
        // Clears the cached array so values() rebuilds it with the new category.
        DLogCategory.valuesCache = null;
        return category;
    }

    /**
     * Info level; the tag and message are built but nothing is written to logcat.
     *
     * @param category A enum category
     * @param log Message for log
     * @param messages Messages for out for one by one
     */
    public static void i(@NonNull DLogCategory category, @NonNull String log, @NonNull String... messages)
    {
        // Builds the tag and message but writes nothing to logcat.
        if (category.shouldLog())
        {
            formatTag(category, log);
            joinMessage(messages);
        }
    }

    /**
     * Sets the {@link #buildConfigDebug} field to the boolean value supplied to {@code buildConfigDebug}
     *
     * @param buildConfigDebug The boolean to set
     */
    public static void setBuildConfigDebug(boolean buildConfigDebug)
    {
        // Categories already created keep both flags; only which flag gets read changes.
        DLog.buildConfigDebug = buildConfigDebug;
    }

    /**
     * @param tag The tag of a registered category
     * @param shouldLog If false will not output logs
     */
    public static void setShouldLogForCategory(@NonNull String tag, boolean shouldLog)
    {
        // getForTag returns null for a tag that isn't registered, and calling setShouldLog on it
        // then throws.
        DLogCategory.getForTag(tag).setShouldLog(shouldLog);
    }

    /**
     * Verbose level; the tag and message are built but nothing is written to logcat.
     *
     * @param category A enum category
     * @param log Message for log
     * @param messages Messages for out for one by one
     */
    public static void v(@NonNull DLogCategory category, @NonNull String log, @NonNull String... messages)
    {
        // Builds the tag and message but writes nothing to logcat.
        if (category.shouldLog())
        {
            formatTag(category, log);
            joinMessage(messages);
        }
    }

    /**
     * Warn level
     *
     * @param category A enum category
     * @param log Message for log
     * @param messages Messages for out for one by one
     */
    public static void w(@NonNull DLogCategory category, @NonNull String log, @NonNull String... messages)
    {
        if (category.shouldLog())
        {
            Log.w(formatTag(category, log), joinMessage(messages));
        }
    }

    /**
     * Wtf level - this is for unrecoverable application state.
     *
     * @param category A enum category
     * @param log Message for log
     * @param messages Messages for out for one by one
     */
    public static void wtf(@NonNull DLogCategory category, @NonNull String log, @NonNull String... messages)
    {
        if (category.shouldLog())
        {
            Log.wtf(formatTag(category, log), joinMessage(messages));
        }
    }

    /**
     * This method will get a list of all the strings in DLog registry
     *
     * @return The list of dlog category tags
     */
    @NonNull
    public static List<String> getDlogCategoryTags() {
        return DLogCategory.getTagList();
    }

    /**
     * Any custom "category type" inserted into DLog can by identified by a <b>unique</b> {@code String}
     * used internally by DLog.
     * <p/>
     * Categories are registered by tag so one can look them up by their string value.
     *
     * @see DLog#newCategory(String, boolean)
     */
    public static class DLogCategory
    {
        public String tag;
        /**
         * Hashtable methods are synchronized, so registration and lookup are safe across threads.
         */
        public static final Hashtable<String, DLogCategory> registry =
                new Hashtable<String, DLogCategory>();

        /**
         * Lazily cached {@code array} of {@link DLogCategory}{@code []} obtained by calling
         * {@link #values()}.
         */
        public static DLogCategory[] valuesCache;

        /**
         * Each category keeps separate debug and release flags, and DLog.buildConfigDebug chooses
         * which one applies.
         */
        public boolean shouldLogInDebug;
        public boolean shouldLogInRelease;

        public DLogCategory(@NonNull String tag, boolean shouldLogInDebug)
        {
            this.tag = tag;
            this.shouldLogInDebug = shouldLogInDebug;
            this.shouldLogInRelease = false;
        }

        /**
         * Returns the registered category for {@code key}, logging an error if there is none.
         *
         * @param key Key string for dlog
         */
        @Nullable
        public static DLogCategory getForTag(@NonNull String key)
        {
            // The missing-tag error is logged only if the default category is enabled.
            DLogCategory category = registry.get(key);
            if (category == null) {
                DLog.e(DLog.defaultCategory, "DLog", "Trying to use uninitialized DLOG_CATEGORY");
            }
            return category;
        }

        public static List<String> getTagList()
        {
            // The tags come back in the Hashtable's own order, not the order they were registered
            // in.
            return Collections.list(registry.keys());
        }

        /**
         * @return the array of registered categories
         */
        public static DLogCategory[] values()
        {
            // The cached array is shared with callers, so changing it changes what later calls
            // see.
            if (valuesCache == null)
            {
                Collection<DLogCategory> formattedCategories = registry.values();
                valuesCache = formattedCategories.toArray(
                        new DLogCategory[registry.size()]
                );
            }

            return valuesCache;
        }

        /**
         * Returns the tag of this category
         *
         * @return The value of the {@code tag} field to return
         */
        public String getTag()
        {
            return tag;
        }

        /**
         * Sets only the flag for the current build mode; the other flag keeps its value.
         */
        public void setShouldLog(boolean shouldLog) {
            if (DLog.buildConfigDebug) {
                shouldLogInDebug = shouldLog;
            } else {
                shouldLogInRelease = shouldLog;
            }
        }

        public boolean shouldLog() {
            if (DLog.buildConfigDebug) {
                return shouldLogInDebug;
            } else {
                return shouldLogInRelease;
            }
        }

        /**
         * Returns the tag of this category
         *
         * @return The string representation of the tag for this category
         */
        @Override
        public String toString()
        {
            return getTag();
        }
    }
}
