package com.meldelix.sdk.economy;

public interface Economy$CN360Constants {
}
