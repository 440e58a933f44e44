/*
 * Lists the failure kinds that a remote service command reports through onError.
 */
package com.meldelix.words2.base.remoteservice;

public enum RemoteServiceErrorCode {
    /**
     * SimpleRemoteServiceCallback maps only a few of these values to specific messages. Any other
     * value, including Unrecognized or TooManyGames, falls into its generic unexpected-failure
     * branch.
     */
    Unrecognized,
    NoConnection,
    Timeout,
    InternalServerError,
    InternalClientError,
    UnauthorizedAccess,
    EmailAlreadyExists,
    IncorrectPassword,
    UserNotFound,
    UsernameAlreadyExists,
    UsernameTooLong,
    UnactivatedAccount,
    LoginFailed,
    InvalidMessage,
    ValidationFailed,
    TooManyGames,
    ServiceTooManyGames,
    InvalidMove,
    InvalidPartialMove,
    PasswordNotSet,
    AccountMergeInProgress,
    OpenChallengePostFailure,
    NoMatchingGoogleUser,
    GDPRAccountSuspended,
    AttSmsValidationRequestSent;
}
