package com.jalrenor.bh.acl.consumer.model.evidence;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * bundleId      the id of the bundle for which the evidence is generated
 * promotionId   the id of the promotion operation that is captured in the evidence
 * evidenceType  the type of the Bundle evidence
 */
@Builder
@Getter
@ToString
@EqualsAndHashCode
public final class BundleEvidenceDetails {

    /**
     * Primitive ids default to 0 when the builder omits them, never null.
     */
    private final long bundleId;
    private final long promotionId;
    /**
     * The builder accepts null here, and equals and hashCode include it.
     */
    private final BundleEvidenceType evidenceType;

}
