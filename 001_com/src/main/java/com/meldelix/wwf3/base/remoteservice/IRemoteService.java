/*
 * Holds only a nested enum of four poll types and declares no methods.
 */
package com.meldelix.wwf3.base.remoteservice;

public interface IRemoteService {

    enum PollType {
        Timer,

        EmptyDB,

        Game,

        Load;
    }
}
