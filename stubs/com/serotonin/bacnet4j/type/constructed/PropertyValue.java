// Stand-in for BACnet4J's PropertyValue: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.type.constructed;

public class PropertyValue {
}
