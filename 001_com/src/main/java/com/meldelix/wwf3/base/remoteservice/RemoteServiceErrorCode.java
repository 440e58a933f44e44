/*
 * Lists the failure kinds a remote request can report. SimpleRemoteServiceCallback handles seven
 * of them with their own cases, mapping each to an application-level code and message, and sends
 * every other code to a generic unexpected failure.
 */
package com.meldelix.wwf3.base.remoteservice;

public enum RemoteServiceErrorCode {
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
    AttSmsValidationRequestSent,
}
