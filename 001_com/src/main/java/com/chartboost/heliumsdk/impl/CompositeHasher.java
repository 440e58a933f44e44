/*
 * Hasher that fans every input out to an array of hashers and, on hash(), lets a HashCombiner turn
 * them into one HashCode. Each put method passes the same arguments to each hasher in array order
 * and returns this, so calls chain. All hashing state lives in the wrapped hashers. With an empty
 * array every put does nothing, and the result depends only on the combiner.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.hash.$Funnel;
import autovalue.shaded.com.google$.common.hash.$HashCode;
import autovalue.shaded.com.google$.common.hash.$Hasher;
import autovalue.shaded.com.google$.common.hash.$PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class CompositeHasher implements $Hasher {
    /**
     * Decides how the wrapped hashers become a single HashCode; this class does no combining of
     * its own.
     */
    public final HashCombiner combiner;
    /**
     * The array reference is kept as given, not copied, so later changes to its slots by the
     * caller are seen here.
     */
    public final $Hasher[] hashers;

    public CompositeHasher(HashCombiner combiner, $Hasher[] hashers) {
        this.combiner = combiner;
        this.hashers = hashers;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $HashCode hash() {
        // Passes the whole hasher array to the combiner. Nothing is finalized here first, so the
        // combiner decides what is read from each hasher.
        return this.combiner.combine(this.hashers);
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public <T> $Hasher putObject(T instance, $Funnel<? super T> funnel) {
        // Each hasher gets the same instance and funnel, so the funnel runs once per hasher.
        for ($Hasher $hasher : this.hashers) {
            $hasher.putObject(instance, funnel);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putBoolean(boolean b) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putBoolean(b);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putByte(byte b) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putByte(b);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putChar(char c) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putChar(c);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putDouble(double d) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putDouble(d);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putFloat(float f) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putFloat(f);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putInt(int i) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putInt(i);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putLong(long l) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putLong(l);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putShort(short s) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putShort(s);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putString(CharSequence charSequence, Charset charset) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putString(charSequence, charset);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putUnencodedChars(CharSequence charSequence) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putUnencodedChars(charSequence);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putBytes(byte[] bytes) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putBytes(bytes);
        }
        return this;
    }

    /**
     * The offset and length are passed through unchanged to every hasher.
     */
    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putBytes(byte[] bytes, int off, int len) {
        for ($Hasher $hasher : this.hashers) {
            $hasher.putBytes(bytes, off, len);
        }
        return this;
    }

    @Override // autovalue.shaded.com.google$.common.hash.$Hasher
    public $Hasher putBytes(ByteBuffer bb) {
        // Every hasher reads the buffer from the same starting position.
        int initialPosition = bb.position();
        for ($Hasher $hasher : this.hashers) {
            // The reset is needed because putBytes(ByteBuffer) consumes the buffer. Without it,
            // the second hasher would see no remaining bytes. After the loop, the position is
            // wherever the last hasher left it, not the initial position.
            bb.position(initialPosition);
            $hasher.putBytes(bb);
        }
        return this;
    }
}
