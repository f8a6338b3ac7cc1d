/*
 * Reports a clash with the current state of a resource as HTTP 409 (Conflict); every constructor
 * forwards its public message, optional internal message and optional cause as-is to
 * BundleException.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleConflictException extends BundleException {
    /**
     * The code is constant, so callers choose the status by throwing this class rather than
     * passing a number.
     */
    @Override
    public int getStatusCode() {
        return 409;
    }

    public BundleConflictException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleConflictException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleConflictException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleConflictException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
