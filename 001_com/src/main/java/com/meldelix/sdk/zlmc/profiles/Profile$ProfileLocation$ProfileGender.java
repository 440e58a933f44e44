package com.meldelix.sdk.zlmc.profiles;

/**
 * The gender enum.
 */
public enum Profile$ProfileLocation$ProfileGender
{
    /**
     * toString returns the one-letter label; for example, Female gives "f".
     */
    Neutral("o"),
    Male("m"),
    Female("f");

    private String label;

    private Profile$ProfileLocation$ProfileGender(String str)
    {
        label = str;
    }

    @Override
    public final String toString()
    {
        return label;
    }
}
