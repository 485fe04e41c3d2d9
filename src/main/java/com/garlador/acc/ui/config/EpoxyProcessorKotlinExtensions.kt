/*
 * Each function builds the matching underscore-suffixed Epoxy model, runs the caller's initializer
 * block on it, and adds it to the collector. This lets models be declared DSL-style inside a
 * model-building block.
 */
package com.garlador.acc.ui.config

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.configSectionProItem(modelInitializer: ConfigSectionProItemBuilder.() -> Unit) {
  add(ConfigSectionProItem_().apply(modelInitializer))
}

fun ModelCollector.sectionHeader(modelInitializer: SectionHeaderModelBuilder.() -> Unit) {
  add(SectionHeaderModel_().apply(modelInitializer))
}

fun ModelCollector.warningContent(modelInitializer: WarningContentModelBuilder.() -> Unit) {
  add(WarningContentModel_().apply(modelInitializer))
}

fun ModelCollector.warningGroup(modelInitializer: WarningGroupModelBuilder.() -> Unit) {
  add(WarningGroupModel_().apply(modelInitializer))
}
