/*
 * Lists the kinds of failure passed to AppModelCallback.onError together with a message string.
 * The constants are grouped, as their comments mark, into general server errors, problems creating
 * or updating an account, and other possible errors, with further groups following without
 * headings.
 */
package com.meldelix.words2.base.appmodel;

/**
 * Declaration order fixes each constant's ordinal(), so inserting one mid-list changes the ordinal
 * of every constant after it.
 */
public enum AppModelErrorCode {
    UnexpectedFailure,
    Canceled,
    Timeout,
    NoConnection,

    // General server errors
    UnknownServerFailure,
    UnauthorizedAccess,
    AccountMergeInProgress,

    UserNotFound,
    MoveNotFound,
    GameNotFound,
    ChatMessageNotFound,
    LeaderboardEntryNotFound,

    // Couldn't make an account or update information
    UsernameAlreadyExists,
    UsernameTooLong,
    IncorrectPassword,
    UserEmailAlreadyExists,

    // Possible errors
    InvalidChatMessage,
    ValidationError,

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

    UnactivatedAccount,
    PasswordNotSet,
    MergingAccountsTimedOut,
    GDPRAccountSuspended,

    FacebookUserNotFound,
    FacebookAttachFailed,
    FacebookAlreadyAttached,
    FacebookMismatch,

    CouldntIdentifyPurchaseUser,

    RemoteContentFetchFailed,

    AttSmsValidationRequestSent,
    AttSmsValidationUnkownFailure,

    GoogleUserNotFound,
    InvalidDeviceId,

    CoachRetired,
    TooManyOfflineGames,

    DictionaryDefinitionNotFound,

    AdFailed,
    GameActionSubmissionInProgress,
    UpdateTokenFailed,
}
