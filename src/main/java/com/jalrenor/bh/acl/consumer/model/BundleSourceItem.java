package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.Value;

/**
 * A stored item a bundle is made from: its repository key and its path in that repository.
 */
@Value
@Builder
public class BundleSourceItem {
    String repositoryKey;
    String path;
}
