/*
 * Declares the host services a consumer relies on: the running version, the database type and JDBC
 * helper, system configuration, and new database ids.
 */
package com.jalrenor.bh.acl.consumer.bridge;

import com.jalrenor.bh.acl.consumer.model.BundleArtifactoryVersion;
import com.jalrenor.bh.acl.error.base.BundleException;
import com.jalrenor.sysconf.SysConfig;

import lombok.NonNull;

import org.jfrog.storage.DbType;
import org.jfrog.storage.JdbcHelper;

public interface EvidenceArtifactoryConsumerBridge {

    @NonNull
    BundleArtifactoryVersion getRunningVersion();

    @NonNull DbType getDatabaseType();

    /**
     * This is the only member that declares a checked BundleException.
     */
    long getNextDatabaseId() throws BundleException;

    @NonNull SysConfig getSysConfig();

    @NonNull JdbcHelper getJdbcHelper();
}
