/*
 * Collects BundleExceptions until a limit is reached, then throws them together as one
 * BundleMultiException. Callers add errors as they find them and call requireEmpty at the end to
 * throw whatever was gathered. The insertion-ordered set keeps errors in the order added and drops
 * any that are equal to one already held.
 */
package com.jalrenor.bh.acl.error.group;

import com.jalrenor.bh.acl.error.base.BundleException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.tuple.Pair;

@Slf4j
public class BundleGroupedErrors {

    private static final int FAIL_FAST_LIMIT = 1;

    private final int limit;
    private final Set<BundleException> exceptions = new LinkedHashSet<>();

    /**
     * failFast, or any limit of 1 or less, gives a limit of 1. For example, a limit of 0 becomes
     * max(1, 0) = 1, so add throws each error directly.
     */
    public BundleGroupedErrors(int limit, boolean failFast) {
        limit = failFast ? FAIL_FAST_LIMIT : limit;
        this.limit = Math.max(FAIL_FAST_LIMIT, limit);
    }

    public boolean isEmpty() {
        return exceptions.isEmpty();
    }

    public void requireEmpty() {
        if (!isEmpty()) {
            throw buildMultiException();
        }
    }

    public void add(@NonNull BundleException e) {
        // With a limit of one, the error is thrown as is instead of being grouped
        if (limit == FAIL_FAST_LIMIT) {
            throw e;
        }

        exceptions.add(e);

        // The size is checked after adding, so with limit 3 the third distinct error triggers the
        // throw; a duplicate leaves the size unchanged and does not count.
        if (exceptions.size() == limit) {
            List<String> classNames = collectExceptionNames();
            log.info("Returning a grouped exception with limit: {}, exceptions: {}", limit, classNames);
            throw buildMultiException();
        }
    }

    @NonNull
    private BundleMultiException buildMultiException() {
        // The group takes the status of the first error added; this is reached only while the set
        // is non-empty.
        var statusCode = exceptions.iterator().next().getStatusCode();

        return new BundleMultiException(getStatusesWithMessages(), statusCode);
    }

    @NonNull
    private List<Pair<Integer, String>> getStatusesWithMessages() {
        return exceptions.stream()
                .map(e -> Pair.of(e.getStatusCode(), e.getPublicMessage()))
                .toList();
    }

    @NonNull
    private List<String> collectExceptionNames() {
        return exceptions.stream()
                .map(Object::getClass)
                .map(Class::getSimpleName)
                .distinct()
                .toList();
    }
}
