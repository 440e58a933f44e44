/*
 * Lists the kinds of failure a remote service call can report. SimpleRemoteServiceCallback turns a
 * few of them into application model error codes and reports every other one as an unexpected
 * failure.
 */
package com.meldelix.wfframework.remoteservice;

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
    AttSmsValidationRequestSent;
}
