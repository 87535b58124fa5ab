// Stand-in for BACnet4J's OctetString: a string of bytes, here a MAC address.
package com.serotonin.bacnet4j.type.primitive;

import java.util.Arrays;

/**
 * BACnet4J's OctetString extends Primitive; this stub only wraps the array.
 */
public class OctetString {
    private final byte[] value;

    public OctetString(byte[] value) {
        this.value = value;
    }

    public byte[] getBytes() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OctetString && Arrays.equals(value, ((OctetString) o).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : value)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
