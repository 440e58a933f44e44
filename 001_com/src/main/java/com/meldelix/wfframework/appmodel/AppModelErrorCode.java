/*
 * Lists the failure kinds that app-model operations hand to AppModelCallback.onError together with
 * a message string, so that callers can choose what to display. Constants are grouped by blank
 * lines.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Error codes reported by the app model, used to determine the error message to display.
 *
 */

public enum AppModelErrorCode {
    UnexpectedFailure,
    Canceled,
    Timeout,
    NoConnection,
    UnknownServerFailure,

    UnauthorizedAccess,
    AccountMergeInProgress,
    UserNotFound,
    MoveNotFound,
    GameNotFound,
    ChatMessageNotFound,
    LeaderboardEntryNotFound,
    UsernameAlreadyExists,
    UsernameTooLong,
    IncorrectPassword,

    UserEmailAlreadyExists,
    /**
     * ChatCenter reports this code when the remote service rejects a sent chat message as
     * InvalidMessage. It pairs the code with the invalid-message string resource.
     */
    InvalidChatMessage,
    ValidationError,

    TooManyGames,
    TooManyGamesInvite,
    CouldntMakeGameCurrent,
    InvalidMove,
    InvalidPartialMove,
    InvalidGameAction,
    InvalidOpponent,
    RandomGameAlreadyPending,
    MaxRandomGameSearchesReached,

    UnactivatedAccount,
    PasswordNotSet,

    MergingAccountsTimedOut,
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
}
