package com.meldelix.words2.navigators;

/**
 * What the dialog of a create-game heat test cell shows: its message and button text, with the
 * heat test's taxonomy name.
 */
public final class HeatTestDialogData {
    private final String message;
    private final String buttonText;
    private final String taxonomyString;

    private HeatTestDialogData(String message, String buttonText, String taxonomyString) {
        this.message = message;
        this.buttonText = buttonText;
        this.taxonomyString = taxonomyString;
    }

    /**
     * Keeps the three values exactly as given, with no null checks. The private constructor makes
     * this the only way to build one.
     */
    public static HeatTestDialogData create(String message, String buttonText, String taxonomyString) {
        return new HeatTestDialogData(message, buttonText, taxonomyString);
    }

    public String message() {
        return message;
    }

    public String buttonText() {
        return buttonText;
    }

    public String taxonomyString() {
        return taxonomyString;
    }
}
