/*
 * Reports a rejected operation as HTTP 405 (Method Not Allowed), despite the "not supported" class
 * name; constructors forward the public message, optional internal message and optional cause to
 * BundleException.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleNotSupportedException extends BundleException {
    /**
     * Returns 405, not 501, which BundleNotImplementedException already uses.
     */
    @Override
    public int getStatusCode() {
        return 405;
    }

    public BundleNotSupportedException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleNotSupportedException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleNotSupportedException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleNotSupportedException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
