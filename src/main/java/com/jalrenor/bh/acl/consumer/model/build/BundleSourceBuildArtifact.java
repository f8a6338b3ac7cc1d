/*
 * Immutable Lombok value holding an artifact's name, repository path and checksum, created through
 * its generated builder.
 */
package com.jalrenor.bh.acl.consumer.model.build;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class BundleSourceBuildArtifact {
    String name;
    String repoPath;
    String checksum;
}
