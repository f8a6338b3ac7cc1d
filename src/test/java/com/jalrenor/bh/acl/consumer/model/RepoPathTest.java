/*
 * Checks that both file record types join repo key and path with a slash, so "libs" and "a/b.jar"
 * give "libs/a/b.jar".
 */
package com.jalrenor.bh.acl.consumer.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RepoPathTest {
    @Test
    void repoPathJoinsRepositoryKeyAndPath() {
        assertEquals("libs/a/b.jar", BundleFileInfo.builder().repoKey("libs").path("a/b.jar").name("b.jar").build().getRepoPath());
        assertEquals("libs/a/b.jar", BundleArtifact.builder().repoKey("libs").path("a/b.jar").name("b.jar").build().getRepoPath());
    }
}
