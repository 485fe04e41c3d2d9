/*
 * Extends PagerIndicatorModel with an Epoxy builder API. Each setter for checked, string, listener
 * and the four optional lifecycle callbacks calls onMutation before writing, then returns this so
 * calls can be chained. addTo hands the model to an EpoxyController and enables debug validation.
 * After that, handlePreBind and handlePostBind check that the state has not changed since the
 * model was added or during binding. The bind, unbind and visibility hooks run the matching
 * callback, if one is set, around the superclass behaviour. equals and hashCode compare checked,
 * string and listener by value, but the four callbacks only by whether they are set; reset returns
 * all of these to defaults.
 */
package com.garlador.acc.ui.widget;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PagerIndicatorModel_ extends PagerIndicatorModel implements GeneratedModel<PagerIndicatorHolder>, PagerIndicatorModelBuilder {
  /**
   * Called from handlePostBind after a bind and set through onBind; equals and hashCode only see
   * whether it is null.
   */
  private OnModelBoundListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run from unbind after the superclass has unbound the holder; set through onUnbind.
   */
  private OnModelUnboundListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Given each visibility state change before the superclass handler runs.
   */
  private OnModelVisibilityStateChangedListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes before the superclass handler does.
   */
  private OnModelVisibilityChangedListener<PagerIndicatorModel_, PagerIndicatorHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so Epoxy can record this model against the controller; the validate
    // calls in the bind hooks compare later state with what was recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PagerIndicatorHolder object,
      final int position) {
    // Runs before binding, so a change made between adding and binding is reported with this
    // message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PagerIndicatorHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the post-bind check, so a callback that changes this model is
      // caught as a change during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PagerIndicatorModel_ onBind(
      OnModelBoundListener<PagerIndicatorModel_, PagerIndicatorHolder> listener) {
    // onMutation comes before the write so Epoxy's guard against editing an added model can act
    // before the field changes; every setter below keeps the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PagerIndicatorHolder object) {
    // The superclass unbinds first, so the callback receives a holder that has already been
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PagerIndicatorModel_ onUnbind(
      OnModelUnboundListener<PagerIndicatorModel_, PagerIndicatorHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final PagerIndicatorHolder object) {
    // Unlike unbind, the callback here runs before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PagerIndicatorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PagerIndicatorModel_, PagerIndicatorHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PagerIndicatorHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PagerIndicatorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PagerIndicatorModel_, PagerIndicatorHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PagerIndicatorModel_ checked(boolean checked) {
    onMutation();
    // checked lives in the superclass and is written through its setter, while string and listener
    // below are assigned straight to inherited fields.
    super.setChecked(checked);
    return this;
  }

  public boolean checked() {
    return super.getChecked();
  }

  @Override
  public PagerIndicatorModel_ string(String string) {
    onMutation();
    this.string = string;
    return this;
  }

  public String string() {
    return string;
  }

  @Override
  public PagerIndicatorModel_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Function0<Unit> listener() {
    return listener;
  }

  @Override
  public PagerIndicatorModel_ id(long id) {
    // The id, layout, span and show/hide overloads only delegate to the superclass and narrow the
    // return type so chains keep this class; they call no onMutation of their own here.
    super.id(id);
    return this;
  }

  @Override
  public PagerIndicatorModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PagerIndicatorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PagerIndicatorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PagerIndicatorModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public PagerIndicatorModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PagerIndicatorModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PagerIndicatorModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PagerIndicatorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PagerIndicatorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PagerIndicatorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PagerIndicatorHolder createNewHolder(ViewParent parent) {
    // Each view gets a fresh, empty holder; the parent is not used.
    return new PagerIndicatorHolder();
  }

  @Override
  public PagerIndicatorModel_ reset() {
    // Clears the four callbacks and the three properties before super.reset handles the superclass
    // state; checked goes to false and the others go to null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setChecked(false);
    this.string = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PagerIndicatorModel_)) return false;
    if (!super.equals(o)) return false;
    PagerIndicatorModel_ that = (PagerIndicatorModel_) o;
    // Callbacks are compared only by being set or not, so replacing one non-null callback with
    // another leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getChecked() != that.getChecked()) return false;
    if (string != null ? !string.equals(that.string) : that.string != null) return false;
    // listener is compared with its own equals, which for lambdas normally means the same
    // instance.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each callback adds 1 if set and 0 if not. Each step takes the result times
    // 31 plus the part, so a running 2 followed by a set callback gives 2*31+1 = 63.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getChecked() ? 1 : 0);
    _result = 31 * _result + (string != null ? string.hashCode() : 0);
    _result = 31 * _result + (listener != null ? listener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only checked and string; the listener and callbacks are left out, and the superclass
    // text follows the closing brace.
    return "PagerIndicatorModel_{" +
        "checked=" + getChecked() +
        ", string=" + string +
        "}" + super.toString();
  }
}
