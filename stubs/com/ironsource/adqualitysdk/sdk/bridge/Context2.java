package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal source position of a script node (not in the first commit):
 * the script's name and the line a node was read from, shown in the interpreter's error messages.
 */
public final class Context2 {
    private final String source;
    private final int line;

    private Context2(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public static Context2 create(String source, int line) {
        return new Context2(source, line);
    }

    public final String getSource() {
        return source;
    }

    public final int getLine() {
        return line;
    }

    @Override
    public final String toString() {
        return source + ":" + line;
    }
}
