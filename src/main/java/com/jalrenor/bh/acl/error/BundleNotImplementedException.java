/*
 * Reports an operation with no implementation as HTTP 501 (Not Implemented); each constructor
 * hands its public message, optional internal message and optional cause unchanged to
 * BundleException.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleNotImplementedException extends BundleException {
    /**
     * 501 is a server-side code, unlike the 405 used by BundleNotSupportedException.
     */
    @Override
    public int getStatusCode() {
        return 501;
    }

    public BundleNotImplementedException(@NonNull String publicMessage) {
        super(publicMessage);
    }

    public BundleNotImplementedException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }

    public BundleNotImplementedException(@NonNull String publicMessage, @NonNull String internalMessage) {
        super(publicMessage, internalMessage);
    }

    public BundleNotImplementedException(@NonNull String publicMessage, @NonNull String internalMessage, @NonNull Throwable cause) {
        super(publicMessage, internalMessage, cause);
    }
}
