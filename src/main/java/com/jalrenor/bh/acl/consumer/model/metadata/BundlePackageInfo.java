package com.jalrenor.bh.acl.consumer.model.metadata;

import lombok.Builder;
import lombok.Value;

/*
This class represents the package name and version of a bundle package
 */
@Value
@Builder
public class BundlePackageInfo {
    /**
     * Lombok's builder leaves any field not set to null.
     */
    String packageName;
    String packageVersion;
}
