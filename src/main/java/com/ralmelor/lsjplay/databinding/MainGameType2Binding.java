/*
 * Holds the views of the main_game_type_2 layout and the MainGame shown in them, and leaves
 * setMainGame to the concrete binding that turns the game into view content. Every static inflate
 * and bind method ends in ViewDataBinding, which inflates or looks up the layout and returns its
 * concrete binding cast to this type. Callers such as an adapter reach the button and the other
 * views through the public final fields.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.main.MainGame;

/**
 * Base type for a lobby game row with a home page image, name and info.
 */
public abstract class MainGameType2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final View cuttingLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  @Bindable
  protected MainGame mMainGame;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete binding
   * passes 0.
   */
  protected MainGameType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn, View cuttingLine, ImageView img, TextView info, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.cuttingLine = cuttingLine;
    this.img = img;
    this.info = info;
    this.title = title;
  }

  public abstract void setMainGame(@Nullable MainGame mainGame);

  @Nullable
  public MainGame getMainGame() {
    return mMainGame;
  }

  @NonNull
  public static MainGameType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the app-wide default binding component, so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGameType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainGameType2Binding>inflateInternal(inflater, R.layout.main_game_type_2, root, attachToRoot, component);
  }

  @NonNull
  public static MainGameType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGameType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<MainGameType2Binding>inflateInternal(inflater, R.layout.main_game_type_2, null, false, component);
  }

  @NonNull
  public static MainGameType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGameType2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from main_game_type_2 and returns the binding cast to this
    // type.
    return (MainGameType2Binding)bind(component, view, R.layout.main_game_type_2);
  }
}
