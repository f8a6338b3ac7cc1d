/*
 * Immutable Lombok value linking a bundle and a promotion to an evidence type; builder ids left
 * unset become zero.
 */
package com.jalrenor.bh.acl.consumer.model.evidence;

import lombok.Builder;
import lombok.Value;

/**
 * Model for the 'BundleEvidenceRelations' object.
 */
@Value
@Builder
public class BundleEvidenceRelations {
    long bundleId;
    long promotionId;
    BundleEvidenceType evidenceType;
}
