/*
 * Reports an update-lock failure as HTTP 503, the same code BundleServiceUnavailableException
 * returns.
 */
package com.jalrenor.bh.acl.error;

import com.jalrenor.bh.acl.error.base.BundleException;

import lombok.NonNull;

public class BundleUpdateLockException extends BundleException {
    @Override
    public int getStatusCode() {
        return 503;
    }

    /**
     * The only constructor, so a cause must always be supplied.
     */
    public BundleUpdateLockException(@NonNull String publicMessage, @NonNull Throwable cause) {
        super(publicMessage, cause);
    }
}
