package com.jalrenor.bh.acl.consumer.model;

import lombok.Builder;
import lombok.Value;

/**
 * A stored key pair under its alias; both keys are PEM text.
 */
@Value
@Builder
public class CryptoKeyPair {
    String alias;
    String publicKey;
    String privateKey;
}
