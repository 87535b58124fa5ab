// Stand-in for BACnet4J's ByteQueue: the bytes of a message, read out whole.
package com.serotonin.bacnet4j.util.sero;

import com.serotonin.bacnet4j.type.primitive.OctetString;

public class ByteQueue {
    private byte[] data;

    public ByteQueue(byte[] data) {
        this.data = data;
    }

    public byte[] popAll() {
        byte[] all = data;
        data = new byte[0];
        return all;
    }

    @Override
    public String toString() {
        return "[" + new OctetString(data) + "]";
    }
}
