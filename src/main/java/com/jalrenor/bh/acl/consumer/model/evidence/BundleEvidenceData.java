/*
 * Immutable Lombok value, made through its builder, recording an evidence file's repository, path,
 * SHA-256 digest and predicate labels.
 */
package com.jalrenor.bh.acl.consumer.model.evidence;

import lombok.Builder;
import lombok.Value;

/**
 * Model for the 'BundleEvidenceData' object.
 */
@Value
@Builder
public class BundleEvidenceData {
    String evidenceRepository;
    String evidencePath;
    String evidenceSha256;
    String predicateCategory;
    String predicateSlug;
}
