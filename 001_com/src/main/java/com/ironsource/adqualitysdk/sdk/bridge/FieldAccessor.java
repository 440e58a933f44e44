/*
 * Gives read, write and inspection access to one of three things, each held with a target object
 * and a parent accessor: a reflected field, a collection or a map. Each constructor sets just one
 * of the three, and the has-checks test which one is non-null. getValue therefore reads the field
 * from the target by reflection, but hands back the target itself in the collection and map cases.
 * invoke lets callers reach these operations by a method-name string, matched against names
 * rebuilt by decode from the static char table under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends ArgHelper implements MethodInvoker, Accessor<T> {
    private static char[] encodedChars = {};
    // Shared counters stepped on most calls; some parities end in a deliberate exception.
    private static int counter;
    private Map map;
    private Collection collection;
    private Field field;
    private Object target;
    private Accessor parent;
    private static int state = 1;

    /**
     * Field mode: getValue and setValue read and write this field on target, while collection and
     * map stay null.
     */
    public FieldAccessor(final Field field, final Object target, final Accessor parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    /**
     * Collection mode: the collection is only stored and handed out by getCollection, and getValue
     * returns target, not the collection.
     */
    public FieldAccessor(final Collection collection, final Object target, final Accessor parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    /**
     * Map mode works like collection mode: getValue returns target, and the map is reached only
     * through getMap.
     */
    public FieldAccessor(final Map map, final Object target, final Accessor parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    /**
     * Checks field first, then collection, then map. A reflective read that throws, such as an
     * IllegalAccessException on an inaccessible field or an IllegalArgumentException when target
     * is not of the field's declaring type, is swallowed. The read then drops to the shared end of
     * the method instead of propagating, as does an accessor with none of the three set.
     */
    @Override
    public final T getValue() {
        final boolean hasField = this.hasField();

        if (!hasField) {
            if (this.hasCollection()) {
                return (T) this.target;
            }
            int next = state + 11;
            counter = next % 128;
            if (next % 2 != 0) {
                this.hasMap();
                throw null;
            }
            if (this.hasMap()) {
                return (T) this.target;
            }
        } else {
            int next = state + 57;
            counter = next % 128;
            try {
                // A static field ignores target, so target may be null there, while an instance
                // field needs a non-null target of the declaring type.
                return (T) this.field.get(this.target);
            } catch (Exception ignored) {
                // falls through to the null result
            }
        }

        int next = counter + 115;
        state = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        int trap = 51 / 0;
        return null;
    }

    /**
     * Reached only through invoke. Writes value into the field on target, and a failed reflective
     * write, such as a value of the wrong type, is swallowed. In collection or map mode nothing is
     * written.
     */
    private void setValue(final T value) {
        if (this.hasField()) {
            int next = counter + 99;
            state = next % 128;
            try {
                this.field.set(this.target, value);
                return;
            } catch (Exception ignored) {
                // falls through
            }
        }
        int next = counter + 11;
        state = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final Field getField() {
        int next = counter + 91;
        int low = state = next % 128;
        Field result = this.field;
        next = low + 31;
        counter = next % 128;
        return result;
    }

    private Map getMap() {
        int next = state + 47;
        counter = next % 128;
        if (next % 2 == 0) {
            return this.map;
        }
        throw null;
    }

    private Collection getCollection() {
        int current = counter;
        int next = current + 103;
        state = next % 128;
        if (next % 2 == 0) {
            Collection result = this.collection;
            current += 85;
            state = current % 128;
            if (current % 2 != 0) {
                return result;
            }
            int trap = 52 / 0;
            return result;
        }
        throw null;
    }

    private Accessor getParent() {
        int next = state + 49;
        int low = next % 128;
        counter = low;
        Accessor result;
        if (next % 2 != 0) {
            result = this.parent;
            int trap = 77 / 0;
        } else {
            result = this.parent;
        }
        low += 9;
        state = low % 128;
        if (low % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * True when this accessor was built with a map. Like hasCollection and hasField, it only tests
     * for null, never for emptiness.
     */
    private boolean hasMap() {
        int next = state + 117;
        int low = next % 128;
        counter = low;
        if (this.map == null) {
            return false;
        }
        low += 79;
        state = low % 128;
        return true;
    }

    private boolean hasCollection() {
        if (this.collection != null) {
            int current = counter;
            state = (current + 123) % 128;
            state = (current + 47) % 128;
            return true;
        }
        return false;
    }

    private boolean hasField() {
        if (this.field != null) {
            int next = counter + 19;
            int low = state = next % 128;
            next = low + 11;
            counter = next % 128;
            if (next % 2 == 0) {
                return true;
            }
            throw null;
        }
        return false;
    }

    /**
     * Maps a method name to one of nine operations. args is read only for the setter, and callback
     * is not used here. Unknown names, and names whose hash matches but whose text differs, leave
     * index at -1 and return null.
     */
    @Override
    public final Object invoke(final String methodName, final List<Object> args, Callback2 callback) {
        int index = -1;
        // Switching on hashCode narrows the candidates first, and the equals check then rules out
        // a different name that shares the same hash.
        switch (methodName.hashCode()) {
            case -2039060844:
                if (methodName.equals(decode(new int[]{}, true, "").intern())) {
                    index = 5;
                }
                break;

            case -1249356250:
                if (methodName.equals(decode(new int[]{}, false, "").intern())) {
                    index = 7;
                }
                break;

            case 100472786: {
                if (methodName.equals(decode(new int[]{}, true, "").intern())) {
                    int next = counter + 123;
                    state = next % 128;
                    index = 6;
                }
                break;
            }

            case 429960040:
                if (methodName.equals(decode(new int[]{}, false, "").intern())) {
                    index = 4;
                }
                break;

            case 700591008:
                if (methodName.equals(decode(new int[]{}, false, "").intern())) {
                    index = 8;
                }
                break;

            case 1406685743: {
                if (methodName.equals(decode(new int[]{}, true, "").intern())) {
                    int next = counter + 47;
                    state = next % 128;
                    index = 1;
                }
                break;
            }

            case 1953253188:
                if (methodName.equals(decode(new int[]{}, true, "").intern())) {
                    index = 3;
                }
                break;

            case 1967798203:
                if (methodName.equals(decode(new int[]{}, false, "").intern())) {
                    index = 0;
                }
                break;

            case 2058833392:
                if (methodName.equals(decode(new int[]{}, true, "").intern())) {
                    index = 2;
                }
                break;

            default:
                break;
        }

        // The has-checks return boxed booleans. The setter also returns null, so a null result
        // does not by itself mean the name was unknown.
        switch (index) {
            case 0: {
                return this.getValue();
            }

            case 1: {
                // Only the first argument is used as the new value, fetched through the inherited
                // getArg with Object as the wanted type.
                this.setValue((T) getArg(args, 0, Object.class));
                return null;
            }

            case 2: {
                return this.hasField();
            }

            case 3: {
                return this.getField();
            }

            case 4: {
                return this.hasCollection();
            }

            case 5: {
                return this.getCollection();
            }

            case 6: {
                return this.hasMap();
            }

            case 7: {
                return this.getMap();
            }

            case 8: {
                Accessor result = this.getParent();
                int next = counter + 99;
                state = next % 128;
                return result;
            }

            default:
                return null;
        }
    }

    /**
     * Rebuilds a string from a slice of encodedChars. params holds offset, length, shift and
     * rotation in that order. The steps run unmask, rotate, reverse, then subtract shift, and
     * changing that order changes the output.
     */
    private static String decode(final int[] params, final boolean reverse, final String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            char[] chars;
            // The lock is needed because every loop below is driven by DecodeState.counter, a
            // static field rather than a local, so concurrent calls would corrupt each other's
            // index.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                // Each char is doubled, gains one more when its mask byte is 1, and has the
                // previous output char subtracted. For example, stored chars 3 and 5 with mask
                // bytes 1 and 0 give 2*3+1-0 = 7, then 2*5-7 = 3. The mask must therefore hold at
                // least length bytes.
                if (maskBytes != null) {
                    final char[] unmasked = new char[length];
                    DecodeState.counter = 0;
                    char previous = '\0';
                    while ((DecodeState.counter) < length) {
                        if (maskBytes[DecodeState.counter] == 1) {
                            unmasked[DecodeState.counter] = (char) (((chars[DecodeState.counter] << 1) + 1) - previous);
                        } else {
                            unmasked[DecodeState.counter] = (char) ((chars[DecodeState.counter] << 1) - previous);
                        }
                        previous = unmasked[DecodeState.counter];
                        (DecodeState.counter)++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, the copy's first
                // two chars move to the end, so abcde becomes cdeab.
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reverses the whole array into a fresh buffer, so cdeab becomes baedc.
                if (reverse) {
                    final char[] reversed = new char[length];
                    DecodeState.counter = 0;
                    while ((DecodeState.counter) < length) {
                        reversed[DecodeState.counter] = chars[(length - (DecodeState.counter)) - 1];
                        (DecodeState.counter)++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char, and a zero or negative shift skips this step.
                if (shift > 0) {
                    DecodeState.counter = 0;
                    while ((DecodeState.counter) < length) {
                        chars[DecodeState.counter] = (char) (chars[DecodeState.counter] - params[2]);
                        (DecodeState.counter)++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }

}
