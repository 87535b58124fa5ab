// Stand-in for BACnet4J's RemoteObject: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j;

public class RemoteObject {
}
