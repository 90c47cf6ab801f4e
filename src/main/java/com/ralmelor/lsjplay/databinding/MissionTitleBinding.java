/*
 * Declares the binding type for the mission_title layout. Each static factory builds the view tree
 * through ViewDataBinding.inflateInternal or bind with R.layout.mission_title and casts the result
 * to this type, which is what callers hold. A caller then passes a Mission to setMission; the
 * concrete subclass stores it and schedules a rebind that writes the name into the row.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.mission.Mission;

/**
 * Base type for a section title row of the daily mission list. It has no views of its own and holds
 * the bound Mission, whose name is the title text.
 */
public abstract class MissionTitleBinding extends ViewDataBinding {
  @Bindable
  protected Mission mMission;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for changes; the
   * subclass passes 0.
   */
  protected MissionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMission(@Nullable Mission mission);

  @Nullable
  public Mission getMission() {
    return mMission;
  }

  @NonNull
  public static MissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes layout params from root without
    // being added to it, which is the usual case for a list adapter.
    return ViewDataBinding.<MissionTitleBinding>inflateInternal(inflater, R.layout.mission_title, root, attachToRoot, component);
  }

  @NonNull
  public static MissionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML layout_* attributes of the root view are not applied.
    return ViewDataBinding.<MissionTitleBinding>inflateInternal(inflater, R.layout.mission_title, null, false, component);
  }

  @NonNull
  public static MissionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mission_title layout for the cast to hold.
    return (MissionTitleBinding)bind(component, view, R.layout.mission_title);
  }
}
