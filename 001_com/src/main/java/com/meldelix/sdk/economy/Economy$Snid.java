package com.meldelix.sdk.economy;

public enum Economy$Snid {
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
    private Economy$Snid(String source) {
        this.source = source;
    }
    
    public String toString() {
        return this.source;
    }
    private String source;
}
