/*
 * Reports that a dependency or the service itself cannot answer now as HTTP 503 (Service
 * Unavailable); each constructor forwards its messages and optional cause unchanged to
 * BundleException.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleServiceUnavailableException extends BundleException {
    /**
     * BundleUpdateLockException also returns 503, so the status code alone cannot tell these two
     * classes apart.
     */
    @Override
    public int getStatusCode() {
        return 503;
    }

    public BundleServiceUnavailableException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleServiceUnavailableException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleServiceUnavailableException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleServiceUnavailableException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
