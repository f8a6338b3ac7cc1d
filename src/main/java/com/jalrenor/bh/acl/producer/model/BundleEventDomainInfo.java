package com.jalrenor.bh.acl.producer.model;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * An event domain and the event types published in it.
 */
@Value
@Builder
public class BundleEventDomainInfo {
    String domain;
    List<String> eventTypes;
}
