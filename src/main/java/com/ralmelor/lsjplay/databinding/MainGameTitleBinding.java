/*
 * Typed binding over R.layout.main_game_title that exposes the title text view, the more button
 * and one bindable MainGame. A subclass supplies both views through the constructor and implements
 * setMainGame. getMainGame returns the last game set, or null. The forms without a component pass
 * DataBindingUtil's default one on to the deprecated forms, which build the binding from the
 * layout id.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.main.MainGame;

/**
 * Base type for a section title row of the lobby list: the title text and the more button.
 */
public abstract class MainGameTitleBinding extends ViewDataBinding {
  /**
   * Both views are fixed in the constructor, so callers can attach listeners to moreBtn directly.
   */
  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView title;

  @Bindable
  protected MainGame mMainGame;

  protected MainGameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreBtn = moreBtn;
    this.title = title;
  }

  public abstract void setMainGame(@Nullable MainGame mainGame);

  @Nullable
  public MainGame getMainGame() {
    return mMainGame;
  }

  @NonNull
  public static MainGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root at once.
    return ViewDataBinding.<MainGameTitleBinding>inflateInternal(inflater, R.layout.main_game_title, root, attachToRoot, component);
  }

  @NonNull
  public static MainGameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainGameTitleBinding>inflateInternal(inflater, R.layout.main_game_title, null, false, component);
  }

  @NonNull
  public static MainGameTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGameTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the general result is cast to this type.
    return (MainGameTitleBinding)bind(component, view, R.layout.main_game_title);
  }
}
