package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad-quality SDK's internal base of its mediated-network adapters (not in the first commit):
 * an adapter names its network's SDK, resolves that SDK's classes, gives its version, and hands the script the
 * functions it can call (getHandlers, named getFunctions in some adapters; each adapter overrides one name of
 * each pair). It keeps the last value a script set.
 */
public abstract class BaseAdapter extends ArgHelper {
    /** A native function a script can call; an implementation overrides call or invoke. */
    public interface BridgeFunction {
        default Object call(List<Object> args, Callback2 callback) {
            return invoke(args, callback);
        }

        default Object invoke(List<Object> args, Callback2 callback) {
            return call(args, callback);
        }
    }

    private final String name;
    private String value;

    public BaseAdapter(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public Class resolveClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The network SDK's version; some adapters name it getBuildConfigValue. */
    public String getSdkVersion() {
        return getBuildConfigValue();
    }

    public String getBuildConfigValue() {
        return getSdkVersion();
    }

    public Map<String, BridgeFunction> getHandlers() {
        return getFunctions();
    }

    public Map<String, BridgeFunction> getFunctions() {
        return getHandlers();
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public static String getResult(BaseAdapter adapter) {
        return adapter.value;
    }

    public static Class findValue(BaseAdapter adapter, String className) {
        return adapter.resolveClass(className);
    }

    public static <T> T getArg(List<Object> args, Class<T> type) {
        return getArg(args, 0, type);
    }
}
