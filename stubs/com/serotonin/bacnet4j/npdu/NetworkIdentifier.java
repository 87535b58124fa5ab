// Stand-in for BACnet4J's NetworkIdentifier: names the port that a network runs on.
package com.serotonin.bacnet4j.npdu;

public class NetworkIdentifier {
    private final String id;

    public NetworkIdentifier(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
