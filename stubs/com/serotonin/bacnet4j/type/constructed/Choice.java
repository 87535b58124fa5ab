// Stand-in for BACnet4J's Choice: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.type.constructed;

public class Choice {
}
