/*
 * Adds a configured PagerIndicatorModel_ to an Epoxy ModelCollector.
 */
package com.garlador.acc.ui.widget

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.pagerIndicator(modelInitializer: PagerIndicatorModelBuilder.() -> Unit) {
  add(PagerIndicatorModel_().apply(modelInitializer))
}
