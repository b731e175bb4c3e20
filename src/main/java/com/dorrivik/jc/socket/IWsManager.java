/*
 * Declares a WebSocket connection contract: start or stop connecting, track an integer status, and
 * send text or binary messages.
 */
package com.dorrivik.jc.socket;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {
     WebSocket getWebSocket();
     void setCurrentStatus(int currentStatus);
     boolean isWsConnected();
     int getCurrentStatus();
     void stopConnect();
     void startConnect();
     boolean sendMessage(String msg);
     boolean sendMessage(ByteString byteString);

}
