/*
 * Immutable, builder-created value pairing bundle package info with a duplicate-free set of
 * strings.
 */
package com.jalrenor.bh.acl.consumer.model.metadata;

import java.util.Set;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class BundlePackageMetadata {
    BundlePackageInfo bundlePackageInfo;
    Set<String> versionArtifacts;
}
