// Stand-in for BACnet4J's NotificationParameters: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.type.notificationParameters;

public class NotificationParameters {
}
