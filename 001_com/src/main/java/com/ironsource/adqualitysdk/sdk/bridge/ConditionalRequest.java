/*
 * Runs an if/else node of the interpreted statement tree. execute evaluates condition against the
 * AdUnit and AdContext and runs whenTrue when isTrue() holds. When it does not, it runs whenFalse
 * if there is one, or else returns an EvalResult wrapping Boolean.FALSE. equals and hashCode
 * compare and combine the three children null-safely, and toString joins the condition and
 * branches with text pieces chosen by whether each branch is a Block. The static counter and
 * toggle fields are shared by all instances, and unscramble holds SharedCounter.lock while it uses
 * the shared index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class ConditionalRequest extends Statement {
    /**
     * whenFalse may be null, and both execute and toString read that as having no else branch.
     * condition is dereferenced without a check in execute, so it must be non-null before execute
     * is called.
     */
    public ConditionalRequest(Expression2 condition, Statement whenTrue, Statement whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }


    @Override
    public final boolean equals(Object object) {
        // An identity match returns true before any field is compared.
        if (this == object) {
            int next = counter + 119;
            toggle = next % 128;
            return true;
        }
        if (object != null) {
            int next = toggle + 99;
            counter = next % 128;
            if (next % 2 != 0) {
                object.getClass();
                throw null;
            }
            // The runtime classes must match exactly, so an object of any other type is never
            // equal even when its fields match.
            if (ConditionalRequest.class == object.getClass()) {
                ConditionalRequest other = (ConditionalRequest) object;
                Expression2 ownCondition = this.condition;
                // A null child matches only a null child, and a non-null child defers to its own
                // equals.
                if (ownCondition != null) {
                    int step = counter + 115;
                    toggle = step % 128;
                    if (step % 2 == 0) {
                        ownCondition.equals(other.condition);
                        throw null;
                    }
                    if (!ownCondition.equals(other.condition)) {
                        return false;
                    }
                } else if (other.condition != null) {
                    return false;
                }
                Statement ownWhenTrue = this.whenTrue;
                if (ownWhenTrue != null) {
                    int step = toggle + 9;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        ownWhenTrue.equals(other.whenTrue);
                        throw null;
                    }
                    if (!ownWhenTrue.equals(other.whenTrue)) {
                        int last = toggle + 25;
                        counter = last % 128;
                        return false;
                    }
                } else if (other.whenTrue != null) {
                    return false;
                }
                // The last child's comparison is returned directly, because every earlier child
                // has already matched.
                Statement ownWhenFalse = this.whenFalse;
                Statement otherWhenFalse = other.whenFalse;
                if (ownWhenFalse != null) {
                    return ownWhenFalse.equals(otherWhenFalse);
                }
                return otherWhenFalse == null;
            }
        }
        return false;
    }

    private Expression2 condition;

    @Override
    public int hashCode() {
        Expression2 arg3 = this.condition;
        // Each child hash is folded in with the 31 multiplier, and a null child counts as 0. For
        // condition hash 2, whenTrue hash 3 and no whenFalse, the result is ((2*31)+3)*31+0 =
        // 2015.
        int hash1 = (arg3 != null ? arg3.hashCode() : 0) * 31;
        int hash2;
        Statement arg1 = this.whenTrue;
        if (arg1 != null) {
            int step = counter + 125;
            toggle = step % 128;
            if (step % 2 == 0) {
                arg1.hashCode();
                throw null;
            }
            hash2 = arg1.hashCode();
        } else {
            hash2 = 0;
        }
        int tmp1 = (hash1 + hash2) * 31;
        Statement arg2 = this.whenFalse;
        int hash3 = 0;
        if (arg2 != null) {
            int step = counter + 61;
            toggle = step % 128;
            if (step % 2 == 0) {
                arg2.hashCode();
                throw null;
            }
            hash3 = arg2.hashCode();
        }

        return tmp1 + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The second argument of each unscramble call is how many decoded chars are kept.
        // Color.blue(0) is 0, so this leading piece keeps 4.
        builder.append(unscramble("", Color.blue(0) + 4).intern());
        builder.append(this.condition);
        builder.append(unscramble("", 1 - View.getDefaultSize(0, 0)).intern());
        // The separator before the true branch depends on whether it is a Block, so block bodies
        // and single statements render differently.
        if (this.whenTrue instanceof Block) {
            int step = toggle + 23;
            counter = step % 128;
            builder.append(unscramble("", 1 - (android.os.Process.myTid() >> 22)).intern());
        } else {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The sign of the global action key timeout selects a kept length of -1, 0 or 1.
            builder.append(unscramble("", globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                    .intern());
        }
        builder.append(this.whenTrue);
        Statement otherwise = this.whenFalse;
        // The else text and the whenFalse body are appended only when an else branch exists.
        if (otherwise != null) {
            int step = counter + 39;
            toggle = step % 128;
            if (otherwise instanceof Block) {
                builder.append(unscramble("", -TextUtils.indexOf("", '0', 0)).intern());
                int after = counter + 53;
                toggle = after % 128;
            } else {
                builder.append(unscramble("", KeyEvent.keyCodeFromString("") + 1).intern());
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            // With a positive uptime the sign is 1, so this piece keeps 5 - 1 = 4 chars.
            builder.append(unscramble("", 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());
            if (this.whenFalse instanceof Block) {
                builder.append(unscramble("", 1 - View.MeasureSpec.getSize(0)).intern());
            } else {
                builder.append(unscramble("", Color.alpha(0) + 1).intern());
            }
            builder.append(this.whenFalse);
        }
        return builder.toString();
    }

    @Override
    public final EvalResult execute(AdUnit adUnit, AdContext adContext) {
        int next = toggle + 75;
        counter = next % 128;
        // The condition is evaluated exactly once, and only its isTrue() decides which branch
        // runs.
        boolean isTrue = this.condition.evaluate(adUnit, adContext).isTrue();
        if (isTrue) {
            int step = counter + 113;
            toggle = step % 128;
            if (step % 2 != 0) {
                return this.whenTrue.execute(adUnit, adContext);
            }
            this.whenTrue.execute(adUnit, adContext);
            throw null;
        }
        Statement otherwise = this.whenFalse;
        if (otherwise != null) {
            int step = toggle + 31;
            counter = step % 128;
            if (step % 2 == 0) {
                return otherwise.execute(adUnit, adContext);
            }
            otherwise.execute(adUnit, adContext);
            throw null;
        }
        // A false condition with no else branch still produces a result, which wraps
        // Boolean.FALSE.
        return new EvalResult(Boolean.FALSE);
    }

    /**
     * counter and toggle are static, so every ConditionalRequest reads and rewrites the same pair,
     * always modulo 128.
     */
    private static int counter;
    private static int toggle = 1;

    static {
        counter = 0;
    }

    /**
     * These four chars are the round keys mixed into every unscramble round.
     */
    private static char keyA = '\ud2c8';
    private static char keyB = '\u0a1c';
    private static char keyC = '\u0bfa';
    private static char keyD = '\u42f8';

    // Decodes the string two chars at a time with 16 rounds keyed by keyA..keyD
    private static String unscramble(String str, int l) {
        char[] message = str != null ? str.toCharArray() : null;
        // SharedCounter.counter serves as the loop index, and StringRequest also uses it under the
        // same lock, so the lock keeps concurrent calls from moving each other's index.
        synchronized (SharedCounter.lock) {
            char[] encrypted = new char[message.length];
            SharedCounter.counter = 0;
            char[] chunk = new char[2];
            // Chars are handled in pairs, and index + 1 is read on every step, so the input length
            // must be even.
            while (SharedCounter.counter < message.length) {
                chunk[0] = message[SharedCounter.counter];
                chunk[1] = message[SharedCounter.counter + 1];
                int sum = 0xE370;
                // Each of the 16 rounds subtracts from one half a mix of the other half, its
                // shifts, two keys and sum. sum starts at 0xE370 and drops by 0x9E37 per round.
                for (int round = 0; round < 16; round++) {
                    chunk[1] -= sum + chunk[0] ^ (chunk[0] << 4) + keyA ^ (chunk[0] >>> 5) + keyB;
                    chunk[0] -= sum + chunk[1] ^ (chunk[1] << 4) + keyC ^ (chunk[1] >>> 5) + keyD;
                    sum -= 0x9E37;
                }
                encrypted[SharedCounter.counter] = chunk[0];
                encrypted[SharedCounter.counter + 1] = chunk[1];
                SharedCounter.counter += 2;
            }
            // Only the first l chars are kept, so l must lie between 0 and the input length or the
            // String constructor throws.
            return new String(encrypted, 0, l);
        }
    }

    private Statement whenTrue;
    private Statement whenFalse;
}
