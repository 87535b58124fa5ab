// Stand-in for BACnet4J's EventState: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.type.enumerated;

public class EventState {
}
