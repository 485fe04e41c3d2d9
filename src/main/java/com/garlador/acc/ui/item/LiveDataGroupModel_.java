/*
 * Generated model for one live data group row. The chained setters record title, canShow,
 * expandValue, listOfCopy and four optional listeners, and they call onMutation first so the base
 * class can reject changes made after the model was added to a controller. Binding passes through
 * handlePreBind, the inherited bind, then handlePostBind, while unbind and the two visibility
 * callbacks forward to whichever listeners are set. equals and hashCode cover the four attributes
 * plus only whether each listener is present, and these are what the add-time and bind-time state
 * checks compare.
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
import com.garlador.acc.model.WarmingMonitor;

import java.util.List;

/**
 * Generated Epoxy model for {@link LiveDataGroupModel}.
 */
public class LiveDataGroupModel_ extends LiveDataGroupModel implements GeneratedModel<LiveDataGroupHolder>, LiveDataGroupModelBuilder {
    /**
     * Optional callbacks set through onBind, onUnbind and the visibility setters. Null means no
     * callback, and only their presence, not their identity, takes part in equals and hashCode.
     */
    private OnModelBoundListener<LiveDataGroupModel_, LiveDataGroupHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LiveDataGroupModel_, LiveDataGroupHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LiveDataGroupModel_, LiveDataGroupHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LiveDataGroupModel_, LiveDataGroupHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first, then addWithDebugValidation adds the model to the controller
        // so later state checks can compare against its state at this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LiveDataGroupHolder object,
            final int position) {
        // Runs before the holder is filled and reports this message if a setter changed the model
        // after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final LiveDataGroupHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener receives the holder and adapter position after the inherited bind
            // has filled it.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        // The state is checked again after the listener, so a listener that calls a setter during
        // bind is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LiveDataGroupModel_ onBind(
            OnModelBoundListener<LiveDataGroupModel_, LiveDataGroupHolder> listener) {
        // onMutation must come before the write so a change to an already added model is reported;
        // every attribute setter below follows the same pattern.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(LiveDataGroupHolder object) {
        // The base unbind runs before the listener, the reverse of the visibility callbacks, which
        // notify the listener first.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    @Override
    public LiveDataGroupModel_ onUnbind(
            OnModelUnboundListener<LiveDataGroupModel_, LiveDataGroupHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final LiveDataGroupHolder object) {
        // The listener is told first, then the base class handles the new state with
        // visibilityState passed on unchanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LiveDataGroupModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LiveDataGroupModel_, LiveDataGroupHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final LiveDataGroupHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LiveDataGroupModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LiveDataGroupModel_, LiveDataGroupHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LiveDataGroupModel_ title(String title) {
        // title is written straight to the inherited field, while canShow and expandValue below go
        // through the base class setters and are read back through its getters.
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return title;
    }

    @Override
    public LiveDataGroupModel_ canShow(boolean canShow) {
        onMutation();
        super.setCanShow(canShow);
        return this;
    }

    public boolean canShow() {
        return super.getCanShow();
    }

    @Override
    public LiveDataGroupModel_ expandValue(int expandValue) {
        onMutation();
        super.setExpandValue(expandValue);
        return this;
    }

    public int expandValue() {
        return super.getExpandValue();
    }

    @Override
    public LiveDataGroupModel_ listOfCopy(List<WarmingMonitor> listOfCopy) {
        onMutation();
        // The list reference is kept as given, so later edits to that list change what this model
        // holds and what equals sees.
        this.listOfCopy = listOfCopy;
        return this;
    }

    public List<WarmingMonitor> listOfCopy() {
        return listOfCopy;
    }

    @Override
    public LiveDataGroupModel_ id(long id) {
        // Each id overload forwards to the base id and only narrows the return type, so chaining
        // keeps access to this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public LiveDataGroupModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LiveDataGroupModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public LiveDataGroupModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public LiveDataGroupModel_ id(CharSequence id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public LiveDataGroupModel_ id(CharSequence id, CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    @Override
    public LiveDataGroupModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LiveDataGroupModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LiveDataGroupModel_ show() {
        // show and hide likewise forward to the base class and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public LiveDataGroupModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LiveDataGroupModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected LiveDataGroupHolder createNewHolder(ViewParent parent) {
        // Each new view gets a fresh holder with no state taken from this model.
        return new LiveDataGroupHolder();
    }

    @Override
    public LiveDataGroupModel_ reset() {
        // Listeners and attributes go back to null, false and 0, the values of a newly built
        // model, before the base reset clears the rest.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.title = null;
        super.setCanShow(false);
        super.setExpandValue(0);
        this.listOfCopy = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveDataGroupModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LiveDataGroupModel_ that = (LiveDataGroupModel_) o;
        // Listeners compare by presence only: two models whose bound listeners are different
        // non-null lambdas still count as equal, so changing a listener alone is not treated as a
        // model change.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (getCanShow() != that.getCanShow()) {
            return false;
        }
        if (getExpandValue() != that.getExpandValue()) {
            return false;
        }
        // The lists are compared with List.equals, element by element, so two separate lists with
        // equal entries match.
        if (listOfCopy != null ? !listOfCopy.equals(that.listOfCopy) : that.listOfCopy != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence adds 1 or 0 per step, matching equals. With every listener null, title
        // and list null, canShow false and expandValue 0, the result is the base hash multiplied
        // by 31 eight times.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (getCanShow() ? 1 : 0);
        // expandValue enters as is, so a value of 3 adds 3 here, and the list step then multiplies
        // that by 31.
        result = 31 * result + getExpandValue();
        result = 31 * result + (listOfCopy != null ? listOfCopy.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, and the base class description follows the closing brace.
        return "LiveDataGroupModel_{" +
                "title=" + title +
                ", canShow=" + getCanShow() +
                ", expandValue=" + getExpandValue() +
                ", listOfCopy=" + listOfCopy +
                "}" + super.toString();
    }
}
