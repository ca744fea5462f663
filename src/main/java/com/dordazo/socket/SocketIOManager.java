/*
 * Runs one Socket.IO chat connection. It fetches an encrypted endpoint over REST, decrypts it into
 * a URL and connects. On connect it either loads chat configuration, when no database id is stored
 * yet, or registers listeners, announces the user and syncs pending messages. Every outgoing
 * packet is a JSON object holding an "en" event name and a "data" object; it is encrypted and
 * emitted on "req". Incoming "res" packets are decrypted and dispatched by "en" into Room writes
 * and app-wide broadcasts. The singleton, the last Context and the current Socket all live in
 * static fields, so every caller shares one connection.
 */
package com.dordazo.socket;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.ChatConfiguration;
import com.dordazo.model.ChatUploadAttachmentModel;
import com.dordazo.model.SocketConfiguration;
import com.dordazo.model.SocketURL;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.dordazo.socket.utils.FileOperation;
import com.dordazo.webserviceConstant.MyApplication;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Although the methods are instance methods, all connection state is static, so the single
 * instance only serves as the access point to that shared state.
 */
public class SocketIOManager {

    /**
     * Log tag used by every Logger call in this class.
     */
    private static final String TAG = SocketIOManager.class.getSimpleName();

    /**
     * Holds the Context passed to the latest getInstance call and is overwritten on every call.
     * Internal calls pass it back into getInstance, which returns the same singleton.
     */
    private static Context mActivity;
    /**
     * The one live socket. It stays null until the first endpoint fetch succeeds, and
     * connectSocketIOWithServer replaces it on each new connection. Every listener registration
     * and emit reads this field, so startSocketListening must not run before a socket exists.
     */
    private static Socket mSocket;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile SocketIOManager mSocketIOManager;

    /**
     * Records the Context and initialises the preference store on every call, even after the
     * instance exists, so a later caller's Context replaces an earlier one.
     */
    public static SocketIOManager getInstance(Context mContext){

        mActivity = mContext;

        // Initialises the preference store with the application Context before any method reads or
        // writes values such as "database_id" or "IsSyncData".
        SharedPreferenceUtil.init(MyApplication.getAppContext());

        // Double-checked locking: the unsynchronised test skips the lock once the instance exists,
        // and the second test inside the lock stops two racing threads from both constructing it.
        if(mSocketIOManager == null){
            synchronized (SocketIOManager.class) {
                if(mSocketIOManager == null){
                    mSocketIOManager = new SocketIOManager();
                }
            }
        }
        return mSocketIOManager;
    }

    /**
     * The guard only throws once the singleton field is set. The first construction inside
     * getInstance passes because the field is assigned after the constructor returns.
     */
    public SocketIOManager() {

        if (mSocketIOManager != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Public entry point. It only starts the endpoint fetch; the connection itself forms
     * asynchronously in the callbacks.
     */
    public void kickOffSocketIOConnection(){

        callWebServiceFetchSocketURL();
    }

    // WebService Of Fetch Socket URL Information:
    private void callWebServiceFetchSocketURL(){

        // With no network it returns silently, and nothing here schedules a retry.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }

        // Asynchronous Retrofit call. The URL is built and the socket connected inside onResponse,
        // so the socket does not exist yet when this method returns.
        ApiController.getAPIInterface().getSocketURL().enqueue(new Callback<SocketURL>() {
            @Override
            public void onResponse(Call<SocketURL> call, Response<SocketURL> response) {

                // A missing body, as with a non-2xx reply, ends the flow without connecting.
                if (response.body() == null) {
                    return;
                }

                Logger.i(TAG, "onResponse: >> " + response.body().getData());

                // The response's data field holds ciphertext. Once decrypted it is JSON carrying
                // the protocol, host and port, which Gson maps onto SocketConfiguration.
                String decryptedData = AESSecurityAlgorithm.decrypt(response.body().getData());

                Gson gson = new Gson();
                SocketConfiguration socketConfiguration = gson.fromJson(decryptedData, SocketConfiguration.class);

                // The parts are joined as proto + "://" + host + ":" + port + "/". For example, a
                // port of 443 follows the host after a colon, and the string ends in a slash.
                String socketURL = socketConfiguration.getProto() + "://" + socketConfiguration.getHost() + ":" + socketConfiguration.getPort() + "/";
                Logger.i(TAG, "onResponse: socketURL >> " + socketURL);

                // Any previous socket is closed inside this call before the new one is created.
                connectSocketIOWithServer(socketURL);

                Logger.i(TAG, "onResponse: decrypted Data >> " + decryptedData);
            }

            // A failed endpoint fetch is ignored; the flow restarts only when a later send finds
            // no connected socket.
            @Override
            public void onFailure(Call<SocketURL> call, Throwable t) {
            }
        });
    }

    // WebService Of Get Chat Configuration:
    private void callWebServiceGetChatConfiguration(){

        // Returns silently when offline, so neither listeners nor the user announcement get set up
        // on this path.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }

        // The institute id chooses which chat configuration the server returns.
        String instituteId = CommonUtils.GetData.getInstituteId();

        ApiController.getAPIInterface().getChatConfiguration(instituteId).enqueue(new Callback<ChatConfiguration>() {
            @Override
            public void onResponse(Call<ChatConfiguration> call, Response<ChatConfiguration> response) {

                ChatConfiguration chatConfiguration = response.body();

                if(chatConfiguration == null){
                    return;
                }

                // A status of 0 is the only case treated as success; any other status stops here
                // without listening or announcing.
                if (chatConfiguration.getStatus() == 0) {

                    if (chatConfiguration.getData() == null) {
                        return;
                    }

                    // Both ids are stored as strings and committed with save() before the
                    // listeners and the user packet that follow.
                    SharedPreferenceUtil.putValue("database_id", String.valueOf(chatConfiguration.getData().getDb_id()));
                    SharedPreferenceUtil.putValue("device_config_id", String.valueOf(chatConfiguration.getData().getApp_identifier_id()));
                    SharedPreferenceUtil.save();

                    // Listeners go on first so that the server's "res" reply to the CU packet sent
                    // next has a handler when it arrives. Unlike the connect handler's other
                    // branch, this path does not call syncData.
                    startSocketListening();
                    connectUserWithSocketIO();

                }
            }

            @Override
            public void onFailure(Call<ChatConfiguration> call, Throwable t) {

                // Transport failures go to the shared failure handler, and nothing is retried
                // here.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Builds a fresh socket for the given URL. Each call discards the old socket along with the
     * listeners registered on it.
     */
    public void connectSocketIOWithServer(String socketURL){

        try {

            // Closing the old socket first keeps a single live connection, so listeners from an
            // earlier socket do not handle packets a second time.
            if (mSocket != null) {
                mSocket.disconnect();
                mSocket.close();
            }

            IO.Options options = new IO.Options();
            // forceNew asks for a new manager instead of reusing a cached one. A negative timeout
            // turns off the connect timeout in the client. With reconnection off, a dropped
            // connection comes back only when sendMessagePackageToSocketIO finds the socket
            // disconnected and restarts the whole flow.
            options.forceNew = true;
            options.timeout = -1;
            options.reconnection = false;
            options.secure = true;

            // A single OkHttp client with a one-minute read timeout carries both HTTP polling and
            // the WebSocket transport.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES).build();
            options.callFactory = client;
            options.webSocketFactory = client;
            // These set the library-wide defaults as well, so other sockets created through IO in
            // this process get the same client.
            IO.setDefaultOkHttpWebSocketFactory(client);
            IO.setDefaultOkHttpCallFactory(client);

            mSocket = IO.socket(MyApplication.resolveUrl(socketURL), options);

            // An empty stored database id means the chat configuration has never been fetched, so
            // the configuration call runs first and itself starts listening and announces the
            // user. Otherwise the socket goes straight to listening, announcing and syncing.
            mSocket.on("connect", args -> {
                if (CommonUtils.GetData.getDatabaseId().length() == 0) {
                    callWebServiceGetChatConfiguration();
                } else {
                    startSocketListening();
                    connectUserWithSocketIO();
                    syncData();
                }
            });

            // args[0] holds the disconnect reason supplied by the client library.
            mSocket.on("disconnect", args -> Logger.i(TAG, "call: OnDisconnect >> " + args[0]));

            mSocket.on("connect_error", args -> Logger.i(TAG, "call: OnConnectionError >> " + args[0]));

            mSocket.on("connect_timeout", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Logger.i(TAG, "call: OnConnectionTimeout >> " +  args[0]);
                }
            });

            mSocket.on("reconnect", args -> Logger.i(TAG, "call: OnReconnect >> " + args[0]));

            // connect() returns at once; the "connect" listener above runs once the handshake
            // completes.
            mSocket.connect();

        } catch (Exception e) {
            // Any exception during setup, such as a malformed URL, is printed and swallowed, and
            // callers are not told.
            e.printStackTrace();
        }
    }

    /**
     * Acts only on a connected socket. The field is not cleared, so a later send sees a non-null,
     * disconnected socket and starts the connection flow again.
     */
    public void disconnectSocketIO(){
        try {

            if(mSocket != null){
                if(mSocket.connected()){
                    mSocket.disconnect();
                    mSocket.close();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    //----------------------------------------------
    /////////////////// FOR ALL EVENT LISTENER ///////////////////
    //----------------------------------------------
    public void startSocketListening(){

        // Must run after mSocket is assigned. It is called once per connect event, and since each
        // connect makes a new socket, handlers do not pile up on a single socket.
        Logger.i(TAG, "startSocketListening: Method is calling $$$$$$$$$$$$$$$$$$$");

        // Each "res" payload is expected to be one encrypted string. A different type fails the
        // cast, and decryption or JSON parsing errors fall into the catch, so that packet is
        // dropped.
        mSocket.on("res", args -> {
            try{
                String decryptedData = AESSecurityAlgorithm.decrypt((String) args[0]);
                Logger.i(TAG, "startSocketListening: decryptedData >> "+decryptedData);
                JSONObject mJsonObject = new JSONObject(decryptedData);

                doChatDataResponseOperation(mJsonObject);

            }catch(Exception e){
                e.printStackTrace();
            }
        });

        // This adds a second disconnect listener next to the one set in connectSocketIOWithServer,
        // so both run on every disconnect.
        mSocket.on("disconnect",args -> Logger.i(TAG, "startSocketListening: DISCONNECT EVENT >> " + "Response >> " + args[0]));

        // Logs the connection state and the number of arguments each time a ping event arrives.
        mSocket.on("ping",args -> Logger.i(TAG, mSocket.connected() + " startSocketListening: PING EVENT >> " +  "Response >> " + args.length));

    }

    /**
     * Dispatches a decrypted packet by its "en" field. Packets with no "en" and unknown names are
     * ignored. A JSON error in any case aborts the rest of that case and is printed by the outer
     * catch.
     */
    public void doChatDataResponseOperation(JSONObject mJsonObject){

        try {

            // A packet lacking the event name field is returned from before anything is logged or
            // stored.
            if (!mJsonObject.has("en")) return;

            String eventName = mJsonObject.getString("en");

            Logger.i(TAG, "doChatDataResponseOperation: received EVENT_NAME >> "+eventName);

            switch (eventName) {

                // The CUR reply carries this user's socket-side id in data._id. It is saved before
                // the broadcast so that later TCR and DTCR handling can compare message senders
                // against the stored socket user id.
                case "CUR":

                    SharedPreferenceUtil.putValue("socket_user_id" ,mJsonObject.getJSONObject("data").getString("_id"));
                    SharedPreferenceUtil.save();

                    Intent mIntent2 = new Intent();
                    mIntent2.setAction("broadcastAction_DTCLR");
                    mIntent2.putExtra("messagePacket", mJsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(mIntent2);

                    break;

                // On GUD the server gets the full user profile in reply, through a GUDR packet.
                case "GUD":

                    sendUserDataToSocketServer();

                    break;

                // The raw packet is broadcast unchanged for receivers of the GMIR action to parse.
                case "GMSIR":

                    Intent mIntent = new Intent();
                    mIntent.setAction("broadcastAction_GMIR");
                    mIntent.putExtra("messagePacket", mJsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(mIntent);

                    break;

                case "TMLR":

                    // The whole packet is handed to the database manager, which reads what it
                    // needs from it.
                    RoomDatabaseManager.getInstance().insertTopicMemberList(mJsonObject);

                    break;

                // A single message, found under data.gmd. Its own try/catch keeps a failure here
                // from being logged only as a generic dispatch error.
                case "TCR":

                    try {

                        Logger.i(TAG, "doChatDataResponseOperation: received TCR >> ");

                        JSONObject messageDataJsonObject = mJsonObject.getJSONObject("data").getJSONObject("gmd");

                        String messageId = messageDataJsonObject.getString("_id");
                        Logger.i(TAG, "doChatDataResponseOperation: received messageId >> "+messageId);
                        Logger.i(TAG, "doChatDataResponseOperation: received TempID >> "+messageDataJsonObject.optString("t_id"));

                        // A delivery acknowledgement goes out for every TCR message, including
                        // this user's own, before anything is stored.
                        sendDeliveryStatusOfParticularMessage(messageId);

                        Logger.i(TAG, "<<<TCR>>> "+messageDataJsonObject.toString());
                        // Sender ownership uses substring containment, not equality. If the stored
                        // socket user id is empty, every sender contains it and each message is
                        // handled as the user's own.
                        if(!messageDataJsonObject.getString("from").contains(CommonUtils.GetData.getSocketUserId())){

                            Logger.i(TAG, "<<<TCR>>> "+"TRUE");

                            // Looks up an existing row by topic id and server message id, with the
                            // constant 1 passed through as given.
                            String ifExistChatMessage = ChatDatabase.getInstance().getRoomChatMessageTable().ifExistRecord(messageDataJsonObject.optString("tid"),
                                    messageId, 1);

                            // A null result means no stored copy, so the message is inserted.
                            // Absent fields become empty strings or 0 through optString and
                            // optInt.
                            if (ifExistChatMessage == null) {
                                RoomDatabaseManager.getInstance().storeDataIntoLocalDatabase(messageDataJsonObject.optString("msg"), messageDataJsonObject.optInt("type"), messageDataJsonObject.optString("from"), messageDataJsonObject.optString("tid"),
                                        messageDataJsonObject.optString("cd"), messageDataJsonObject.optString("t_id"), messageDataJsonObject.optString("from_un"), messageDataJsonObject.optString("from_un"), messageDataJsonObject.optString("to_un"),
                                        messageId, 1);
                            } else {
                                // An existing row is updated, using the temporary id t_id as the
                                // key and writing in the server id.
                                RoomDatabaseManager.getInstance().updateLocalChatMessageIntoDatabase(messageDataJsonObject.optString("t_id"), messageDataJsonObject.optString("cd"),
                                        messageDataJsonObject.optString("from_un"), messageDataJsonObject.optString("msg"),
                                        messageId, 1);
                            }

                        } else{
                            // For the user's own message the local row created at send time under
                            // the temporary id is updated with the server id and timestamp, and no
                            // insert happens.
                            Logger.i(TAG, "<<<TCR>>> "+"FALSE");

                            RoomDatabaseManager.getInstance().updateLocalChatMessageIntoDatabase(messageDataJsonObject.optString("t_id"), messageDataJsonObject.optString("cd"),
                                    messageDataJsonObject.optString("from_un"), messageDataJsonObject.optString("msg"),
                                    messageId, 1);
                        }

                        // The broadcast follows the database work so that receivers reading the
                        // database see the new state. An exception above skips it.
                        Intent mIntent10 = new Intent();
                        mIntent10.setAction("broadcastAction_DTCLR");
                        mIntent10.putExtra("messagePacket", mJsonObject.toString());
                        MyApplication.getAppContext().sendBroadcast(mIntent10);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // ATR and ETIR share one broadcast action and are told apart only by the isFlag
                // extra, "Add" or "Edit".
                case "ATR":

                    Intent mIntent1 = new Intent();
                    mIntent1.setAction("broadcastAction_ATR");
                    mIntent1.putExtra("isFlag", "Add");
                    MyApplication.getAppContext().sendBroadcast(mIntent1);

                    break;

                case "ETIR":

                    Intent mIntent3 = new Intent();
                    mIntent3.setAction("broadcastAction_ATR");
                    mIntent3.putExtra("isFlag", "Edit");
                    MyApplication.getAppContext().sendBroadcast(mIntent3);

                    break;

                case "DTCLR":

                    Logger.i(TAG, "doChatDataResponseOperation: received DTCLR >> ");

                    // The data object, not the whole packet, is handed to the topic store before
                    // receivers are notified.
                    JSONObject mDataObject = mJsonObject.getJSONObject("data");

                    // STORE INTO DATABASE
                    RoomDatabaseManager.getInstance().storeTopicsIntoDatabase(mDataObject);

                    Intent mIntent9 = new Intent();
                    mIntent9.setAction("broadcastAction_DTCLR");
                    mIntent9.putExtra("messagePacket", mJsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(mIntent9);

                    break;

                case "RTR":

                    // The topic is removed by data.tid. A missing tid passes an empty string,
                    // since optString is used.
                    RoomDatabaseManager.getInstance().removeTopicFromLocalDatabase(mJsonObject.getJSONObject("data").optString("tid"));

                    Intent mIntent4 = new Intent();
                    mIntent4.setAction("broadcastAction_DTCLR");
                    mIntent4.putExtra("messagePacket", mJsonObject.toString());
                    // The isRemoved extra lets receivers of the shared DTCLR action tell a removal
                    // apart from other packets.
                    mIntent4.putExtra("isRemoved",true);
                    MyApplication.getAppContext().sendBroadcast(mIntent4);

                    break;

                case "AMR":

                    Intent mIntent5 = new Intent();
                    mIntent5.setAction("broadcastAction_DTCLR");

                    // Refresh the member list of the topic the members were added to
                    String addedTopicId = mJsonObject.getJSONObject("data").optString("tid");
                    // Sends a TML request for the topic in data.tid so that the member list is
                    // fetched again.
                    getInstance(mActivity).fetchGroupMemberListFromSocketIO(addedTopicId);

                    break;

                case "RMR":

                    Intent mIntent6 = new Intent();
                    mIntent6.setAction("broadcastAction_DTCLR");
                    mIntent6.putExtra("messagePacket", mJsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(mIntent6);

                    break;

                case "DTCR":

                    // DTCR brings a batch of messages in data.mdata. A single broadcast goes out
                    // after the whole batch is stored.
                    Logger.i(TAG, "doChatDataResponseOperation: received DTCR >> ");

                    Intent mIntent7 = new Intent();
                    mIntent7.setAction("broadcastAction_DTCLR");
                    mIntent7.putExtra("messagePacket", mJsonObject.toString());

                    JSONArray jsonArray = mJsonObject.getJSONObject("data").getJSONArray("mdata");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        // The cast assumes every element is an object. Any other element throws,
                        // which aborts the rest of the batch and the broadcast.
                        JSONObject jsonObj = (JSONObject) jsonArray.get(i);

                        String messageId = jsonObj.getString("_id");

                        Logger.i(TAG, i + "<<<DTCR>>> "+jsonObj.toString());

                        // Messages from other senders are inserted when missing and updated
                        // otherwise. The same containment test as TCR decides ownership.
                        if(!jsonObj.getString("from").contains(CommonUtils.GetData.getSocketUserId())){

                            String ifExistChatMessage = ChatDatabase.getInstance().getRoomChatMessageTable().ifExistRecord(jsonObj.optString("tid"), messageId, 1);
                            Logger.i(TAG, i + "<<<DTCRMSG>>> "+messageId+" : "+ifExistChatMessage);

                            // A missing record may come back as null, as the text "null" in any
                            // letter case, or as an empty string; all three count as absent.
                            if (ifExistChatMessage == null || ifExistChatMessage.toLowerCase().equalsIgnoreCase("null") || ifExistChatMessage.equalsIgnoreCase("")) {
                                RoomDatabaseManager.getInstance().storeLocalChatMessageIntoDatabase(jsonObj.optString("msg"), jsonObj.optString("from"), jsonObj.optString("tid"), jsonObj.optInt("type"),
                                        jsonObj.optString("cd"), jsonObj.optString("tid"), jsonObj.optString("from_un"), jsonObj.optString("from_un"), jsonObj.optString("to_un"),
                                        messageId, 1);
                            } else {
                                RoomDatabaseManager.getInstance().updateLocalChatMessageIntoDatabase(jsonObj.optString("t_id"), jsonObj.optString("cd"),
                                        jsonObj.optString("from_un"), jsonObj.optString("msg"),
                                        messageId, 1);
                            }

                        } else{

                            // For the user's own messages a match by server id is tried first. If
                            // there is none, the temporary-id lookup below decides between an
                            // update and an insert.
                            String ifExistChatMessage = ChatDatabase.getInstance().getRoomChatMessageTable().ifExistRecord(jsonObj.optString("tid"),
                                    messageId, 1);
                            Logger.i(TAG, i + "<<<DTCRMSG>>> "+messageId+" : "+ifExistChatMessage);

                            if (ifExistChatMessage == null || ifExistChatMessage.toLowerCase().equalsIgnoreCase("null") || ifExistChatMessage.equalsIgnoreCase("")) {

                                // Check Local Record Is Exist Or Not:
                                String localRecordForFinallizingServerId = ChatDatabase.getInstance().getRoomChatMessageTable().ifExistLocalRecord(jsonObj.optString("tid"),
                                        jsonObj.optString("t_id"), 1);

                                // A non-empty result for the temporary id t_id means a row made at
                                // send time still exists. It is updated with the server id so that
                                // no second copy of the message is inserted.
                                if(localRecordForFinallizingServerId != null && !localRecordForFinallizingServerId.toLowerCase().equalsIgnoreCase("null") && !localRecordForFinallizingServerId.equalsIgnoreCase("")){

                                    RoomDatabaseManager.getInstance().updateLocalChatMessageIntoDatabase(jsonObj.optString("t_id"), jsonObj.optString("cd"),
                                            jsonObj.optString("from_un"), jsonObj.optString("msg"),
                                            messageId, 1);

                                } else{

                                    // Neither the server id nor the temporary id has a local row,
                                    // so the message is stored as new.
                                    RoomDatabaseManager.getInstance().storeLocalChatMessageIntoDatabase(jsonObj.optString("msg"), jsonObj.optString("from"), jsonObj.optString("tid"), jsonObj.optInt("type"),
                                            jsonObj.optString("cd"), jsonObj.optString("tid"), jsonObj.optString("from_un"), jsonObj.optString("from_un"), jsonObj.optString("to_un"),
                                            messageId, 1);
                                }

                            } else {
                                RoomDatabaseManager.getInstance().updateLocalChatMessageIntoDatabase(jsonObj.optString("t_id"), jsonObj.optString("cd"),
                                        jsonObj.optString("from_un"), jsonObj.optString("msg"),
                                        messageId, 1);
                            }
                        }
                    }

                    // Sent once after the loop, carrying the full batch packet.
                    MyApplication.getAppContext().sendBroadcast(mIntent7);

                    break;

                case "TITR":

                    // The TITR packet goes out unchanged on the shared DTCLR action.
                    Intent mIntent8 = new Intent();
                    mIntent8.setAction("broadcastAction_DTCLR");
                    mIntent8.putExtra("messagePacket", mJsonObject.toString());
                    MyApplication.getAppContext().sendBroadcast(mIntent8);

                    break;

            }

        } catch (Exception e){
            // Catches failures from any case outside TCR, so a bad packet never reaches the
            // socket's event thread as an exception.
            e.printStackTrace();
        }
    }
    //----------------------------------------------
    /////////////////// FOR ALL EVENT EMITTER ///////////////////
    //----------------------------------------------
    ///////////////////////// FETCHING CHAT TOPIC LIST /////////////////////
    public void fetchTopicListFromSocketIO(ArrayList<String> arrayListJoinedTopic){
        // Builds a DTCL request listing joined topic ids under "jtids". An empty list sends an
        // empty array, while a null list throws and the catch swallows it.
        try {

            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("en", "DTCL");

            JSONObject dataObject = new JSONObject();

            JSONArray joinedTopicIdsArray = new JSONArray();
            for (int i = 0; i < arrayListJoinedTopic.size(); i++) {
                joinedTopicIdsArray.put(arrayListJoinedTopic.get(i));
            }
            dataObject.put("jtids", joinedTopicIdsArray);

            mJsonObject.put("data", dataObject);
            Logger.i(TAG, "fetchTopicListFromSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The single exit point for outgoing packets. If there is no socket, or it is disconnected,
     * the endpoint fetch restarts and this packet is not sent. After reconnecting, only the
     * connect handler's own packets go out.
     */
    public void sendMessagePackageToSocketIO(JSONObject data) {

        if (mSocket != null) {

            Logger.i(TAG, "sendMessageToSocketIO: Is Socket Connected? >> " + mSocket.connected());
            Logger.i(TAG, "sendMessageToSocketIO: Socket ID >> " + mSocket.id());

            if (mSocket.connected()) {

                // ENCRYPT SOCKET PACKET FOR SENDING IT TO SERVER
                String encryptedMsg = AESSecurityAlgorithm.encrypt(data.toString());
                // Every request uses the same "req" event, and the server tells requests apart by
                // the encrypted "en" field.
                mSocket.emit("req",encryptedMsg);

            } else {

                kickOffSocketIOConnection();
            }

        } else {

            kickOffSocketIOConnection();
        }
    }
    ////////////////////////////// USER INFO FETCHING //////////////////////////////////
    public void connectUserWithSocketIO(){
        // Builds the CU announcement from the stored database id, device configuration, institute
        // user id and FCM token, with "det" fixed to "android". The CUR reply carries the socket
        // user id.
        try {
            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "CU");

            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("dbid", CommonUtils.GetData.getDatabaseId());
            dataJsonObject.put("appid", CommonUtils.GetData.getDeviceConfiguration());
            dataJsonObject.put("iui", CommonUtils.GetData.getInstituteUserId());
            dataJsonObject.put("did", new SharedPreferenceManager().getFcmToken());
            dataJsonObject.put("det", "android");

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "establishSocketConnection: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void sendUserDataToSocketServer(){
        // Sent in reply to GUD. It carries the same five fields as CU plus the role, sub-role,
        // year, profile picture, user name and institute id.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "GUDR");

            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("dbid", CommonUtils.GetData.getDatabaseId());
            dataJsonObject.put("appid", CommonUtils.GetData.getDeviceConfiguration());
            dataJsonObject.put("iui", CommonUtils.GetData.getInstituteUserId());
            dataJsonObject.put("did", new SharedPreferenceManager().getFcmToken());
            dataJsonObject.put("det", "android");

            dataJsonObject.put("rid", CommonUtils.GetData.getRoleId());
            dataJsonObject.put("srid", CommonUtils.GetData.getSubRoleId());
            dataJsonObject.put("yid", CommonUtils.GetData.getYearId());
            dataJsonObject.put("pp", CommonUtils.GetData.getUserProfilePicture());
            dataJsonObject.put("un", CommonUtils.GetData.getInstituteUserName());
            dataJsonObject.put("iid", CommonUtils.GetData.getInstituteId());

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "establishSocketConnection: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// MESSAGE INFO FETCHING //////////////////////////////////
    public void fetchMessageInfoFromSocketIO(String messageId){
        // Asks for the status of one message by server id; the GMSIR case broadcasts the reply.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "GMSI");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("mid", messageId);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "fetchMessageInfoFromSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /*------------------------------ SEND TYPING STATUS ------------------------------*/
    public void sendTypingStatusToSocketIO(String topicId, String userId, String userName, int isTypingStatus){

        // Sends a TIT packet with the topic, user id, name and the integer typing status given by
        // the caller, unchanged.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "TIT");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("tid", topicId);
            dataJsonObject.put("uid", userId);
            dataJsonObject.put("un", userName);
            dataJsonObject.put("st", isTypingStatus);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "sendTypingStatusToSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }


    ////////////////////////////// LOGOUT //////////////////////////////////
    public void sendLogoutToSocketIO(String userId){

        // Sends a LOGOUT packet for the given user id. It goes through the same send path, so an
        // offline socket reconnects instead of sending it.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "LOGOUT");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("uid", userId);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "sendTypingStatusToSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// DELIVERY STATUS OF ALL MESSAGE //////////////////////////////////
    public void sendDeliveryStatusOfParticularMessage(String messageID){

        // Called for every TCR message, so the server is told of delivery as soon as the message
        // is received.
        try {

            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("en", "SMSD");

            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("mid", messageID);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "establishSocketConnection: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// SEEN STATUS OF ALL MESSAGE //////////////////////////////////
    public void sendSeenStatusOfParticularMessage(String messageID){

        // Sends an SMSS packet with the message id; the same shape as the delivery packet, with a
        // different event name.
        try {

            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("en", "SMSS");

            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("mid", messageID);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "establishSocketConnection: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// SEND MESSAGE //////////////////////////////////
    public void sendChatMessageToSocketIO(String msg, String tid, int type, String tempId) {

        // The temporary id t_id is sent so that the TCR or DTCR echo can find the local row by it
        // and write in the server id. "tag" is put as the two-character string "[]", so it
        // serializes as a JSON string, not as an empty array.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "TC");

            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("tid", tid);
            dataJsonObject.put("msg", msg);
            dataJsonObject.put("type", type);
            dataJsonObject.put("t_id", tempId);
            dataJsonObject.put("frw",0);
            dataJsonObject.put("tag","[]");


            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "createNewTopicInSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// DELETE TOPIC //////////////////////////////////
    public void deleteTopicIntoSocketIO(String topicId){

        // Asks the server to remove a topic; the RTR case handles the removal locally.
        try {

            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("en", "RT");

            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("tid", topicId);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "deleteTopicIntoSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// MEMBER ADD INTO PARTICULAR TOPIC //////////////////////////////////
    public void addMemberIntoParticularTopic(String topicID, ArrayList<Integer> membersArray){

        // Sends the member ids as a JSON array of integers under "mid", together with the
        // database, topic and year ids.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "AM");

            JSONObject dataJsonObject = new JSONObject();


            dataJsonObject.put("dbid", CommonUtils.GetData.getDatabaseId());

            dataJsonObject.put("tid", topicID);

            dataJsonObject.put("yid", CommonUtils.GetData.getYearId());

            JSONArray membersIdsArray = new JSONArray();
            for (int i = 0; i < membersArray.size(); i++) {
                membersIdsArray.put(membersArray.get(i));
            }
            dataJsonObject.put("mid", membersIdsArray);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "addMemberIntoParticularTopic: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// MEMBER REMOVED FROM PARTICULAR TOPIC //////////////////////////////////
    public void removeMemberIntoParticularTopic(String topicID, String memberID) {

        // Unlike the add packet, "mid" here holds one member id string, not an array. The
        // institute id is included too.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "RM");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("dbid", CommonUtils.GetData.getDatabaseId());

            dataJsonObject.put("tid", topicID);

            dataJsonObject.put("mid", memberID);

            dataJsonObject.put("yid", CommonUtils.GetData.getYearId());

            dataJsonObject.put("iid", CommonUtils.GetData.getInstituteId());

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "addMemberIntoParticularTopic: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// CREATE NEW TOPIC //////////////////////////////////
    public void createNewTopicInSocketIO(String topicName, int topicCategoryId, ArrayList<Integer> membersArray){

        // Creates a topic with a name, a category id and an integer array of member ids under
        // "mem".
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "AT");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("dbid", CommonUtils.GetData.getDatabaseId());

            dataJsonObject.put("tn", topicName);

            dataJsonObject.put("tcategory", topicCategoryId);

            JSONArray membersIdsArray = new JSONArray();
            for (int i = 0; i < membersArray.size(); i++) {
                membersIdsArray.put(membersArray.get(i));
            }
            dataJsonObject.put("mem", membersIdsArray);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "createNewTopicInSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// EDIT EXISTING TOPIC //////////////////////////////////
    public void editTopicInSocketIO(String topicId, String topicName, int topicCategoryId){

        // Sends only the topic id, new name and category. Members are not part of an edit.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "ETI");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("tn", topicName);

            dataJsonObject.put("tid", topicId);

            dataJsonObject.put("tcategory", topicCategoryId);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "createNewTopicInSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// FETCHING MEMBER LIST IN PARTICULAR TOPIC //////////////////////////////////
    public void fetchGroupMemberListFromSocketIO(String topicId){
        // Requests the member list of one topic by id through a TML packet.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "TML");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("tid", topicId);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "fetchTopicListFromSocketIO: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    ////////////////////////////// FETCHING CHAT MESSAGES HISTORY //////////////////////////////////

    public void fetchChatMessageOfParticularTopic(String topicId, String messageDate, int page){
        // Requests message history for a topic, starting from a date with a page number. syncData
        // passes the last synced message's server date and page 0.
        try {

            JSONObject mJsonObject = new JSONObject();

            mJsonObject.put("en", "DTC");

            JSONObject dataJsonObject = new JSONObject();

            dataJsonObject.put("tid", topicId);
            dataJsonObject.put("cd", messageDate);
            dataJsonObject.put("page", page);

            mJsonObject.put("data", dataJsonObject);

            Logger.i(TAG, "fetchChatMessageOfParticularTopic: Socket Packet >> "+mJsonObject.toString());

            sendMessagePackageToSocketIO(mJsonObject);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the "IsSyncData" preference is true. For each joined topic it requests
     * messages newer than the last synced one, then resends messages still stored with status 0.
     */
    private void syncData(){

        Logger.i(TAG, "syncData(), called..");

        if(SharedPreferenceUtil.getBoolean("IsSyncData", false)){

            // The flag is cleared before the work begins, so a later connect does not repeat the
            // sync even if this run is cut short.
            SharedPreferenceUtil.putValue("IsSyncData", false);

            // Get List of Joined Topic Id:
            List<String> arrayListTopicId = ChatDatabase.getInstance().getRoomTopicTable().getTopicIdList(CommonUtils.GetData.getInstituteUserId());

            // Iterate with Topic List:
            for(String topicId : arrayListTopicId){

                // Get Last Message For Message Refresh Syncing:
                RoomChatMsgTable roomChatMessageTable = ChatDatabase.getInstance().getRoomChatMessageTable().getLastSyncMsg(topicId, 1, 1);

                // A topic with no synced message skips the history request but still goes on to
                // the offline resend below.
                if (roomChatMessageTable != null){

                    Logger.i(TAG, "syncData(), called.. MessageId >> "+roomChatMessageTable.getMessage()+" >> "+roomChatMessageTable.getMessageId());

                    // PASSING LAST MESSAGE DATE
                    getInstance(mActivity).fetchChatMessageOfParticularTopic(roomChatMessageTable.getTopicId(), roomChatMessageTable.getMessageDateFromServer(), 0);
                }

                // Offline chat messege Sync
                List<RoomChatMsgTable> roomChatMessageList = ChatDatabase.getInstance().getRoomChatMessageTable().getUnDeliveredChatMessageByMessageStatus(topicId, 0);

                // Fetches the messages stored with status 0 for this topic.
                Logger.i(TAG, "syncData(), called.. Offline Msg >> " + roomChatMessageList.size());

                // Only a non-empty list is resent; each message is either uploaded or sent
                // straight away.
                if(roomChatMessageList != null && roomChatMessageList.size() > 0){

                    for(int i=0; i < roomChatMessageList.size(); i++){

                        // Attachments are uploaded before sending: type 1 uploads as attachment
                        // type 1 and type 2 as attachment type 3. The upload callback maps 3 back
                        // to 2 and 1 to 1, so, for example, a type-2 message returns as type 2.
                        // Other types are sent as text.
                        if(roomChatMessageList.get(i).getMessageType() == 1)
                            callWebServiceUploadAttachmentIntoServer(roomChatMessageList.get(i), 1);

                        else if(roomChatMessageList.get(i).getMessageType() == 2)
                            callWebServiceUploadAttachmentIntoServer(roomChatMessageList.get(i), 3);

                        else
                            getInstance(mActivity).sendChatMessageToSocketIO(roomChatMessageList.get(i).getMessage(), roomChatMessageList.get(i).getTopicId(),
                                    roomChatMessageList.get(i).getMessageType(), roomChatMessageList.get(i).getTempId());
                    }
                }
            }
        }
    }

    //----------------------------------------------
    ///////////////////// WEBSERVICE INTERACTION /////////////////////
    //---------------------------------------------- Uploading attachment into server:

    public void callWebServiceUploadAttachmentIntoServer(RoomChatMsgTable roomChatMessageTable, int attachmentType) {

        // For an attachment message the message field holds the local file path; the category id
        // is read from the topic table before the network check.
        String mAttachPath = roomChatMessageTable.getMessage();
        String topicID = roomChatMessageTable.getTopicId();
        int topicCategoryId = ChatDatabase.getInstance().getRoomTopicTable().getTopicCategoryIdByTopicID(topicID, CommonUtils.GetData.getInstituteUserId());

        // Offline, the upload is skipped and the message keeps its stored state until a later
        // sync.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }

        File mFile = new File(mAttachPath);

        // The file is sent with a wildcard media type as form field "file", under its own file
        // name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), mFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", mFile.getName(), fileBody);

        // The attachment type, topic id and category id each go as a plain-text request part.
        RequestBody mReqTypeId = ApiController.getRequestBody(String.valueOf(attachmentType));
        RequestBody mTopicId = ApiController.getRequestBody(topicID);
        RequestBody mCategoryId = ApiController.getRequestBody(""+topicCategoryId);

        ApiController.getAPIInterface().uploadImageForChatModule(mReqTypeId, mTopicId, mCategoryId, filePart).enqueue(new Callback<ChatUploadAttachmentModel>() {
            @Override
            public void onResponse(Call<ChatUploadAttachmentModel> call, Response<ChatUploadAttachmentModel> response) {

                ChatUploadAttachmentModel mSuccessResponse = response.body();
                // A missing body ends the upload without sending a chat message.
                if (mSuccessResponse == null) {
                    return;
                }

                Logger.i(TAG, "<<<Upload Response>>>"+response.body().toString());

                // WEBSERVICE SUCCESS
                if (mSuccessResponse.getStatus() == 0) {

                    String mAttachmentUrl = mSuccessResponse.getData().getFile_url();
                    // The name is the text after the last slash; for example, a URL ending in
                    // "/files/a.jpg" gives "a.jpg". With no slash, lastIndexOf returns -1 and the
                    // whole string is used.
                    String mAtchName = mAttachmentUrl.substring(mAttachmentUrl.lastIndexOf('/') + 1);
                    // Attachment type 2 becomes message type 4 and is not copied. Type 3 becomes 2
                    // and is copied into the sender file folder. Any other type becomes 1 and is
                    // copied into the sender image folder, under the uploaded name.
                    int selectedType = 0;

                    // Map the upload attachment type to the chat message type
                    if (attachmentType == 2){
                        selectedType = 4;
                    } else if (attachmentType == 3){
                        selectedType = 2;
                        FileOperation.getInstance().copyFile(mAttachPath, FileOperation.getInstance().getSenderFilePath(MyApplication.getAppContext())+mAtchName);
                    } else {
                        selectedType = 1;
                        FileOperation.getInstance().copyFile(mAttachPath, FileOperation.getInstance().getSenderImagePath(MyApplication.getAppContext())+mAtchName);
                    }

                    // The uploaded URL is sent as the message body with the original temporary id,
                    // so the server's echo updates the existing local row.
                    SocketIOManager.getInstance(mActivity).sendChatMessageToSocketIO(mAttachmentUrl, topicID, selectedType, roomChatMessageTable.getTempId());

                } else {

                    // CHECK FOR TOKEN IS EXPIRED OR NOT
                    if (Constant.checkJwtTokenStatus(mSuccessResponse.getStatus())) {
                        // CALL FOR FORCEFULLY NEW TOKEN GENERATION

                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        // After a new token is fetched, the same upload is repeated with identical
                        // arguments, and it may refresh again if that status comes back. Non-token
                        // error statuses end here without sending.
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {

                            // CALL WEBSERVICE ONCE AGAIN WITH UPDATED HEADER
                            callWebServiceUploadAttachmentIntoServer(roomChatMessageTable, attachmentType);

                        }, mSuccessResponse.getStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatUploadAttachmentModel> call, Throwable t) {

                // The failure is logged and passed to the shared handler. The message is not
                // retried here.
                Logger.i(TAG, "<<<error>>> : "+ t.getMessage());
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

}
