package com.jalrenor.bh.acl.consumer.bridge;

import com.jalrenor.apptrust.client.ApptrustClient;
import com.jalrenor.bh.acl.consumer.model.BundleArtifactoryVersion;
import com.jalrenor.bh.acl.consumer.model.BundleFileInfo;
import com.jalrenor.bh.acl.consumer.model.BundleRepoConfig;
import com.jalrenor.bh.acl.consumer.model.BundleSourceItem;
import com.jalrenor.bh.acl.consumer.model.build.BundleSourceBuild;
import com.jalrenor.bh.acl.consumer.model.callhome.BundleReport;
import com.jalrenor.bh.acl.consumer.model.metadata.BundlePackageMetadata;
import com.jalrenor.bh.acl.error.base.BundleException;
import com.jalrenor.bh.acl.producer.model.BundleInputBuild;
import com.jalrenor.sysconf.SysConfig;

import jakarta.annotation.Nullable;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import lombok.NonNull;

import org.jfrog.access.client.AccessClient;
import org.jfrog.access.common.PermissionScope;
import org.jfrog.access.common.PermissionScopeResourceType;
import org.jfrog.common.concurrency.ConflictsGuard;
import org.jfrog.jfevent.event.NotificationEvent;
import org.jfrog.jfevent.model.payload.NotificationPayload;
import org.jfrog.storage.DbType;
import org.jfrog.storage.JdbcHelper;
import org.jfrog.xray.client.XrayClient;

/**
 * A bridge between Release Bundle ACL and Artifactory. All Release Bundle ACL service operations go through this
 * bridge in order to access Artifactory functionality.
 */
public interface BundleArtifactoryConsumerBridge {

    /**
     * @return the microservice's ID
     */
    @NonNull
    String getServiceId();

    /**
     * @return the currently running Artifactory version
     */
    @NonNull
    BundleArtifactoryVersion getRunningVersion();

    /**
     * @return the currently used database type
     */
    @NonNull
    DbType getDatabaseType();

    /**
     * @return a new, unused entity ID from the database
     * @throws BundleException if no ID could be obtained
     */
    long getNextDatabaseId() throws BundleException;

    /**
     * @return Artifactory's system configuration
     */
    @NonNull
    SysConfig getSysConfig();

    /**
     * @return the Router service's URL
     */
    @NonNull
    String getRouterUrl();

    /**
     * @return the Artifactory database access helper
     */
    @NonNull
    JdbcHelper getJdbcHelper();

    /**
     * @return the Access service's client interface
     */
    @NonNull
    AccessClient getAccessClient();

    /**
     * Gets a repository's configuration.
     *
     * @param repoKey The repository's key
     * @return The repository's configuration
     */
    @NonNull
    BundleRepoConfig getRepositoryConfig(@NonNull String repoKey) throws BundleException;

    /**
     * Checks if a repository with the provided key exists.
     *
     * @param repoKey the repository's key.
     * @return true if the repository exists and false otherwise.
     */
    boolean repositoryExists(@NonNull String repoKey);

    /**
     * Creates repositories from the provided repo-key-to-package-type map.
     *
     * @param repoKeyToPackageType map of repositories to create, from repository key to package type.
     */
    void createRepositories(@NonNull Map<String, String> repoKeyToPackageType);

    /**
     * @return true if the repository path exists, false otherwise
     */
    boolean repositoryPathExists(@NonNull String repoPath) throws BundleException;

    /**
     * Checks if the current user has permission to access a given resource.
     *
     * @param resourceType One of the recognized resource types (see PermissionScopeResourceType)
     * @param resourceName The name of the resource
     * @param tokenScope   The requested scope
     * @return True if has permission, false if not
     */
    boolean hasPermission(@NonNull PermissionScopeResourceType resourceType, @NonNull String resourceName,
                          @NonNull String tokenScope) throws BundleException;

    /**
     * Creates a new bundle repository with the given key
     *
     * @param repoKey The new bundle repository's key
     */
    void createBundleRepository(@NonNull String repoKey) throws BundleException;

    /**
     * Collects the source items matched by an AQL query. The result is a set and is declared
     * non-null, so callers need no null check. Failures are reported as BundleException.
     */
    @NonNull
    Set<BundleSourceItem> collectBundleSourceItemsByAql(@NonNull String aql) throws BundleException;

    /**
     * Collects the source items for an explicit set of repository paths, in the same way as the
     * AQL variant.
     */
    @NonNull
    Set<BundleSourceItem> collectBundleSourceItemsByFiles(@NonNull Set<String> repoPaths) throws BundleException;

    /**
     * Collects the items of one package version in the given repository. Unlike the other
     * collectors, this declares no BundleException, so failures here cannot be checked exceptions.
     */
    @NonNull
    Set<BundleSourceItem> collectBundleSourceItemsByPackage(
            @NonNull String packageType, @NonNull String packageName, @NonNull String packageVersion,
            @NonNull String packageRepository
    );

    /**
     * Copies a file from one path to another.
     *
     * @param srcPath The source to copy from
     * @param dstPath The destination to copy to
     * @throws BundleException If fails to copy
     */
    void copyFile(@NonNull String srcPath, @NonNull String dstPath) throws BundleException;

    /**
     * Retrieves a file's content as a stream.
     *
     * @param path The path of the file
     * @return The file's content
     */
    @NonNull
    InputStream readFile(@NonNull String path) throws BundleException;

    /**
     * Saves a file on the provided path.
     *
     * @param path    Path of the file
     * @param payload The file content to store
     * @throws BundleException Thrown in case of failing to store the file
     */
    void storeFile(@NonNull String path, byte @NonNull [] payload) throws BundleException;

    /**
     * Deletes a file.
     */
    void deleteFile(@NonNull String path) throws BundleException;

    /**
     * Deletes files of provided paths
     *
     * @param paths  paths to delete
     * @param shared should the deletion be shared to nodes
     * @throws BundleException Thrown in case of failing to delete the files
     */
    void deleteFiles(@NonNull Set<String> paths, boolean shared) throws BundleException;

    /**
     * Deletes files of provided paths
     */
    void deleteFiles(@NonNull Set<String> paths) throws BundleException;

    /**
     * Returns the metadata of a single file or folder; BundleFileInfo.isFile tells which one the
     * path points to.
     */
    @NonNull
    BundleFileInfo getFileInfo(@NonNull String path) throws BundleException;

    /**
     * Returns the metadata of the entries under the folder at the given path, as a list.
     */
    @NonNull
    List<BundleFileInfo> getChildFileInfos(@NonNull String path) throws BundleException;

    /**
     * Counts the files under the given directory. Unlike its neighbours, it declares no
     * BundleException.
     */
    long getFilesCount(@NonNull String deletionDir);

    /**
     * @param repoPath The path of the file
     * @return All properties on the file
     */
    @NonNull
    Map<String, Collection<String>> getProperties(@NonNull String repoPath) throws BundleException;

    /**
     * Adds properties to the item at the given path.
     */
    void addProperties(@NonNull String repoPath, @NonNull Map<String, List<String>> properties) throws BundleException;

    /**
     * Resolves a build by name and version. projectKey and buildRepositoryName may be null;
     * isGenerateChecksums is passed along as requested.
     */
    @NonNull
    BundleSourceBuild getBuild(
            @NonNull String buildName, @NonNull String buildVersion,
            @Nullable String projectKey, @Nullable String buildRepositoryName,
            boolean isGenerateChecksums
    ) throws BundleException;

    /**
     * Reads one property of a build. An empty Optional, not null, means the property is absent.
     * The build is identified the same way as in getBuild.
     */
    @NonNull
    Optional<String> getBuildProperty(
            @NonNull String buildName, @NonNull String buildVersion, @NonNull String propertyName,
            @Nullable String projectKey, @Nullable String buildRepositoryName
    ) throws BundleException;

    /**
     * Schedules bundle cleanup for a node and returns a String result. deScheduleBundleCleanup
     * takes the same node ID to undo it.
     */
    @NonNull
    String scheduleBundleCleanup(@NonNull String nodeId) throws BundleException;

    void deScheduleBundleCleanup(@NonNull String nodeId) throws BundleException;

    /**
     * Schedules an Xray scan of a bundle.
     */
    void scheduleBundleXrayScan(@NonNull String promotionCommitMessage) throws BundleException;

    /**
     * Schedules Xray handling of a bundle promotion.
     */
    void scheduleBundlePromotionXray(@NonNull String promotionCommitMessage) throws BundleException;

    /**
     * Schedules the Release Bundle migrations.
     */
    void scheduleBundleMigrations() throws BundleException;

    /**
     * Asynchronously process an event.
     */
    void processAsync(@NonNull Supplier<? extends NotificationEvent<? extends NotificationPayload>> eventFactory);

    /**
     * Submit a report to the Call Home service.
     */
    void submitCallHomeReport(@NonNull BundleReport report);

    /**
     * Returns the license type as a plain string; it is declared non-null.
     */
    @NonNull
    String getLicenseType();

    /**
     * @return The Xray client, if available.
     */
    @NonNull
    Optional<XrayClient> getXrayClient();

    /**
     * @return true if Xray is available.
     */
    boolean isXrayEnabled();

    /**
     * @return Xray version
     */
    @NonNull
    Optional<String> getXrayVersion();

    /**
     * @return whether a Release Bundle may be promoted while Xray is unavailable.
     */
    boolean isAllowPromoteWhenXrayUnavailable();

    /**
     * @return The seconds to wait for scans to be finished before being able to promote a bundle.
     */
    int getBlockUnfinishedScansTimeoutSeconds();

    /**
     * @return This instance's unique ID.
     */
    @NonNull
    String getArtifactoryId();

    /**
     * @return The base URL used to access Artifactory, if available.
     */
    @NonNull
    Optional<String> getBaseUrl();

    /**
     * @return true if this instance has the requested scope token
     */
    boolean hasPermissionScopeToken(@NonNull PermissionScope scope);

    /**
     * Is this item a lead artifact of a build?
     */
    boolean isLeadArtifact(@NonNull String repoPath);

    /**
     * Is the repository a package repository?
     *
     * @return the metadata for the repository, if it is a package repository, or empty if not.
     */
    @NonNull
    Optional<BundlePackageMetadata> getRepositoryPackageMetadata(@NonNull String repoKey);

    /**
     * Links the bundle, identified by name, version and repository key, to the given input build.
     */
    void attachReleaseBundleToBuild(
            @NonNull BundleInputBuild inputBuild, @NonNull String bundleName,
            @NonNull String bundleVersion, @NonNull String repoKey
    );

    /**
     * Detaches the bundle from builds. It takes no build argument, so the bundle's name, version
     * and repository key alone select what is detached.
     */
    void detachReleaseBundleFromBuilds(
            @NonNull String bundleName, @NonNull String bundleVersion, @NonNull String repoKey
    );

    /**
     * Returns the path of the build-info file.
     *
     * @param buildName           the build name.
     * @param buildVersion        the build number.
     * @param projectKey          the build's project key.
     * @param buildRepositoryName the build repository name
     * @return the path of the file in Artifactory.
     * @throws BundleException when the path cannot be resolved.
     */
    @NonNull
    String getBuildInfoRepoPath(
            @NonNull String buildName, @NonNull String buildVersion, @Nullable String projectKey,
            @Nullable String buildRepositoryName
    ) throws BundleException;

    /**
     * @param bundleName    the name of Release Bundle.
     * @param bundleVersion the version of Release Bundle.
     * @param bundleRepoKey the key of Release Bundle repository.
     * @return serialized evidence.
     * @throws BundleException in case of a failure while searching the evidence.
     */
    byte[] searchEvidence(@NonNull String bundleName, @NonNull String bundleVersion,
                          @NonNull String bundleRepoKey) throws BundleException;

    /**
     * Creates evidence from a provided payload and binds it to a provided subject.
     *
     * @throws BundleException in case of an evidence creation failure.
     */
    void createEvidenceBySubject(@NonNull String subject, @NonNull InputStream evidence) throws BundleException;

    /**
     * @param itemPath the path of an item for which a `packageId` should be calculated.
     * @return the value of the `packageId` property if available.
     */
    @NonNull
    Optional<String> getPackageId(@NonNull String itemPath);

    /**
     * @param projectKey the key of a project for which the default deployment repository should return.
     * @return the key of project's default deployment repository if available.
     */
    @NonNull
    Optional<String> getDefaultDeploymentRepoKey(@NonNull String projectKey);

    /**
     * @param repoKey the key of a repository.
     * @return true if the repository is a virtual repository, otherwise false.
     */
    boolean isVirtualRepo(@NonNull String repoKey);

    /**
     * @param repoKey the key of a virtual repository.
     * @return the key of the repository behind the virtual repository that the artifact comes from, if available.
     */
    @NonNull
    Optional<String> getArtifactSourceRepoKeyFromVirtualRepo(@NonNull String repoKey, @NonNull String packageType);

    /**
     * @param projectKey a project key.
     * @return true if the current user is an admin of the provided project.
     */
    boolean isProjectAdmin(@NonNull String projectKey);

    /**
     * Records metricValue under metricName, labelled with the given tags.
     */
    void logMetrics(@NonNull Map<String, String> tags,
                    @NonNull String metricName,
                    long metricValue);

    /**
     * All five parameters are Strings in a fixed order, so swapping two of them still compiles.
     * Callers must match the declared order exactly.
     */
    void reportBundleLocallyDeletedFromTarget(@NonNull String sourceId,
                                              @NonNull String bundleName,
                                              @NonNull String bundleVersion,
                                              @NonNull String targetName,
                                              @NonNull String servicesId);

    /**
     * Runs the given task under the system context rather than the calling user's.
     */
    void doAsSystem(@NonNull Runnable runnable);

    /**
     * Returns an empty Optional rather than null when no client is available.
     */
    @NonNull
    Optional<ApptrustClient> getApptrustClient();

    /**
     * Tells whether evidence exists for the release bundle. Unlike searchEvidence, it takes no
     * repository key and declares no BundleException.
     */
    boolean hasEvidence(@NonNull String releaseBundleName, @NonNull String releaseBundleVersion);

    /**
     * Returns the ConflictsGuard for the given reference name; it is declared non-null.
     */
    @NonNull
    ConflictsGuard<Object> getConflictsGuard(@NonNull String referenceName);
}
