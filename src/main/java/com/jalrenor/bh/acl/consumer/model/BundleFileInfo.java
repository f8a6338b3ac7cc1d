package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

/**
 * A class to represent the metadata of a stored file or folder
 */
@Value
@Builder
public class BundleFileInfo {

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

    @NonNull
    public String getRepoPath() {
        // Joins repoKey and path with a slash, e.g. "libs" and "a/b.jar" give "libs/a/b.jar". A
        // null field prints as "null".
        return repoKey + "/" + path;
    }
}
