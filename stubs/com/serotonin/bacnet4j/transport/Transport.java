// Stand-in for BACnet4J's Transport: what a network hands the messages it receives to. The caller
// hands one in.
package com.serotonin.bacnet4j.transport;

import com.serotonin.bacnet4j.npdu.NPDU;

public interface Transport {
    void incoming(NPDU npdu);
}
