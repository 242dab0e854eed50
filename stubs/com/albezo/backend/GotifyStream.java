/*
 * Stand-in for the Gotify notification stream (development and tests only): a local WebSocket
 * server that sends every notification the backend stand-in stores to all connected clients.
 */
package com.albezo.backend;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;

final class GotifyStream extends WebSocketServer {

    GotifyStream(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("[gotify] client connected " + handshake.getResourceDescriptor());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("[gotify] client closed " + code);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // the stream is one-way: clients only listen
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[gotify] " + ex);
    }

    @Override
    public void onStart() {
        System.out.println("[gotify] stream on ws://" + getAddress().getHostString() + ":" + getPort() + "/stream");
    }

    void send(String json) {
        broadcast(json);
    }
}
