/*
 * Immutable, builder-created value pairing a feature identifier with its named attribute values.
 */
package com.jalrenor.bh.acl.consumer.model.callhome;

import java.util.Map;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class BundleFeature {
    String featureId;
    Map<String, Object> attributes;

}
