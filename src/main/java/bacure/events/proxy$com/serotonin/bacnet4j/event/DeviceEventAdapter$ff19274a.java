/*
 * Lets Clojure functions stand in for the DeviceEventAdapter callbacks on one instance. Each
 * override looks up a function in __clojureFnMap under its own method name. If it finds one, it
 * calls it with this object first and the original arguments after; otherwise the superclass
 * method runs. The map is installed with __initClojureFnMappings and can later be merged with
 * __updateClojureFnMappings, so init must come before any update. Until a map is set, RT.get on
 * the null map yields null and every callback falls back to the superclass.
 */
package bacure.events.proxy$com.serotonin.bacnet4j.event;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.serotonin.bacnet4j.RemoteDevice;
import com.serotonin.bacnet4j.RemoteObject;
import com.serotonin.bacnet4j.event.DeviceEventAdapter;
import com.serotonin.bacnet4j.obj.BACnetObject;
import com.serotonin.bacnet4j.service.Service;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.constructed.Choice;
import com.serotonin.bacnet4j.type.constructed.DateTime;
import com.serotonin.bacnet4j.type.constructed.PropertyValue;
import com.serotonin.bacnet4j.type.constructed.SequenceOf;
import com.serotonin.bacnet4j.type.constructed.TimeStamp;
import com.serotonin.bacnet4j.type.enumerated.EventState;
import com.serotonin.bacnet4j.type.enumerated.EventType;
import com.serotonin.bacnet4j.type.enumerated.MessagePriority;
import com.serotonin.bacnet4j.type.enumerated.NotifyType;
import com.serotonin.bacnet4j.type.notificationParameters.NotificationParameters;
import com.serotonin.bacnet4j.type.primitive.CharacterString;
import com.serotonin.bacnet4j.type.primitive.ObjectIdentifier;
import com.serotonin.bacnet4j.type.primitive.UnsignedInteger;

public class DeviceEventAdapter$ff19274a extends DeviceEventAdapter implements IProxy {
    /**
     * Each method reads this field once into a local, so one call sees one consistent mapping even
     * if the map is swapped during the call. Volatile makes a newly installed map visible to other
     * threads without locking.
     */
    private volatile IPersistentMap __clojureFnMap;
    
    public void __initClojureFnMappings(IPersistentMap m) {
        // Replaces the whole mapping; passing null returns every callback to superclass behaviour.
        __clojureFnMap = m;
    }
    
    public void __updateClojureFnMappings(IPersistentMap m) {
        // Consing a map onto a persistent map adds its entries, and keys in m override old ones:
        // {"toString" f} followed by cons {"toString" g} leaves g. This throws
        // NullPointerException if called before __initClojureFnMappings, because the field is
        // still null.
        __clojureFnMap = (IPersistentMap)__clojureFnMap.cons(m);
    }
    
    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }
    
    public void textMessageReceived(final ObjectIdentifier textMessageSourceDevice, final Choice messageClass, final MessagePriority messagePriority, final CharacterString message) {
        // Keys are plain method-name strings, so the function stored here must accept five
        // arguments: this plus the four message arguments.
        final Object fn = RT.get(this.__clojureFnMap, "textMessageReceived");
        if (fn != null) {
            ((IFn)fn).invoke(this, textMessageSourceDevice, messageClass, messagePriority, message);
        }
        else {
            super.textMessageReceived(textMessageSourceDevice, messageClass, messagePriority, message);
        }
    }
    
    public void iAmReceived(final RemoteDevice d) {
        final Object fn = RT.get(this.__clojureFnMap, "iAmReceived");
        if (fn != null) {
            ((IFn)fn).invoke(this, d);
        }
        else {
            super.iAmReceived(d);
        }
    }
    
    public void synchronizeTime(final Address from, final DateTime dateTime, final boolean utc) {
        final Object fn = RT.get(this.__clojureFnMap, "synchronizeTime");
        // utc is boxed to a Boolean before it is passed to the function.
        if (fn != null) {
            ((IFn)fn).invoke(this, from, dateTime, utc);
        }
        else {
            super.synchronizeTime(from, dateTime, utc);
        }
    }
    
    public int hashCode() {
        final Object fn = RT.get(this.__clojureFnMap, "hashCode");
        // The result only needs to be a Number, so a Clojure long such as 42 becomes int 42
        // through intValue. A nil result throws NullPointerException.
        return (fn != null) ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
    }
    
    public void covNotificationReceived(final UnsignedInteger subscriberProcessIdentifier, final ObjectIdentifier initiatingDeviceIdentifier, final ObjectIdentifier monitoredObjectIdentifier, final UnsignedInteger timeRemaining, final SequenceOf<PropertyValue> listOfValues) {
        final Object fn = RT.get(this.__clojureFnMap, "covNotificationReceived");
        if (fn != null) {
            ((IFn)fn).invoke(this, subscriberProcessIdentifier, initiatingDeviceIdentifier, monitoredObjectIdentifier, timeRemaining, listOfValues);
        }
        else {
            super.covNotificationReceived(subscriberProcessIdentifier, initiatingDeviceIdentifier, monitoredObjectIdentifier, timeRemaining, listOfValues);
        }
    }
    
    public boolean allowPropertyWrite(final Address from, final BACnetObject obj, final PropertyValue pv) {
        final Object fn = RT.get(this.__clojureFnMap, "allowPropertyWrite");
        // The cast unboxes through Boolean, so the function must return a Java Boolean. Nil throws
        // NullPointerException and any other type throws ClassCastException.
        return (fn != null) ? (boolean)((IFn)fn).invoke(this, from, obj, pv) : super.allowPropertyWrite(from, obj, pv);
    }
    
    public boolean equals(final Object obj) {
        final Object fn = RT.get(this.__clojureFnMap, "equals");
        // The same unboxing applies as in allowPropertyWrite, so the function must return true or
        // false, never nil.
        return (fn != null) ? (boolean)((IFn)fn).invoke(this, obj) : super.equals(obj);
    }
    
    public void propertyWritten(final Address from, final BACnetObject obj, final PropertyValue pv) {
        final Object fn = RT.get(this.__clojureFnMap, "propertyWritten");
        if (fn != null) {
            ((IFn)fn).invoke(this, from, obj, pv);
        }
        else {
            super.propertyWritten(from, obj, pv);
        }
    }
    
    public void requestReceived(final Address from, final Service service) {
        final Object fn = RT.get(this.__clojureFnMap, "requestReceived");
        if (fn != null) {
            ((IFn)fn).invoke(this, from, service);
        }
        else {
            super.requestReceived(from, service);
        }
    }
    
    public String toString() {
        final Object fn = RT.get(this.__clojureFnMap, "toString");
        // A nil result is returned as null, while any non-String result throws ClassCastException.
        return (fn != null) ? ((String)((IFn)fn).invoke(this)) : super.toString();
    }
    
    public void eventNotificationReceived(final UnsignedInteger processIdentifier, final ObjectIdentifier initiatingDeviceIdentifier, final ObjectIdentifier eventObjectIdentifier, final TimeStamp timeStamp, final UnsignedInteger notificationClass, final UnsignedInteger priority, final EventType eventType, final CharacterString messageText, final NotifyType notifyType, final com.serotonin.bacnet4j.type.primitive.Boolean ackRequired, final EventState fromState, final EventState toState, final NotificationParameters eventValues) {
        final Object fn = RT.get(this.__clojureFnMap, "eventNotificationReceived");
        // The function receives fourteen arguments: this, followed by the thirteen notification
        // fields in declaration order.
        if (fn != null) {
            ((IFn)fn).invoke(this, processIdentifier, initiatingDeviceIdentifier, eventObjectIdentifier, timeStamp, notificationClass, priority, eventType, messageText, notifyType, ackRequired, fromState, toState, eventValues);
        }
        else {
            super.eventNotificationReceived(processIdentifier, initiatingDeviceIdentifier, eventObjectIdentifier, timeStamp, notificationClass, priority, eventType, messageText, notifyType, ackRequired, fromState, toState, eventValues);
        }
    }
    
    public void listenerException(final Throwable e) {
        final Object fn = RT.get(this.__clojureFnMap, "listenerException");
        if (fn != null) {
            ((IFn)fn).invoke(this, e);
        }
        else {
            super.listenerException(e);
        }
    }
    
    public void iHaveReceived(final RemoteDevice d, final RemoteObject o) {
        final Object fn = RT.get(this.__clojureFnMap, "iHaveReceived");
        if (fn != null) {
            ((IFn)fn).invoke(this, d, o);
        }
        else {
            super.iHaveReceived(d, o);
        }
    }
    
    public Object clone() {
        try {
            final Object fn = RT.get(this.__clojureFnMap, "clone");
            // super.clone may throw a checked exception that this signature does not declare, so
            // the catch sends it, and anything the function throws, through rethrow$ unchanged.
            return (fn != null) ? ((IFn)fn).invoke(this) : super.clone();
        }
        catch (final Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The RuntimeException return type is never actually produced; it lets callers write throw
        // rethrow$(...) so the catch block ends there for the compiler. The cast to T is erased,
        // so the original throwable propagates with its own stack trace.
        throw (T)thrown;
    }
}
