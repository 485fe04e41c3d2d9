/*
 * Declares the chained setters a controller uses to configure one live data group row. Every
 * method returns the builder, and LiveDataGroupModel_ implements each one by recording the value
 * and returning itself, so calls can be strung together before the model is added.
 */
package com.garlador.acc.ui.item;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.garlador.acc.model.WarmingMonitor;

import java.util.List;

/**
 * A builder interface to generate models and add them to EpoxyControllers.
 */
@EpoxyBuildScope
public interface LiveDataGroupModelBuilder {

    LiveDataGroupModelBuilder title(String title);

    LiveDataGroupModelBuilder canShow(boolean canShow);

    LiveDataGroupModelBuilder expandValue(int expandValue);

    /**
     * The implementation keeps this exact list reference rather than a copy.
     */
    LiveDataGroupModelBuilder listOfCopy(List<WarmingMonitor> listOfCopy);

    /**
     * The id overloads are different ways to build the model's identity from numbers or text, and
     * the implementation forwards each of them to the base model's id.
     */
    LiveDataGroupModelBuilder id(long id);

    LiveDataGroupModelBuilder id(long id, long id2);

    LiveDataGroupModelBuilder id(CharSequence id);

    LiveDataGroupModelBuilder id(CharSequence id, long id2);

    LiveDataGroupModelBuilder id(CharSequence id, CharSequence... otherIds);

    LiveDataGroupModelBuilder id(Number... ids);

    LiveDataGroupModelBuilder layout(int layoutRes);

    LiveDataGroupModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listener setters are typed to the generated model and its holder, so callbacks receive those
     * concrete types.
     */
    LiveDataGroupModelBuilder onBind(OnModelBoundListener<LiveDataGroupModel_, LiveDataGroupHolder> listener);

    LiveDataGroupModelBuilder onUnbind(OnModelUnboundListener<LiveDataGroupModel_, LiveDataGroupHolder> listener);

    LiveDataGroupModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LiveDataGroupModel_, LiveDataGroupHolder> listener);

    LiveDataGroupModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LiveDataGroupModel_, LiveDataGroupHolder> listener);
}
