// Stand-in for BACnet4J's MS/TP master node on a serial port. Nodes that share one line (a list
// handed to each) pass each frame straight to the node whose station is the destination, or to all
// others on 0xFF: no token passing, no framing.
package com.serotonin.bacnet4j.npdu.mstp;

import com.serotonin.bacnet4j.type.primitive.OctetString;
import com.serotonin.bacnet4j.util.sero.ByteQueue;

import java.util.List;

public class MstpNode {
    private final String portId;
    private final List<MstpNode> line;
    private final byte thisStation;
    private MstpNetwork network;
    private long bytesIn;
    private long bytesOut;

    public MstpNode(String portId, List<MstpNode> line, byte thisStation) {
        this.portId = portId;
        this.line = line;
        this.thisStation = thisStation;
    }

    public String getPortId() {
        return portId;
    }

    public byte getThisStation() {
        return thisStation;
    }

    /** Joins the line; what arrives goes to the network's handleIncomingData. */
    public void start(MstpNetwork network) {
        this.network = network;
        line.add(this);
    }

    public void stop() {
        line.remove(this);
    }

    public void send(byte destination, byte[] data) {
        bytesOut += data.length;
        for (MstpNode node : line) {
            if (node != this && (destination == (byte) 0xFF || destination == node.thisStation))
                node.receive(thisStation, data);
        }
    }

    private void receive(byte source, byte[] data) {
        bytesIn += data.length;
        // A frame with no data is a test request: counted, not handed on.
        if (data.length > 0)
            network.handleIncomingData(new ByteQueue(data), new OctetString(new byte[] { source }));
    }

    public long getBytesIn() {
        return bytesIn;
    }

    public long getBytesOut() {
        return bytesOut;
    }
}
