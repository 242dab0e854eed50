/*
 * Stand-in for a kitchen display (KDS) device (development and tests only): listens on a local TCP
 * port for the orders the app's KDS sender writes (one writeUTF message per connection), keeps them
 * and prints them.
 */
package com.albezo.backend;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class KdsListener implements Runnable {

    private final ServerSocket server;
    /** Every order received, in arrival order. */
    final List<String> received = new CopyOnWriteArrayList<>();

    KdsListener(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    int port() {
        return server.getLocalPort();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept();
                 DataInputStream in = new DataInputStream(socket.getInputStream())) {
                String order = in.readUTF();
                received.add(order);
                System.out.println("[kds] order received: " + order);
            } catch (IOException e) {
                if (!server.isClosed()) {
                    System.err.println("[kds] " + e);
                }
            }
        }
    }

    void close() throws IOException {
        server.close();
    }
}
