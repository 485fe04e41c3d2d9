/*
 * Binds a scroll-view layout that holds twelve spinners and keeps each one as a final field, so
 * callers do not repeat id lookups. The inflate methods build the view tree from the layout
 * resource and pass it to bind. bind resolves every spinner by id and either returns a fully
 * populated binding or throws an exception naming the first id it could not find.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm7120FragmentJdqsckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to ScrollView,
   * so a layout whose top element is another view type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields, the constructor parameters and the arguments in bind all run in text order of the
   * names (spinner1, spinner10, spinner11, spinner12, spinner2 … spinner9), not numeric order.
   * Every argument is a Spinner, so a new spinner must take the same slot in all three places;
   * otherwise views bind to the wrong field with no compile error.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner10;

  @NonNull
  public final Spinner spinner11;

  @NonNull
  public final Spinner spinner12;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinner5;

  @NonNull
  public final Spinner spinner6;

  @NonNull
  public final Spinner spinner7;

  @NonNull
  public final Spinner spinner8;

  @NonNull
  public final Spinner spinner9;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private Hgm7120FragmentJdqsckBinding(@NonNull ScrollView rootView, @NonNull Spinner spinner1,
      @NonNull Spinner spinner10, @NonNull Spinner spinner11, @NonNull Spinner spinner12,
      @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull Spinner spinner4,
      @NonNull Spinner spinner5, @NonNull Spinner spinner6, @NonNull Spinner spinner7,
      @NonNull Spinner spinner8, @NonNull Spinner spinner9) {
    this.rootView = rootView;
    this.spinner1 = spinner1;
    this.spinner10 = spinner10;
    this.spinner11 = spinner11;
    this.spinner12 = spinner12;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.spinner6 = spinner6;
    this.spinner7 = spinner7;
    this.spinner8 = spinner8;
    this.spinner9 = spinner9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static Hgm7120FragmentJdqsckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentJdqsckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the layout root itself comes back, and the addView below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.hgm7120_fragment_jdqsck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragmentJdqsckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // naming exactly that view. Only the first absent id in this order is reported.
    missingId: {
      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner10;
      Spinner spinner10 = ViewBindings.findChildViewById(rootView, id);
      if (spinner10 == null) {
        break missingId;
      }

      id = R.id.spinner11;
      Spinner spinner11 = ViewBindings.findChildViewById(rootView, id);
      if (spinner11 == null) {
        break missingId;
      }

      id = R.id.spinner12;
      Spinner spinner12 = ViewBindings.findChildViewById(rootView, id);
      if (spinner12 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      Spinner spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.spinner5;
      Spinner spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      id = R.id.spinner6;
      Spinner spinner6 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6 == null) {
        break missingId;
      }

      id = R.id.spinner7;
      Spinner spinner7 = ViewBindings.findChildViewById(rootView, id);
      if (spinner7 == null) {
        break missingId;
      }

      id = R.id.spinner8;
      Spinner spinner8 = ViewBindings.findChildViewById(rootView, id);
      if (spinner8 == null) {
        break missingId;
      }

      id = R.id.spinner9;
      Spinner spinner9 = ViewBindings.findChildViewById(rootView, id);
      if (spinner9 == null) {
        break missingId;
      }

      return new Hgm7120FragmentJdqsckBinding((ScrollView) rootView, spinner1, spinner10, spinner11,
          spinner12, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8,
          spinner9);
    }
    // getResourceName turns the numeric id back into a readable name for the message. If spinner2
    // and spinner10 are both absent, spinner10 is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
