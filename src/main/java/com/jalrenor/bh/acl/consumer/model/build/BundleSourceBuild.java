package com.jalrenor.bh.acl.consumer.model.build;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * A resolved build, as the modules of its build-info.
 */
@Value
@Builder
public class BundleSourceBuild {
    List<BundleSourceBuildModule> modules;
}
