/*
 * Typed binding over R.layout.main_banner that exposes the banner ImageView and one bindable
 * MainGame. The subclass receives the image view in its constructor and implements setMainGame.
 * getMainGame returns the last game set, or null before any is set. The inflate and bind forms
 * without a component use DataBindingUtil's default one and hand the layout id to ViewDataBinding,
 * which builds the binding.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.main.MainGame;

/**
 * Base type for one banner page. It holds the banner image and the bound MainGame; the
 * subclass loads the image from it.
 */
public abstract class MainBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found in the layout.
   */
  @NonNull
  public final ImageView img;

  @Bindable
  protected MainGame mMainGame;

  protected MainBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setMainGame(@Nullable MainGame mainGame);

  @Nullable
  public MainGame getMainGame() {
    return mMainGame;
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not yet in any parent.
    return ViewDataBinding.<MainBannerBinding>inflateInternal(inflater, R.layout.main_banner, root, attachToRoot, component);
  }

  @NonNull
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainBannerBinding>inflateInternal(inflater, R.layout.main_banner, null, false, component);
  }

  @NonNull
  public static MainBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the general result is cast to this type.
    return (MainBannerBinding)bind(component, view, R.layout.main_banner);
  }
}
