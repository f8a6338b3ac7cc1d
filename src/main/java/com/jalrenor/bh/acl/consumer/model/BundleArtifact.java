/*
 * Immutable artifact record, created through Lombok's builder.
 */
package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder
public class BundleArtifact {
    String repoKey;
    String path;
    String name;
    String sha1;
    String sha2;
    String md5;
    String createdBy;
    String modifiedBy;
    long id;
    long size;
    long created;
    long lastUpdated;
    long lastModified;
    boolean isFile;

    /**
     * Joins repoKey and path with a slash, so "libs" and "a/b.jar" give "libs/a/b.jar".
     */
    @NonNull
    public String getRepoPath() {
        return repoKey + "/" + path;
    }
}
