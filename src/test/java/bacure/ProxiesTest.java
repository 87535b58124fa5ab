/*
 * Drives Clojure proxies of DeviceEventAdapter and MstpNetwork from Java and checks what their
 * functions receive and return. A class-level setup creates the two namespaces once. Each test
 * then evaluates Clojure source through clj in one of them and calls the resulting proxy like any
 * Java object. Functions record into Java lists the test hands in, and the MS/TP test passes real
 * frames between two nodes sharing one line list.
 */
package bacure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bacure.events.proxy$com.serotonin.bacnet4j.event.DeviceEventAdapter$ff19274a;
import bacure.network.proxy$com.serotonin.bacnet4j.npdu.mstp.MstpNetwork$ff19274a;
import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.Reflector;
import com.serotonin.bacnet4j.event.DeviceEventAdapter;
import com.serotonin.bacnet4j.npdu.NPDU;
import com.serotonin.bacnet4j.npdu.mstp.MstpNetwork;
import com.serotonin.bacnet4j.npdu.mstp.MstpNode;
import com.serotonin.bacnet4j.type.constructed.Address;
import com.serotonin.bacnet4j.type.primitive.OctetString;
import com.serotonin.bacnet4j.util.sero.ByteQueue;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;

/** Makes the proxies as callers do, with `proxy` in the namespaces that the classes' packages name. */
public class ProxiesTest {
    /**
     * update-proxy merges a map from method name to function into a live proxy's mappings; a nil
     * value keeps the key but lets the superclass method run again.
     */
    private static final IFn UPDATE_PROXY = Clojure.var("clojure.core", "update-proxy");

    @BeforeClass
    public static void namespaces() {
        // Both namespaces must exist, with clojure.core referred and the class imported, before
        // clj enters them: in-ns alone would make a bare namespace where proxy and the short class
        // names do not resolve.
        clj("user", """
                (ns bacure.events (:import (com.serotonin.bacnet4j.event DeviceEventAdapter)))
                (ns bacure.network (:import (com.serotonin.bacnet4j.npdu.mstp MstpNetwork)))""");
    }

    private static Object clj(String ns, String code) {
        // load-string evaluates the forms in order and returns the last value; the leading in-ns
        // holds only for this string, and proxy takes its class's package from that namespace.
        return Clojure.var("clojure.core", "load-string").invoke("(in-ns '" + ns + ")\n" + code);
    }

    /**
     * Gives true for boolean, an Address on network 1 with MAC 09 since Address has no no-argument
     * constructor, an Exception for Throwable, and otherwise calls the public no-argument
     * constructor.
     */
    private static Object instanceOf(Class<?> type) throws Exception {
        if (type == boolean.class)
            return true;
        if (type == Address.class)
            return new Address(1, new OctetString(new byte[] { 9 }));
        return type == Throwable.class ? new Exception() : type.getConstructor().newInstance();
    }

    @Test
    public void deviceEventsReachTheirFunctionsWithTheListenerAndEveryArgument() throws Exception {
        List<List<Object>> calls = new ArrayList<>();
        // Every void method except listenerException gets a function appending [name this & args];
        // proxy functions receive the proxy first, so each record is the name, the listener, then
        // the arguments.
        DeviceEventAdapter listener = (DeviceEventAdapter) ((IFn) clj("bacure.events", """
                (fn [calls]
                  (let [callbacks (for [m (.getDeclaredMethods DeviceEventAdapter)
                                        :when (= Void/TYPE (.getReturnType m))
                                        :when (not= "listenerException" (.getName m))]
                                    (.getName m))]
                    (init-proxy (proxy [DeviceEventAdapter] [])
                                (into {} (for [n callbacks]
                                           [n (fn [& args] (.add calls (into [n] args)))])))))""")).invoke(calls);
        // proxy names its class after the current namespace and the superclass and loads an
        // existing class of that name before generating one, so this is the imported class itself.
        assertSame(DeviceEventAdapter$ff19274a.class, listener.getClass());

        List<List<Object>> expected = new ArrayList<>();
        for (Method m : DeviceEventAdapter.class.getDeclaredMethods()) {
            if (m.getReturnType() != void.class)
                continue;
            Object[] args = new Object[m.getParameterCount()];
            for (int i = 0; i < args.length; i++)
                args[i] = instanceOf(m.getParameterTypes()[i]);
            m.invoke(listener, args); // listenerException has no function: the adapter's, doing nothing
            if (!m.getName().equals("listenerException")) {
                List<Object> call = new ArrayList<>(List.of(m.getName(), listener));
                call.addAll(Arrays.asList(args));
                expected.add(call);
            }
        }
        // Nine void methods are declared, and dropping listenerException leaves 8;
        // allowPropertyWrite returns boolean and is skipped.
        assertEquals(8, expected.size());
        assertEquals(expected, calls);
    }

    @Test
    public void propertyWritesAreAllowedByTheFunctionElseByTheAdapter() {
        // With a function its result decides, and (some? nil) is false; with none, the adapter's
        // true comes back.
        DeviceEventAdapter refusing = (DeviceEventAdapter) clj("bacure.events",
                "(proxy [DeviceEventAdapter] [] (allowPropertyWrite [from obj pv] (some? pv)))");
        assertFalse(refusing.allowPropertyWrite(null, null, null));
        assertTrue(((DeviceEventAdapter) clj("bacure.events", "(proxy [DeviceEventAdapter] [])"))
                .allowPropertyWrite(null, null, null));
    }

    @Test
    public void mstpNetworkSendsThroughItsNodeWithFunctionsReplacingMethods() {
        List<MstpNode> line = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        // [node 5] selects the two-argument constructor, so this network's number is 5; sendNPDU
        // records and then runs the superclass method through proxy-super, while terminate only
        // records.
        MstpNetwork network = (MstpNetwork) ((IFn) clj("bacure.network", """
                (fn [node calls]
                  (proxy [MstpNetwork] [node 5]
                    (sendNPDU [recipient router npdu broadcast expects-reply]
                      (.add calls "sendNPDU")
                      (proxy-super sendNPDU recipient router npdu broadcast expects-reply))
                    (terminate [] (.add calls "terminate"))))""")).invoke(new MstpNode("COM1", line, (byte) 1), calls);
        assertSame(MstpNetwork$ff19274a.class, network.getClass());
        MstpNetwork other = new MstpNetwork(new MstpNode("COM2", line, (byte) 2));
        List<NPDU> atNetwork = new ArrayList<>();
        List<NPDU> atOther = new ArrayList<>();
        network.initialize(atNetwork::add);
        other.initialize(atOther::add);

        // getAddress(2) gives 5:02, so only station 2 receives the frame, and its network,
        // numbered 0, records the sender as 0:01.
        network.sendNPDU(network.getAddress((byte) 2), null, new ByteQueue(new byte[] { 1, 2, 3 }), false, false);
        network.terminate(); // its function does not call the superclass: the node stays on the line
        // Broadcast 0xFF reaches every other node on the line, here station 1, whose network
        // numbers the sender 5:02.
        other.sendNPDU(null, null, new ByteQueue(new byte[] { 4 }), true, false);

        assertEquals(List.of("sendNPDU", "terminate"), calls);
        assertEquals(new Address(0, new OctetString(new byte[] { 1 })), atOther.get(0).getFrom());
        assertEquals("[010203]", atOther.get(0).getQueue().toString());
        assertEquals(new Address(5, new OctetString(new byte[] { 2 })), atNetwork.get(0).getFrom());
    }

    @Test
    public void updateProxyMergesFunctionsOnALiveProxyAndNilRestoresTheSuperclass() {
        String functions = "(toString [] \"first\") (hashCode [] 7) (equals [o] true) (clone [] :copy))";
        for (Object proxy : List.of(clj("bacure.events", "(proxy [DeviceEventAdapter] [] " + functions),
                clj("bacure.network", "(proxy [MstpNetwork] [nil] " + functions))) {
            UPDATE_PROXY.invoke(proxy, clj("user", "{\"toString\" (fn [this] \"second\")}"));
            assertEquals("second", proxy.toString());
            assertEquals(7, proxy.hashCode());
            assertTrue(proxy.equals(null));
            // The variable is typed Object, whose clone is protected, so the call goes through
            // Reflector on the runtime class.
            assertEquals(Clojure.read(":copy"), Reflector.invokeInstanceMethod(proxy, "clone", new Object[0]));

            UPDATE_PROXY.invoke(proxy, clj("user", "{\"toString\" nil}"));
            // With toString mapped to nil, Object's toString runs: class name, @, then hashCode in
            // hex, which the function still fixes at 7.
            assertTrue(proxy.toString().endsWith("$ff19274a@" + Integer.toHexString(7)));
            Map<?, ?> mappings = (Map<?, ?>) Clojure.var("clojure.core", "proxy-mappings").invoke(proxy);
            assertEquals(4, mappings.size());
        }
    }

    // What the jobs rest on: exceptions pass unchanged, and results of the wrong kind throw.

    @Test
    public void errorPaths() {
        // initialize declares no checked exception, yet the function's IOException comes out
        // unwrapped.
        MstpNetwork failing = (MstpNetwork) clj("bacure.network",
                "(proxy [MstpNetwork] [nil] (initialize [transport] (throw (java.io.IOException. \"no port\"))))");
        assertEquals("no port", assertThrows(IOException.class, () -> failing.initialize(null)).getMessage());

        DeviceEventAdapter$ff19274a plain = (DeviceEventAdapter$ff19274a) clj("bacure.events", "(proxy [DeviceEventAdapter] [])");
        assertThrows(CloneNotSupportedException.class, plain::clone);

        // Built with new rather than proxy, the instance never had init-proxy, so update-proxy has
        // no mappings to merge into.
        assertThrows(NullPointerException.class,
                () -> UPDATE_PROXY.invoke(new DeviceEventAdapter$ff19274a(), clj("user", "{}")));

        DeviceEventAdapter answersNil = (DeviceEventAdapter) clj("bacure.events",
                "(proxy [DeviceEventAdapter] [] (allowPropertyWrite [from obj pv] nil))");
        // nil cannot become the primitive boolean the method returns.
        assertThrows(NullPointerException.class, () -> answersNil.allowPropertyWrite(null, null, null));
    }
}
