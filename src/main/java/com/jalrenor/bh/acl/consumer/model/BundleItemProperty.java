package com.jalrenor.bh.acl.consumer.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

/**
 * Helper class to represent a bundle item property
 */
@Value
@Builder
@AllArgsConstructor
public class BundleItemProperty {
    String key;
    /**
     * A property key can hold several values, hence a list.
     */
    List<String> values;
}
