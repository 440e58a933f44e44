/*
 * Keeps one text-line socket session with a Zoom server and turns the server's lines into app
 * events. The constructor starts a ZoomConnectionThread that opens the socket; that thread then
 * starts a writer thread draining commandQueue, which issueCommand fills, while it reads lines
 * itself and routes each through processLine. Chat, presence, group and typing lines go out on the
 * EventBus, while challenge, goal and end-of-game lines are pushed to messageRelay. Shared state
 * is guarded by the session's monitor, which also carries the wait/notify handoff between
 * issueCommand, awaitNextCommand and shutdown.
 */
package com.meldelix.wfframework.zoom;

import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.zoom.commands.ZoomCommand;
import com.meldelix.wwf3.zoom.data.ChallengeZoomMessage;
import com.meldelix.wwf3.zoom.data.EndOfGameWinZoomMessage;
import com.meldelix.wwf3.zoom.data.GoalCompletionZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

@AutoFactory
public class ZoomClientSession {
    private static final String TAG = ZoomClientSession.class.getSimpleName();

    private ExceptionLogger exceptionLogger;

    private Socket socket;

    /**
     * reader decodes the socket input as UTF-8; writer is used only by the writer thread, and
     * shutdown closes and nulls both.
     */
    private InputStreamReader reader;
    private PrintWriter writer;
    /**
     * Holds the characters of the line being read, across reads, until a newline arrives; cleared
     * per line and by closeSession.
     */
    private StringBuilder lineBuilder;
    private char[] charBuffer;

    /**
     * connected turns true under the monitor once the streams are set; closed is volatile because
     * the connection thread reads it outside the lock when deciding whether to log a failure.
     */
    private boolean connected;
    private volatile  boolean closed;

    /**
     * Commands waiting to be written, oldest first; commands queued before the socket opens stay
     * here and are sent once the writer thread starts.
     */
    private ArrayList<String> commandQueue;
    private ISerializer serializer;

    /**
     * Receives parsed challenge, goal-completion and end-of-game messages.
     */
    private PublishRelay<ZoomMessage> messageRelay;

    public ZoomClientSession(@Named("zoom_host_name") @Provided String hostName, @Named("zoom_port_number") @Provided int portNum,
                             @Provided ExceptionLogger exceptionLogger,
                             @Provided ISerializer serializer,
                             PublishRelay<ZoomMessage> messageRelay){

        connected = false;
        closed = false;

        charBuffer = new char[1024];

        this.serializer = serializer;

        commandQueue = new ArrayList<>();

        this.messageRelay = messageRelay;

        this.exceptionLogger = exceptionLogger;

        new StringBuilder("constructed, host = ").append(hostName).append(", port = ").append(portNum);
        lineBuilder = new StringBuilder(2048);


        // connect on a background thread
        new ZoomConnectionThread(this, hostName, portNum).start();
    }

    /**
     * Queues the command's string and wakes the writer thread waiting in awaitNextCommand; it
     * never writes to the socket itself, so it can be called from any thread before or after
     * connecting.
     */
    public void issueCommand(final ZoomCommand zoomCommand) {
        synchronized (this) {
            new StringBuilder("command: ").append(zoomCommand.getTypeOfCommand()).append(" zoomCommand: ").append(zoomCommand.getZoomCommandString());
            synchronized(this) {
                commandQueue.add(zoomCommand.getZoomCommandString());
                notify();
            }
        }
    }

    /**
     * True only after a connect succeeded and before any close, while the socket still reports
     * itself connected; both loops use it as their stop condition.
     */
    public synchronized boolean isConnected() {
        return !closed && connected && (socket != null) && socket.isConnected();
    }

    /**
     * Closing the socket makes the reader's blocking read fail, which ends the read loop and runs
     * shutdown, and that failure is not logged because closed is already set. The partial line is
     * dropped so it is never processed.
     */
    public synchronized void closeSession() {
        lineBuilder.setLength(0);

        closed = true;
        connected = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Called only from the connection thread's finally block; notify wakes a writer thread waiting
     * for commands so it sees the session is no longer connected and exits.
     */
    private synchronized void shutdown() {
        closed = true;
        connected = false;

        notify();

        if(socket != null){
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {}
        }

        if(reader != null){
            try {
                reader.close();
                reader = null;
            } catch (IOException e) {}
        }

        if(writer != null){
            writer.close();
            writer = null;
        }
    }

    /**
     * Blocks the writer thread until a command is queued or the session stops; returns the oldest
     * command, or null once disconnected even if commands remain queued.
     */
    private synchronized String awaitNextCommand(){
        while(isConnected() && commandQueue.size() == 0) {
            try {
                wait();
            } catch (InterruptedException e) {}
        }
        if (isConnected() && commandQueue.size() > 0) {
            final String dataToSend = commandQueue.get(0);
            commandQueue.remove(0);
            return dataToSend;
        }
        return null;
    }

    /**
     * Returns the text after prefixToLookFor up to the next space or the line's end, URL-decoded
     * when asked; null when the prefix is absent or decoding fails. For example, " g:" on "igrp x
     * g:a%20b msg:hi" yields "a%20b", decoded to "a b".
     */
    private static String extractValue(String str, String prefixToLookFor, boolean urlDecode) {
        String suffix = null;
        int prefixLen = prefixToLookFor.length();
        int prefixInx = str.indexOf(prefixToLookFor);
        if (prefixInx >= 0) {
            int suffixInx = str.indexOf(" ", prefixInx + prefixLen);
            if (suffixInx < 0) {
                suffix = str.substring(prefixInx + prefixLen);
                if (urlDecode) {
                    try {
                        suffix = URLDecoder.decode(suffix, "UTF-8");
                    } catch (UnsupportedEncodingException|IllegalArgumentException e) {
                        suffix = null;
                    }
                }
            }
            else if (suffixInx > prefixInx) {
                suffix = str.substring(prefixInx + prefixLen, suffixInx);
                if (urlDecode) {
                    try {
                        suffix = URLDecoder.decode(suffix, "UTF-8");
                    } catch (UnsupportedEncodingException|IllegalArgumentException e) {
                        suffix = null;
                    }
                }
            }
        }
        return suffix;
    }

    /**
     * Strips the prefix, URL-decodes the rest and parses it from the first brace; the msg field is
     * itself a JSON string that is parsed again and wrapped with the given win or lose type. Text
     * with no brace, or any parse failure, is logged and nothing is published.
     */
    private void dispatchEndOfGame(@NonNull String line, String prefix, ZoomMessageType zoomMessageType) {
        try {
            String quoted = line.substring(prefix.length());
            String jsonDecode = URLDecoder.decode(quoted, "UTF-8");
            // The decoded text is cut at its first brace before parsing.
            JSONObject json = new JSONObject(jsonDecode.substring(jsonDecode.indexOf('{')));

            EndOfGameWinZoomMessage endOfGameMessage = EndOfGameWinZoomMessage.create(zoomMessageType, new JSONObject(json.getString("msg")));
            messageRelay.call(endOfGameMessage);
        } catch (UnsupportedEncodingException|JSONException|IndexOutOfBoundsException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Runs on the connection thread for each non-empty trimmed line and picks a handler by the
     * line's prefix; lines matching none are ignored. Runtime exceptions not caught here propagate
     * into the read loop, whose catch ends the session.
     */
    private static void processLine(ZoomClientSession self, String line) {
        if (line.startsWith("idarwin from:conversation msg:")) {
            // 30 is the length of the prefix just matched, so what remains is the message payload.
            line = line.substring(30);
            try {
                Message conversationMessage = self.serializer.parseConversationMessageFromZoom(line);
                if (conversationMessage != null) {
                    // Compares the sender's id with the logged-in account id from the user center.
                    if(conversationMessage.getUserMeldelixId() != WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId()) {
                        //Not if we are the one sending it
                        new StringBuilder("read.group zconvo = ").append(conversationMessage);
                        EventBus.getInstance().dispatchEvent(new ParametizedEvent<Message>(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, conversationMessage));
                    }
                }
            } catch (JSONException ex) {
                self.exceptionLogger.caughtException(ex);
            } catch (UserNotFoundException ex){
                //Not if we are not logged in to receive and display this
            }
        } else if (line.startsWith("pres")) {
            // Fields are space-separated: the second is the user id and the fourth the status; a
            // line with fewer than four fields throws an index exception that reaches the read
            // loop's catch.
            String[] parts = line.split(" ");
            String userId = parts[1];
            String status = parts[3];
            // Presence of the logged-in user, or any presence while no user is logged in, is
            // ignored.
            try {
                if (userId.equals(WFApplication.getInstance().getUserCenter().getUser().getUserId())) {
                    return;
                }
            } catch (UserNotFoundException e) {
                return;
            }
            if ("on".equals(status)) {
                EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_CAME_ONLINE, userId));
            } else {
                EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_WENT_OFFLINE, userId));
            }
        } else if (line.startsWith("igrp ")) {
            // Group lines are told apart by their f: field; a missing g:, msg: or join: value
            // means nothing is dispatched. The msg value is passed on without URL decoding while
            // the group name is decoded.
            if (line.contains(" f:msg")) {
                String msg = extractValue(line, " msg:", false);
                String groupName = extractValue(line, " g:", true);
                new StringBuilder("read.group msg = ").append(msg);
                if ((msg != null) && (groupName != null)) {
                    EventBus.getInstance().dispatchEvent(new ZoomGroupMessageEvent(groupName, msg));
                }
            } else if (line.contains(" f:join")) {
                String groupName = extractValue(line, " g:", true);
                String userJoined = extractValue(line, " join:", true);
                if ((groupName != null) && (userJoined != null)) {
                    new StringBuilder("read.group joined, g = ").append(groupName).append(", u = ").append(userJoined);
                    EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_GROUP_JOINED, groupName));
                }
            } else if (line.contains(" f:create")) {
                String groupName = extractValue(line, " g:", true);
                if (groupName != null) {
                    new StringBuilder("read.group created, g = ").append(groupName);
                    EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_GROUP_CREATED, groupName));
                }
            }
        } else if (line.startsWith("ichat private ")) {
            // The third field is the sender id and the fourth a URL-encoded JSON object; only
            // objects whose type is user_is_typing are acted on.
            String[] parts = line.split(" ");
            String userId = parts[2];
            String jsonEncValue = parts[3];
            try {
                String jsonStr = URLDecoder.decode(jsonEncValue, "UTF-8");
                JSONObject obj = new JSONObject(jsonStr);
                String type = obj.optString("type", "");
                if (type.equals("user_is_typing")) {
                    dispatchTypingEvent(Long.parseLong(userId), obj);
                }
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
            }

        } else if (line.startsWith("idarwin from:gwf|challenge-progress msg:")) {
            try {
                // 40 is the length of the challenge-progress prefix; the payload is decoded and
                // cut at its first brace as in dispatchEndOfGame, and its msg string is parsed
                // again as JSON.
                String quoted = line.substring(40);
                String jsonDecode = URLDecoder.decode(quoted, "UTF-8");
                JSONObject json = new JSONObject(jsonDecode.substring(jsonDecode.indexOf('{')));

                JSONObject zoomJson = new JSONObject(json.getString("msg"));
                self.messageRelay.call(ChallengeZoomMessage.create(ZoomMessageType.CHALLENGE, zoomJson));
            } catch (UnsupportedEncodingException|JSONException|IndexOutOfBoundsException e) {
                self.exceptionLogger.caughtException(e);
            }
        } else if (line.startsWith("idarwin from:gwf|goal-completion msg:")) {
            try {
                // 37 is the length of the goal-completion prefix; handling matches the challenge
                // branch but publishes a GoalCompletionZoomMessage.
                String quoted = line.substring(37);
                String jsonDecode = URLDecoder.decode(quoted, "UTF-8");
                JSONObject json = new JSONObject(jsonDecode.substring(jsonDecode.indexOf('{')));

                JSONObject zoomJson = new JSONObject(json.getString("msg"));
                GoalCompletionZoomMessage goalCompletionMessage = GoalCompletionZoomMessage.create(ZoomMessageType.GOAL_COMPLETION, zoomJson);
                self.messageRelay.call(goalCompletionMessage);
            } catch (UnsupportedEncodingException|JSONException|IndexOutOfBoundsException e) {
                self.exceptionLogger.caughtException(e);
            }
        } else if (line.startsWith("idarwin from:gwf|source_end_game_lose msg:")) {
            // Lose and win lines share dispatchEndOfGame and differ only in the prefix and message
            // type they pass.
            self.dispatchEndOfGame(line, "idarwin from:gwf|source_end_game_lose msg:", ZoomMessageType.END_OF_GAME_LOSE);
        } else if (line.startsWith("idarwin from:gwf|source_end_game_win msg:")) {
            self.dispatchEndOfGame(line, "idarwin from:gwf|source_end_game_win msg:", ZoomMessageType.END_OF_GAME_WIN);
        } else if (line.startsWith("isys ")) {
            String err = extractValue(line, " error:", true);
            new StringBuilder("read.isys error = ").append(err);
        }
    }

    /**
     * Publishes started-typing or finished-typing for the sender id according to is_typing; an
     * absent or non-boolean flag is printed and nothing is published.
     */
    private static void dispatchTypingEvent(long meldelixId, JSONObject obj) {
        try {
            boolean isTyping = obj.getBoolean("is_typing");
            if (isTyping) {
                EventBus.getInstance().dispatchEvent(new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_STARTED_TYPING, meldelixId));
            } else {
                EventBus.getInstance().dispatchEvent(new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, meldelixId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the session's socket, then writes queued commands (one per line) on a writer thread
     * while it reads the server's lines and hands each to processLine, until the socket closes.
     */
    private static class ZoomConnectionThread extends Thread {
        private final ZoomClientSession session;
        private final String hostName;
        private final int portNum;

        ZoomConnectionThread(ZoomClientSession session, String hostName, int portNum) {
            this.session = session;
            this.hostName = hostName;
            this.portNum = portNum;
        }

        @Override
        public void run() {
            final ZoomClientSession self = session;
            try {
                // Blocks until the connection is made or fails; a failure goes to the catch below
                // and then to shutdown.
                Socket socket = new Socket(hostName, portNum);
                synchronized (self) {
                    // closeSession may have run while connecting; then the new socket is closed
                    // and never stored, and the finally block still runs shutdown.
                    if (self.closed) {
                        socket.close();
                        return;
                    }
                    self.socket = socket;
                    self.reader = new InputStreamReader(socket.getInputStream(), "UTF-8");
                    self.writer = new PrintWriter(socket.getOutputStream());
                    // connected is set last, under the monitor, so isConnected turns true only
                    // once reader and writer exist.
                    self.connected = true;
                }
                // The writer thread sends each queued command as one line and flushes at once; it
                // stops when awaitNextCommand returns null or shutdown has cleared the writer.
                new Thread() {
                    @Override
                    public void run() {
                        String command;
                        while ((command = self.awaitNextCommand()) != null) {
                            PrintWriter writer = self.writer;
                            if (writer == null) {
                                break;
                            }
                            writer.println(command);
                            writer.flush();
                        }
                    }
                }.start();
                int read;
                // Reads until the session stops or the stream ends with -1; characters are
                // collected until a newline, so a line split across reads is joined before
                // processing.
                while (self.isConnected() && (read = self.reader.read(self.charBuffer)) >= 0) {
                    for (int i = 0; i < read; i++) {
                        char c = self.charBuffer[i];
                        if (c == '\n') {
                            // Trimming also removes a carriage return before the newline, and
                            // blank lines are skipped.
                            String line = self.lineBuilder.toString().trim();
                            self.lineBuilder.setLength(0);
                            if (line.length() > 0) {
                                processLine(self, line);
                            }
                        } else {
                            self.lineBuilder.append(c);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                // After closeSession the failure of the blocking read is expected, so it is logged
                // only when the session was not closed.
                if (!self.closed) {
                    self.exceptionLogger.caughtException(e);
                }
            } finally {
                // Runs on every exit path, including the early return for a session closed during
                // connect, releasing the streams and waking the writer thread.
                self.shutdown();
            }
        }
    }
}
