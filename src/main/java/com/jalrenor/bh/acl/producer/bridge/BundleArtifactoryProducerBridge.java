package com.jalrenor.bh.acl.producer.bridge;

import com.jalrenor.bh.acl.consumer.model.BundleFileInfo;
import com.jalrenor.bh.acl.error.base.BundleException;
import com.jalrenor.bh.acl.producer.model.BundleEventDomainInfo;

import java.util.List;

import lombok.NonNull;

/**
 * Artifactory services bridge.
 *
 */
public interface BundleArtifactoryProducerBridge {

    /**
     * Execute when Artifactory context is created.
     *
     * @throws BundleException - a bundle exception.
     */
    void onContextCreated() throws BundleException;

    /**
     * Clean bundleRecord events that failed more than allowed.
     */
    void cleanBundleRecords();

    /**
     * Call Artifactory indexing to index all bundles (on activation).
     */
    void indexBundles();

    /**
     * Try to upload promotions waiting to be sent to xray (promotions that failed to be sent on promotion post).
     */
    void handleXrayPendingPromotions();

    /**
     * Start migrations.
     */
    void startBundleMigrations();

    /**
     * Fail deletion if part of tooling with valid licence.
     *
     * @param repoKey repository key.
     * @throws BundleException a bundle exception.
     */
    void assertDeleteRepoAllowed(@NonNull String repoKey) throws BundleException;

    /**
     * Actions after creating a bundle - trigger Xray indexing, replication and create bundleRecords event.
     *
     * @param input              the bundle input.
     * @param localBundleFileInfo - contains all bundle properties
     * @return a list of promotion Ids.
     * @throws BundleException a bundle exception.
     */
    @NonNull
    List<String> afterCreate(
            @NonNull BundleFileInfo input,
            @NonNull BundleFileInfo localBundleFileInfo) throws BundleException;

    /**
     * Actions before deleting a bundle, such as promotion status check.
     *
     * @param bundleName bundle name.
     * @throws BundleException a bundle exception.
     */
    void beforeDelete(@NonNull String bundleName) throws BundleException;

    /**
     * Actions after deleting a bundle, such as create a bundleRecords event.
     *
     * @param bundleName bundle name.
     * @throws BundleException a bundle exception.
     */
    void afterDelete(@NonNull String bundleName) throws BundleException;

    /**
     * validate no promotions are associated to this bundle.
     *
     * @param bundleName     bundle name.
     * @param bundleVersion  bundle version.
     * @throws BundleException - a bundle exception.
     */
    void validateNoAssociatedPromotions(@NonNull String bundleName, @NonNull String bundleVersion) throws BundleException;

    /**
     * update federation events after deleting a bundle.
     *
     * @param bundleName bundle name.
     */
    void publishBundleDeletedFederatedEvent(@NonNull String bundleName);

    /**
     * update federation events after updating distribution.
     *
     * @param bundleName bundle name.
     */
    void publishDistributionFederatedEvent(@NonNull String bundleName);

    /**
     * update federation events after deleting distribution from distributing instance.
     *
     * @param bundleName bundle name.
     */
    void publishDistributionDeletedFederatedEvent(@NonNull String bundleName);

    /**
     * Get bundle events domains.
     *
     * @return the bundle event domains info.
     */
    @NonNull
    List<BundleEventDomainInfo> getBundleEventDomainsInfo();

    /**
     * Get internal bundle events domains.
     *
     * @return the bundle event domains info.
     */
    @NonNull
    List<BundleEventDomainInfo> getBundleInternalEventDomainsInfo();

    /**
     * Get all bundle names.
     *
     * @param allowedRepos the allowed repos list.
     * @return a list of bundle names.
     * @throws BundleException a bundle exception.
     */
    @NonNull
    List<String> getBundleNames(@NonNull List<String> allowedRepos) throws BundleException;
}
