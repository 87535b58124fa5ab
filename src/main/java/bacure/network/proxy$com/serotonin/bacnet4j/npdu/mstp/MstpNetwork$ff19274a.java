/*
 * Wraps MstpNetwork so that each listed network operation, from sending and parsing NPDUs to
 * address and byte-counter queries, can be replaced per instance by a Clojure function. Every
 * override fetches the function stored under its method name in __clojureFnMap, calls it with this
 * and the original arguments, and casts or converts the result to the declared return type. With
 * no function installed it defers to the superclass. The map is null after construction and is set
 * later through __initClojureFnMappings, after which __updateClojureFnMappings may merge more
 * entries. The methods wrapped in try blocks pass every throwable through rethrow$, so they keep
 * their undeclared signatures.
 */
package bacure.network.proxy$com.serotonin.bacnet4j.npdu.mstp;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.serotonin.bacnet4j.enums.MaxApduLength;
import com.serotonin.bacnet4j.npdu.NPDU;
import com.serotonin.bacnet4j.npdu.NetworkIdentifier;
import com.serotonin.bacnet4j.npdu.mstp.MstpNetwork;
import com.serotonin.bacnet4j.npdu.mstp.MstpNode;
import com.serotonin.bacnet4j.transport.Transport;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.primitive.OctetString;
import com.serotonin.bacnet4j.util.sero.ByteQueue;

public class MstpNetwork$ff19274a extends MstpNetwork implements IProxy {
    /**
     * Volatile so that a map installed on one thread is seen by the network's other threads; each
     * method reads it once into a local.
     */
    private volatile IPersistentMap __clojureFnMap;
    
    public MstpNetwork$ff19274a(final MstpNode node) {
        // The function map is still null here, so any overridden method that the superclass
        // constructor calls takes the superclass path.
        super(node);
    }
    
    public MstpNetwork$ff19274a(final MstpNode node, final int localNetworkNumber) {
        // localNetworkNumber goes straight to the superclass. A getLocalNetworkNumber function
        // installed later still takes precedence whenever that method is called.
        super(node, localNetworkNumber);
    }
    
    public void __initClojureFnMappings(final IPersistentMap m) {
        // Must run before __updateClojureFnMappings; until it does, every lookup returns null and
        // all methods use the superclass.
        this.__clojureFnMap = m;
    }
    
    public void __updateClojureFnMappings(final IPersistentMap m) {
        // Merges m into the current map, with m's keys winning on a clash. If the current map is
        // still null, this throws NullPointerException.
        this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons((Object)m);
    }
    
    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }
    
    public void initialize(final Transport transport) {
        try {
            // Any throwable from the function or from super.initialize, checked ones included,
            // leaves through rethrow$ without being wrapped.
            final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"initialize");
            if (fn != null) {
                ((IFn)fn).invoke((Object)this, (Object)transport);
            }
            else {
                super.initialize(transport);
            }
        }
        catch (final Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public int getLocalNetworkNumber() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getLocalNetworkNumber");
        // Any Number is accepted and narrowed with intValue, so a Clojure long outside int range
        // wraps silently instead of failing.
        return (fn != null) ? ((Number)((IFn)fn).invoke((Object)this)).intValue() : super.getLocalNetworkNumber();
    }
    
    public void sendTestRequest(final byte destination) {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"sendTestRequest");
        // destination is boxed to a java.lang.Byte, so the function sees a Byte rather than a
        // Clojure Long.
        if (fn != null) {
            ((IFn)fn).invoke((Object)this, (Object)destination);
        }
        else {
            super.sendTestRequest(destination);
        }
    }
    
    public boolean isThisNetwork(final Address address) {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"isThisNetwork");
        // The result is unboxed from Boolean: nil gives NullPointerException and a non-Boolean
        // gives ClassCastException.
        return (fn != null) ? ((Boolean)((IFn)fn).invoke((Object)this, (Object)address)) : super.isThisNetwork(address);
    }
    
    public int hashCode() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"hashCode");
        return (fn != null) ? ((Number)((IFn)fn).invoke((Object)this)).intValue() : super.hashCode();
    }
    
    public OctetString getBroadcastMAC() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getBroadcastMAC");
        // Nil passes through as a null OctetString; any other non-OctetString type fails the cast.
        return (fn != null) ? ((OctetString)((IFn)fn).invoke((Object)this)) : super.getBroadcastMAC();
    }
    
    public long getBytesIn() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getBytesIn");
        // Counters accept any Number and convert it through longValue, so an Integer or a Long
        // both work.
        return (fn != null) ? ((Number)((IFn)fn).invoke((Object)this)).longValue() : super.getBytesIn();
    }
    
    public boolean equals(final Object obj) {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"equals");
        return (fn != null) ? ((Boolean)((IFn)fn).invoke((Object)this, (Object)obj)).booleanValue() : super.equals(obj);
    }
    
    public Transport getTransport() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getTransport");
        return (fn != null) ? ((Transport)((IFn)fn).invoke((Object)this)) : super.getTransport();
    }
    
    public void setTransport(final Transport transport) {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"setTransport");
        if (fn != null) {
            ((IFn)fn).invoke((Object)this, (Object)transport);
        }
        else {
            super.setTransport(transport);
        }
    }
    
    public NPDU handleIncomingDataImpl(final ByteQueue queue, final OctetString linkService) {
        try {
            final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"handleIncomingDataImpl");
            // The function must return an NPDU or nil. Anything else throws ClassCastException
            // inside the try, and rethrow$ passes that on.
            return (fn != null) ? ((NPDU)((IFn)fn).invoke((Object)this, (Object)queue, (Object)linkService)) : super.handleIncomingDataImpl(queue, linkService);
        }
        catch (final Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public MaxApduLength getMaxApduLength() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getMaxApduLength");
        return (fn != null) ? ((MaxApduLength)((IFn)fn).invoke((Object)this)) : super.getMaxApduLength();
    }
    
    public Address[] getAllLocalAddresses() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getAllLocalAddresses");
        // The cast needs a real Java Address array, such as one built with into-array; a Clojure
        // vector throws ClassCastException.
        return (fn != null) ? ((Address[])((IFn)fn).invoke((Object)this)) : super.getAllLocalAddresses();
    }
    
    public Address getAddress(final byte station) {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getAddress");
        // station is boxed to a Byte in the same way as destination in sendTestRequest.
        return (fn != null) ? ((Address)((IFn)fn).invoke((Object)this, (Object)station)) : super.getAddress(station);
    }
    
    public long getBytesOut() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getBytesOut");
        return (fn != null) ? ((Number)((IFn)fn).invoke((Object)this)).longValue() : super.getBytesOut();
    }
    
    public void handleIncomingData(final ByteQueue queue, final OctetString linkService) {
        // This method and handleIncomingDataImpl are looked up under separate keys, so installing
        // a function for one leaves the other on the superclass path.
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"handleIncomingData");
        if (fn != null) {
            ((IFn)fn).invoke((Object)this, (Object)queue, (Object)linkService);
        }
        else {
            super.handleIncomingData(queue, linkService);
        }
    }
    
    public String toString() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"toString");
        return (fn != null) ? ((String)((IFn)fn).invoke((Object)this)) : super.toString();
    }
    
    public NetworkIdentifier getNetworkIdentifier() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getNetworkIdentifier");
        return (fn != null) ? ((NetworkIdentifier)((IFn)fn).invoke((Object)this)) : super.getNetworkIdentifier();
    }
    
    public NPDU parseNpduData(final ByteQueue queue, final OctetString linkService) {
        try {
            final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"parseNpduData");
            return (fn != null) ? ((NPDU)((IFn)fn).invoke((Object)this, (Object)queue, (Object)linkService)) : super.parseNpduData(queue, linkService);
        }
        catch (final Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public MstpNode getNode() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getNode");
        return (fn != null) ? ((MstpNode)((IFn)fn).invoke((Object)this)) : super.getNode();
    }
    
    public OctetString getDestination(final Address recipient, final OctetString link) {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getDestination");
        // The function receives this, recipient and link, in that order.
        return (fn != null) ? ((OctetString)((IFn)fn).invoke((Object)this, (Object)recipient, (Object)link)) : super.getDestination(recipient, link);
    }
    
    public Object clone() {
        try {
            final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"clone");
            // super.clone may throw a checked exception that this signature does not declare, so
            // the catch forwards it through rethrow$.
            return (fn != null) ? ((IFn)fn).invoke((Object)this) : super.clone();
        }
        catch (final Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public Address getLoopbackAddress() {
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"getLoopbackAddress");
        return (fn != null) ? ((Address)((IFn)fn).invoke((Object)this)) : super.getLoopbackAddress();
    }
    
    public void sendNPDU(final Address recipient, final OctetString router, final ByteQueue npdu, final boolean broadcast, final boolean expectsReply) {
        try {
            final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"sendNPDU");
            // Both flags are boxed to Boolean, so the function gets six arguments: this,
            // recipient, router, npdu and two Booleans.
            if (fn != null) {
                ((IFn)fn).invoke((Object)this, (Object)recipient, (Object)router, (Object)npdu, (Object)broadcast, (Object)expectsReply);
            }
            else {
                super.sendNPDU(recipient, router, npdu, broadcast, expectsReply);
            }
        }
        catch (final Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public void terminate() {
        // When a function is installed, super.terminate does not run at all; this holds for every
        // override in this class.
        final Object fn = RT.get((Object)this.__clojureFnMap, (Object)"terminate");
        if (fn != null) {
            ((IFn)fn).invoke((Object)this);
        }
        else {
            super.terminate();
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type exists only so that callers can write throw rethrow$(...).
        throw (T)thrown;
    }
}
