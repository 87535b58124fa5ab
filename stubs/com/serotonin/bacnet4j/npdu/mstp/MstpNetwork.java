// Stand-in for BACnet4J's MstpNetwork: the network layer over one MS/TP node (see MstpNode). MAC
// addresses are the nodes' one-byte stations.
package com.serotonin.bacnet4j.npdu.mstp;

import com.serotonin.bacnet4j.enums.MaxApduLength;
import com.serotonin.bacnet4j.npdu.NPDU;
import com.serotonin.bacnet4j.npdu.NetworkIdentifier;
import com.serotonin.bacnet4j.transport.Transport;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.primitive.OctetString;
import com.serotonin.bacnet4j.util.sero.ByteQueue;

/**
 * BACnet4J's MstpNetwork extends Network; this stub extends nothing, so proxy-super reaches only
 * the methods written here.
 */
public class MstpNetwork {
    private final MstpNode node;
    private final int localNetworkNumber;
    private Transport transport;

    public MstpNetwork(MstpNode node) {
        this(node, 0);
    }

    public MstpNetwork(MstpNode node, int localNetworkNumber) {
        this.node = node;
        this.localNetworkNumber = localNetworkNumber;
    }

    public MstpNode getNode() {
        return node;
    }

    public int getLocalNetworkNumber() {
        return localNetworkNumber;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public NetworkIdentifier getNetworkIdentifier() {
        return new NetworkIdentifier(node.getPortId());
    }

    public MaxApduLength getMaxApduLength() {
        return MaxApduLength.UP_TO_480;
    }

    public void initialize(Transport transport) {
        this.transport = transport;
        node.start(this);
    }

    public void terminate() {
        node.stop();
    }

    public long getBytesIn() {
        return node.getBytesIn();
    }

    public long getBytesOut() {
        return node.getBytesOut();
    }

    public Address getAddress(byte station) {
        return new Address(localNetworkNumber, new OctetString(new byte[] { station }));
    }

    public Address getLoopbackAddress() {
        return getAddress(node.getThisStation());
    }

    public Address[] getAllLocalAddresses() {
        return new Address[] { getLoopbackAddress() };
    }

    public OctetString getBroadcastMAC() {
        return new OctetString(new byte[] { (byte) 0xFF });
    }

    public boolean isThisNetwork(Address address) {
        return address.getNetworkNumber() == localNetworkNumber && address.getMacAddress().getBytes().length == 1;
    }

    public OctetString getDestination(Address recipient, OctetString link) {
        return link != null ? link : recipient.getMacAddress();
    }

    /**
     * BACnet4J's MS/TP master queues frames until it holds the token; this stub hands the data to
     * the node at once and uses only the first MAC byte.
     */
    public void sendNPDU(Address recipient, OctetString router, ByteQueue npdu, boolean broadcast, boolean expectsReply) {
        OctetString destination = broadcast ? getBroadcastMAC() : getDestination(recipient, router);
        node.send(destination.getBytes()[0], npdu.popAll());
    }

    public void sendTestRequest(byte destination) {
        node.send(destination, new byte[0]);
    }

    public void handleIncomingData(ByteQueue queue, OctetString linkService) {
        NPDU npdu = handleIncomingDataImpl(queue, linkService);
        if (npdu != null)
            transport.incoming(npdu);
    }

    public NPDU handleIncomingDataImpl(ByteQueue queue, OctetString linkService) {
        return parseNpduData(queue, linkService);
    }

    /** The sender's address is its station on the local network. */
    public NPDU parseNpduData(ByteQueue queue, OctetString linkService) {
        return new NPDU(new Address(localNetworkNumber, linkService), queue);
    }
}
