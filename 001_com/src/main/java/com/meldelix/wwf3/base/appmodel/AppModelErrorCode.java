/*
 * Lists the failure kinds passed to AppModelCallback.onError alongside a message, grouped by
 * comment into generic, data, user, game, login, GDPR and Facebook codes.
 */
package com.meldelix.wwf3.base.appmodel;

public enum AppModelErrorCode {

    // Generic errors
    UnexpectedFailure,
    Canceled,
    Timeout,
    NoConnection,
    UnknownServerFailure,
    UnauthorizedAccess,
    AccountMergeInProgress,

    // Data errors
    UserNotFound,
    MoveNotFound,
    GameNotFound,

    // User Errors
    UsernameAlreadyExists,
    UsernameTooLong,
    IncorrectPassword,
    UserEmailAlreadyExists,
    ValidationError,

    // Game Errors
    TooManyGames,
    TooManyGamesInvite,
    CouldntMakeGameCurrent,
    InvalidMove,
    InvalidPartialMove,
    InvalidGameAction,
    InvalidOpponent,
    InvalidLanguage,
    RandomGameAlreadyPending,
    MaxRandomGameSearchesReached,

    // Login Error
    UnactivatedAccount,

    // Gdpr Errors
    PasswordNotSet,
    GDPRAccountSuspended,

    // Facebook Errors
    FacebookUserNotFound,
    FacebookAttachFailed,
    FacebookAlreadyAttached,
    FacebookMismatch,

    /**
     * These five trailing codes sit outside any commented group; appending new constants here
     * leaves the ordinal() values of earlier codes unchanged.
     */
    RemoteContentFetchFailed,

    InvalidDeviceId,
    AdFailed,
    GameActionSubmissionInProgress,
    UpdateTokenFailed,
}
