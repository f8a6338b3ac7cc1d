package com.jalrenor.bh.acl.producer.model;

import lombok.Builder;
import lombok.Value;

/**
 * Information needed for a build item in a Bundle.
 *
 */
@Value
@Builder
public class BundleInputBuild {
    /**
     * Builder leaves any unset field null; nothing here checks them.
     */
    String projectKey;
    String buildName;
    String buildNumber;
    String buildStarted;
    String buildRepo;
}
