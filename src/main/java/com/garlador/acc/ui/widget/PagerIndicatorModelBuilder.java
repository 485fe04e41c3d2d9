/*
 * Declares the chainable setters used to configure a pager indicator list item, each returning the
 * builder so calls can be strung together. It covers the four listener hooks, the id and layout
 * options, and the item's own checked, listener and string values.
 */
package com.garlador.acc.ui.widget;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The annotation ties this builder to Epoxy's Kotlin build scope, which limits which builder's
 * methods a nested builder block can call without a receiver.
 */
@EpoxyBuildScope
public interface PagerIndicatorModelBuilder {
  /**
   * The four hooks take listeners that receive the concrete PagerIndicatorModel_ and its
   * PagerIndicatorHolder.
   */
  PagerIndicatorModelBuilder onBind(
      OnModelBoundListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelBoundListener);

  PagerIndicatorModelBuilder onUnbind(
      OnModelUnboundListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelUnboundListener);

  PagerIndicatorModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelVisibilityStateChangedListener);

  PagerIndicatorModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelVisibilityChangedListener);

  /**
   * These overloads offer several ways to give the item an id, from numbers, strings or a mix of
   * both.
   */
  PagerIndicatorModelBuilder id(long id);

  PagerIndicatorModelBuilder id(Number... ids);

  PagerIndicatorModelBuilder id(long id1, long id2);

  PagerIndicatorModelBuilder id(CharSequence key);

  PagerIndicatorModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PagerIndicatorModelBuilder id(CharSequence key, long id);

  PagerIndicatorModelBuilder layout(int layoutRes);

  PagerIndicatorModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PagerIndicatorModelBuilder checked(boolean checked);

  /**
   * The listener is a Kotlin function with no arguments that returns Unit, so Java callers pass it
   * as a Function0.
   */
  PagerIndicatorModelBuilder listener(Function0<Unit> listener);

  PagerIndicatorModelBuilder string(String string);
}
