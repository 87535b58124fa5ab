// Stand-in for BACnet4J's Service: empty, only so that the proxies compile and callers can pass one.
package com.serotonin.bacnet4j.service;

public class Service {
}
