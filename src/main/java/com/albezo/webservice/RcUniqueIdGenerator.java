package com.albezo.webservice;

import android.annotation.SuppressLint;
import android.os.Build;

import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Enumeration;

/**
 * Builds 64-bit ids from 41 bits of milliseconds since CUSTOM_EPOCH, a 10-bit node id and a 12-bit
 * sequence, leaving the top bit unused. For example, timestamp 1000, node 5 and sequence 3 give
 * 1000<<22 | 5<<12 | 3 = 4194324483.
 */
@SuppressLint("NewApi")
public class RcUniqueIdGenerator {

    // 41 bits for time in units of 1 ms
    private static final int EPOCH_BITS = 41;
    // 10 bits for node id
    private static final int NODE_ID_BITS = 10;
    // 12 bits for sequence number
    private static final int SEQUENCE_BITS = 12;
    //One Bit is kept unused
    private static final int UNUSED_BITS = 1;
    /**
     * Thu, 01 Jan 2015 00:00:00 GMT
     */
    private static final long CUSTOM_EPOCH = 1420070400000L;
    // max node id
    private static final int maxNodeId = (int) (Math.pow(2, NODE_ID_BITS) - 1);
    //max sequence
    private static final int maxSequence = (int) (Math.pow(2, SEQUENCE_BITS) - 1);

    private final int nodeId;
    private volatile long lastTimestamp = -1L;
    private volatile long sequence = 0L;


    private RcUniqueIdGenerator(int nodeId) {
        if (nodeId < 0 || nodeId > maxNodeId) {
            throw new IllegalArgumentException(String.format("NodeId must be between %d and %d", 0, maxNodeId));
        }
        this.nodeId = nodeId;
    }

    /**
     * Get the shared instance
     */
    public static synchronized RcUniqueIdGenerator getInstance() {
        // One shared generator: separate ones with the same node id repeat ids within a millisecond.
        if (instance == null) instance = new RcUniqueIdGenerator(createNodeId());
        return instance;
    }

    private static RcUniqueIdGenerator instance;

    /**
     * Generate a new unique id
     *
     * @return a unique id
     */
    public synchronized long getUniqueId() {
        long currTimestamp = timestamp();
        // A clock that moved backwards could repeat earlier ids, so the call fails instead.
        if (currTimestamp < lastTimestamp) {
            throw new IllegalStateException("Invalid System Clock!");
        }
        if (currTimestamp == lastTimestamp) {
            // The mask wraps 4095 back to 0, which allows 4096 ids per millisecond.
            sequence = (sequence + 1) & maxSequence;
            if (sequence == 0) {
                // Sequence Exhausted, wait till next millisecond.
                currTimestamp = waitNextMillis(currTimestamp);
            }
        } else {
            // reset sequence to start with zero for the next millisecond
            sequence = 0;
        }
        lastTimestamp = currTimestamp;
        // The timestamp sits above the 22 bits of node id and sequence.
        long id = currTimestamp << (NODE_ID_BITS + SEQUENCE_BITS);
        id |= ((long) nodeId) << (SEQUENCE_BITS);
        id |= sequence;
        return id;
    }

    // Get current timestamp in milliseconds, adjust for the custom epoch.

    private static long timestamp() {
        long timestamp;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            timestamp = Instant.now().toEpochMilli();
        } else {
            timestamp = System.currentTimeMillis();
        }
        return timestamp - CUSTOM_EPOCH;
    }

    // Block and wait till next millisecond
    private long waitNextMillis(long currTimestamp) {
        // Busy-waits, holding the lock, until the clock advances.
        while (currTimestamp == lastTimestamp) {
            currTimestamp = timestamp();
        }
        return currTimestamp;
    }

    private static int createNodeId() {
        int nodeId;
        try {
            StringBuilder sb = new StringBuilder();
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac != null) {
                    for (byte macPort : mac) {
                        sb.append(String.format("%02X", macPort));
                    }
                }
            }
            // Hashes the hex of every hardware address, so the same interfaces give the same node
            // id.
            nodeId = sb.toString().hashCode();
        } catch (Exception ex) {
            // Any failure while reading the interfaces falls back to a random node id.
            nodeId = (new SecureRandom().nextInt());
        }
        // Keeps the value in 0..1023 and clears the sign of a negative hash, so the constructor
        // check always passes. Different devices can still share a node id.
        nodeId = (nodeId & maxNodeId);
        return nodeId;
    }
}
