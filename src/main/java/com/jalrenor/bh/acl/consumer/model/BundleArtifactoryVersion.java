package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.Value;

/**
 * The running version of the host repository manager.
 */
@Value
@Builder
public class BundleArtifactoryVersion {
    String version;
}
