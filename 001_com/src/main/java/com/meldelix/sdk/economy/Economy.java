package com.meldelix.sdk.economy;

/**
 * The economy's shared types: the social networks a player can come from.
 */
public final class Economy {

    /**
     * Player messages store these ids as integers. Changing an id leaves stored rows unreadable as
     * that network, and ids must stay unique.
     */
    public enum Snid {
        FACEBOOK("1"),
        TWITTER("17"),
        MELDELIX("18"),
        GWF("22"),
        ANONYMOUS("24"),
        OMGPOP("31"),
        ZYNGALIVE("104"),
        KAKAO("105"),
        CN360("106");

        /**
         * Each constant keeps its numeric id as a string; toString returns it, so string concatenation
         * yields the id, not the name.
         */
        private Snid(String source) {
            this.source = source;
        }

        public String toString() {
            return this.source;
        }
        private String source;
    }

    public interface CN360Constants {
    }

    private Economy() {
    }

    /** The network with the given numeric id, or null when none has it. */
    public static Snid createSnid(String id) {
        // This is a linear search, and the first match wins. A null or unknown id matches nothing.
        for (Snid snid : Snid.values()) {
            if (snid.source.equals(id)) {
                return snid;
            }
        }
        return null;
    }
}
