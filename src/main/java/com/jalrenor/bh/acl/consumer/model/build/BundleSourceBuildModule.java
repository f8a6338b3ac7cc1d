package com.jalrenor.bh.acl.consumer.model.build;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/*
    This class represents a build-info "module" which can be populated with artifacts or dependencies
 */
@Setter
@Getter
@Builder
public class BundleSourceBuildModule {
    private final String id;
    private final String type;
    private List<BundleSourceBuildFile> artifacts;
    private List<BundleSourceBuildFile> dependencies;
    /**
     * id and type are fixed once built; the lists and totals have setters, and setting a list
     * leaves its total unchanged.
     */
    private Integer artifactsTotal;
    private Integer dependenciesTotal;
}
