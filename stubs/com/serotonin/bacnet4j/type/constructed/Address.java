// Stand-in for BACnet4J's Address: a network number and a MAC address.
package com.serotonin.bacnet4j.type.constructed;

import com.serotonin.bacnet4j.type.primitive.OctetString;

/**
 * BACnet4J's Address extends BaseType; this stub only holds the two values.
 */
public class Address {
    private final int networkNumber;
    private final OctetString macAddress;

    public Address(int networkNumber, OctetString macAddress) {
        this.networkNumber = networkNumber;
        this.macAddress = macAddress;
    }

    public int getNetworkNumber() {
        return networkNumber;
    }

    public OctetString getMacAddress() {
        return macAddress;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Address && networkNumber == ((Address) o).networkNumber
                && macAddress.equals(((Address) o).macAddress);
    }

    @Override
    public int hashCode() {
        return 31 * networkNumber + macAddress.hashCode();
    }

    @Override
    public String toString() {
        return networkNumber + ":" + macAddress;
    }
}
