/*
 * Adds a target type, an exact-or-assignable flag, a skip count and excluded types to the base
 * search settings, and FieldFinder's matcher reads all of them. The nested Builder changes one
 * options instance and returns it from build, so later builder calls still change an object that
 * was already built. Besides its typed setters, the Builder can be driven by name through invoke.
 * invoke maps a method name and an argument list to one of nine operations and returns the
 * builder, the options, or null for an unknown name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldSearchOptions extends BaseSearchOptions {

    /**
     * Field types are compared against this; it is null after reset until a caller sets it.
     */
    private Class superType;
    /**
     * Number of matching fields the matcher skips before it accepts one; zero accepts the first.
     */
    private int limit;
    /**
     * True after reset, so matching needs the exact declared type by default.
     */
    private boolean exactType;
    /**
     * Field types listed here are rejected even if they would otherwise match.
     */
    private List<Class> excludedTypes;

    public FieldSearchOptions() {
        excludedTypes = new ArrayList();
        reset();
    }

    public final int getLimit() {
        return limit;
    }

    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    public final Class getSuperType() {
        return superType;
    }

    public final boolean isExactType() {
        return exactType;
    }

    @Override
    public final void reset() {
        // The constructor calls this after creating excludedTypes, which must exist first because
        // it is cleared here.
        super.reset();
        superType = null;
        limit = 0;
        exactType = true;
        excludedTypes.clear();
    }

    public final void setSuperType(Class aSuperType) {
        superType = aSuperType;
    }

    public static final class Builder extends BaseSearchOptions.BaseBuilder implements MethodInvoker {

        /**
         * Subtracted from every shifted character in decode; it is a static field, so all builders
         * share one value.
         */
        private static int charBase = 199;

        /**
         * The single instance that build returns; every setter writes straight into it.
         */
        private FieldSearchOptions options;

        public Builder() {
            options = new FieldSearchOptions();
        }

        public final Builder setSuperType(Class someSuperType) {
            options.setSuperType(someSuperType);
            return this;
        }

        public final Builder requireModifiers(int someModifiers) {
            // Bits are OR-ed in, so repeated calls add up, e.g. 1 and then 8 gives a mask of 9;
            // the same holds for excluded modifiers.
            options.requiredModifiers |= someModifiers;
            return this;
        }

        public final Builder excludeModifiers(int someModifiers) {
            options.excludedModifiers |= someModifiers;
            return this;
        }

        private Builder setLimit(int someLimit) {
            options.limit = someLimit;
            return this;
        }

        private Builder setExactType(boolean someIsExactType) {
            options.exactType = someIsExactType;
            return this;
        }

        private Builder addExcludedType(Class someExcludedType) {
            options.excludedTypes.add(someExcludedType);
            return this;
        }

        private Builder reset() {
            options.reset();
            return this;
        }

        /**
         * Sets both recursion fields together. When invoke gets no second argument it passes -1 as
         * the depth, which lets findFieldsUpTo walk every superclass.
         */
        private Builder configureRecursion(boolean isRecursive, int someDepth) {
            options.recursive = isRecursive;
            options.depth = someDepth;
            return this;
        }

        /**
         * Returns the live instance, not a copy, so reset through the builder afterwards also
         * clears what was built.
         */
        public final FieldSearchOptions build() {
            return options;
        }

        @Override
        public final Object invoke(String methodName, List<Object> args, Callback2 callback) {
            // Method names are kept encoded and compared after decoding.
            int i = 8;
            // Dispatch runs in two steps. The hash code picks a candidate case, and an equals
            // check against the decoded name confirms it. The result is an operation index from 0
            // to 8, or -1 on a mismatch or an unknown hash, so the starting value of i never
            // survives.
            switch (methodName.hashCode()) {
                case -1347544616:
                    i = methodName.equals(decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2, "",
                            View.MeasureSpec.getSize(0) + 301, KeyEvent.normalizeMetaState(0) + 18, false)
                            .intern()) ? 2 : -1;
                    break;

                case -923635536:
                    i = methodName.equals(decode(5 - (ViewConfiguration.getJumpTapTimeout() >> 16), "",
                            301 - Color.alpha(0), 13 - Color.argb(0, 0, 0, 0), false)
                            .intern()) ? 0 : -1;
                    break;

                case -216533736:
                    i = methodName.equals(decode(Long.signum(android.os.Process.getElapsedCpuTime()) + 2, "",
                            303 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                            TextUtils.lastIndexOf("", '0', 0) + 11, false)
                            .intern()) ? 1 : -1;
                    break;

                case 94094958:
                    i = methodName.equals(decode(4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                            KeyEvent.normalizeMetaState(0) + 304, View.resolveSizeAndState(0, 0, 0) + 5, false)
                            .intern()) ? 8 : -1;
                    break;

                case 108404047:
                    i = methodName.equals(decode(3 - KeyEvent.normalizeMetaState(0), "",
                            TextUtils.indexOf("", "", 0, 0) + 308, MotionEvent.axisFromString("") + 6, true)
                            .intern()) ? 7 : -1;
                    break;

                case 387034026:
                    i = methodName.equals(decode(TextUtils.getCapsMode("", 0, 0) + 8, "",
                            303 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            19 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), true)
                            .intern()) ? 5 : -1;
                    break;

                case 391966482:
                    i = methodName.equals(decode(18 - View.resolveSize(0, 0), "",
                            Long.signum(SystemClock.uptimeMillis()) + 299, 21 - Color.alpha(0), true)
                            .intern()) ? 3 : -1;
                    break;

                case 1067445448:
                    i = methodName.equals(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 13, "",
                            299 - TextUtils.lastIndexOf("", '0', 0), TextUtils.getOffsetBefore("", 0) + 15, true)
                            .intern()) ? 6 : -1;
                    break;

                case 1423210564:
                    i = methodName.equals(decode(1 - View.MeasureSpec.makeMeasureSpec(0, 0), "",
                            Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 300,
                            MotionEvent.axisFromString("") + 22, true)
                            .intern()) ? 4 : -1;
                    break;

                default:
                    i = -1;
            }
            // Each index calls one builder operation with arguments that getArg reads at fixed
            // positions, asking for the expected class; index -1 falls through to the null return.
            switch (i) {
                case 0:
                    return setSuperType((Class)getArg(args, 0, Class.class));
                case 1:
                    return setLimit((int)getArg(args, 0, Integer.class));
                case 2:
                    return setExactType((boolean)getArg(args, 0, Boolean.class));
                case 3:
                    return requireModifiers((int)getArg(args, 0, Integer.class));
                case 4:
                    return excludeModifiers((int)getArg(args, 0, Integer.class));
                case 5:
                    // The depth argument is optional; without it, depth becomes -1.
                    return configureRecursion((boolean)getArg(args, 0, Boolean.class),
                            args.size() > 1 ? (int)getArg(args, 1, Integer.class) : -1);
                case 6:
                    return addExcludedType((Class)getArg(args, 0, Class.class));
                case 7:
                    // reset and build take no arguments, so args is not read for them.
                    return reset();
                case 8:
                    return build();
            }
            // Unknown names give null rather than an exception, so callers must check the result.
            return null;
        }

        /**
         * Builds a string of the given length. Each source character is shifted by offset minus
         * charBase, then the text is rotated left if rotation is positive and reversed if asked.
         */
        private static String decode(int rotation, String encoded, int offset, int length, boolean reverse) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            // The static DecoderState fields hold the loop index and scratch values, so this lock
            // stops concurrent decodes from sharing them.
            synchronized (DecoderState.lock) {
                char[] decoded = new char[length];
                DecoderState.position = 0;
                while (DecoderState.position < length) {
                    DecoderState.current = source[DecoderState.position];
                    decoded[DecoderState.position] = (char) (DecoderState.current + offset);
                    // Char arithmetic wraps modulo 65536, so any offset gives a valid char; e.g.
                    // source char 100 with offset 150 gives 250 minus 199, which is 51.
                    decoded[DecoderState.position] -= charBase;
                    DecoderState.position++;
                }
                // Rotation moves the first rotation characters to the end: with length 5 and
                // rotation 2, ABCDE becomes CDEAB. Rotation must not exceed the length.
                if (rotation > 0) {
                    DecoderState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - DecoderState.rotation, DecoderState.rotation);
                    System.arraycopy(copy, DecoderState.rotation, decoded, 0, length - DecoderState.rotation);
                }
                // Reversal runs after the rotation, and the two steps do not commute: CDEAB
                // reversed is BAEDC.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        reversed[DecoderState.position] = decoded[length - DecoderState.position - 1];
                        DecoderState.position++;
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        }
    }
}
