/*
 * Lists the kinds of poll a remote service can be asked to run.
 */
package com.meldelix.words2.base.remoteservice;

public interface IRemoteService {
    enum PollType {
        Timer,
        EmptyDB,
        Game,
        Load
    }
}
