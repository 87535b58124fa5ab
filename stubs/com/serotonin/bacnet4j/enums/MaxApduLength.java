// Stand-in for BACnet4J's MaxApduLength: only the length that an MS/TP network reports.
package com.serotonin.bacnet4j.enums;

public enum MaxApduLength {
    UP_TO_480
}
