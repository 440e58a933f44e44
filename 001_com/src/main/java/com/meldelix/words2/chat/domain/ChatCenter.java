package com.meldelix.words2.chat.domain;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.chat.data.ChatMessageNotFoundException;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central chat service, one instance per graph. It reads and trims local messages, sends new ones,
 * marks them read locally and optionally on the server, and keeps per-game deleted message ids in
 * user preferences.
 */
@Singleton
public class ChatCenter extends AppModelCenter implements IChatCenter
{
  private ILocalStorage localStorage;
  private ChatRepository chatRepository;
  private ExceptionLogger exceptionLogger;
  private IUserCenter userCenter;
  private EventBus eventBus;
  private IFeatureManager featureManager;
  private GameRepository gameRepository;
  private Context context;

  @Inject
  ChatCenter(ILocalStorage localStorage, ChatRepository chatRepository, ExceptionLogger exceptionLogger,
      IUserCenter userCenter, EventBus eventBus,
      IFeatureManager featureManager, GameRepository gameRepository, @Named("application_context") Context context)
  {
    this.localStorage = localStorage;
    this.chatRepository = chatRepository;
    this.exceptionLogger = exceptionLogger;
    this.userCenter = userCenter;
    this.eventBus = eventBus;
    this.featureManager = featureManager;
    this.gameRepository = gameRepository;
    this.context = context;
  }

  /**
   * Calls getUser first so a missing user fails with UserNotFoundException before storage is
   * touched. Only the newest pCountMaximum messages are kept. Older ones are deleted from local
   * storage, not just left out of the result.
   */
  @Override
  public List<ChatMessage> getChatMessages(long pGameId, int pCountMaximum) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException
  {
    // Validate that we have access to a user object before moving forward.
    this.userCenter.getUser();

    // Enforce a max requirement:
    validateCountMaximum( pCountMaximum );

    // Pull all messages...
    List<ChatMessage> messages = this.localStorage.getChatMessages( pGameId );

    // Now trim:
    try
    {
      // Trim...
      messages = this.trimChatMessages( messages, pCountMaximum, true );
    }
    catch( ChatMessageNotFoundException pChatMessageNotFoundException )
    {
      // Not found exception for trimming shouldn't exist by this point
      // So... not fussing over this...
    }

    return messages;
  }

  /**
   * Same as the two-argument form, but passes 1 or 0 to storage to pick unread-only or all
   * messages. Trimming still deletes every message beyond the limit from storage.
   */
  @Override
  public List<ChatMessage> getChatMessages(long pGameId, int pCountMaximum, boolean pUnreadOnly) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException
  {
    // Validate that we have access to a user object before moving forward.
    this.userCenter.getUser();

    // Enforce a max requirement:
    validateCountMaximum( pCountMaximum );

    // Pull all messages...
    List<ChatMessage> messages = this.localStorage.getChatMessages( pGameId, (pUnreadOnly) ? 1 : 0 );

    // Now trim:
    try
    {
      // Trim...
      messages = this.trimChatMessages( messages, pCountMaximum, true );
    }
    catch( ChatMessageNotFoundException pChatMessageNotFoundException )
    {
      // Not found exception for trimming shouldn't exist by this point
      // So... not fussing over this...
    }

    return messages;
  }

  /**
   * Validates and trims the message, then sends it for the given game.
   * The sent message is stored locally once the request completes.
   */
  @Override
  public void sendChatMessage( String pMessage, long pGameId, final AppModelCallback<ChatMessage> pCallback, ThreadMode pThreadMode) throws IllegalArgumentException, GameNotFoundException, UserNotFoundException
  {
    // We need the user object:
    long userId = this.userCenter.getUser().getUserId();

    // NULL:
    if ( pMessage == null )
    {
      throw new IllegalArgumentException( "pMessage must not be null." );
    }

    // Trim:
    pMessage = pMessage.trim();

    // Empty:
    if ( pMessage.length() == 0 )
    {
      throw new IllegalArgumentException( "pMessage must not be empty." );
    }

    // Copied into a final local so the anonymous callback can read it.
    final long gameId = pGameId;
    // Define the sync listener:
    SimpleRemoteServiceCallback<ChatMessage, ChatMessage> syncListener = new SimpleRemoteServiceCallback<ChatMessage, ChatMessage>(this.context, pCallback) {
      // Forwards the stored result to the caller, and the null check lets callers pass no
      // callback.
      @Override
      public final void onComplete(int pRequestId, final ChatMessage pResult)
      {
        // Callback...
        if ( pCallback != null )
        {
          // Callback:
          pCallback.onComplete(pResult);
        }
      }

      /**
       * STORE THE MESSAGE LOCALLY.
       */
      @Override
      public final void onPostExecute(int pRequestId, final ChatMessage pResult)
      {
        // A result without a game id (parsed as -1) is assigned to the target game:
        if ( pResult.getGameId() == -1 )
        {
          pResult.setGameId( gameId );
        }

        // Store the message:
        ChatCenter.this.localStorage.createChatMessage(pResult, true);
      }

      /**
       * WE'RE OVERRIDING THE DEFAULT BEHAVIOR TO ADD A MORE SPECIFIC ERROR FOR INVALID MESSAGES.
       */
      @Override
      public final void onError( int pRequestId, RemoteServiceErrorCode pError, String pMessage )
      {
        switch( pError )
        {
          // InvalidMessage is turned into a chat-specific error code and string. Every other error
          // falls through to the base handling.
          case InvalidMessage:
            this.notifyCallbackOnError( AppModelErrorCode.InvalidChatMessage, R.string.error_message_chat_send_message_invalid );
            break;
          default:
            // Use the default error behavior:
            super.onError( pRequestId, pError, pMessage );
            break;
        }
      }
    };

    // The second argument is passed as 0, and the trimmed message is what goes out.
    this.chatRepository.sendChatMessage(pMessage, 0, userId, pGameId, syncListener);
  }

  /**
   * Marks the given messages read locally, updates the unread counts of the
   * affected games and, when chat sync is active, reports the latest read
   * message of each game to the server.
   */
  @Override
  public void markChatMessagesRead( List<ChatMessage> pChatMessages )
  {
    // Only messages with code 0 count here. Their keys, their games and the highest message id per
    // game are gathered in a single pass.
    List<Integer> primaryKeys = new ArrayList<Integer>();
    Set<Long> gameIds = new HashSet<Long>();
    LongSparseArray<Long> latestMessageIds = new LongSparseArray<>();

    // Mark as read:
    for( ChatMessage message : pChatMessages )
    {
      // Only messages with code 0 are marked as read
      if (message.getCode() == 0)
      {
        long gameId = message.getGameId();
        long messageId = message.getChatMessageId();

        primaryKeys.add(message.getPrimaryKey());
        gameIds.add(gameId);
        // A missing entry reads as 0, so the first positive id always wins. Games with id 0 or
        // below are never reported to the server.
        if (gameId > 0 && latestMessageIds.get(gameId, 0L) < messageId)
        {
          latestMessageIds.put(gameId,messageId);
        }
      }
    }

    // Invoke a refresh of messages and game local storage data:
    this.localStorage.markChatMessagesRead( primaryKeys );
    // Invoke a refresh of any games affected by the mark as read.
    this.gameRepository.updateUnreadMessageCount( gameIds );
    // Signify UI needs updating/anything needs to happen to
    // whatever is displaying the chat
    this.eventBus.dispatchEvent( new Event( Event.Type.MARK_MESSAGE_READ_COMPLETED ) );

    // The server is told only the highest read message id per game, and only while this feature
    // flag is on. Local marking and the event happen no matter what.
    if ( this.featureManager.isActive( "wwf_sync_chat" ))
    {
      for (long gId : gameIds)
      {
        long messageId = latestMessageIds.get(gId,0L);
        if (messageId > 0 && gId > 0)
        {
          AppModelCallback<Boolean> callback = new AppModelCallback<Boolean>()
          {
            @Override
            public final void onComplete(Boolean pResult)
            {
              // No further action.
            }

            @Override
            public final void onError(AppModelErrorCode pErrorCode, String pMessage)
            {
              // A failed server sync is only logged, and the local read state stays as it is.
              ChatCenter.this.exceptionLogger.caughtException(new Exception("markChatMessageRead: " + pMessage));
            }
          };

          SimpleRemoteServiceCallback<Void, Boolean> syncListener = new SimpleRemoteServiceCallback<Void, Boolean>(this.context, callback) {
            @Override
            public final void onComplete(int pRequestId, Void pResult)
            {
              // The server returns no payload, so success is reported as TRUE.
              appModelCallback.onComplete(Boolean.TRUE);
            }

            @Override
            public final void onPostExecute(int pRequestId, Void pResult)
            {
              // Nothing to do post-execute.
            }
          };

          this.chatRepository.setChatMessageRead(gId, messageId, syncListener);
        }
      }
    }
  }

  /**
   * FOR CONVENIENCE, THIS IS A JUST-IN-CASE ROUTE TO JUST MARKING A MESSAGE AS READ.
   * @param pChatMessage
   * @throws ChatMessageNotFoundException
   */
  @Override
  public void markChatMessageRead( ChatMessage pChatMessage ) throws ChatMessageNotFoundException
  {
    // Mark as read:
    if ( pChatMessage.getCode() == 0 )
    {
      // Messages with any code other than 0 are ignored without a word. Unlike the list form, this
      // neither refreshes unread counts nor syncs with the server.
      List<Integer> primaryKeys = new ArrayList<Integer>();

      primaryKeys.add(pChatMessage.getPrimaryKey());

      // Call the mark to read method proper:
      this.localStorage.markChatMessagesRead( primaryKeys );

      // Signify UI needs updating/anything needs to happen to whatever is displaying the chat
      this.eventBus.dispatchEvent( new Event( Event.Type.MARK_MESSAGE_READ_COMPLETED ) );
    }
  }

  /**
   * Loads all messages of the game and marks them read.
   */
  @Override
  public void markChatMessagesRead( long pGameId ) throws GameNotFoundException, ChatMessageNotFoundException, UserNotFoundException, IllegalArgumentException
  {
    // Integer.MAX_VALUE means nothing gets trimmed, so every stored message of the game is loaded
    // and marked.
    List<ChatMessage> chatMessages = this.getChatMessages( pGameId, Integer.MAX_VALUE, false );

    this.markChatMessagesRead( chatMessages );
  }

  /**
   * Removes messages from the front of the list, deleting each from local
   * storage, until at most pCountMaximum remain.
   */
  private List<ChatMessage> trimChatMessages( List<ChatMessage> pMessages, int pCountMaximum, boolean pStartAt0 ) throws ChatMessageNotFoundException
  {
    // Assumes the list is ordered oldest first, so the front holds the oldest. A limit of 0
    // removes all of them. The list passed in is changed in place and returned.
    while( pMessages.size() > pCountMaximum )
    {
      // Take the first one off:
      ChatMessage message = pMessages.remove( 0 );

      // Delete..
      this.localStorage.deleteChatMessage( message.getPrimaryKey() );
    }

    return pMessages;
  }

  private static void validateCountMaximum(int pCountMaximum)
  {
    // Zero is allowed and empties the result. Only negative values are rejected.
    if (pCountMaximum < 0)
    {
      throw new IllegalArgumentException("pCountMaximum must be >= 0.");
    }
  }

  @Override
  public List<Long> getDeletedMessageIDsForGame( long gameId )
  {
    // Preferences keep a JSON object that maps each game id, as a string, to an array of deleted
    // message ids. A game with no key gives an empty list.
    JSONObject json = this.userCenter.getUserPreferences().getDeletedChatMessageIDs(true);
    List<Long> deletedIdsList = new ArrayList<>();
    try
    {
      if (json.has(String.valueOf(gameId)))
      {
        JSONArray deletedMessageIDs = json.getJSONArray(String.valueOf(gameId));
        for (int i = 0; i < deletedMessageIDs.length(); i++)
        {
          deletedIdsList.add(deletedMessageIDs.getLong(i));
        }
      }
    }
    catch (JSONException pE)
    {
      // A malformed entry is logged, and whatever ids were read before the error are returned.
      exceptionLogger.caughtException(pE);
    }

    return deletedIdsList;
  }

  @Override
  public void markChatMessageDeleted( long gameId, long messageId )
  {
    // Ids are appended without a duplicate check, so callers must skip ids already present. The
    // whole object is saved back after every change.
    JSONObject json = this.userCenter.getUserPreferences().getDeletedChatMessageIDs(true);
    try
    {
      if (!json.has(String.valueOf(gameId)))
      {
        JSONArray deletedMessageIDs = new JSONArray();
        deletedMessageIDs.put(messageId);
        json.put(String.valueOf(gameId), deletedMessageIDs);
        this.userCenter.getUserPreferences().saveDeletedChatMessageIDs(json, true);
      } else
      {
        JSONArray deletedMessageIDs = json.getJSONArray(String.valueOf(gameId));
        deletedMessageIDs.put(messageId);
        json.put(String.valueOf(gameId), deletedMessageIDs);
        this.userCenter.getUserPreferences().saveDeletedChatMessageIDs(json, true);
      }
    }
    catch (JSONException pE)
    {
      exceptionLogger.caughtException(pE);
    }
  }

  @Override
  public void deleteAllMessages( long gameId )
  {
    List<ChatMessage> chatMessages = new ArrayList<>();
    try
    {
      // Only up to 20 messages are read, and reading them trims storage down to 20. If the read
      // fails, nothing is marked deleted.
      chatMessages = getChatMessages(gameId, 20);
    }
    catch (Exception pE)
    {
      exceptionLogger.caughtException(pE);
    }

    List<Long> deletedMessageIDs = getDeletedMessageIDsForGame(gameId);
    for (ChatMessage c : chatMessages)
    {
      // Skips ids already recorded, because markChatMessageDeleted does not dedupe.
      if (!deletedMessageIDs.contains(c.getChatMessageId()))
      {
        markChatMessageDeleted(c.getGameId(), c.getChatMessageId());
      }
    }
  }

  public void deleteChatsFromGames(List<Long> gameIds)
  {
    chatRepository.deleteChatsFromGames(gameIds);
  }

  public List<ChatMessage> getAllUnreadChatMessages()
  {
    return chatRepository.getAllUnreadChatMessages();
  }

  public void markMessagesSentByUserAsRead(long userId)
  {
    chatRepository.markChatMessagesFromUserAsRead(userId);
  }

  @Override
  public int getNumberOfUnreadChatMessages(long gameId)
  {
    return chatRepository.getNumberOfUnreadChatMessages(gameId);
  }

  public void markChatMessagesReadThroughPrimaryKeys(List<Integer> messagePrimaryKeys)
  {
    chatRepository.markChatMessagesRead(messagePrimaryKeys);
  }

  @Override
  public List<ChatMessage> findByGameId(long gameId)
  {
    return chatRepository.findByGameId(gameId);
  }

  public boolean createChatMessage(ChatMessage chatMessage, boolean dispatchEvent)
  {
    return chatRepository.createChatMessage(chatMessage, dispatchEvent);
  }
}
