package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

/**
 * Wraps a cause under a new public message. The status is the wrapped bundle error's, or the one
 * given with any other throwable.
 */
public class BundleWrappedException extends BundleException {

    private final int statusCode;

    public BundleWrappedException(@NonNull String publicMessage, @NonNull BundleException cause) {
        this(publicMessage, cause, cause.getStatusCode());
    }

    public BundleWrappedException(@NonNull String publicMessage, @NonNull Throwable cause, int statusCode) {
        super(publicMessage, cause);
        this.statusCode = statusCode;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
