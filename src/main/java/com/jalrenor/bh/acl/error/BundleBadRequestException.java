/*
 * Reports a malformed client request as HTTP 400 (Bad Request); each constructor passes its public
 * message, optional internal message and optional cause unchanged to the matching BundleException
 * constructor.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleBadRequestException extends BundleException {
    /**
     * The code is fixed for the class, so the thrown subclass alone picks the status.
     */
    @Override
    public int getStatusCode() {
        return 400;
    }

    public BundleBadRequestException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleBadRequestException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleBadRequestException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleBadRequestException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
