/*
 * Reports a well-formed request whose content cannot be processed as HTTP 422 (Unprocessable
 * Entity); constructors forward the public message, optional internal message and optional cause
 * unchanged to BundleException.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleUnprocessableEntityException extends BundleException {
    /**
     * 422 sets this class apart from the 400 returned by BundleBadRequestException.
     */
    @Override
    public int getStatusCode() {
        return 422;
    }

    public BundleUnprocessableEntityException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleUnprocessableEntityException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleUnprocessableEntityException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleUnprocessableEntityException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
