;; Makes both proxies as a caller does, with `proxy` in the namespaces that their packages name.

(ns bacure.events
  (:import (com.serotonin.bacnet4j RemoteDevice)
           (com.serotonin.bacnet4j.event DeviceEventAdapter)
           (com.serotonin.bacnet4j.type.constructed PropertyValue)))

(def listener
  (proxy [DeviceEventAdapter] []
    (iAmReceived [d] (println "I-Am from" (System/identityHashCode d)))
    (allowPropertyWrite [from obj pv] (some? pv))))

(defn where [c] (str (.. c getProtectionDomain getCodeSource getLocation))) ; "" for a generated proxy
(println "listener:" (.getName (class listener)) "from" (where (class listener)))
(.iAmReceived listener (RemoteDevice.))
(.iAmReceived listener (RemoteDevice.))
(.iHaveReceived listener (RemoteDevice.) nil) ; no function: the adapter's, which does nothing
(println "write with a value allowed:" (.allowPropertyWrite listener nil nil (PropertyValue.)))
(println "write without a value allowed:" (.allowPropertyWrite listener nil nil nil))
(update-proxy listener {"allowPropertyWrite" nil})
(println "without the function, allowed:" (.allowPropertyWrite listener nil nil nil))

(ns bacure.network
  (:import (com.serotonin.bacnet4j.npdu.mstp MstpNetwork MstpNode)
           (com.serotonin.bacnet4j.transport Transport)
           (com.serotonin.bacnet4j.util.sero ByteQueue)
           (java.util ArrayList)))

(defn printing-transport [who]
  (reify Transport
    (incoming [_ npdu] (println who "received" (str npdu)))))

(def line (ArrayList.))
(def network
  (proxy [MstpNetwork] [(MstpNode. "COM1" line 1) 5]
    (sendNPDU [recipient router npdu broadcast expects-reply]
      (println "sending" (str npdu) "to" (if broadcast "all" (str recipient)))
      (proxy-super sendNPDU recipient router npdu broadcast expects-reply))
    (terminate []
      (println "terminating")
      (proxy-super terminate))))
(def other (MstpNetwork. (MstpNode. "COM2" line 2)))

(println "network:" (.getName (class network)) "from" (bacure.events/where (class network)))
(.initialize network (printing-transport "node 1"))
(.initialize other (printing-transport "node 2"))
(.sendNPDU network (.getAddress network 2) nil (ByteQueue. (byte-array [1 2 3])) false false)
(.sendNPDU other nil nil (ByteQueue. (byte-array [4 5])) true false)
(println "node 1 bytes out:" (.getBytesOut network) "in:" (.getBytesIn network))
(.terminate network)
