package com.jalrenor.bh.acl.consumer.model.build;

import com.jalrenor.bh.acl.consumer.model.BundleSourceItem;

import jakarta.annotation.Nullable;

import lombok.Builder;
import lombok.Value;

/*
    This class represents a single file item and its source bundle item.

    [
    {
        "name": "file1.jar",
         "bundleSourceItem": {
            "repositoryKey": "bundle-repo-key1",
            "path": "org/example/file1.jar"
        }
    },{
        "name": "file3.jar",
        "bundleSourceItem": {
            "repositoryKey": "bundle-repo-key2",
            "path": "org/example/file1.jar"
        }
    },{
        "name": "file2-not-in-bundle.jar"
    }
    ]
 */
@Value
@Builder
public class BundleSourceBuildFile {
    String name;
    /**
     * Null when the file comes from no bundle, as with "file2-not-in-bundle.jar" in the example
     * above; the name is still set.
     */
    @Nullable
    BundleSourceItem bundleSourceItem;
}
