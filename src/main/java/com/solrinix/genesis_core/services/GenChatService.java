package com.solrinix.genesis_core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ServiceCompat;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.JSONObjectConvert;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.genchat_CHATS;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 Orchestrates the comms for GenChat and outputs the returned data to the receiving activity to display.

 Chats for the current ticket arrive over an SSE stream. After a stream failure the stream is held
 off for a back-off period, during which the service polls the chat endpoint instead and retries
 the stream afterwards.

 While visible, chats and the ticket's closed status are broadcast to the activity
 (BROADCAST_CHATS / BROADCAST_HEADER). While hidden (ACTION_HIDDEN), incoming chats become
 notifications and a closed ticket clears the session and stops the service. Below Android 14 the
 service is promoted to foreground while hidden.
 */

public class GenChatService extends Service {

    private static final String TAG = "GENCHAT_SERVICE";

    private Context context;

    private EventSource eventSource;
    /**
     * Written on the main thread in onDestroy and read from OkHttp callback threads and the
     * scheduler thread, so it is volatile.
     */
    private volatile boolean destroyed = false;
    /**
     * Set in onStartCommand on the main thread and read on the scheduler and OkHttp threads to
     * choose between broadcast and notification.
     */
    private volatile boolean visible = true;
    /**
     * Touched only from onStartCommand and onDestroy, so it stays on the main thread.
     */
    private boolean inForeground = false;

    private ScheduledExecutorService scheduler;
    /**
     * At most one connect is ever queued, because scheduleStream cancels this one before
     * scheduling the next.
     */
    private ScheduledFuture<?> pendingConnect;

    // Failure back-off: caps reconnect pressure while the network or server is failing.
    // An AUTH failure (CODE KEY) will not fix itself, so it blocks the stream for AUTH_BLOCK_MS.
    private static final long FAILURE_BACKOFF_MS = 5_000;
    private static final long MAX_BACKOFF_MS = 60_000;
    private static final long AUTH_BLOCK_MS = 300_000;               // re-check an invalidated chat key every 5 min
    private volatile long streamBlockedUntil = 0;                    // > now → connecting polls instead
    /**
     * Consecutive failures that scale the back-off: 1 gives 5 s, 2 gives 10 s, and from 12 on it
     * stays at the 60 s cap.
     */
    private int failures = 0;

    // Poll interval while the stream is blocked, then the next connect attempt.
    private static final long POLL_VISIBLE_MS = 3_000;
    private static final long POLL_HIDDEN_MS = 15_000;
    private static final long RECONNECT_MS = 1_000;
    /**
     * If no bytes arrive for 40 s, the stream fails through onFailure and counts as a failure with
     * back-off.
     */
    private static final long STREAM_READ_TIMEOUT_S = 40;
    private OkHttpClient streamClient;                               // custom read timeout
    /**
     * Ticket the live stream was opened for; stream events are attributed to it rather than
     * re-read from preferences.
     */
    private String streamTicket = "";
    // Ticket already found closed — never streamed or polled again in this run.
    private volatile String closedTicket = "";

    public static final String ACTION_VISIBLE = "com.solrinix.genesis_core.genchat.VISIBLE";
    public static final String ACTION_HIDDEN = "com.solrinix.genesis_core.genchat.HIDDEN";

    public static final String BROADCAST_CHATS = "view_chats";
    public static final String BROADCAST_HEADER = "header_chats";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Clears the persisted session keys so no phantom session remains.
    public static void clearSession(Context ctx){
        // Same preferences file that handleResult writes the cursor to.
        SharedPreferences.Editor editor = ctx.getSharedPreferences(ctx.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        editor.putString("GENCHAT_CELL", "");
        editor.putString("GENCHAT_NAME", "");
        editor.putString("GENCHAT_TICKET", "");
        // A zeroed cursor makes the next stream or poll for a new ticket send last_id 0.
        editor.putLong("GENCHAT_LASTID", 0);
        editor.putLong("GENCHAT_LAST_TIME", 0);
        editor.apply();
    }

    // Runs on the scheduler thread: opens the stream, or polls once while the stream is blocked
    // and schedules the next attempt.
    private void connect(){
        if(destroyed) return;
        // streamBlockedUntil starts at 0, so the first connect always streams.
        if(System.currentTimeMillis() >= streamBlockedUntil){
            startStream();
            return;
        }

        LOCAL_SESSION localSession = new LOCAL_SESSION(context);
        if(GLOBAL_SESSION.connection != null && !localSession.GENCHAT_TICKET.isEmpty()
                && !localSession.GENCHAT_TICKET.equals(closedTicket)){
            // The poll blocks this single scheduler thread, and the next attempt is queued only
            // after it returns, so polls never overlap.
            pollOnce();
            scheduleStream(visible ? POLL_VISIBLE_MS : POLL_HIDDEN_MS);
            return;
        }

        // While visible nothing is rescheduled here; the service idles until the next
        // onStartCommand.
        if(!visible) stopSelf();
    }

    // ========================= Stream =========================

    private synchronized void startStream(){
        // The null check under the lock stops a second concurrent stream; a stream already open
        // turns a scheduled connect into a no-op.
        if(destroyed || eventSource != null) return;
        try{
            LOCAL_SESSION localSession = new LOCAL_SESSION(context);
            String ticket = localSession.GENCHAT_TICKET;
            if(GLOBAL_SESSION.connection == null || ticket.isEmpty() || ticket.equals(closedTicket)){
                if(!visible) stopSelf();
                return;
            }

            // requireNonNull throws on an unparsable COMMS_URL; the catch below turns that into
            // back-off and polling.
            HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(GLOBAL_SESSION.connection.COMMS_URL + "API/V3/SSE-ONLINE-CHATS/")).newBuilder();
            urlBuilder.addQueryParameter("co", GLOBAL_SESSION.connection.COMPANY_NAME);
            urlBuilder.addQueryParameter("ticket", ticket);
            urlBuilder.addQueryParameter("code", GLOBAL_SESSION.DEVICEID);
            urlBuilder.addQueryParameter("token", GLOBAL_SESSION.connection.HTTP_TOKEN);
            urlBuilder.addQueryParameter("last_id", String.valueOf(localSession.GENCHAT_LASTID));
            HttpUrl url = urlBuilder.build();

            Request.Builder builder = new Request.Builder().url(url).header("Accept", "text/event-stream");
            Request request = builder.header("Authorization", "Bearer " + GLOBAL_SESSION.connection.HTTP_TOKEN)
                    .header("User-Agent", GLOBAL_SESSION.CURRENT_APPID + "/" + GLOBAL_SESSION.APP_VERSION)
                    .build();

            // Separate streaming client with a read timeout suited to the long-lived connection.
            if(streamClient == null)
                streamClient = Utils.getUnsafeOkHttpClient(GLOBAL_SESSION.NET_TIMEOUT).newBuilder()
                        .readTimeout(STREAM_READ_TIMEOUT_S, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build();

            // Set before the event source is created so the first event is already attributed to
            // this ticket.
            streamTicket = ticket;
            eventSource = EventSources.createFactory((Call.Factory) streamClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(EventSource es, Response response) {
                    failures = 0; // clean connect is the only reset
                }

                @Override
                public void onEvent(EventSource es, String id, String type, String data) {
                    onStreamEvent(es, data);
                }

                @Override
                public void onClosed(EventSource es) {
                    // A cancelled or replaced stream can still call back; only the live one may
                    // reschedule.
                    if(!isCurrent(es)) return;
                    // Server closed the stream: reconnect shortly.
                    streamEnded(es, RECONNECT_MS);
                }

                @Override
                public void onFailure(EventSource es, Throwable t, Response response) {
                    if(!isCurrent(es)) return;
                    Log.w(TAG, "Stream failed: " + (t != null ? t.getMessage() : (response != null ? "HTTP " + response.code() : "unknown")));
                    failures++;
                    // Back off before the next stream attempt; connect() polls meanwhile.
                    blockStream(Math.min((long) FAILURE_BACKOFF_MS * failures, MAX_BACKOFF_MS));
                    // A delay of 0 runs connect at once, but the block just set makes it poll
                    // rather than stream.
                    streamEnded(es, 0);
                }
            });
        }catch(Exception e){
            Log.e(TAG, Objects.toString(e.getMessage(), e.toString()));
            // Setup errors get the same back-off as stream failures, so connect polls until the
            // block expires.
            failures++;
            blockStream(Math.min((long) FAILURE_BACKOFF_MS * failures, MAX_BACKOFF_MS));
            scheduleStream(0);
        }
    }

    // Suppress the stream for durationMs, polling meanwhile (connect() reads streamBlockedUntil).
    private void blockStream(long durationMs){
        streamBlockedUntil = System.currentTimeMillis() + durationMs;
    }

    // True while es is still the live stream; callbacks from a replaced or stopped stream are ignored.
    private synchronized boolean isCurrent(EventSource es){
        return eventSource == es;
    }

    // The live stream is done: drop the reference only if es is still the current one, then reconnect.
    private synchronized void streamEnded(EventSource es, long delay){
        // Clearing only when es is still current keeps a newer stream from being dropped by a late
        // callback.
        if(eventSource == es) eventSource = null;
        scheduleStream(delay);
    }

    private synchronized void scheduleStream(long delay){
        if(destroyed) return;
        try{
            // cancel(false) does not interrupt a connect or poll already running.
            if(pendingConnect != null) pendingConnect.cancel(false);
            // After onDestroy's shutdownNow, schedule throws RejectedExecutionException, which the
            // catch swallows.
            pendingConnect = scheduler.schedule(this::connect, delay, TimeUnit.MILLISECONDS);
        }catch(Exception e){ e.fillInStackTrace(); }
    }

    private synchronized void stopStream(){
        if(eventSource != null){ eventSource.cancel(); eventSource = null; }
    }

    private void onStreamEvent(EventSource es, String data){
        try{
            JSONObject result = new JSONObject(data);
            String code = Utils.JSON_String(result, "CODE");
            if(code.equalsIgnoreCase("0")){
                handleResult(result, streamTicket);
            }else if(code.equalsIgnoreCase("13")){
                // Stream found the chat already closed (CODE 13).
                ticketClosed(streamTicket);
            }else{
                Log.w(TAG, "Stream error " + code + ": " + Utils.JSON_String(result, "MESSAGE"));
                // streamEnded below clears the reference, so any callback this cancel triggers
                // fails isCurrent and is ignored.
                es.cancel();
                failures++;
                // AUTH won't self-heal: hold the stream off (poll owns delivery), recheck periodically.
                blockStream(code.equalsIgnoreCase("KEY") ? AUTH_BLOCK_MS : Math.min((long) FAILURE_BACKOFF_MS * failures, MAX_BACKOFF_MS));
                streamEnded(es, 0);
            }
        }catch(Exception e){
            // A malformed event is dropped without advancing the cursor, and the stream stays
            // open.
            Log.e(TAG, "Bad stream event: " + e.getMessage());
        }
    }

    // ========================= Poll =========================

    private void pollOnce(){
        try{
            LOCAL_SESSION localSession = new LOCAL_SESSION(context);
            String ticket = localSession.GENCHAT_TICKET;
            // Same guard as startStream, so a closed or cleared ticket is never polled.
            if(GLOBAL_SESSION.connection == null || ticket.isEmpty() || ticket.equals(closedTicket)) return;

            ListMultimap<String, String> POST_Fields = ArrayListMultimap.create();
            POST_Fields.put("action", "ONLINE_CONTACT_CHATS");
            POST_Fields.put("last_id", String.valueOf(localSession.GENCHAT_LASTID));
            POST_Fields.put("last_time", String.valueOf(localSession.GENCHAT_LAST_TIME));
            POST_Fields.put("code", GLOBAL_SESSION.DEVICEID);
            POST_Fields.put("messenger", GLOBAL_SESSION.connection.messenger);
            POST_Fields.put("co", GLOBAL_SESSION.connection.COMPANY_NAME);
            POST_Fields.put("usercode", GLOBAL_SESSION.connection.messenger);
            POST_Fields.put("ticket", ticket);
            POST_Fields.put("keyword", localSession.GENCHAT_KEYWORD);

            ListMultimap<String, String> params = GLOBAL_SESSION.connection.AddGlobalParams_NoCompany(POST_Fields, false);
            JSONObject mainPostObject = GLOBAL_SESSION.connection.getMainPostObject();
            JSONObject result = GLOBAL_SESSION.connection.HttpRequestJSON(GLOBAL_SESSION.connection.COMMS_URL + "API/V3/CHAT_GET/",
                    GLOBAL_SESSION.connection.HTTP_TOKEN, params, mainPostObject.toString());

            // getString throws when CODE is absent. The poll acts only on CODE 0; any other code
            // just waits for the next attempt.
            if(result != null && result.getString("CODE").equalsIgnoreCase("0"))
                handleResult(result, ticket);
        }catch(Exception e){
            Log.e(TAG, Objects.toString(e.getMessage(), e.toString()));
        }
    }

    // ========================= Shared result handling =========================

    private synchronized void handleResult(JSONObject result, String usedTicket) throws Exception{
        // Stale result from a previous ticket — a chat closed and a new one started meanwhile.
        if(usedTicket.isEmpty() || !usedTicket.equals(new LOCAL_SESSION(context).GENCHAT_TICKET)) return;

        // A result without CHATS still goes through the header check below.
        JSONArray chats = result.optJSONArray("CHATS");
        if (chats != null && chats.length() > 0) {
            List<genchat_CHATS> incomingChats = new ArrayList<>();
            genchat_CHATS lastInserted = null;
            for (int i = 0; i < chats.length(); i++) {
                JSONObject chatObj = chats.optJSONObject(i);
                if (chatObj == null) continue;
                genchat_CHATS chat = JSONObjectConvert.JSON2GENCHAT_CHAT(chatObj);
                // The cursor is the last object in array order, not the largest RECID.
                lastInserted = chat;
                if(!chat.FROM.equalsIgnoreCase(GLOBAL_SESSION.DEVICEID))
                    incomingChats.add(chat); // only messages from the other side notify
            }

            if(lastInserted != null) {
                // Advance the persisted cursor to the last received chat.
                SharedPreferences.Editor editor = getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                editor.putLong("GENCHAT_LASTID", lastInserted.RECID); // LAST_ID cursor
                editor.putLong("GENCHAT_LAST_TIME", lastInserted.TIMESTAMP);
                editor.apply();
            }

            if (visible) {
                // Broadcast the results to the receiving activity to populate the recyclerview
                Intent intent = new Intent(BROADCAST_CHATS).setPackage(getPackageName());
                intent.putExtra("chats", chats.toString());
                intent.putExtra("ticket", usedTicket);
                sendBroadcast(intent);
            } else {
                // Own messages echoed back are excluded, so only the other side's chats raise a
                // notification.
                GenChatNotifier.showIncoming(context, usedTicket, incomingChats);
            }
        }
        JSONObject header = result.optJSONObject("HEADER");
        // A missing HEADER yields an empty status, which is not "O" and so closes the ticket.
        String status = header != null ? Utils.JSON_String(header, "STATUS") : "";
        // Any status other than open ends the ticket, whether or not chats came with it.
        if(!status.equalsIgnoreCase("O")) ticketClosed(usedTicket);
    }

    // Ticket ended server-side: stop the stream, then notify the activity or clean up and stop.
    private void ticketClosed(String usedTicket){
        // At-most-once per ticket: the stream and poll paths can both report the close.
        if(usedTicket.isEmpty() || usedTicket.equals(closedTicket)) return;
        closedTicket = usedTicket;
        // The stream is stopped before anything else, so no further events arrive for the closed
        // ticket.
        stopStream();

        if(visible){
            // Let the activity handle the status change itself while it's on screen.
            Intent intent = new Intent(BROADCAST_HEADER).setPackage(getPackageName());
            intent.putExtra("status", "C");
            intent.putExtra("ticket", usedTicket);
            sendBroadcast(intent);
        }else{
            // Clearing GENCHAT_TICKET makes any connect still queued find no ticket and stop.
            clearSession(context);
            // Ticket ended while app was backgrounded — alert the user once.
            GenChatNotifier.showEnded(context, usedTicket);
            stopSelf();
        }
    }

    // ========================= Lifecycle =========================

    // Promote to a foreground service while the app is backgrounded, but never on Android 14+.
    // Any startForeground refusal is contained so the service stays a plain background service.
    private void enterForeground(String ticket){
        if(inForeground || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return;
        try{
            startForeground(7301, GenChatNotifier.buildOngoing(this, ticket));
            inForeground = true;
        }catch(Exception e){
            // Foreground start refused by the OS — fall back gracefully, no crash.
            Log.e(TAG, "Foreground start refused: " + e);
        }
    }

    private void leaveForeground(){
        if(!inForeground) return;
        // STOP_FOREGROUND_REMOVE also removes the ongoing notification.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        inForeground = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A single thread means connect, stream setup and poll never run concurrently with each
        // other.
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before any connect is scheduled, since connect and pollOnce read it.
        context = getApplicationContext();

        try {
            String action = intent != null ? intent.getAction() : null;
            String ticket = new LOCAL_SESSION(context).GENCHAT_TICKET;

            if(ACTION_HIDDEN.equals(action)){
                // App went to the background: no ticket or connection → nothing to do.
                if(ticket.isEmpty() || GLOBAL_SESSION.connection == null){ stopSelf(); return START_NOT_STICKY; }
                visible = false;
                enterForeground(ticket);
            }else{
                visible = true;
                leaveForeground();
                GenChatNotifier.clear(context);
            }

            // Only drop the live connection when the ticket changed.
            synchronized (this) {
                // On the same ticket the open stream is kept, and the scheduleStream below becomes
                // a no-op unless the stream is blocked.
                if (eventSource != null && !ticket.equals(streamTicket)) {
                    stopStream();
                }
            }

            // This resets failures but not streamBlockedUntil, so a start during a block still
            // polls first.
            failures = 0;
            scheduleStream(0);
        }catch(Exception e){
            e.fillInStackTrace();
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        destroyed = true; // stop the failure-callback reconnect chain reviving a released service
        stopStream();
        // shutdownNow interrupts a poll in progress and drops queued connects.
        if (scheduler != null) scheduler.shutdownNow();
        leaveForeground();
        super.onDestroy();
    }
}
