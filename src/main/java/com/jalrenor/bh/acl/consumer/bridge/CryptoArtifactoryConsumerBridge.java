package com.jalrenor.bh.acl.consumer.bridge;

import com.jalrenor.bh.acl.consumer.model.CryptoKeyPair;
import com.jalrenor.bh.acl.consumer.model.CryptoTrustedKey;
import com.jalrenor.bh.acl.error.base.BundleException;

import java.util.List;

import lombok.NonNull;

/**
 * Bridge for key-pair and trusted-key lookups. Failures on every call are reported as
 * BundleException.
 */
public interface CryptoArtifactoryConsumerBridge {

    /**
     * Returns all stored key pairs as a list.
     */
    @NonNull
    List<CryptoKeyPair> getKeys() throws BundleException;

    /**
     * Looks up one key pair by its alias.
     */
    @NonNull
    CryptoKeyPair getKeyPair(@NonNull String keyPairAlias) throws BundleException;

    /**
     * Gets an existing key pair or generates new default one.
     *
     * @return key pair model.
     * @throws BundleException in case of failure to generate or retrieve.
     */
    @NonNull
    CryptoKeyPair getOrCreateDefaultKeyPair() throws BundleException;

    /**
     * @return key model from provided key alias. Throws {@link BundleException} with appropriate error if fails.
     */
    @NonNull
    CryptoTrustedKey getPublicKeyByAlias(@NonNull String keyAlias) throws BundleException;
}
