/*
 * Reports an unexpected server-side failure as HTTP 500 (Internal Server Error); each constructor
 * forwards the public message, optional internal message and optional cause unchanged to
 * BundleException.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleInternalServerException extends BundleException {
    @Override
    public int getStatusCode() {
        return 500;
    }

    public BundleInternalServerException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    /**
     * Pairs the public message with the underlying Throwable so the original failure stays
     * attached as the cause.
     */
    public BundleInternalServerException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleInternalServerException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleInternalServerException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
