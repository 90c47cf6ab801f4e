/*
 * Declares the typed handle for the list_game item layout. It exposes its title, description,
 * image, card and tag recycler as final fields and holds the bindable MainGame, whose setter a
 * subclass implements. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which give R.layout.list_game to ViewDataBinding
 * to build the concrete binding. Both paths return a fresh binding for each call, so each list row
 * gets its own instance.
 */
package com.ralmelor.lsjplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.lsjplay.R;
import com.ralmelor.lsjplay.main.MainGame;

public abstract class ListGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView title;

  /**
   * Only getMainGame reads this here. How it reaches the views depends on the subclass's
   * setMainGame.
   */
  @Bindable
  protected MainGame mMainGame;

  /**
   * The five views arrive already cast and are stored unchanged. _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ListGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, ImageView img, CardView mainContent, RecyclerView tagRecycler,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.img = img;
    this.mainContent = mainContent;
    this.tagRecycler = tagRecycler;
    this.title = title;
  }

  public abstract void setMainGame(@Nullable MainGame mainGame);

  @Nullable
  public MainGame getMainGame() {
    return mMainGame;
  }

  @NonNull
  public static ListGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through. With true, root must be a parent that accepts the inflated
    // item.
    return ViewDataBinding.<ListGameBinding>inflateInternal(inflater, R.layout.list_game, root, attachToRoot, component);
  }

  @NonNull
  public static ListGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the row's layout params come only from the layout's own
    // root.
    return ViewDataBinding.<ListGameBinding>inflateInternal(inflater, R.layout.list_game, null, false, component);
  }

  @NonNull
  public static ListGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding class for the view. The cast
    // assumes the view was inflated from list_game.
    return (ListGameBinding)bind(component, view, R.layout.list_game);
  }
}
