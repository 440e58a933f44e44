/*
 * Carries three flags from GameMigrator's inventory scan to its reward step: whether a premium
 * player package, a stats package or a paid SKU was found. The no-argument constructor leaves all
 * three false, and each flag can be changed afterwards through its setter.
 */
package com.meldelix.words2.economy;

public class GameMigrator$GameMigrationContext {

    private boolean premiumPlayerPackage;
    private boolean statsPackage;
    private boolean paidSku;

    public GameMigrator$GameMigrationContext() {
    }

    public GameMigrator$GameMigrationContext(boolean hasPremiumPlayerPackage, boolean hasStatsPackage, boolean hasPaidSku) {
        this.premiumPlayerPackage = hasPremiumPlayerPackage;
        this.statsPackage = hasStatsPackage;
        this.paidSku = hasPaidSku;
    }

    public boolean hasPremiumPlayerPackage() {
        return premiumPlayerPackage;
    }

    public void setHasPremiumPlayerPackage(boolean isUlitmate) {
        this.premiumPlayerPackage = isUlitmate;
    }

    public boolean hasStatsPackage() {
        return statsPackage;
    }

    public void setHasStatsPackage(boolean hasStats) {
        this.statsPackage = hasStats;
    }

    public boolean hasPaidSku() {
        return paidSku;
    }

    public void setHasPaidSku(boolean hasPaidSku) {
        this.paidSku = hasPaidSku;
    }
}
