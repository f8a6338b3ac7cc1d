package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.Value;

/**
 * A trusted public key under its alias, as PEM text.
 */
@Value
@Builder
public class CryptoTrustedKey {
    String alias;
    String publicKey;
}
