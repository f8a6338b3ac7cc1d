/*
 * Tests how errors are collected: fail-fast mode or a limit below two throws each error alone, and
 * otherwise distinct errors build up until the limit is reached, when they are thrown as one
 * grouped error that lists each as "[status] message".
 */
package com.jalrenor.bh.acl.error.group;

import static com.jalrenor.bh.acl.error.factory.BundleExceptionFactory.buildBadRequestException;
import static com.jalrenor.bh.acl.error.factory.BundleExceptionFactory.buildConflictException;
import static com.jalrenor.bh.acl.error.factory.BundleExceptionFactory.buildNotFoundException;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrenor.bh.acl.error.base.BundleException;

import org.junit.jupiter.api.Test;

class BundleGroupedErrorsTest {
    private final BundleException notFound = buildNotFoundException("a");

    @Test
    void failFastAndLimitBelowTwoThrowTheErrorItself() {
        assertSame(notFound, assertThrows(BundleException.class, () -> new BundleGroupedErrors(5, true).add(notFound)));
        // A limit of 0 behaves like fail-fast even with fail-fast off.
        assertSame(notFound, assertThrows(BundleException.class, () -> new BundleGroupedErrors(0, false).add(notFound)));
    }

    @Test
    void errorReachingTheLimitThrowsTheGroupWithoutRepeats() {
        BundleGroupedErrors errors = new BundleGroupedErrors(3, false);
        errors.add(notFound);
        // The same error added again is kept once, so the group below lists "a" only once.
        errors.add(notFound);
        errors.add(buildConflictException("b"));
        BundleMultiException group = assertThrows(BundleMultiException.class,
                () -> errors.add(buildBadRequestException("c")));
        assertEquals("[404] a; [409] b; [400] c", group.getMessage());
        // The group takes the first collected error's status, 404, rather than the lowest (400) or
        // the highest (409).
        assertEquals(404, group.getStatusCode());
    }

    @Test
    void requireEmptyThrowsWhatWasCollected() {
        BundleGroupedErrors errors = new BundleGroupedErrors(3, false);
        // With nothing collected, requireEmpty returns normally.
        errors.requireEmpty();
        errors.add(buildConflictException("b"));
        BundleMultiException group = assertThrows(BundleMultiException.class, errors::requireEmpty);
        assertEquals("[409] b", group.getMessage());
        assertEquals(409, group.getStatusCode());
    }
}
