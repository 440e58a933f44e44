/*
 * Exception for a chat message that can't be found. It passes either a text message or the cause
 * on to ModelObjectNotFoundException.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class ChatMessageNotFoundException extends ModelObjectNotFoundException
{
    private static final long serialVersionUID = -8026653739238949154L;

    public ChatMessageNotFoundException(String message)
    {
        super(message);
    }

    public ChatMessageNotFoundException(Throwable error)
    {
        super(error);
    }
}
