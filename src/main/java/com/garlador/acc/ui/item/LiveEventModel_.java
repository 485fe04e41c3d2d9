/*
 * An Epoxy list model for one live-event row that carries a level, a nullable timestamp and a
 * title, plus four optional bind, unbind and visibility listeners. Every setter calls onMutation
 * before it changes state and returns this, so calls can be chained while a model is built.
 * Binding runs handlePreBind, the holder bind, then handlePostBind, and each bind step checks that
 * the model was not changed after addTo. equals and hashCode cover the three values and only
 * whether each listener is set, which lets Epoxy's diffing treat models with the same data as
 * unchanged.
 */
package com.garlador.acc.ui.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LiveEventModel_ extends LiveEventModel
    implements GeneratedModel<LiveEventHolder>, LiveEventModelBuilder {
  /**
   * Each of these four listeners is optional and stays null until its setter is called; equals and
   * hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<LiveEventModel_, LiveEventHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LiveEventModel_, LiveEventHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LiveEventModel_, LiveEventHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LiveEventModel_, LiveEventHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model to the controller first, and the debug validation then has a
    // recorded state to compare against at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LiveEventHolder object,
      final int position) {
    // Throws with this message if the model's state differs from what was recorded when it was
    // added, which catches edits made between the controller build and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LiveEventHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // bind is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LiveEventModel_ onBind(
      OnModelBoundListener<LiveEventModel_, LiveEventHolder> onModelBoundListener) {
    // onMutation comes before the assignment so that changing a model already added to a
    // controller is rejected before any field is touched; every setter below follows the same
    // order.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(LiveEventHolder object) {
    // The base unbind runs first, so the listener sees the holder after the default cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LiveEventModel_ onUnbind(
      OnModelUnboundListener<LiveEventModel_, LiveEventHolder> onModelUnboundListener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LiveEventHolder object) {
    // The listener is told first and the base class handles the new state afterwards;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LiveEventModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LiveEventModel_, LiveEventHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final LiveEventHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LiveEventModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LiveEventModel_, LiveEventHolder> onModelVisibilityChangedListener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LiveEventModel_ level(int level) {
    onMutation();
    // The level is stored through the inherited setter, while title further down is written
    // straight to the field.
    super.setLevel(level);
    return this;
  }

  public int level() {
    return super.getLevel();
  }

  @Override
  public LiveEventModel_ timestamp(Long timestamp) {
    onMutation();
    super.setTimestamp(timestamp);
    return this;
  }

  public Long timestamp() {
    return super.getTimestamp();
  }

  @Override
  public LiveEventModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public LiveEventModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LiveEventModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LiveEventModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LiveEventModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LiveEventModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LiveEventModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LiveEventModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LiveEventModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LiveEventModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LiveEventModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LiveEventModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LiveEventHolder createNewHolder(ViewParent parent) {
    return new LiveEventHolder();
  }

  @Override
  public LiveEventModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLevel(0);
    super.setTimestamp(null);
    this.title = null;
    super.reset();
    return this;
  }

  @SuppressWarnings({ "EqualsReplaceableByObjectsCall", "SimplifiableIfStatement" })
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LiveEventModel_)) return false;
    if (!super.equals(o)) return false;
    LiveEventModel_ that = (LiveEventModel_) o;
    // Listeners are compared only by whether they are set, so two models with different but
    // non-null listener instances still count as equal and do not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getLevel() != that.getLevel()) return false;
    // The timestamp is a boxed Long, so it is compared with equals, and two nulls count as equal.
    if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. With all four unset, a base hash h grows to h
    // times 923521 (31 to the fourth power) before level is added.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getLevel();
    result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model's own fields are printed first, followed by the base class's text.
    return "LiveEventModel_{"
        + "level=" + getLevel()
        + ", timestamp=" + getTimestamp()
        + ", title=" + title
        + "}"
        + super.toString();
  }
}
