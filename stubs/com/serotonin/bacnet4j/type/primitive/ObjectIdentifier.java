// Stand-in for BACnet4J's ObjectIdentifier: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.type.primitive;

public class ObjectIdentifier {
}
