package com.jalrenor.bh.acl.consumer.model.callhome;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * A report for the Call Home service: the features in use.
 */
@Value
@Builder
public class BundleReport {
    List<BundleFeature> features;
}
