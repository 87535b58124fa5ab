// Stand-in for BACnet4J's NPDU: a received message, the sender's address and the data.
package com.serotonin.bacnet4j.npdu;

import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.util.sero.ByteQueue;

public class NPDU {
    private final Address from;
    private final ByteQueue queue;

    public NPDU(Address from, ByteQueue queue) {
        this.from = from;
        this.queue = queue;
    }

    public Address getFrom() {
        return from;
    }

    public ByteQueue getQueue() {
        return queue;
    }

    @Override
    public String toString() {
        return "NPDU(from=" + from + ", data=" + queue + ")";
    }
}
