/*
 * Wraps the mission_empty layout, whose root is a LinearLayout; no inner views or data are bound,
 * so the class only inflates the layout and exposes its root.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmelor.lsjplay.R;

/**
 * A view Bindings class for the view {@code R.layout.mission_empty}.
 */
public final class MissionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MissionEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MissionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and then calls addView, so the root returned is the layout's own
    // view; parent must be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.mission_empty, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MissionEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with a ClassCastException.
    return new MissionEmptyBinding((LinearLayout) rootView);
  }
}
