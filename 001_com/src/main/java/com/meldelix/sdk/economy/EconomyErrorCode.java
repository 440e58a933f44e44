/*
 * Enumerates economy failures, each paired with a fixed integer code returned by getErrorCode.
 */
package com.meldelix.sdk.economy;

public enum EconomyErrorCode {
    /**
     * Codes cluster by tens: 1x purchase and balance, 2x local storage, 3x parsing and server, 4x
     * item, billing, incentive and coupon, 50 unknown, 6x custom attributes.
     */
    PurchaseRejected(10),
    InsufficientCurrency(11),
    InsufficientGoods(12),
    InvalidRevertCheckpointError(13),
    LocalStorageStartupError(20),
    LocalStorageAccessError(21),
    ParseError(30),
    ServerCommunicationError(31),
    ServerRejectedRequest(32),
    InvalidItemSKU(40),
    FailedToRestore(41),
    BillingNotSupported(42),
    DeveloperError(43),
    PrepareIncentiveError(44),
    ApplyIncentiveError(45),
    InvalidCouponCodeError(46),
    AlreadyUsedCouponCodeError(47),
    UnknownError(50),
    FetchCustomAttributesError(60),
    StoreCustomAttributesError(61);
    
    /**
     * Set only by the constructor and never reassigned afterwards.
     */
    private int errorCode;
    
    private EconomyErrorCode(int error) {
        this.errorCode = error;
    }
    
    public final int getErrorCode() {
        return this.errorCode;
    }
}
