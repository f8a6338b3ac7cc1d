/*
 * Immutable Lombok value holding a dependency's id, repository path and checksum, created through
 * its generated builder.
 */
package com.jalrenor.bh.acl.consumer.model.build;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class BundleSourceBuildDependency {
    String id;
    String repoPath;
    String checksum;
}
