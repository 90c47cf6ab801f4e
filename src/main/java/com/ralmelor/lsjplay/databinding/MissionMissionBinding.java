/*
 * Holds the mission_mission layout's claim button and the Mission bound to the row, and leaves
 * setMission to the concrete binding that fills the views. Every static inflate and bind overload
 * ends in ViewDataBinding, which inflates or looks up the layout and returns its concrete binding
 * cast to this type. Overloads without a component use the app's default one. No other row view is
 * exposed, so callers reach only the button and the mission.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.mission.Mission;

/**
 * Base type for one mission row. It holds the claim button, which the adapter gives its click
 * listener, and the bound Mission.
 */
public abstract class MissionMissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @Bindable
  protected Mission mMission;

  /**
   * The concrete binding passes 0 for _localFieldCount, since it watches no observable fields.
   */
  protected MissionMissionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  public abstract void setMission(@Nullable Mission mission);

  @Nullable
  public Mission getMission() {
    return mMission;
  }

  @NonNull
  public static MissionMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MissionMissionBinding>inflateInternal(inflater, R.layout.mission_mission, root, attachToRoot, component);
  }

  @NonNull
  public static MissionMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<MissionMissionBinding>inflateInternal(inflater, R.layout.mission_mission, null, false, component);
  }

  @NonNull
  public static MissionMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from mission_mission and returns the binding cast to this
    // type.
    return (MissionMissionBinding)bind(component, view, R.layout.mission_mission);
  }
}
