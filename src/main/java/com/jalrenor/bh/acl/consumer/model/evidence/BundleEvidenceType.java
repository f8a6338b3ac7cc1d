package com.jalrenor.bh.acl.consumer.model.evidence;

/**
 * Types of bundle evidence.
 */
public enum BundleEvidenceType {
    /**
     * Reordering constants changes their ordinal() values and compareTo order.
     */
    RELEASE_BUNDLE,
    PROMOTION,
    EXTERNAL
}
