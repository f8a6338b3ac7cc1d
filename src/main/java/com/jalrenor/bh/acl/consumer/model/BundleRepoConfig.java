/*
 * Immutable holder of a repository's key, repository type and package type, created through its
 * builder.
 */
package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public final class BundleRepoConfig {
    private final String repoKey;
    private final String repoType;
    private final String packageType;
}
