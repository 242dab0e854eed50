/*
 * Gson-mapped top-level transaction response: a packet ID string plus a nested PacketData object
 * parsed from the "packetData" key.
 */
package com.albezo.servio.objects.nexgo;

import com.google.gson.annotations.SerializedName;

public class NexgoTransResponse {
    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("packetID")
    private String packetID;
    @SerializedName("packetData")
    private PacketData packetData;

    public void setPacketID(String PacketID) {
        this.packetID = PacketID;
    }

    public String getPacketID() {
        return packetID;
    }

    public void setPacketData(PacketData PacketData) {
        this.packetData = PacketData;
    }

    public PacketData getPacketData() {
        return packetData;
    }
}
