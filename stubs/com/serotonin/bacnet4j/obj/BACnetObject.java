// Stand-in for BACnet4J's BACnetObject: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.obj;

public class BACnetObject {
}
