/*
 * Reports a refused operation as HTTP 403 (Forbidden); the four constructors forward the public
 * message, optional internal message and optional cause directly to the matching BundleException
 * constructor.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleForbiddenException extends BundleException {
    /**
     * Returns the same value for every instance, independent of the messages or cause supplied.
     */
    @Override
    public int getStatusCode() {
        return 403;
    }

    public BundleForbiddenException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleForbiddenException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleForbiddenException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleForbiddenException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
